/*
 * Declares the chainable setter contract for a two-column parameter row in an Epoxy list, with
 * separate left and right texts. Each method returns the builder so that calls can be chained.
 * Besides the two texts, it covers model ids, the layout, lifecycle and visibility listeners, and
 * the grid span.
 */
package com.norretra.next.presentation.roaming.domestictariff.recyclermodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface RoamingTariffItemParamModelBuilder {
  RoamingTariffItemParamModelBuilder id(long id);

  RoamingTariffItemParamModelBuilder id(long id1, long id2);

  RoamingTariffItemParamModelBuilder id(CharSequence key);

  RoamingTariffItemParamModelBuilder id(CharSequence key, long id);

  RoamingTariffItemParamModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Builds the model id from several numbers rather than from a single value.
   */
  RoamingTariffItemParamModelBuilder id(Number... ids);

  RoamingTariffItemParamModelBuilder layout(int layoutRes);

  RoamingTariffItemParamModelBuilder onBind(
      OnModelBoundListener<RoamingTariffItemParamModel_, RoamingTariffItemParam> listener);

  RoamingTariffItemParamModelBuilder onUnbind(
      OnModelUnboundListener<RoamingTariffItemParamModel_, RoamingTariffItemParam> listener);

  RoamingTariffItemParamModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RoamingTariffItemParamModel_, RoamingTariffItemParam> listener);

  RoamingTariffItemParamModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<RoamingTariffItemParamModel_, RoamingTariffItemParam> listener);

  /**
   * The left-text setters are alternatives: the last one called wins, whether it supplies plain
   * characters, a string resource, a formatted resource or a plural resource selected by quantity.
   */
  RoamingTariffItemParamModelBuilder left(CharSequence left);

  RoamingTariffItemParamModelBuilder left(int leftRes);

  RoamingTariffItemParamModelBuilder left(int leftRes, Object... formatArgs);

  RoamingTariffItemParamModelBuilder leftQuantityRes(int leftQuantityRes, int quantity,
      Object... formatArgs);

  /**
   * The right-text setters mirror the left ones and are independent of them, so each side can come
   * from a different kind of source.
   */
  RoamingTariffItemParamModelBuilder right(CharSequence right);

  RoamingTariffItemParamModelBuilder right(int rightRes);

  RoamingTariffItemParamModelBuilder right(int rightRes, Object... formatArgs);

  RoamingTariffItemParamModelBuilder rightQuantityRes(int rightQuantityRes,
      int quantity, Object... formatArgs);

  /**
   * Lets the caller supply its own span size for this row in a grid layout.
   */
  RoamingTariffItemParamModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
