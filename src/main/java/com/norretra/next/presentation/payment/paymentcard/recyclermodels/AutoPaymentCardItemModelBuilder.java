/*
 * Declares the chainable setters that configure one payment card row in an Epoxy list. It covers
 * two click callbacks, a Bank value used for the row's background colors, and the card number
 * text. It also carries Epoxy's standard id, layout, lifecycle-listener and span options. Each
 * method returns the builder, so a caller can set everything in one chain before adding the row to
 * a controller.
 */
package com.norretra.next.presentation.payment.paymentcard.recyclermodels;

import com.norretra.next.data.Bank;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A Builder interface generated for {@link AutoPaymentCardItemModel_}.
 */
public interface AutoPaymentCardItemModelBuilder {
    /**
     * Callback with no arguments, run when the card row itself is clicked.
     */
    AutoPaymentCardItemModelBuilder clickListener(Function0<Unit> listener);

    /**
     * Separate callback for the row's menu action; it may be left unset.
     */
    AutoPaymentCardItemModelBuilder menuClickListener(Function0<Unit> listener);

    AutoPaymentCardItemModelBuilder backgroundColors(Bank bank);

    /**
     * The four card number setters all write the same attribute, so whichever is called last
     * replaces the others.
     */
    AutoPaymentCardItemModelBuilder cardNumber(CharSequence cardNumber);

    /**
     * Takes a string resource id instead of literal text; the text is looked up from the row
     * view's context when it is bound.
     */
    AutoPaymentCardItemModelBuilder cardNumber(int charSequenceRes);

    AutoPaymentCardItemModelBuilder cardNumber(int charSequenceRes,
            Object... formatArgs);

    /**
     * Picks a plural form from the resource by quantity, then formats it with the extra arguments.
     */
    AutoPaymentCardItemModelBuilder cardNumberQuantityRes(int pluralRes, int quantity,
            Object... formatArgs);

    /**
     * The id overloads give the row a stable identity, so Epoxy can match it across rebuilds of
     * the list.
     */
    AutoPaymentCardItemModelBuilder id(CharSequence key);

    AutoPaymentCardItemModelBuilder id(CharSequence key, long secondaryKey);

    AutoPaymentCardItemModelBuilder id(CharSequence key,
            CharSequence... otherKeys);

    AutoPaymentCardItemModelBuilder id(Number... ids);

    AutoPaymentCardItemModelBuilder id(long id);

    AutoPaymentCardItemModelBuilder id(long id1, long id2);

    AutoPaymentCardItemModelBuilder layout(int layoutRes);

    /**
     * The listener receives the model, the view and the adapter position after a bind.
     */
    AutoPaymentCardItemModelBuilder onBind(
            OnModelBoundListener<AutoPaymentCardItemModel_, AutoPaymentCardItem> onModelBoundListener);

    AutoPaymentCardItemModelBuilder onUnbind(
            OnModelUnboundListener<AutoPaymentCardItemModel_, AutoPaymentCardItem> onModelUnboundListener);

    AutoPaymentCardItemModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<AutoPaymentCardItemModel_, AutoPaymentCardItem> onModelVisibilityChangedListener);

    AutoPaymentCardItemModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<AutoPaymentCardItemModel_, AutoPaymentCardItem> onModelVisibilityStateChangedListener);

    AutoPaymentCardItemModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
