/*
 * Declares the chainable setters for a dashboard additional-package list model: its identity,
 * layout, a text, a days-left text, a progress value, lifecycle and visibility listeners, and a
 * span override. Each setter returns the builder so calls can be strung together. Text and
 * daysLeft each accept plain text, a string resource, a string resource with format arguments, or
 * a plural resource with a quantity.
 */
package com.norretra.next.presentation.dashboard.addpackage.recyclermodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Fluent builder for {@link DashboardAdditionalPackageModel_}.
 */
public interface DashboardAdditionalPackageModelBuilder {
  DashboardAdditionalPackageModelBuilder id(long id);

  DashboardAdditionalPackageModelBuilder id(long id1, long id2);

  DashboardAdditionalPackageModelBuilder id(CharSequence key);

  DashboardAdditionalPackageModelBuilder id(CharSequence key, long id);

  DashboardAdditionalPackageModelBuilder id(CharSequence key, CharSequence... otherKeys);

  DashboardAdditionalPackageModelBuilder id(Number... ids);

  DashboardAdditionalPackageModelBuilder layout(int layoutRes);

  /**
   * The four text overloads are alternatives; each sets the same text value in a different form.
   */
  DashboardAdditionalPackageModelBuilder text(CharSequence text);

  DashboardAdditionalPackageModelBuilder text(int textRes);

  DashboardAdditionalPackageModelBuilder text(int textRes, Object... formatArgs);

  DashboardAdditionalPackageModelBuilder textQuantityRes(int textRes, int quantity,
      Object... formatArgs);

  /**
   * daysLeftQuantityRes suits a count: the quantity picks the plural form, for example the form
   * for 1 or the form for 3 days, and formatArgs fill it.
   */
  DashboardAdditionalPackageModelBuilder daysLeft(CharSequence daysLeft);

  DashboardAdditionalPackageModelBuilder daysLeft(int daysLeftRes);

  DashboardAdditionalPackageModelBuilder daysLeft(int daysLeftRes, Object... formatArgs);

  DashboardAdditionalPackageModelBuilder daysLeftQuantityRes(int daysLeftRes,
      int quantity, Object... formatArgs);

  /**
   * progress has only a plain int form, with no resource variant, and the interface sets no range
   * for it.
   */
  DashboardAdditionalPackageModelBuilder progress(int progress);

  /**
   * Each listener setter takes listeners typed to DashboardAdditionalPackageModel_ and its
   * DashboardAdditionalPackage view.
   */
  DashboardAdditionalPackageModelBuilder onBind(
      OnModelBoundListener<DashboardAdditionalPackageModel_, DashboardAdditionalPackage> listener);

  DashboardAdditionalPackageModelBuilder onUnbind(
      OnModelUnboundListener<DashboardAdditionalPackageModel_, DashboardAdditionalPackage> listener);

  DashboardAdditionalPackageModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DashboardAdditionalPackageModel_, DashboardAdditionalPackage> listener);

  DashboardAdditionalPackageModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DashboardAdditionalPackageModel_, DashboardAdditionalPackage> listener);

  DashboardAdditionalPackageModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
