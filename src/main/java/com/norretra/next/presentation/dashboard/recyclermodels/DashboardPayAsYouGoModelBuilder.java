/*
 * Chainable builder interface for DashboardPayAsYouGoModel_, declaring the ids, the layout, the
 * bind, unbind and visibility listeners, and the row's attributes: a click callback, three flags,
 * and the info text, title and usage cost. Each method returns the builder, so calls can be
 * chained in one expression.
 */
package com.norretra.next.presentation.dashboard.recyclermodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import javax.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface DashboardPayAsYouGoModelBuilder {
  DashboardPayAsYouGoModelBuilder id(long id);

  DashboardPayAsYouGoModelBuilder id(long id1, long id2);

  DashboardPayAsYouGoModelBuilder id(CharSequence key);

  /**
   * The first key is required and any further keys are varargs.
   */
  DashboardPayAsYouGoModelBuilder id(CharSequence key1, CharSequence... key2ids);

  DashboardPayAsYouGoModelBuilder id(CharSequence key, long id1);

  DashboardPayAsYouGoModelBuilder id(Number... ids);

  DashboardPayAsYouGoModelBuilder layout(int layoutRes);

  DashboardPayAsYouGoModelBuilder onBind(
      OnModelBoundListener<DashboardPayAsYouGoModel_, DashboardPayAsYouGo> listener);

  DashboardPayAsYouGoModelBuilder onUnbind(
      OnModelUnboundListener<DashboardPayAsYouGoModel_, DashboardPayAsYouGo> listener);

  DashboardPayAsYouGoModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DashboardPayAsYouGoModel_, DashboardPayAsYouGo> listener);

  DashboardPayAsYouGoModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DashboardPayAsYouGoModel_, DashboardPayAsYouGo> listener);

  /**
   * The callback takes a Boolean argument and may be null.
   */
  DashboardPayAsYouGoModelBuilder clickListener(
      @Nullable Function1<? super Boolean, Unit> clickListener);

  DashboardPayAsYouGoModelBuilder fast(boolean fast);

  DashboardPayAsYouGoModelBuilder enabledPackage(boolean enabledPackage);

  DashboardPayAsYouGoModelBuilder infoVisible(boolean infoVisible);

  /**
   * Each text attribute comes in four forms: literal text, a string resource, a formatted string
   * resource, and a plural resource chosen by a quantity.
   */
  DashboardPayAsYouGoModelBuilder infoText(CharSequence infoText);

  DashboardPayAsYouGoModelBuilder infoText(int infoTextStringRes);

  DashboardPayAsYouGoModelBuilder infoText(int infoTextStringRes, Object... infoTextFormatArgs);

  /**
   * infoTextQuantity selects the plural form of infoTextPluralRes, which is then formatted with
   * infoTextFormatArgs.
   */
  DashboardPayAsYouGoModelBuilder infoTextQuantityRes(int infoTextPluralRes,
      int infoTextQuantity, Object... infoTextFormatArgs);

  DashboardPayAsYouGoModelBuilder title(CharSequence title);

  DashboardPayAsYouGoModelBuilder title(int titleStringRes);

  DashboardPayAsYouGoModelBuilder title(int titleStringRes, Object... titleFormatArgs);

  DashboardPayAsYouGoModelBuilder titleQuantityRes(int titlePluralRes, int titleQuantity,
      Object... titleFormatArgs);

  /**
   * usageCost follows the same four-form pattern as infoText and title.
   */
  DashboardPayAsYouGoModelBuilder usageCost(CharSequence usageCost);

  DashboardPayAsYouGoModelBuilder usageCost(int usageCostStringRes);

  DashboardPayAsYouGoModelBuilder usageCost(int usageCostStringRes, Object... usageCostFormatArgs);

  DashboardPayAsYouGoModelBuilder usageCostQuantityRes(int usageCostPluralRes,
      int usageCostQuantity, Object... usageCostFormatArgs);

  /**
   * The callback lets the span size be decided per call instead of being fixed.
   */
  DashboardPayAsYouGoModelBuilder spanSizeOverride(
      @android.annotation.SuppressLint({"UnknownNullness", "NullAnnotationGroup"}) EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
