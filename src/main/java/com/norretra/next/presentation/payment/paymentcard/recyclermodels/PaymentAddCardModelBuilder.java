/*
 * Declares the chainable setters for building a PaymentAddCardModel_ that drives a PaymentAddCard
 * view. Each method returns the builder, so calls can be strung together in a controller. Id,
 * layout, lifecycle listener and span override setters are declared, and the click listener is the
 * only one specific to the item.
 */
package com.norretra.next.presentation.payment.paymentcard.recyclermodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PaymentAddCardModelBuilder {
  PaymentAddCardModelBuilder id(long id);

  PaymentAddCardModelBuilder id(long id1, long id2);

  PaymentAddCardModelBuilder id(CharSequence key);

  PaymentAddCardModelBuilder id(CharSequence key, long id);

  PaymentAddCardModelBuilder id(CharSequence key, CharSequence... keys);

  PaymentAddCardModelBuilder id(Number... ids);

  PaymentAddCardModelBuilder layout(int layoutRes);

  PaymentAddCardModelBuilder onBind(
      OnModelBoundListener<PaymentAddCardModel_, PaymentAddCard> listener);

  PaymentAddCardModelBuilder onUnbind(
      OnModelUnboundListener<PaymentAddCardModel_, PaymentAddCard> listener);

  PaymentAddCardModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PaymentAddCardModel_, PaymentAddCard> listener);

  PaymentAddCardModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PaymentAddCardModel_, PaymentAddCard> listener);

  /**
   * Function0<Unit> accepts a no-argument Kotlin lambda directly; unlike the dialog selector
   * model's builder, no text setter is declared.
   */
  PaymentAddCardModelBuilder clickListener(Function0<Unit> clickListener);

  PaymentAddCardModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
