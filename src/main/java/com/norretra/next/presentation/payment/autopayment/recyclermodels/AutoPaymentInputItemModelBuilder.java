/*
 * Declares the chainable setters for configuring an auto-payment input row. Every method returns
 * the builder, so a model can be set up in one chained expression. The row carries a currency and
 * a current value as Strings, a title and a description that can each be literal text, a string
 * resource or a plural resource, a maximum character count, and a callback that receives a String.
 * The remaining methods set identity, layout, span size and bind, unbind and visibility listeners.
 */
package com.norretra.next.presentation.payment.autopayment.recyclermodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface AutoPaymentInputItemModelBuilder {

    AutoPaymentInputItemModelBuilder currency(String currency);

    /**
     * Takes the value as a String rather than a number, so any parsing or formatting is left to
     * the code that reads it.
     */
    AutoPaymentInputItemModelBuilder currentValue(String currentValue);

    AutoPaymentInputItemModelBuilder description(int descriptionRes);

    AutoPaymentInputItemModelBuilder description(int descriptionRes, Object... formatArgs);

    AutoPaymentInputItemModelBuilder description(CharSequence description);

    /**
     * Picks the plural description for quantity and fills its placeholders with formatArgs.
     */
    AutoPaymentInputItemModelBuilder descriptionQuantityRes(int descriptionQuantityRes, int quantity, Object... formatArgs);

    AutoPaymentInputItemModelBuilder id(long id);

    AutoPaymentInputItemModelBuilder id(long id, long idSuffix);

    AutoPaymentInputItemModelBuilder id(CharSequence id);

    AutoPaymentInputItemModelBuilder id(CharSequence id, long idSuffix);

    AutoPaymentInputItemModelBuilder id(CharSequence id, CharSequence... idSuffixes);

    AutoPaymentInputItemModelBuilder id(Number... ids);

    AutoPaymentInputItemModelBuilder layout(int layoutRes);

    /**
     * The argument is a count of characters.
     */
    AutoPaymentInputItemModelBuilder maxLength(int maxCharacters);

    AutoPaymentInputItemModelBuilder onBind(OnModelBoundListener<AutoPaymentInputItemModel_, AutoPaymentInputItem> onModelBoundListener);

    AutoPaymentInputItemModelBuilder onUnbind(OnModelUnboundListener<AutoPaymentInputItemModel_, AutoPaymentInputItem> onModelUnboundListener);

    AutoPaymentInputItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AutoPaymentInputItemModel_, AutoPaymentInputItem> onModelVisibilityChangedListener);

    AutoPaymentInputItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AutoPaymentInputItemModel_, AutoPaymentInputItem> onModelVisibilityStateChangedListener);

    AutoPaymentInputItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The callback receives a String; what that text is depends on the row view, which is outside
     * these declarations.
     */
    AutoPaymentInputItemModelBuilder textChangeListener(Function1<? super String, Unit> textChangeListener);

    AutoPaymentInputItemModelBuilder title(int titleRes);

    AutoPaymentInputItemModelBuilder title(int titleRes, Object... formatArgs);

    AutoPaymentInputItemModelBuilder title(CharSequence title);

    /**
     * Works like descriptionQuantityRes but sets the title text.
     */
    AutoPaymentInputItemModelBuilder titleQuantityRes(int titleQuantityRes, int quantity, Object... formatArgs);
}
