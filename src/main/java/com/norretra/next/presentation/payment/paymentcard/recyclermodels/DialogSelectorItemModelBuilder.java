/*
 * Declares the chainable setters for a selectable text row in an Epoxy list. It covers a click
 * callback and the row text, given as literal text, a string resource, a formatted resource or a
 * plural resource. It also carries Epoxy's id, layout, lifecycle-listener and span options. Each
 * method returns the builder, so one chain can configure the row before it is added.
 */
package com.norretra.next.presentation.payment.paymentcard.recyclermodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A Builder interface generated for {@link DialogSelectorItemModel_}.
 */
public interface DialogSelectorItemModelBuilder {
    /**
     * Callback with no arguments, run when the row is clicked.
     */
    DialogSelectorItemModelBuilder clickListener(Function0<Unit> listener);

    /**
     * Sets the text of the item
     */
    DialogSelectorItemModelBuilder text(CharSequence text);

    /**
     * Sets the text of the item
     */
    DialogSelectorItemModelBuilder text(int charSequenceRes);

    /**
     * Sets the text of the item
     */
    DialogSelectorItemModelBuilder text(int charSequenceRes, Object... formatArgs);

    /**
     * Sets the text of the item
     */
    DialogSelectorItemModelBuilder textQuantityRes(int pluralRes, int quantity,
            Object... formatArgs);

    /**
     * The id overloads give the row a stable identity that Epoxy uses to match it across list
     * rebuilds. For example, id(key, secondaryKey) combines a string with a number.
     */
    DialogSelectorItemModelBuilder id(CharSequence key);

    DialogSelectorItemModelBuilder id(CharSequence key, long secondaryKey);

    DialogSelectorItemModelBuilder id(CharSequence key,
            CharSequence... otherKeys);

    DialogSelectorItemModelBuilder id(Number... ids);

    DialogSelectorItemModelBuilder id(long id);

    DialogSelectorItemModelBuilder id(long id1, long id2);

    /**
     * Replaces the row's default layout resource.
     */
    DialogSelectorItemModelBuilder layout(int layoutRes);

    /**
     * Runs with the model, the view and the adapter position each time the row is bound.
     */
    DialogSelectorItemModelBuilder onBind(
            OnModelBoundListener<DialogSelectorItemModel_, DialogSelectorItem> onModelBoundListener);

    /**
     * Runs with the model and the view when the row is unbound.
     */
    DialogSelectorItemModelBuilder onUnbind(
            OnModelUnboundListener<DialogSelectorItemModel_, DialogSelectorItem> onModelUnboundListener);

    /**
     * Reports how much of the row is visible, as percentages and pixel sizes.
     */
    DialogSelectorItemModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<DialogSelectorItemModel_, DialogSelectorItem> onModelVisibilityChangedListener);

    /**
     * Reports changes in visibility state, such as the row becoming visible or fully visible.
     */
    DialogSelectorItemModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<DialogSelectorItemModel_, DialogSelectorItem> onModelVisibilityStateChangedListener);

    /**
     * Supplies the number of grid spans the row occupies, instead of the model's own span size.
     */
    DialogSelectorItemModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
