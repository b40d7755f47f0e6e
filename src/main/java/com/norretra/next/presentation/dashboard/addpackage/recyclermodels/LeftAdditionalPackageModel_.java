/*
 * Describes one list row that pushes an integer progress, a required text and a days-left string
 * onto a LeftAdditionalPackage view. The controller calls addTo, which rejects a model whose text
 * was never set. bind then copies the values to the view, either all of them or, given the
 * previous model, only those that differ. Each setter records the attribute in a bit set and calls
 * onMutation, and the pre- and post-bind hooks check that nothing changed after the model was
 * added. equals and hashCode cover the attribute values and whether each listener is present, and
 * reset restores the field defaults.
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

public class LeftAdditionalPackageModel_ extends EpoxyModel<LeftAdditionalPackage> implements GeneratedModel<LeftAdditionalPackage>, LeftAdditionalPackageModelBuilder {
  private OnModelBoundListener<LeftAdditionalPackageModel_, LeftAdditionalPackage> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LeftAdditionalPackageModel_, LeftAdditionalPackage> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LeftAdditionalPackageModel_, LeftAdditionalPackage> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LeftAdditionalPackageModel_, LeftAdditionalPackage> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 marks progress, bit 1 text and bit 2 daysLeft; only bit 1 is ever checked, in addTo.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
  private int progress_Int = 0;
  /**
   * Starts with no value; any text overload must be called before the model is added.
   */
  private StringAttributeData text_StringAttributeData = new StringAttributeData();
  /**
   * Defaults to the R.string.empty resource, so an unset daysLeft still resolves to a string
   * through the view's context at bind time.
   */
  private StringAttributeData daysLeft_StringAttributeData = new StringAttributeData(R.string.empty);


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Bit 1 is set by every text overload, including the resource, format and plural forms, so any
    // one of them satisfies this check.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setText");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LeftAdditionalPackage object, final int position) {
    // Throws with this message and the row position if any attribute was altered after addTo,
    // since bound state must match what the controller diffed.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(LeftAdditionalPackage object) {
    super.bind(object);
    // Strings are resolved against the view's own context on each bind, so resource ids, format
    // arguments and plurals are turned into text only here.
    object.setDaysLeft(daysLeft_StringAttributeData.toString(object.getContext()));
    object.setProgress(progress_Int);
    object.setText(text_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void bind(LeftAdditionalPackage object, EpoxyModel previousModel) {
    // A model of another class has no matching fields to compare, so every attribute is set.
    if (!(previousModel instanceof LeftAdditionalPackageModel_)) {
      bind(object);
      return;
    }
    LeftAdditionalPackageModel_ that = (LeftAdditionalPackageModel_) previousModel;
    super.bind(object);
    // Only attributes that differ from the previous model reach the view. For example, if daysLeft
    // is unchanged and progress goes from 40 to 55, only setProgress(55) is called. Equality uses
    // StringAttributeData.equals, so the same resource id and arguments count as unchanged.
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
  public void handlePostBind(final LeftAdditionalPackage object, int position) {
    // The listener runs before the second check, so any change it makes to this model is also
    // caught by that validation.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public LeftAdditionalPackageModel_ onBind(
      OnModelBoundListener<LeftAdditionalPackageModel_, LeftAdditionalPackage> listener) {
    // onMutation runs before the field is written, so an attempt to change a model that is already
    // added is flagged before its state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(LeftAdditionalPackage object) {
    // Base unbinding runs first, then the unbound listener sees the view.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public LeftAdditionalPackageModel_ onUnbind(
      OnModelUnboundListener<LeftAdditionalPackageModel_, LeftAdditionalPackage> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final LeftAdditionalPackage object) {
    // The listener is told before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public LeftAdditionalPackageModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LeftAdditionalPackageModel_, LeftAdditionalPackage> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final LeftAdditionalPackage object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public LeftAdditionalPackageModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LeftAdditionalPackageModel_, LeftAdditionalPackage> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public LeftAdditionalPackageModel_ progress(int progress) {
    // No range check is made, so any int, negative or above a view's maximum, is passed to
    // setProgress unchanged.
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

  public LeftAdditionalPackageModel_ text(CharSequence text) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // Bit 1 is set before this check, so a null argument still marks text as assigned when the
    // exception is thrown.
    if (text == null) {
      throw new IllegalArgumentException("text cannot be null");
    }
    this.text_StringAttributeData.setValue(text);
    return this;
  }

  /**
   * The int is a string resource id, not a number to show; text(5) looks up resource 5 rather than
   * displaying "5".
   */
  public LeftAdditionalPackageModel_ text(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.text_StringAttributeData.setValue(stringRes);
    return this;
  }

  public LeftAdditionalPackageModel_ text(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.text_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  /**
   * The plural form is picked from pluralRes using quantity when the row is bound, and formatArgs
   * fill its placeholders.
   */
  public LeftAdditionalPackageModel_ textQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.text_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getDaysLeft(Context context) {
    return daysLeft_StringAttributeData.toString(context);
  }

  /**
   * Unlike text, no null check is made here before the value is stored.
   */
  public LeftAdditionalPackageModel_ daysLeft(CharSequence daysLeft) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.daysLeft_StringAttributeData.setValue(daysLeft);
    return this;
  }

  public LeftAdditionalPackageModel_ daysLeft(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.daysLeft_StringAttributeData.setValue(stringRes);
    return this;
  }

  public LeftAdditionalPackageModel_ daysLeft(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.daysLeft_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  public LeftAdditionalPackageModel_ daysLeftQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.daysLeft_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * The id, layout, span and visibility overrides below only call the base method and return this,
   * so calls can be chained with the concrete type.
   */
  @Override
  public LeftAdditionalPackageModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LeftAdditionalPackageModel_ id(
      Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LeftAdditionalPackageModel_ id(
      long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LeftAdditionalPackageModel_ id(
      CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LeftAdditionalPackageModel_ id(
      CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public LeftAdditionalPackageModel_ id(
      CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LeftAdditionalPackageModel_ layout(
      int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LeftAdditionalPackageModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public LeftAdditionalPackageModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LeftAdditionalPackageModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LeftAdditionalPackageModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public LeftAdditionalPackageModel_ reset() {
    // Clears every listener and assigned bit and builds fresh StringAttributeData objects matching
    // the field initializers, then lets the base class reset its own state.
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
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LeftAdditionalPackageModel_)) return false;
    if (!super.equals(o)) return false;
    LeftAdditionalPackageModel_ that = (LeftAdditionalPackageModel_) o;
    // Listeners are compared only by presence, so two models with different non-null bound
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
    // Mirrors equals by adding 1 or 0 for each listener's presence; with base hash h and only a
    // bound listener set, this step gives 31*h+1.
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
    // Listeners are left out; only the three attributes and the base description are shown.
    return "LeftAdditionalPackageModel_{"
        + "progress_Int=" + progress_Int
        + ", text_StringAttributeData=" + text_StringAttributeData
        + ", daysLeft_StringAttributeData=" + daysLeft_StringAttributeData
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout() is never called on the model.
    return R.layout.additional_package_left_item;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning spanCount makes the row fill every column of a grid; with spanCount 3 it takes all
    // 3 spans.
    return spanCount;
  }
}
