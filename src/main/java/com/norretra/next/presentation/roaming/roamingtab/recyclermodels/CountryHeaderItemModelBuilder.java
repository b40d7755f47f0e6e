/*
 * Declares the chained setters used to configure a country header list item: several id overloads,
 * a layout override, four lifecycle and visibility listeners, a divider flag, header text and a
 * span-size callback. Each method returns the builder, so calls can be strung together on one
 * expression.
 */
package com.norretra.next.presentation.roaming.roamingtab.recyclermodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface CountryHeaderItemModelBuilder {
  CountryHeaderItemModelBuilder id(long id);

  CountryHeaderItemModelBuilder id(long id1, long id2);

  CountryHeaderItemModelBuilder id(CharSequence id);

  CountryHeaderItemModelBuilder id(CharSequence key, long id);

  /**
   * Combines a first key with any number of further keys into one id.
   */
  CountryHeaderItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  CountryHeaderItemModelBuilder id(Number... ids);

  CountryHeaderItemModelBuilder layout(int layoutRes);

  CountryHeaderItemModelBuilder onBind(
      OnModelBoundListener<CountryHeaderItemModel_, CountryHeaderItem> onModelBoundListener);

  CountryHeaderItemModelBuilder onUnbind(
      OnModelUnboundListener<CountryHeaderItemModel_, CountryHeaderItem> onModelUnboundListener);

  CountryHeaderItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CountryHeaderItemModel_, CountryHeaderItem> onModelVisibilityStateChangedListener);

  CountryHeaderItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CountryHeaderItemModel_, CountryHeaderItem> onModelVisibilityChangedListener);

  /**
   * Turns a divider on or off for this header.
   */
  CountryHeaderItemModelBuilder divider(boolean divider);

  /**
   * The four text overloads accept a string resource, a resource with format arguments, literal
   * text, or a plural resource chosen by quantity.
   */
  CountryHeaderItemModelBuilder text(int textRes);

  CountryHeaderItemModelBuilder text(int textRes, Object... formatArgs);

  CountryHeaderItemModelBuilder text(CharSequence text);

  CountryHeaderItemModelBuilder textQuantityRes(int textPluralRes, int quantity,
      Object... formatArgs);

  /**
   * Supplies a callback that decides how many grid spans the header covers.
   */
  CountryHeaderItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
