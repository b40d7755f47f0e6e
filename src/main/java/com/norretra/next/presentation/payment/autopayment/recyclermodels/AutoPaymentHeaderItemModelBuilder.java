/*
 * Declares the chainable setters for configuring a full-width auto-payment header row before it is
 * added to a list controller. Every method returns the builder itself, so calls such as id, title
 * and paymentEnabled can be written as one chained expression. The row's own data is a
 * payment-enabled flag, a title given as text or as a string or plural resource, and a callback
 * that receives a Boolean. The remaining methods set identity, layout, span size and bind, unbind
 * and visibility listeners.
 */
package com.norretra.next.presentation.payment.autopayment.recyclermodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface AutoPaymentHeaderItemModelBuilder {

    /**
     * The callback's Boolean argument is supplied by the row view, so its meaning is decided
     * there.
     */
    AutoPaymentHeaderItemModelBuilder clickListener(Function1<? super Boolean, Unit> clickListener);

    AutoPaymentHeaderItemModelBuilder id(long id);

    AutoPaymentHeaderItemModelBuilder id(long id, long idSuffix);

    AutoPaymentHeaderItemModelBuilder id(CharSequence id);

    AutoPaymentHeaderItemModelBuilder id(CharSequence id, long idSuffix);

    AutoPaymentHeaderItemModelBuilder id(CharSequence id, CharSequence... idSuffixes);

    AutoPaymentHeaderItemModelBuilder id(Number... ids);

    AutoPaymentHeaderItemModelBuilder layout(int layoutRes);

    AutoPaymentHeaderItemModelBuilder onBind(OnModelBoundListener<AutoPaymentHeaderItemModel_, AutoPaymentHeaderItem> onModelBoundListener);

    AutoPaymentHeaderItemModelBuilder onUnbind(OnModelUnboundListener<AutoPaymentHeaderItemModel_, AutoPaymentHeaderItem> onModelUnboundListener);

    AutoPaymentHeaderItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AutoPaymentHeaderItemModel_, AutoPaymentHeaderItem> onModelVisibilityChangedListener);

    AutoPaymentHeaderItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AutoPaymentHeaderItemModel_, AutoPaymentHeaderItem> onModelVisibilityStateChangedListener);

    /**
     * Optional; a header model that never receives this keeps false.
     */
    AutoPaymentHeaderItemModelBuilder paymentEnabled(boolean paymentEnabled);

    AutoPaymentHeaderItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    AutoPaymentHeaderItemModelBuilder title(int titleRes);

    AutoPaymentHeaderItemModelBuilder title(int titleRes, Object... formatArgs);

    AutoPaymentHeaderItemModelBuilder title(CharSequence title);

    /**
     * The plural form is picked from quantity when the text is resolved, and formatArgs fill its
     * placeholders.
     */
    AutoPaymentHeaderItemModelBuilder titleQuantityRes(int titleQuantityRes, int quantity, Object... formatArgs);
}
