/*
 * Declares the chainable setters that configure a balance row before it is added to an Epoxy
 * controller: a gradient flag, a balance text and a message text, plus identity, layout, lifecycle
 * listeners and span-size override. Every method returns the builder so a row can be set up in one
 * chained expression. BalanceItemModel_ implements it, and its addTo insists that balance and
 * message were set, while gradient may be left out.
 */
package com.norretra.next.presentation.dashboard.recyclermodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import javax.annotation.Nullable;

public interface BalanceItemModelBuilder {

    BalanceItemModelBuilder gradient(@Nullable boolean bind);

    /**
     * Each text attribute has four forms: a literal CharSequence, a string resource id, a resource
     * id with format arguments, and a plural resource picked by quantity and then formatted.
     */
    BalanceItemModelBuilder balance(CharSequence value);

    BalanceItemModelBuilder balance(int value);

    BalanceItemModelBuilder balance(int value, Object... formatArgs);

    BalanceItemModelBuilder balanceQuantityRes(int stringRes, int quantity, Object... formatArgs);

    BalanceItemModelBuilder message(CharSequence value);

    BalanceItemModelBuilder message(int value);

    BalanceItemModelBuilder message(int value, Object... formatArgs);

    BalanceItemModelBuilder messageQuantityRes(int stringRes, int quantity, Object... formatArgs);

    /**
     * The id overloads reduce numbers or strings to the model's single stable id, which Epoxy uses
     * to match rows between builds.
     */
    BalanceItemModelBuilder id(long id);

    BalanceItemModelBuilder id(long id1, long id2);

    BalanceItemModelBuilder id(CharSequence id);

    BalanceItemModelBuilder id(CharSequence id1, long id2);

    BalanceItemModelBuilder id(CharSequence id1, CharSequence... idN);

    BalanceItemModelBuilder id(Number... ids);

    BalanceItemModelBuilder layout(int layoutRes);

    BalanceItemModelBuilder onBind(OnModelBoundListener<BalanceItemModel_, BalanceItem> listener);

    BalanceItemModelBuilder onUnbind(OnModelUnboundListener<BalanceItemModel_, BalanceItem> listener);

    BalanceItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BalanceItemModel_, BalanceItem> listener);

    BalanceItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BalanceItemModel_, BalanceItem> listener);

    BalanceItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
