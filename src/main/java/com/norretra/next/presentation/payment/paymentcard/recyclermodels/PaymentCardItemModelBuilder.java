/*
 * Declares the chainable setters that configure a payment card row model. Each one returns the
 * builder, so calls can be strung together. The setters cover Epoxy ids, lifecycle and visibility
 * listeners, layout and span overrides, and the row's own attributes.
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
 * Chainable setters for the attributes of {@link PaymentCardItemModel_}.
 */
public interface PaymentCardItemModelBuilder {

  /**
   * Six id overloads accept a long, two longs, text, text with a long, text with more text, or
   * numbers.
   */
  PaymentCardItemModelBuilder id(long id);

  PaymentCardItemModelBuilder id(long p0, long p1);

  PaymentCardItemModelBuilder id(CharSequence p0);

  PaymentCardItemModelBuilder id(CharSequence p0, long p1);

  PaymentCardItemModelBuilder id(CharSequence p0, CharSequence... p1);

  PaymentCardItemModelBuilder id(Number... arg0);

  /**
   * The listener types name the concrete model and view, so callbacks receive them without casts.
   */
  PaymentCardItemModelBuilder onBind(
      OnModelBoundListener<PaymentCardItemModel_, PaymentCardItem> listener);

  PaymentCardItemModelBuilder onUnbind(
      OnModelUnboundListener<PaymentCardItemModel_, PaymentCardItem> listener);

  PaymentCardItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PaymentCardItemModel_, PaymentCardItem> listener);

  PaymentCardItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PaymentCardItemModel_, PaymentCardItem> listener);

  PaymentCardItemModelBuilder layout(int arg0);

  PaymentCardItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback arg0);

  PaymentCardItemModelBuilder backgroundColors(Bank backgroundColors);

  PaymentCardItemModelBuilder cardDefault(boolean cardDefault);

  PaymentCardItemModelBuilder cardNumberQuantityRes(int quantityRes, int quantity, Object... cardNumberFormatArgs);

  /**
   * Three alternatives for the same card number text: an int id with format arguments, a bare int
   * id, or the text itself.
   */
  PaymentCardItemModelBuilder cardNumber(int cardNumberRes,
      Object... cardNumberFormatArgs);

  PaymentCardItemModelBuilder cardNumber(int cardNumberRes);

  PaymentCardItemModelBuilder cardNumber(
      CharSequence cardNumber);

  /**
   * Takes a Kotlin no-argument callback that returns Unit.
   */
  PaymentCardItemModelBuilder clickListener(
      Function0<Unit> clickListener);
}
