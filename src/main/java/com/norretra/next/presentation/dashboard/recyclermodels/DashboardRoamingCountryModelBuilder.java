/*
 * Declares the chained setters for building a roaming-country row model: ids, layout, bind and
 * visibility listeners, span override, an optional image string, and the country name. The name
 * can be given as text, a string resource, a formatted resource or a plural resource. Every method
 * returns the builder so calls can be chained.
 */
package com.norretra.next.presentation.dashboard.recyclermodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import javax.annotation.Nullable;

public interface DashboardRoamingCountryModelBuilder {
  DashboardRoamingCountryModelBuilder id(long id);

  DashboardRoamingCountryModelBuilder id(long id1, long id2);

  DashboardRoamingCountryModelBuilder id(CharSequence key);

  DashboardRoamingCountryModelBuilder id(CharSequence key, long id);

  DashboardRoamingCountryModelBuilder id(CharSequence key1, CharSequence... key2);

  DashboardRoamingCountryModelBuilder id(Number... ids);

  DashboardRoamingCountryModelBuilder layout(int layoutRes);

  /**
   * Bind listeners receive the DashboardRoamingCountryModel_ model type together with the
   * DashboardRoamingCountry view it is bound to.
   */
  DashboardRoamingCountryModelBuilder onBind(
      OnModelBoundListener<DashboardRoamingCountryModel_, DashboardRoamingCountry> onModelBoundListener);

  DashboardRoamingCountryModelBuilder onUnbind(
      OnModelUnboundListener<DashboardRoamingCountryModel_, DashboardRoamingCountry> onModelUnboundListener);

  DashboardRoamingCountryModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DashboardRoamingCountryModel_, DashboardRoamingCountry> onModelVisibilityChangedListener);

  DashboardRoamingCountryModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DashboardRoamingCountryModel_, DashboardRoamingCountry> onModelVisibilityStateChangedListener);

  DashboardRoamingCountryModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Accepts null, as the annotation marks.
   */
  DashboardRoamingCountryModelBuilder loadImage(@Nullable String data);

  DashboardRoamingCountryModelBuilder countryName(CharSequence countryName);

  DashboardRoamingCountryModelBuilder countryName(int stringRes);

  DashboardRoamingCountryModelBuilder countryName(int stringRes, Object... formatArgs);

  /**
   * The quantity selects the plural form of pluralRes, and formatArgs fill that form's
   * placeholders.
   */
  DashboardRoamingCountryModelBuilder countryNameQuantityRes(int pluralRes, int quantity,
      Object... formatArgs);
}
