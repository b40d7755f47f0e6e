/*
 * Describes a loading placeholder row for the history list. The model carries no attributes:
 * equals and hashCode add to the base model's values only which of the four lifecycle listeners
 * are set, and binding sets nothing on the view. The view is built in code by buildView rather
 * than inflated, so getViewType returns 0 and getDefaultLayout refuses to supply a layout. The
 * remaining hooks run the optional listeners and, with debug validation on, check that the model
 * was not changed after being added to a controller.
 */
package com.norretra.next.presentation.history;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Epoxy model for the HistoryLoadingItem placeholder. The view has no props and no layout resource,
 * so the model builds it in code, full width and wrapping its height.
 */
public class HistoryLoadingItemModel_ extends EpoxyModel<HistoryLoadingItem> implements GeneratedModel<HistoryLoadingItem>, HistoryLoadingItemModelBuilder {
  /**
   * Stored as given and called from the matching hook. Equality and hashing look only at whether
   * each listener is set.
   */
  private OnModelBoundListener<HistoryLoadingItemModel_, HistoryLoadingItem> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<HistoryLoadingItemModel_, HistoryLoadingItem> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<HistoryLoadingItemModel_, HistoryLoadingItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<HistoryLoadingItemModel_, HistoryLoadingItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public HistoryLoadingItem buildView(ViewGroup parent) {
    // Uses the parent's Context, so the view picks up the list's theme and resources.
    HistoryLoadingItem v = new HistoryLoadingItem(parent.getContext());
    // Layout params are set here because no XML inflation supplies params for this view.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // There are no required attributes, so unlike models with a title there is no check after
    // registering for validation.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HistoryLoadingItem object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(HistoryLoadingItem object) {
    // There is nothing to write on the view, so only the base bind runs.
    super.bind(object);
  }

  @Override
  public void bind(HistoryLoadingItem object, EpoxyModel previousModel) {
    // Both branches end in the base bind. With no attributes, there is nothing to diff against an
    // earlier model of this class.
    if (!(previousModel instanceof HistoryLoadingItemModel_)) {
      bind(object);
      return;
    }
    super.bind(object);
  }

  @Override
  public void handlePostBind(final HistoryLoadingItem object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that changes this model during binding fails
    // the check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HistoryLoadingItemModel_ onBind(
      OnModelBoundListener<HistoryLoadingItemModel_, HistoryLoadingItem> listener) {
    // onMutation comes first, so the base model can reject a listener change once the model has
    // been added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HistoryLoadingItem object) {
    // The base unbind runs before the listener; the visibility hooks call the listener first.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HistoryLoadingItemModel_ onUnbind(
      OnModelUnboundListener<HistoryLoadingItemModel_, HistoryLoadingItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HistoryLoadingItem object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HistoryLoadingItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HistoryLoadingItemModel_, HistoryLoadingItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HistoryLoadingItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HistoryLoadingItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HistoryLoadingItemModel_, HistoryLoadingItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HistoryLoadingItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HistoryLoadingItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HistoryLoadingItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HistoryLoadingItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HistoryLoadingItemModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public HistoryLoadingItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HistoryLoadingItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HistoryLoadingItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HistoryLoadingItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HistoryLoadingItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HistoryLoadingItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public HistoryLoadingItemModel_ reset() {
    // With no attributes, reset only drops the four listeners before the base reset runs.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HistoryLoadingItemModel_)) return false;
    if (!super.equals(o)) return false;
    HistoryLoadingItemModel_ that = (HistoryLoadingItemModel_) o;
    // Compares presence only: models with different non-null listeners of the same kind still
    // compare equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Worked through, the result is 923521 times super.hashCode(), plus 29791, 961, 31 and 1 for
    // each present bound, unbound, visibility-state and visibility listener respectively. With
    // only a bound listener set, it is 923521 times super.hashCode() plus 29791.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The braces stay empty because the model has no fields of its own to print.
    return "HistoryLoadingItemModel_{"
        + "}"
        + super.toString();
  }

  /**
   * A view built in code has no layout resource; 0 lets Epoxy give the model its own view type.
   */
  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    // The view comes from buildView, not from a layout resource, so a request for a default layout
    // is answered with UnsupportedOperationException instead of an id.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public int getSpanSize(int spanCount, int position, int bindingProcessorCount) {
    // Takes the whole row: in a grid of 4 spans this returns 4, unless a spanSizeOverride callback
    // has been set.
    return spanCount;
  }
}
