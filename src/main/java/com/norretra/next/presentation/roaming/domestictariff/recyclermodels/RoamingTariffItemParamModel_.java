/*
 * Describes one list row with a left text and a right text, which is shown in a
 * RoamingTariffItemParam view. Callers chain the left and right setters, optional listeners and an
 * id, then add the model to an EpoxyController. addTo rejects the model unless both texts were
 * set. On bind, the stored texts are resolved against the view's Context and pushed into the view;
 * a rebind against a previous model of this type updates only the side that changed. equals and
 * hashCode cover both texts and whether each listener is present.
 */
package com.norretra.next.presentation.roaming.domestictariff.recyclermodels;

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

public class RoamingTariffItemParamModel_ extends EpoxyModel<RoamingTariffItemParam> implements GeneratedModel<RoamingTariffItemParam>, RoamingTariffItemParamModelBuilder {
  private OnModelBoundListener<RoamingTariffItemParamModel_, RoamingTariffItemParam> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RoamingTariffItemParamModel_, RoamingTariffItemParam> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<RoamingTariffItemParamModel_, RoamingTariffItemParam> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<RoamingTariffItemParamModel_, RoamingTariffItemParam> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Tracks which required attributes were assigned: bit 0 for left and bit 1 for right. addTo
   * checks both bits, and reset clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  /**
   * Holds the left value in whichever form it was given (text, string resource, formatted resource
   * or plural resource) until bind resolves it with a Context.
   */
  private StringAttributeData left_StringAttributeData = new StringAttributeData();
  private StringAttributeData right_StringAttributeData = new StringAttributeData();

  public RoamingTariffItemParamModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo and the debug validation run first; the required-attribute checks follow, so
    // a model missing a text throws IllegalStateException at add time rather than during binding.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setLeft");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setRight");
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, RoamingTariffItemParam dataBindingHolder, int position) {
    // Fails the bind if this model's state differs from what it was when added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(RoamingTariffItemParam object) {
    super.bind(object);
    // Both sides are resolved against the view's own Context, so resource ids and plural forms
    // only become text here.
    object.setLeft(left_StringAttributeData.toString(object.getContext()));
    object.setRight(right_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void bind(RoamingTariffItemParam object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so every attribute is
    // bound in full.
    if (!(previousModel instanceof RoamingTariffItemParamModel_)) {
      bind(object);
      return;
    }
    RoamingTariffItemParamModel_ that = (RoamingTariffItemParamModel_) previousModel;
    super.bind(object);
    // Only a side whose StringAttributeData differs from the previous model's is pushed again; for
    // example, if left keeps the same resource and right changes from one text to another, only
    // setRight is called.
    if ((left_StringAttributeData != null ? !left_StringAttributeData.equals(that.left_StringAttributeData) : that.left_StringAttributeData != null)) {
      object.setLeft(left_StringAttributeData.toString(object.getContext()));
    }
    if ((right_StringAttributeData != null ? !right_StringAttributeData.equals(that.right_StringAttributeData) : that.right_StringAttributeData != null)) {
      object.setRight(right_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(RoamingTariffItemParam object, int position) {
    // The bound listener runs after the texts are set, and the state check comes after it, so a
    // change to this model made during binding is caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RoamingTariffItemParamModel_ onBind(
      OnModelBoundListener<RoamingTariffItemParamModel_, RoamingTariffItemParam> listener) {
    // onMutation lets the base class check for changes after the model was added. equals and
    // hashCode count this listener only by whether it is set.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RoamingTariffItemParam object) {
    // The base unbind runs first, then the unbound listener, if any.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RoamingTariffItemParamModel_ onUnbind(
      OnModelUnboundListener<RoamingTariffItemParamModel_, RoamingTariffItemParam> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, RoamingTariffItemParam object) {
    // The listener sees the new visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RoamingTariffItemParamModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RoamingTariffItemParamModel_, RoamingTariffItemParam> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, RoamingTariffItemParam object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RoamingTariffItemParamModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RoamingTariffItemParamModel_, RoamingTariffItemParam> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Resolves the stored left value with the given Context each time it is called.
   */
  public CharSequence getLeft(Context context) {
    return left_StringAttributeData.toString(context);
  }

  @Override
  public RoamingTariffItemParamModel_ left(CharSequence left) {
    onMutation();
    // Marks left as assigned so addTo accepts the model. All four left setters set the same bit 0,
    // and each replaces whatever form was stored before.
    assignedAttributes_epoxyGeneratedModel.set(0);
    if (left == null) {
      throw new IllegalArgumentException("left cannot be null");
    }
    left_StringAttributeData.setValue(left);
    return this;
  }

  @Override
  public RoamingTariffItemParamModel_ left(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    // Only the resource id is stored; the text is looked up in bind using the view's Context.
    left_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public RoamingTariffItemParamModel_ left(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    left_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public RoamingTariffItemParamModel_ leftQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    // The quantity selects the plural form when the value is resolved, and formatArgs fill its
    // placeholders.
    left_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getRight(Context context) {
    return right_StringAttributeData.toString(context);
  }

  @Override
  public RoamingTariffItemParamModel_ right(CharSequence right) {
    onMutation();
    // Right uses bit 1 and offers the same four forms as left.
    assignedAttributes_epoxyGeneratedModel.set(1);
    if (right == null) {
      throw new IllegalArgumentException("right cannot be null");
    }
    right_StringAttributeData.setValue(right);
    return this;
  }

  @Override
  public RoamingTariffItemParamModel_ right(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    right_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public RoamingTariffItemParamModel_ right(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    right_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public RoamingTariffItemParamModel_ rightQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    right_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public RoamingTariffItemParamModel_ id(long id) {
    // The id overloads only delegate to the base class, returning this type so that chained calls
    // keep the row-specific setters available.
    super.id(id);
    return this;
  }

  @Override
  public RoamingTariffItemParamModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RoamingTariffItemParamModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RoamingTariffItemParamModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RoamingTariffItemParamModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public RoamingTariffItemParamModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RoamingTariffItemParamModel_ layout(int layoutRes) {
    // Replaces getDefaultLayout's layout for this instance.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RoamingTariffItemParamModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public RoamingTariffItemParamModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RoamingTariffItemParamModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RoamingTariffItemParamModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public RoamingTariffItemParamModel_ reset() {
    // Returns the model to a fresh state. Listeners are dropped and both required bits are
    // cleared, so addTo throws again until left and right are set. New empty StringAttributeData
    // objects replace the old ones.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    left_StringAttributeData = new StringAttributeData();
    right_StringAttributeData = new StringAttributeData();
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RoamingTariffItemParamModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RoamingTariffItemParamModel_ that = (RoamingTariffItemParamModel_) o;
    // Listeners are compared only by whether they are set, so two models holding different
    // non-null listeners of the same kind still count as equal here.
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
    if ((left_StringAttributeData != null ? !left_StringAttributeData.equals(that.left_StringAttributeData) : that.left_StringAttributeData != null)) {
      return false;
    }
    if ((right_StringAttributeData != null ? !right_StringAttributeData.equals(that.right_StringAttributeData) : that.right_StringAttributeData != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 in its own slot; with only the bound listener set, this step turns
    // a base result r into 31*r + 1 before the later steps multiply it again.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (left_StringAttributeData != null ? left_StringAttributeData.hashCode() : 0);
    result = 31 * result + (right_StringAttributeData != null ? right_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text; only the two string attributes and the base description
    // appear.
    return "RoamingTariffItemParamModel_{"
        + "left_StringAttributeData=" + left_StringAttributeData
        + ", right_StringAttributeData=" + right_StringAttributeData
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout was set through layout(int).
    return R.layout.tariff_in_country_item;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the row take the whole width of a grid; with 3 columns
    // it spans all 3, so these rows never sit side by side.
    return totalSpanCount;
  }
}
