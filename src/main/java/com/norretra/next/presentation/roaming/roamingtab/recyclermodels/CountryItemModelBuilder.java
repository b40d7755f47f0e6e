/*
 * Declares chainable setters for a country row model: ids, the country name as plain text or as a
 * string or plural resource, an image string, a click callback, lifecycle and visibility
 * listeners, a layout and a span size override. Every method returns the builder so the calls can
 * be chained, and CountryItemModel_ and CountryItem appear only as the listeners' type arguments.
 */
package com.norretra.next.presentation.roaming.roamingtab.recyclermodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface CountryItemModelBuilder {

  CountryItemModelBuilder id(long id);

  CountryItemModelBuilder id(long id1, long id2);

  CountryItemModelBuilder id(CharSequence key);

  CountryItemModelBuilder id(Number... ids);

  CountryItemModelBuilder id(CharSequence key1, CharSequence... key2s);

  CountryItemModelBuilder id(CharSequence key, long id);

  CountryItemModelBuilder countryName(CharSequence countryName);

  CountryItemModelBuilder countryName(int countryNameStringRes);

  CountryItemModelBuilder countryName(int countryNameStringRes,
      Object... countryNameFormatArgs);

  /**
   * Takes the string resource id, the quantity that selects the plural form, and any format
   * arguments.
   */
  CountryItemModelBuilder countryNameQuantityRes(int countryNameStringRes,
      int countryNameQuantity, Object... countryNameFormatArgs);

  CountryItemModelBuilder image(String image);

  /**
   * The callback is a Kotlin Function0 returning Unit, so a Kotlin lambda with no parameters can
   * be passed directly.
   */
  CountryItemModelBuilder clickListener(Function0<Unit> clickListener);

  CountryItemModelBuilder onBind(
      OnModelBoundListener<CountryItemModel_, CountryItem> onModelBoundListener);

  CountryItemModelBuilder onUnbind(
      OnModelUnboundListener<CountryItemModel_, CountryItem> onModelUnboundListener);

  CountryItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CountryItemModel_, CountryItem> onModelVisibilityStateChangedListener);

  CountryItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CountryItemModel_, CountryItem> onModelVisibilityChangedListener);

  CountryItemModelBuilder layout(int layoutRes);

  CountryItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
