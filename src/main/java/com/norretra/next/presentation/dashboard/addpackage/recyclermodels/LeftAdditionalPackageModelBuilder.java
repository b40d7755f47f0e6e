/*
 * Declares the chainable setters used to configure a left additional-package list row: ids,
 * layout, span size, progress, text, daysLeft, and bound, unbound and visibility listeners. Every
 * method returns the builder itself, so calls can be chained before the row is used.
 */
package com.norretra.next.presentation.dashboard.addpackage.recyclermodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * @see LeftAdditionalPackageModel_
 */
public interface LeftAdditionalPackageModelBuilder {
  LeftAdditionalPackageModelBuilder id(long id);

  LeftAdditionalPackageModelBuilder id(long id1, long id2);

  LeftAdditionalPackageModelBuilder id(CharSequence key);

  LeftAdditionalPackageModelBuilder id(CharSequence key1, CharSequence... key2s);

  LeftAdditionalPackageModelBuilder id(CharSequence key, long id);

  LeftAdditionalPackageModelBuilder id(Number... ids);

  LeftAdditionalPackageModelBuilder layout(int layoutRes);

  LeftAdditionalPackageModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  LeftAdditionalPackageModelBuilder progress(int progress);

  /**
   * Text can be given as a literal, a string resource, a formatted resource, or a plural resource
   * chosen by quantity; daysLeft offers the same four forms.
   */
  LeftAdditionalPackageModelBuilder text(CharSequence text);

  LeftAdditionalPackageModelBuilder text(int textRes);

  LeftAdditionalPackageModelBuilder text(int textRes, Object... formatArgs);

  LeftAdditionalPackageModelBuilder textQuantityRes(int textRes, int quantity,
      Object... formatArgs);

  LeftAdditionalPackageModelBuilder daysLeft(CharSequence daysLeft);

  LeftAdditionalPackageModelBuilder daysLeft(int daysLeftRes);

  LeftAdditionalPackageModelBuilder daysLeft(int daysLeftRes, Object... formatArgs);

  LeftAdditionalPackageModelBuilder daysLeftQuantityRes(int daysLeftRes, int quantity,
      Object... formatArgs);

  /**
   * The listener types are bound to LeftAdditionalPackageModel_ and LeftAdditionalPackage, so
   * callbacks receive those exact types.
   */
  LeftAdditionalPackageModelBuilder onBind(
      OnModelBoundListener<LeftAdditionalPackageModel_, LeftAdditionalPackage> listener);

  LeftAdditionalPackageModelBuilder onUnbind(
      OnModelUnboundListener<LeftAdditionalPackageModel_, LeftAdditionalPackage> listener);

  LeftAdditionalPackageModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LeftAdditionalPackageModel_, LeftAdditionalPackage> listener);

  LeftAdditionalPackageModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LeftAdditionalPackageModel_, LeftAdditionalPackage> listener);
}
