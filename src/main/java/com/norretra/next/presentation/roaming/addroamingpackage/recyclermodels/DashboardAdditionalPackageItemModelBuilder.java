/*
 * Declares the chained setters used to configure one dashboard additional-package row in an Epoxy
 * list, and DashboardAdditionalPackageItemModel_ in this package implements it by returning itself
 * from each one. The text attributes cost and amount each come in four forms: a literal
 * CharSequence, a string resource, a string resource with format arguments, and a plural resource
 * chosen by a quantity. The remaining methods set the optional click callback, the model id, the
 * layout, the lifecycle and visibility listeners and the span size.
 */
package com.norretra.next.presentation.roaming.addroamingpackage.recyclermodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import javax.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface DashboardAdditionalPackageItemModelBuilder {
    DashboardAdditionalPackageItemModelBuilder amount(int stringRes);

    DashboardAdditionalPackageItemModelBuilder amount(int stringRes, Object... formatArgs);

    DashboardAdditionalPackageItemModelBuilder amount(CharSequence value);

    /**
     * Picks the plural form of pluralRes by quantity and then fills it with formatArgs; in the
     * model, a value set this way counts as supplying the required amount.
     */
    DashboardAdditionalPackageItemModelBuilder amountQuantityRes(int pluralRes, int quantity, Object... formatArgs);

    DashboardAdditionalPackageItemModelBuilder clickListener(@Nullable Function0<Unit> clickListener);

    DashboardAdditionalPackageItemModelBuilder cost(int stringRes);

    DashboardAdditionalPackageItemModelBuilder cost(int stringRes, Object... formatArgs);

    DashboardAdditionalPackageItemModelBuilder cost(CharSequence value);

    DashboardAdditionalPackageItemModelBuilder costQuantityRes(int pluralRes, int quantity, Object... formatArgs);

    /**
     * The id overloads derive the id Epoxy uses to match this row across list updates, so it
     * should stay stable for the same package.
     */
    DashboardAdditionalPackageItemModelBuilder id(long id);

    DashboardAdditionalPackageItemModelBuilder id(long id1, long id2);

    DashboardAdditionalPackageItemModelBuilder id(CharSequence key);

    DashboardAdditionalPackageItemModelBuilder id(CharSequence key1, long id2);

    DashboardAdditionalPackageItemModelBuilder id(CharSequence key1, CharSequence... otherKeys);

    DashboardAdditionalPackageItemModelBuilder id(Number... ids);

    DashboardAdditionalPackageItemModelBuilder layout(int layoutRes);

    DashboardAdditionalPackageItemModelBuilder onBind(OnModelBoundListener<DashboardAdditionalPackageItemModel_, DashboardAdditionalPackageItem> listener);

    DashboardAdditionalPackageItemModelBuilder onUnbind(OnModelUnboundListener<DashboardAdditionalPackageItemModel_, DashboardAdditionalPackageItem> listener);

    DashboardAdditionalPackageItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DashboardAdditionalPackageItemModel_, DashboardAdditionalPackageItem> listener);

    DashboardAdditionalPackageItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DashboardAdditionalPackageItemModel_, DashboardAdditionalPackageItem> listener);

    DashboardAdditionalPackageItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
