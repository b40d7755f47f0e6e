/*
 * Describes one full-width row in an Epoxy list that shows a progress value, a text and a
 * days-left text on a DashboardAdditionalPackage view. Callers chain the setters, and each setter
 * calls onMutation and marks the attribute as set in a bit set. The model is then added to an
 * EpoxyController, where addTo rejects it if no text was given. When the row is bound, the stored
 * values are pushed to the view, either all of them or only those that differ from the previously
 * bound model, and the optional bound, unbound and visibility listeners run around that. equals
 * and hashCode compare the stored values and whether each listener is present.
 */
package com.norretra.next.presentation.dashboard.addpackage.recyclermodels;

import android.content.Context;

import com.norretra.next.R;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

import java.util.BitSet;

public class DashboardAdditionalPackageModel_ extends EpoxyModel<DashboardAdditionalPackage> implements GeneratedModel<DashboardAdditionalPackage>, DashboardAdditionalPackageModelBuilder {
  private OnModelBoundListener<DashboardAdditionalPackageModel_, DashboardAdditionalPackage> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DashboardAdditionalPackageModel_, DashboardAdditionalPackage> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DashboardAdditionalPackageModel_, DashboardAdditionalPackage> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DashboardAdditionalPackageModel_, DashboardAdditionalPackage> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Marks which attributes were set: bit 0 for progress, bit 1 for text and bit 2 for daysLeft.
   * Only bit 1 is ever read, in addTo, and reset clears all three.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  private int progress_Int = 0;
  private StringAttributeData text_StringAttributeData = new StringAttributeData();
  /**
   * daysLeft starts from the R.string.empty resource, so leaving it unset is allowed, while text
   * must be set before addTo.
   */
  private StringAttributeData daysLeft_StringAttributeData = new StringAttributeData(R.string.empty);

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // Runs after the base add, so the text requirement is checked on every add; any text overload
    // sets bit 1, including one given an empty string.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setText");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DashboardAdditionalPackage object, final int position) {
    // Together with the check in handlePostBind, this catches setters called after the model was
    // added, because every setter goes through onMutation.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(DashboardAdditionalPackage object) {
    super.bind(object);
    // Strings are resolved with the view's own Context, so resource ids, format arguments and
    // plurals are turned into text only at bind time.
    object.setDaysLeft(daysLeft_StringAttributeData.toString(object.getContext()));
    object.setProgress(progress_Int);
    object.setText(text_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void bind(DashboardAdditionalPackage object, EpoxyModel previousModel) {
    // A previous model of another class has no fields to compare, so all three values are bound as
    // on a fresh view.
    if (!(previousModel instanceof DashboardAdditionalPackageModel_)) {
      bind(object);
      return;
    }
    DashboardAdditionalPackageModel_ that = (DashboardAdditionalPackageModel_) previousModel;
    super.bind(object);
    // Each value is pushed only when it differs. For example, if the previous model had progress
    // 40 and this one also has 40 but a different text, only setText runs.
    if ((daysLeft_StringAttributeData != null ? !daysLeft_StringAttributeData.equals(that.daysLeft_StringAttributeData) : that.daysLeft_StringAttributeData != null)) {
      object.setDaysLeft(daysLeft_StringAttributeData.toString(object.getContext()));
    }
    if (progress_Int != that.progress_Int) {
      object.setProgress(progress_Int);
    }
    if ((text_StringAttributeData != null ? !text_StringAttributeData.equals(that.text_StringAttributeData) : that.text_StringAttributeData != null)) {
      object.setText(text_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(final DashboardAdditionalPackage object, final int position) {
    // The listener runs before the validation, so a listener that changes the model is reported as
    // a change during the bind call.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DashboardAdditionalPackageModel_ onBind(
      OnModelBoundListener<DashboardAdditionalPackageModel_, DashboardAdditionalPackage> listener) {
    // Setting a listener counts as a mutation because equals and hashCode depend on whether each
    // listener is present.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DashboardAdditionalPackage object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DashboardAdditionalPackageModel_ onUnbind(
      OnModelUnboundListener<DashboardAdditionalPackageModel_, DashboardAdditionalPackage> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DashboardAdditionalPackage object) {
    // The listener sees the new visibility state before the base implementation handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DashboardAdditionalPackageModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DashboardAdditionalPackageModel_, DashboardAdditionalPackage> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DashboardAdditionalPackage object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DashboardAdditionalPackageModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DashboardAdditionalPackageModel_, DashboardAdditionalPackage> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DashboardAdditionalPackageModel_ progress(int progress) {
    // Any int is stored unchanged; no range is checked here.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.progress_Int = progress;
    return this;
  }

  public int progress() {
    return progress_Int;
  }

  public CharSequence getText(Context context) {
    return text_StringAttributeData.toString(context);
  }

  @Override
  public DashboardAdditionalPackageModel_ text(CharSequence text) {
    onMutation();
    // A null text throws IllegalArgumentException before the stored value is replaced.
    assignedAttributes_epoxyGeneratedModel.set(1);
    if (text == null) {
      throw new IllegalArgumentException("text cannot be null");
    }
    text_StringAttributeData.setValue(text);
    return this;
  }

  @Override
  public DashboardAdditionalPackageModel_ text(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    text_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public DashboardAdditionalPackageModel_ text(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    text_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public DashboardAdditionalPackageModel_ textQuantityRes(int pluralRes,
      int quantity, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // The plural form is picked by quantity when the text is resolved. For example, quantity 1 and
    // quantity 5 can select different forms of the same resource.
    text_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * Resolves with the caller's Context, so the result may differ from what a view with another
   * configuration would show.
   */
  public CharSequence getDaysLeft(Context context) {
    return daysLeft_StringAttributeData.toString(context);
  }

  @Override
  public DashboardAdditionalPackageModel_ daysLeft(CharSequence daysLeft) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    daysLeft_StringAttributeData.setValue(daysLeft);
    return this;
  }

  @Override
  public DashboardAdditionalPackageModel_ daysLeft(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    daysLeft_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public DashboardAdditionalPackageModel_ daysLeft(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    daysLeft_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public DashboardAdditionalPackageModel_ daysLeftQuantityRes(int pluralRes,
      int quantity, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    daysLeft_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public DashboardAdditionalPackageModel_ id(long id) {
    // The id and layout overloads delegate to the base class and return this, so chained calls
    // keep the concrete model type.
    super.id(id);
    return this;
  }

  @Override
  public DashboardAdditionalPackageModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DashboardAdditionalPackageModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DashboardAdditionalPackageModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DashboardAdditionalPackageModel_ id(CharSequence key1,
      CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public DashboardAdditionalPackageModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DashboardAdditionalPackageModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DashboardAdditionalPackageModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DashboardAdditionalPackageModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DashboardAdditionalPackageModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DashboardAdditionalPackageModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public DashboardAdditionalPackageModel_ reset() {
    // Restores the same defaults as the field initialisers, creating fresh StringAttributeData
    // objects instead of changing the current ones, then lets the base class reset its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    progress_Int = 0;
    text_StringAttributeData = new StringAttributeData();
    daysLeft_StringAttributeData = new StringAttributeData(R.string.empty);
    super.reset();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Used whenever layout() was not called on the model.
    return R.layout.dashboard_additional_package_left_item;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always spans the whole grid width. For example, with a span count of 3 it returns 3
    // at every position.
    return totalSpanCount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DashboardAdditionalPackageModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DashboardAdditionalPackageModel_ that = (DashboardAdditionalPackageModel_) o;
    // Listeners are compared only by presence, so two models holding different non-null bound
    // listeners still count as equal.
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
    if (progress_Int != that.progress_Int) {
      return false;
    }
    if ((text_StringAttributeData != null ? !text_StringAttributeData.equals(that.text_StringAttributeData) : that.text_StringAttributeData != null)) {
      return false;
    }
    if ((daysLeft_StringAttributeData != null ? !daysLeft_StringAttributeData.equals(that.daysLeft_StringAttributeData) : that.daysLeft_StringAttributeData != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds only 1 or 0, matching equals. For example, with a base hash h and only a
    // bound listener set, the first step gives 31*h+1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + progress_Int;
    result = 31 * result + (text_StringAttributeData != null ? text_StringAttributeData.hashCode() : 0);
    result = 31 * result + (daysLeft_StringAttributeData != null ? daysLeft_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are not included in the text.
    return "DashboardAdditionalPackageModel_{"
        + "progress_Int=" + progress_Int
        + ", text_StringAttributeData=" + text_StringAttributeData
        + ", daysLeft_StringAttributeData=" + daysLeft_StringAttributeData
        + "}"
        + super.toString();
  }
}
