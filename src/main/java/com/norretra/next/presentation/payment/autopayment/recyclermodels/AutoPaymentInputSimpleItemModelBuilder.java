/*
 * Fluent builder contract for AutoPaymentInputSimpleItemModel_: every method sets one attribute,
 * id, layout or lifecycle hook and returns the builder so that calls chain. It carries text
 * listener, max length, current value, title and description. Unlike the
 * AutoPaymentInputItemModel_ setters above, it has no currency.
 */
package com.norretra.next.presentation.payment.autopayment.recyclermodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface for {@link AutoPaymentInputSimpleItemModel_}.
 */
public interface AutoPaymentInputSimpleItemModelBuilder {

    AutoPaymentInputSimpleItemModelBuilder textChangeListener(Function1<? super String, Unit> textChangeListener);

    AutoPaymentInputSimpleItemModelBuilder maxLength(int maxLength);

    AutoPaymentInputSimpleItemModelBuilder currentValue(String currentValue);

    /**
     * Title can be given as text, a string resource, a formatted resource or a plural resource
     * with a quantity.
     */
    AutoPaymentInputSimpleItemModelBuilder title(CharSequence title);

    AutoPaymentInputSimpleItemModelBuilder title(int stringRes);

    AutoPaymentInputSimpleItemModelBuilder title(int stringRes, Object... formatArgs);

    AutoPaymentInputSimpleItemModelBuilder titleQuantityRes(int pluralRes,
            int quantity, Object... args);

    /**
     * Description has the same four forms as title.
     */
    AutoPaymentInputSimpleItemModelBuilder description(CharSequence description);

    AutoPaymentInputSimpleItemModelBuilder description(int stringRes);

    AutoPaymentInputSimpleItemModelBuilder description(int stringRes,
            Object... formatArgs);

    AutoPaymentInputSimpleItemModelBuilder descriptionQuantityRes(int pluralRes,
            int quantity, Object... args);

    /**
     * The id overloads let an id be built from numbers, strings or a mix of both.
     */
    AutoPaymentInputSimpleItemModelBuilder id(long id);

    AutoPaymentInputSimpleItemModelBuilder id(Number... ids);

    AutoPaymentInputSimpleItemModelBuilder id(long key1, long key2);

    AutoPaymentInputSimpleItemModelBuilder id(CharSequence key);

    AutoPaymentInputSimpleItemModelBuilder id(CharSequence key1, CharSequence... otherKeys);

    AutoPaymentInputSimpleItemModelBuilder id(CharSequence key, long id);

    AutoPaymentInputSimpleItemModelBuilder layout(int layoutRes);

    /**
     * The lifecycle listeners are typed to the simple model and its view, so callbacks receive
     * those types without casting.
     */
    AutoPaymentInputSimpleItemModelBuilder onBind(OnModelBoundListener<AutoPaymentInputSimpleItemModel_, AutoPaymentInputSimpleItem> listener);

    AutoPaymentInputSimpleItemModelBuilder onUnbind(OnModelUnboundListener<AutoPaymentInputSimpleItemModel_, AutoPaymentInputSimpleItem> listener);

    AutoPaymentInputSimpleItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AutoPaymentInputSimpleItemModel_, AutoPaymentInputSimpleItem> listener);

    AutoPaymentInputSimpleItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AutoPaymentInputSimpleItemModel_, AutoPaymentInputSimpleItem> listener);

    /**
     * Lets a callback choose this row's span instead of the model's default.
     */
    AutoPaymentInputSimpleItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
