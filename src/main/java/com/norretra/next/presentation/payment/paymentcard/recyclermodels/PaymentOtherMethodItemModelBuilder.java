/*
 * Declares chained setters for a row model of another payment method: a click callback, id
 * overloads, layout, bind and unbind listeners, visibility listeners and a span-size override.
 * Each returns the builder so calls can be strung together.
 */
package com.norretra.next.presentation.payment.paymentcard.recyclermodels;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface for {@link PaymentOtherMethodItemModel_}
 */
public interface PaymentOtherMethodItemModelBuilder {
  /**
   * The only content attribute in this builder: a no-argument callback for the row.
   */
  PaymentOtherMethodItemModelBuilder clickListener(Function0<Unit> clickListener);

  /**
   * These overloads give the row its identity from numbers, text keys or both.
   */
  PaymentOtherMethodItemModelBuilder id(long id);

  PaymentOtherMethodItemModelBuilder id(Number... ids);

  PaymentOtherMethodItemModelBuilder id(long id1, long id2);

  PaymentOtherMethodItemModelBuilder id(CharSequence key);

  PaymentOtherMethodItemModelBuilder id(CharSequence key1, CharSequence... keys);

  PaymentOtherMethodItemModelBuilder id(CharSequence key, long id);

  PaymentOtherMethodItemModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Listener types name PaymentOtherMethodItemModel_ and PaymentOtherMethodItem, so callbacks
   * receive the concrete model and view.
   */
  PaymentOtherMethodItemModelBuilder onBind(
      OnModelBoundListener<PaymentOtherMethodItemModel_, PaymentOtherMethodItem> listener);

  PaymentOtherMethodItemModelBuilder onUnbind(
      OnModelUnboundListener<PaymentOtherMethodItemModel_, PaymentOtherMethodItem> listener);

  PaymentOtherMethodItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PaymentOtherMethodItemModel_, PaymentOtherMethodItem> listener);

  PaymentOtherMethodItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PaymentOtherMethodItemModel_, PaymentOtherMethodItem> listener);

  PaymentOtherMethodItemModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
