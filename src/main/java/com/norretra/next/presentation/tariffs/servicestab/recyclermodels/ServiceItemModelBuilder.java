/*
 * Declares the chainable setters that build one service row model. Every method returns the
 * builder, so calls can be strung together. The id overloads give the row its identity for list
 * diffing, and layout and spanSizeOverride shape how the row is placed. The four listener hooks
 * follow the row through bind and visibility changes, and the remaining setters supply its
 * content. ServiceItemModel_ refuses to be added until the click listener, service entity, title
 * and description are all set.
 */
package com.norretra.next.presentation.tariffs.servicestab.recyclermodels;

import com.norretra.next.data.ServiceEntity;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ServiceItemModelBuilder {
  ServiceItemModelBuilder id(long id);

  ServiceItemModelBuilder id(long id1, long id2);

  ServiceItemModelBuilder id(CharSequence id);

  ServiceItemModelBuilder id(CharSequence id1, long id2);

  ServiceItemModelBuilder id(CharSequence id1, CharSequence... idSuffixes);

  ServiceItemModelBuilder id(Number... ids);

  ServiceItemModelBuilder layout(int layoutRes);

  ServiceItemModelBuilder onBind(
      OnModelBoundListener<ServiceItemModel_, ServiceItem> listener);

  ServiceItemModelBuilder onUnbind(
      OnModelUnboundListener<ServiceItemModel_, ServiceItem> listener);

  ServiceItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ServiceItemModel_, ServiceItem> listener);

  ServiceItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ServiceItemModel_, ServiceItem> listener);

  /**
   * Takes a function of one Boolean. The model rejects null here and hands the function to the
   * view's clickListener on bind.
   */
  ServiceItemModelBuilder clickListener(
      Function1<? super Boolean, Unit> clickListener);

  ServiceItemModelBuilder serviceEnabled(ServiceEntity serviceEnabled);

  ServiceItemModelBuilder title(CharSequence title);

  /**
   * The resource is resolved with formatArgs against the view's context at bind time, not when
   * this is called.
   */
  ServiceItemModelBuilder title(int stringRes, Object... formatArgs);

  ServiceItemModelBuilder title(int stringRes);

  /**
   * The plural form is picked from pluralRes by quantity under the locale's plural rules, then
   * formatted with formatArgs.
   */
  ServiceItemModelBuilder titleQuantityRes(int pluralRes, int quantity,
      Object... formatArgs);

  ServiceItemModelBuilder description(CharSequence description);

  ServiceItemModelBuilder description(int stringRes, Object... formatArgs);

  ServiceItemModelBuilder description(int stringRes);

  ServiceItemModelBuilder descriptionQuantityRes(int pluralRes, int quantity,
      Object... formatArgs);

  ServiceItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
