/*
 * Declares the chainable setters for an additional-package list model: its identity, layout, the
 * cost and amount texts, lifecycle and visibility listeners, and a span override. Each setter
 * returns the builder, so calls can be strung together. Cost and amount each accept plain text, a
 * string resource, a string resource with format arguments, or a plural resource with a quantity.
 */
package com.norretra.next.presentation.dashboard.addpackage.recyclermodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Fluent builder for {@link AdditionalPackageModel_}.
 */
public interface AdditionalPackageModelBuilder {
  /**
   * The id overloads give the model a stable identity; the implementing class passes each one to
   * its base model and returns itself.
   */
  AdditionalPackageModelBuilder id(long id);

  AdditionalPackageModelBuilder id(long id1, long id2);

  AdditionalPackageModelBuilder id(CharSequence key);

  AdditionalPackageModelBuilder id(CharSequence key, long id);

  AdditionalPackageModelBuilder id(CharSequence key, CharSequence... otherKeys);

  AdditionalPackageModelBuilder id(Number... ids);

  AdditionalPackageModelBuilder layout(int layoutRes);

  /**
   * Any one of the four cost overloads counts as setting the cost, and the implementing model
   * refuses to be added to a controller until one has run; the amount overloads follow the same
   * rule.
   */
  AdditionalPackageModelBuilder cost(CharSequence cost);

  AdditionalPackageModelBuilder cost(int costRes);

  AdditionalPackageModelBuilder cost(int costRes, Object... formatArgs);

  /**
   * The quantity picks the plural form, for example the form for 1 or the form for 5, and
   * formatArgs then fill that form.
   */
  AdditionalPackageModelBuilder costQuantityRes(int costRes, int quantity,
      Object... formatArgs);

  AdditionalPackageModelBuilder amount(CharSequence amount);

  AdditionalPackageModelBuilder amount(int amountRes);

  AdditionalPackageModelBuilder amount(int amountRes, Object... formatArgs);

  AdditionalPackageModelBuilder amountQuantityRes(int amountRes, int quantity,
      Object... formatArgs);

  /**
   * The implementing model's equality looks only at whether each listener is set, not at which one
   * it is.
   */
  AdditionalPackageModelBuilder onBind(
      OnModelBoundListener<AdditionalPackageModel_, AdditionalPackage> listener);

  AdditionalPackageModelBuilder onUnbind(
      OnModelUnboundListener<AdditionalPackageModel_, AdditionalPackage> listener);

  AdditionalPackageModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AdditionalPackageModel_, AdditionalPackage> listener);

  AdditionalPackageModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AdditionalPackageModel_, AdditionalPackage> listener);

  AdditionalPackageModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
