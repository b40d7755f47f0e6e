/*
 * Declares the chainable setters that a dashboard row model must offer: left and title text, an
 * optional click callback, and the Epoxy id, layout, lifecycle-listener and span options. Every
 * method returns the builder type, so calls can be chained in one expression. Unlike the measure
 * row model, it has no setters for time-left text, progress or a cache flag.
 */
package com.norretra.next.presentation.dashboard.recyclermodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import javax.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A Builder interface to generate constructors matching those in {@link DashboardItemUnlimited}
 */
public interface DashboardItemUnlimitedModelBuilder {
  /**
   * The id overloads accept numbers, strings or a string plus a number; how the keys combine into
   * one id is left to the implementing model.
   */
  DashboardItemUnlimitedModelBuilder id(long id);

  DashboardItemUnlimitedModelBuilder id(long id1, long id2);

  DashboardItemUnlimitedModelBuilder id(CharSequence key);

  DashboardItemUnlimitedModelBuilder id(CharSequence key1, CharSequence... keys);

  DashboardItemUnlimitedModelBuilder id(CharSequence key, long id);

  DashboardItemUnlimitedModelBuilder id(Number... ids);

  DashboardItemUnlimitedModelBuilder layout(int layoutRes);

  DashboardItemUnlimitedModelBuilder onBind(
      OnModelBoundListener<DashboardItemUnlimitedModel_, DashboardItemUnlimited> listener);

  DashboardItemUnlimitedModelBuilder onUnbind(
      OnModelUnboundListener<DashboardItemUnlimitedModel_, DashboardItemUnlimited> listener);

  DashboardItemUnlimitedModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DashboardItemUnlimitedModel_, DashboardItemUnlimited> listener);

  DashboardItemUnlimitedModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DashboardItemUnlimitedModel_, DashboardItemUnlimited> listener);

  DashboardItemUnlimitedModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Marked nullable, so passing null is permitted.
   */
  DashboardItemUnlimitedModelBuilder clickListener(
      @Nullable Function0<Unit> clickListener);

  DashboardItemUnlimitedModelBuilder left(CharSequence left);

  DashboardItemUnlimitedModelBuilder left(int stringRes);

  DashboardItemUnlimitedModelBuilder left(int stringRes, Object... formatArgs);

  /**
   * Takes a plural resource and a quantity, with format arguments, instead of a fixed string;
   * title offers the same four forms.
   */
  DashboardItemUnlimitedModelBuilder leftQuantityRes(int pluralRes, int quantity, Object... formatArgs);

  DashboardItemUnlimitedModelBuilder title(CharSequence title);

  DashboardItemUnlimitedModelBuilder title(int stringRes);

  DashboardItemUnlimitedModelBuilder title(int stringRes, Object... formatArgs);

  DashboardItemUnlimitedModelBuilder titleQuantityRes(int pluralRes, int quantity, Object... formatArgs);
}
