package com.norretra.next.presentation.history;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for {@link HistoryItemModel_}.
 */
public interface HistoryItemModelBuilder {
  /**
   * Set an OnModelBoundListener that will be called when the model is bound to a view.
   * @param listener Null to remove a previously set listener.
   */
  HistoryItemModelBuilder onBind(OnModelBoundListener<HistoryItemModel_, HistoryItem> listener);

  /**
   * Set an OnModelUnboundListener that will be called when the model is unbound from a view.
   * @param listener Null to remove a previously set listener.
   */
  HistoryItemModelBuilder onUnbind(OnModelUnboundListener<HistoryItemModel_, HistoryItem> listener);

  /**
   * Set an OnModelVisibilityStateChangedListener that will be called when the model has become visible or invisible.
   * @param listener Null to remove a previously set listener.
   */
  HistoryItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HistoryItemModel_, HistoryItem> listener);

  /**
   * Set an OnModelVisibilityChangedListener that will be called when the model's visible state has changed.
   * @param listener Null to remove a previously set listener.
   */
  HistoryItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HistoryItemModel_, HistoryItem> listener);

  /**
   * Required. Null is rejected.
   */
  HistoryItemModelBuilder progress(ProgressData progress);

  /**
   * Required. The int overloads take a string resource that is resolved when the view is bound.
   */
  HistoryItemModelBuilder left(CharSequence left);

  /**
   * stringRes is looked up when the view is bound, not when this is called.
   */
  HistoryItemModelBuilder left(int stringRes);

  HistoryItemModelBuilder left(int stringRes, Object... formatArgs);

  /**
   * quantity chooses the plural form of pluralRes. formatArgs are then applied to the chosen
   * string.
   */
  HistoryItemModelBuilder leftQuantityRes(int pluralRes, int quantity, Object... formatArgs);

  /**
   * Required, with the same overloads as left.
   */
  HistoryItemModelBuilder title(CharSequence title);

  HistoryItemModelBuilder title(int stringRes);

  HistoryItemModelBuilder title(int stringRes, Object... formatArgs);

  HistoryItemModelBuilder titleQuantityRes(int pluralRes, int quantity, Object... formatArgs);

  /**
   * Ids match models between rebuilds for diffing. They should be unique among the models added to
   * one controller.
   */
  HistoryItemModelBuilder id(long id);

  HistoryItemModelBuilder id(Number... ids);

  HistoryItemModelBuilder id(long id1, long id2);

  HistoryItemModelBuilder id(CharSequence key);

  HistoryItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  HistoryItemModelBuilder id(CharSequence key, long id);

  /**
   * This replaces the model's default layout resource.
   */
  HistoryItemModelBuilder layout(int layoutRes);

  /**
   * The callback decides the span size in a grid, in place of the model's own getSpanSize.
   */
  HistoryItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
