/*
 * Describes one full-width list row that shows a SwipeView with a history list and a callback that
 * takes Balance lists, for use inside an Epoxy controller. Callers chain setters and then add the
 * model, and addTo refuses it unless both mapHistory and callback were set, which a two-bit set
 * tracks. On binding, the data is pushed into the view either in full or only where it differs
 * from the model shown there before. Optional listeners hear of binding, unbinding and visibility
 * changes. Each setter calls onMutation, and pre- and post-bind checks compare the state against
 * what was added, so the model must not change once added.
 */
package com.norretra.next.presentation.history.swipeview;

import com.norretra.next.R;
import com.norretra.next.presentation.dashboard.Balance;
import com.norretra.next.presentation.history.HistoryData;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SwipeViewModel_ extends EpoxyModel<SwipeView> implements GeneratedModel<SwipeView>, SwipeViewModelBuilder {
  private OnModelBoundListener<SwipeViewModel_, SwipeView> onModelBoundListener;
  private OnModelUnboundListener<SwipeViewModel_, SwipeView> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<SwipeViewModel_, SwipeView> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<SwipeViewModel_, SwipeView> onModelVisibilityChangedListener;
  /**
   * Bit 0 records that callback was set and bit 1 that mapHistory was set; reset clears both.
   */
  private final BitSet assignedAttributes = new BitSet(2);
  private Function1<? super List<Balance>, Unit> callback;
  private List<HistoryData> mapHistory;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // mapHistory is checked first, so when neither value was set the message names mapHistory.
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for mapHistory");
    }
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setCallback");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SwipeView view,
      final int position) {
    // Catches a change made to the model between addTo and this bind, by comparing against the
    // state captured when it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(SwipeView object) {
    super.bind(object);
    object.mapHistory(mapHistory);
    object.setCallback(callback);
  }

  /**
   * Rebinds against the model that was last shown in this view. If that model was of another type,
   * nothing can be reused and a full bind runs instead.
   */
  @Override
  public void bind(SwipeView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof SwipeViewModel_)) {
      bind(object);
      return;
    }
    SwipeViewModel_ that = (SwipeViewModel_) previousModel;
    super.bind(object);
    // The history list is pushed only when it differs by List.equals, with two nulls counted as
    // equal. For example, a new list holding equal entries in the same order leaves the view
    // untouched.
    if ((this.mapHistory != null ? !this.mapHistory.equals(that.mapHistory) : that.mapHistory != null)) {
      object.mapHistory(mapHistory);
    }
    // The callback is compared only by whether it is set, in the same way that equals and hashCode
    // treat it.
    if (((this.callback  == null) != (that.callback  == null))) {
      object.setCallback(callback);
    }
  }

  @Override
  public void handlePostBind(final SwipeView object, int position) {
    // The bound listener runs before the check, so a change it makes to this model is caught by
    // validateStateHasNotChangedSinceAdded.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SwipeViewModel_ onBind(
      OnModelBoundListener<SwipeViewModel_, SwipeView> onModelBoundListener_) {
    // onMutation comes before the store, so a change made after this model was added to a
    // controller is reported.
    onMutation();
    this.onModelBoundListener = onModelBoundListener_;
    return this;
  }

  @Override
  public void unbind(SwipeView object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public SwipeViewModel_ onUnbind(
      OnModelUnboundListener<SwipeViewModel_, SwipeView> onModelUnboundListener_) {
    onMutation();
    this.onModelUnboundListener = onModelUnboundListener_;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SwipeView object) {
    // The listener hears the new visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SwipeViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SwipeViewModel_, SwipeView> onModelVisibilityStateChangedListener_) {
    onMutation();
    this.onModelVisibilityStateChangedListener = onModelVisibilityStateChangedListener_;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SwipeView object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SwipeViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SwipeViewModel_, SwipeView> onModelVisibilityChangedListener_) {
    onMutation();
    this.onModelVisibilityChangedListener = onModelVisibilityChangedListener_;
    return this;
  }

  @Override
  public SwipeViewModel_ callback(Function1<? super List<Balance>, Unit> callback) {
    // Null is rejected before the bit is set, so a failed call does not mark the callback as
    // assigned.
    if (callback == null) {
      throw new IllegalArgumentException("callback cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.callback = callback;
    return this;
  }

  public Function1<? super List<Balance>, Unit> callback() {
    return callback;
  }

  @Override
  public SwipeViewModel_ mapHistory(List<HistoryData> mapHistory) {
    if (mapHistory == null) {
      throw new IllegalArgumentException("mapHistory cannot be null");
    }
    // Setting the bit meets the requirement checked in addTo. The list reference is stored exactly
    // as passed.
    assignedAttributes.set(1);
    onMutation();
    this.mapHistory = mapHistory;
    return this;
  }

  public List<HistoryData> mapHistory() {
    return mapHistory;
  }

  @Override
  public SwipeViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SwipeViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SwipeViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SwipeViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SwipeViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SwipeViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SwipeViewModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SwipeViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SwipeViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SwipeViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SwipeViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SwipeViewModel_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    // With the bits cleared, both callback and mapHistory must be set again before the next addTo.
    assignedAttributes.clear();
    callback = null;
    mapHistory = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SwipeViewModel_)) return false;
    if (!super.equals(o)) return false;
    SwipeViewModel_ that = (SwipeViewModel_) o;
    // Listeners and the callback count as equal when both are set or both are null, not by
    // identity; only mapHistory is compared by value.
    if (((this.onModelBoundListener  == null) != (that.onModelBoundListener  == null))) {
      return false;
    }
    if (((this.onModelUnboundListener  == null) != (that.onModelUnboundListener  == null))) {
      return false;
    }
    if (((this.onModelVisibilityStateChangedListener  == null) != (that.onModelVisibilityStateChangedListener  == null))) {
      return false;
    }
    if (((this.onModelVisibilityChangedListener  == null) != (that.onModelVisibilityChangedListener  == null))) {
      return false;
    }
    if (((this.callback  == null) != (that.callback  == null))) {
      return false;
    }
    if ((this.mapHistory != null ? !this.mapHistory.equals(that.mapHistory) : that.mapHistory != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener and the callback add only 0 or 1, which keeps hashCode consistent with the
    // nullness checks in equals. For example, two models that differ only in which non-null
    // callback they hold hash the same.
    result = 31 * result + (onModelBoundListener  != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener  != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener  != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener  != null ? 1 : 0);
    result = 31 * result + (callback  != null ? 1 : 0);
    result = 31 * result + (mapHistory != null ? mapHistory.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only mapHistory is shown, followed by the base class text.
    return "SwipeViewModel_{"
        + "mapHistory_List=" + mapHistory
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used unless layout was called with another resource.
    return R.layout.swipe_layout;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row spans every column: in a grid of 3 spans this returns 3, whatever the position or
    // item count.
    return totalSpanCount;
  }
}
