/*
 * Declares the chained setters for a list row model with a click callback and three text values:
 * cost, amount and days left. Each text can be set as plain text, a string resource, a formatted
 * resource or a quantity resource. The interface also has the usual id, layout, span and listener
 * setters, and each method returns the builder so calls can be chained.
 */
package com.norretra.next.presentation.roaming.addroamingpackage.recyclermodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import javax.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface RoamingAdditionalPackageModelBuilder {
  /*Callback triggered if ViewHolder is clicked*/
  RoamingAdditionalPackageModelBuilder clickListener(@Nullable Function0<Unit> clickListener);

  /**
   * quantity selects the plural form of costRes and formatArgs fill its placeholders; the amount
   * and daysLeft groups follow the same four-overload pattern.
   */
  RoamingAdditionalPackageModelBuilder costQuantityRes(int costRes, int quantity,
      Object... formatArgs);

  RoamingAdditionalPackageModelBuilder cost(int costRes);

  RoamingAdditionalPackageModelBuilder cost(int costRes, Object... formatArgs);

  RoamingAdditionalPackageModelBuilder cost(CharSequence cost);

  RoamingAdditionalPackageModelBuilder amountQuantityRes(int amountRes, int quantity,
      Object... formatArgs);

  RoamingAdditionalPackageModelBuilder amount(int amountRes);

  RoamingAdditionalPackageModelBuilder amount(int amountRes, Object... formatArgs);

  RoamingAdditionalPackageModelBuilder amount(CharSequence amount);

  RoamingAdditionalPackageModelBuilder daysLeftQuantityRes(int daysLeftRes, int quantity,
      Object... formatArgs);

  RoamingAdditionalPackageModelBuilder daysLeft(int daysLeftRes);

  RoamingAdditionalPackageModelBuilder daysLeft(int daysLeftRes, Object... formatArgs);

  RoamingAdditionalPackageModelBuilder daysLeft(CharSequence daysLeft);

  /**
   * The overloads let the row identity come from numbers, from key strings, or from a key combined
   * with a number.
   */
  RoamingAdditionalPackageModelBuilder id(long id);

  RoamingAdditionalPackageModelBuilder id(long id1, long id2);

  RoamingAdditionalPackageModelBuilder id(CharSequence key);

  RoamingAdditionalPackageModelBuilder id(CharSequence key, CharSequence... otherKeys);

  RoamingAdditionalPackageModelBuilder id(CharSequence key, long id);

  RoamingAdditionalPackageModelBuilder id(Number... ids);

  RoamingAdditionalPackageModelBuilder layout(int layoutRes);

  RoamingAdditionalPackageModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Listeners are typed to RoamingAdditionalPackageModel_ and the RoamingAdditionalPackage view,
   * so they receive the concrete model rather than this builder.
   */
  RoamingAdditionalPackageModelBuilder onBind(OnModelBoundListener<RoamingAdditionalPackageModel_, RoamingAdditionalPackage> listener);

  RoamingAdditionalPackageModelBuilder onUnbind(OnModelUnboundListener<RoamingAdditionalPackageModel_, RoamingAdditionalPackage> listener);

  RoamingAdditionalPackageModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RoamingAdditionalPackageModel_, RoamingAdditionalPackage> listener);

  RoamingAdditionalPackageModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<RoamingAdditionalPackageModel_, RoamingAdditionalPackage> listener);
}
