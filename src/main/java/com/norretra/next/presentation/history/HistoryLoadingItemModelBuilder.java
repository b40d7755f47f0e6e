package com.norretra.next.presentation.history;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for {@link HistoryLoadingItemModel_}.
 */
public interface HistoryLoadingItemModelBuilder {
  /**
   * Set an OnModelBoundListener that will be called when the model is bound to a view.
   * @param listener Null to remove a previously set listener.
   */
  HistoryLoadingItemModelBuilder onBind(
      OnModelBoundListener<HistoryLoadingItemModel_, HistoryLoadingItem> listener);

  /**
   * Set an OnModelUnboundListener that will be called when the model is unbound from a view.
   * @param listener Null to remove a previously set listener.
   */
  HistoryLoadingItemModelBuilder onUnbind(
      OnModelUnboundListener<HistoryLoadingItemModel_, HistoryLoadingItem> listener);

  /**
   * Set an OnModelVisibilityStateChangedListener that will be called when the model has become visible or invisible.
   * @param listener Null to remove a previously set listener.
   */
  HistoryLoadingItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HistoryLoadingItemModel_, HistoryLoadingItem> listener);

  /**
   * Set an OnModelVisibilityChangedListener that will be called when the model's visible state has changed.
   * @param listener Null to remove a previously set listener.
   */
  HistoryLoadingItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HistoryLoadingItemModel_, HistoryLoadingItem> listener);

  /**
   * Set how this model should override the span size.
   * @param spanSizeOverride Null to remove a previously set callback.
   */
  HistoryLoadingItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The id overloads for this builder follow. Each one returns the builder so calls can be
   * chained.
   */
  HistoryLoadingItemModelBuilder id(long id);

  /**
   * Two long keys are combined into a single id for this model.
   */
  HistoryLoadingItemModelBuilder id(long id1, long id2);

  /**
   * A string key is turned into the model id, so items can use a stable text identity.
   */
  HistoryLoadingItemModelBuilder id(CharSequence key);

  /**
   * A string key and a long are combined, for ids that are only unique within a named group.
   */
  HistoryLoadingItemModelBuilder id(CharSequence key, long id);

  /**
   * Several string keys are combined into a single id.
   */
  HistoryLoadingItemModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  /**
   * Any number of numeric keys are combined into a single id.
   */
  HistoryLoadingItemModelBuilder id(Number... ids);

  /**
   * Overrides the default layout resource that this model inflates.
   */
  HistoryLoadingItemModelBuilder layout(int layoutRes);
}
