/*
 * An Epoxy list model that holds one measured roaming row's values (a click callback, an int
 * progress and the left and title texts) and applies them to a RoamingItemMeasure view. The
 * chained setters store each value, call onMutation, and mark the value in a bit set. addTo then
 * refuses the model unless left and title were set. A full bind pushes every value to the view,
 * while a bind against a previous model of this class pushes only the values that differ. After
 * each bind, handlePostBind runs the bound listener, checks the model is unchanged and calls setup
 * on the view.
 */
package com.norretra.next.presentation.roaming.roamingtab.recyclermodels;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class RoamingItemMeasureModel_ extends EpoxyModel<RoamingItemMeasure> implements GeneratedModel<RoamingItemMeasure>, RoamingItemMeasureModelBuilder {
  private OnModelBoundListener<RoamingItemMeasureModel_, RoamingItemMeasure> onBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RoamingItemMeasureModel_, RoamingItemMeasure> onUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<RoamingItemMeasureModel_, RoamingItemMeasure> onVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<RoamingItemMeasureModel_, RoamingItemMeasure> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 marks clickListener, 1 progress, 2 left and 3 title; only bits 2 and 3 are checked, in
   * addTo.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  private Function0<Unit> clickListener_Function0;
  /**
   * Stays 0 when progress is never set, and reset puts it back to 0.
   */
  private int progress_Int = 0;
  /**
   * Holds either literal text or a string, format or plural resource, and is only turned into text
   * with a Context when it is bound or read.
   */
  private StringAttributeData left_StringAttributeData = new StringAttributeData();
  private StringAttributeData title_StringAttributeData = new StringAttributeData();

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The required-value checks run after the model is already added, so a missing left or title
    // throws from addTo itself.
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setLeft");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RoamingItemMeasure object,
      final int position) {
    // Compares the model with its state when it was added, so a setter called in between fails
    // here, before any value reaches the view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(RoamingItemMeasure object) {
    super.bind(object);
    // Both texts are resolved with the view's own context, so resource-based values follow that
    // view's configuration.
    object.setLeft(left_StringAttributeData.toString(object.getContext()));
    object.setProgress(progress_Int);
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.clickListener(clickListener_Function0);
  }

  @Override
  public void bind(RoamingItemMeasure object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to diff against, so every value is applied.
    if (!(previousModel instanceof RoamingItemMeasureModel_)) {
      bind(object);
      return;
    }
    RoamingItemMeasureModel_ that = (RoamingItemMeasureModel_) previousModel;
    super.bind(object);
    // Text is compared as StringAttributeData, so a resource id counts as different from the same
    // text set literally, and it is then re-applied.
    if ((left_StringAttributeData != null ? !left_StringAttributeData.equals(that.left_StringAttributeData) : that.left_StringAttributeData != null)) {
      object.setLeft(left_StringAttributeData.toString(object.getContext()));
    }
    if (progress_Int != that.progress_Int) {
      object.setProgress(progress_Int);
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    // The callback is compared only by presence, so one non-null listener replaced by another
    // non-null listener is not pushed to the view here.
    if ((clickListener_Function0 == null) != (that.clickListener_Function0 == null)) {
      object.clickListener(clickListener_Function0);
    }
  }

  @Override
  public void handlePostBind(final RoamingItemMeasure object, final int position) {
    if (onBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the second state check, so a listener that changes this
      // model makes that check fail.
      onBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // setup is called last, after every value and the listener have been handled.
    object.setup();
  }

  @Override
  public RoamingItemMeasureModel_ onBind(
      OnModelBoundListener<RoamingItemMeasureModel_, RoamingItemMeasure> listener) {
    onMutation();
    this.onBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RoamingItemMeasure object) {
    super.unbind(object);
    if (onUnboundListener_epoxyGeneratedModel != null) {
      onUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RoamingItemMeasureModel_ onUnbind(
      OnModelUnboundListener<RoamingItemMeasureModel_, RoamingItemMeasure> listener) {
    onMutation();
    this.onUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, RoamingItemMeasure object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The external listener sees the new state before the base class handles it.
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RoamingItemMeasureModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RoamingItemMeasureModel_, RoamingItemMeasure> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, RoamingItemMeasure object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RoamingItemMeasureModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RoamingItemMeasureModel_, RoamingItemMeasure> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.roaming_item_limited;
  }

  @Override
  public RoamingItemMeasureModel_ clickListener(Function0<Unit> clickListener) {
    // Bit 0 is recorded but addTo never checks it, so a click callback stays optional.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.clickListener_Function0 = clickListener;
    return this;
  }

  public Function0<Unit> clickListener() {
    return clickListener_Function0;
  }

  @Override
  public RoamingItemMeasureModel_ progress(int progress) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    // Any int is stored unchanged; no range is enforced here.
    this.progress_Int = progress;
    return this;
  }

  public int progress() {
    return progress_Int;
  }

  public CharSequence getLeft(Context context) {
    return left_StringAttributeData.toString(context);
  }

  @Override
  public RoamingItemMeasureModel_ left(CharSequence left) {
    // The bit is set before the null check, so left(null) still marks left as assigned and then
    // throws IllegalArgumentException.
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    if (left == null) {
      throw new IllegalArgumentException("left cannot be null");
    }
    left_StringAttributeData.setValue(left);
    return this;
  }

  @Override
  public RoamingItemMeasureModel_ left(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    // Only the id is stored; the text is looked up when it is bound or read through getLeft.
    left_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public RoamingItemMeasureModel_ left(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    left_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public RoamingItemMeasureModel_ leftQuantityRes(int pluralRes, int quantity, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    // The quantity picks the plural form when the text is resolved. For example, quantity 1 and
    // quantity 5 can give different strings from the same pluralRes.
    left_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getTitle(Context context) {
    return title_StringAttributeData.toString(context);
  }

  @Override
  public RoamingItemMeasureModel_ title(CharSequence title) {
    onMutation();
    // Same order as in left: title(null) sets bit 3 and then throws.
    assignedAttributes_epoxyGeneratedModel.set(3);
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    title_StringAttributeData.setValue(title);
    return this;
  }

  @Override
  public RoamingItemMeasureModel_ title(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    title_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public RoamingItemMeasureModel_ title(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public RoamingItemMeasureModel_ titleQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public RoamingItemMeasureModel_ id(long id) {
    // Each id overload defers to the base class and returns this class, so calls can keep chaining
    // with this model's own setters.
    super.id(id);
    return this;
  }

  @Override
  public RoamingItemMeasureModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RoamingItemMeasureModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RoamingItemMeasureModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RoamingItemMeasureModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public RoamingItemMeasureModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RoamingItemMeasureModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RoamingItemMeasureModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public RoamingItemMeasureModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RoamingItemMeasureModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RoamingItemMeasureModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Ignores position and itemCount and returns the whole span count, so in a grid of 3 spans the
    // row takes all 3.
    return totalSpanCount;
  }

  @Override
  public RoamingItemMeasureModel_ reset() {
    onBoundListener_epoxyGeneratedModel = null;
    onUnboundListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    // Clearing the bits means addTo again needs left and title before the model can be used.
    assignedAttributes_epoxyGeneratedModel.clear();
    clickListener_Function0 = null;
    progress_Int = 0;
    // Fresh text holders are created instead of clearing the old ones, so nothing set before reset
    // carries over.
    left_StringAttributeData = new StringAttributeData();
    title_StringAttributeData = new StringAttributeData();
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RoamingItemMeasureModel_)) return false;
    if (!super.equals(o)) return false;
    RoamingItemMeasureModel_ that = (RoamingItemMeasureModel_) o;
    // Listeners count as equal when both are set or both are null. Two models with different
    // callbacks can therefore be equal.
    if ((onBoundListener_epoxyGeneratedModel == null) != (that.onBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnboundListener_epoxyGeneratedModel == null) != (that.onUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((clickListener_Function0 == null) != (that.clickListener_Function0 == null)) {
      return false;
    }
    if (progress_Int != that.progress_Int) {
      return false;
    }
    if ((left_StringAttributeData != null ? !left_StringAttributeData.equals(that.left_StringAttributeData) : that.left_StringAttributeData != null)) {
      return false;
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds only 1 or 0 so that hashCode agrees with equals, which checks presence
    // alone. For example, a set clickListener adds 1 at its step.
    result = 31 * result + (onBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener_Function0 != null ? 1 : 0);
    result = 31 * result + progress_Int;
    result = 31 * result + (left_StringAttributeData != null ? left_StringAttributeData.hashCode() : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only progress and the two texts before the base class part; the listeners and the
    // callback are left out.
    return "RoamingItemMeasureModel_{"
        + "progress_Int=" + progress_Int
        + ", left_StringAttributeData=" + left_StringAttributeData
        + ", title_StringAttributeData=" + title_StringAttributeData
        + "}"
        + super.toString();
  }
}
