/*
 * Declares the chainable setter contract for a heading row shown in an Epoxy list. Each method
 * returns the builder so that calls can be chained on one expression, for example
 * id("x").title(R.string.y).withPadding(true). The methods cover identity, layout, lifecycle and
 * visibility listeners, a padding flag, the title text and the grid span.
 */
package com.norretra.next.presentation.roaming.domestictariff.recyclermodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface RoamingTariffItemHeadingModelBuilder {
  RoamingTariffItemHeadingModelBuilder id(long id);

  RoamingTariffItemHeadingModelBuilder id(long id1, long id2);

  RoamingTariffItemHeadingModelBuilder id(CharSequence key);

  RoamingTariffItemHeadingModelBuilder id(CharSequence key, long id);

  /**
   * Combines one or more text keys into a single model id.
   */
  RoamingTariffItemHeadingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  RoamingTariffItemHeadingModelBuilder id(Number... ids);

  RoamingTariffItemHeadingModelBuilder layout(int layoutRes);

  RoamingTariffItemHeadingModelBuilder onBind(
      OnModelBoundListener<RoamingTariffItemHeadingModel_, RoamingTariffItemHeading> listener);

  RoamingTariffItemHeadingModelBuilder onUnbind(
      OnModelUnboundListener<RoamingTariffItemHeadingModel_, RoamingTariffItemHeading> listener);

  RoamingTariffItemHeadingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RoamingTariffItemHeadingModel_, RoamingTariffItemHeading> listener);

  RoamingTariffItemHeadingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<RoamingTariffItemHeadingModel_, RoamingTariffItemHeading> listener);

  /**
   * The boxed Boolean allows null, which the implementing model treats as a distinct value when it
   * compares models.
   */
  RoamingTariffItemHeadingModelBuilder withPadding(Boolean withPadding);

  /**
   * The title setters are alternatives: the last one called decides the text, given as plain
   * characters, a string resource, a formatted resource or a plural resource chosen by quantity.
   */
  RoamingTariffItemHeadingModelBuilder title(CharSequence title);

  RoamingTariffItemHeadingModelBuilder title(int titleRes);

  RoamingTariffItemHeadingModelBuilder title(int titleRes, Object... formatArgs);

  RoamingTariffItemHeadingModelBuilder titleQuantityRes(int titleQuantityRes,
      int quantity, Object... formatArgs);

  /**
   * Lets the caller replace the span size this row would otherwise report.
   */
  RoamingTariffItemHeadingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
