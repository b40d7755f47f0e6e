/*
 * Describes one row of a selector list for a DialogSelectorItem view. It holds a click listener
 * and a text value, and copies both onto the view when bound. When a previous model is given, it
 * copies only the values that differ. Each setter calls onMutation, so Epoxy can reject changes
 * made after the model was added, and addTo refuses a model whose text was never set. Bound,
 * unbound and visibility events go to optional listeners. Equality and hashing count listeners
 * only by whether they are present, and compare the text by value.
 */
package com.norretra.next.presentation.payment.paymentcard.recyclermodels;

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

public class DialogSelectorItemModel_ extends EpoxyModel<DialogSelectorItem>
    implements GeneratedModel<DialogSelectorItem>, DialogSelectorItemModelBuilder {
  private OnModelBoundListener<DialogSelectorItemModel_, DialogSelectorItem> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DialogSelectorItemModel_, DialogSelectorItem> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DialogSelectorItemModel_, DialogSelectorItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DialogSelectorItemModel_, DialogSelectorItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that clickListener was called and bit 1 that some text setter was called; only
   * bit 1 is checked, in addTo.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  /**
   * Null is a valid state and is passed to the view unchanged on bind.
   */
  private Function0<Unit> clickListener_Function0 = null;

  /**
   * Holds either a literal CharSequence or a string resource with format arguments or a quantity;
   * it becomes text only when resolved against a Context in bind or getText.
   */
  private StringAttributeData text_StringAttributeData = new StringAttributeData();

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The required-text check runs after the model has been handed to the controller, so a missing
    // text surfaces while the controller builds its models.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setText");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, DialogSelectorItem object,
      final int position) {
    // Fails if any setter ran between addTo and this bind; the message tells this stage apart from
    // the post-bind check.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(DialogSelectorItem object) {
    super.bind(object);
    object.clickListener(clickListener_Function0);
    // The text is resolved with the item view's own context, so resource ids and plurals are
    // looked up at bind time, not when set.
    object.setText(text_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void bind(DialogSelectorItem object, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to diff against, so every value is
    // applied.
    if (!(previousModel instanceof DialogSelectorItemModel_)) {
      bind(object);
      return;
    }
    DialogSelectorItemModel_ that = (DialogSelectorItemModel_) previousModel;
    super.bind(object);
    // Matches equals, which compares listeners only by presence, so a different non-null listener
    // replacing an old one is not pushed to the view here.
    if ((clickListener_Function0 == null) != (that.clickListener_Function0 == null)) {
      object.clickListener(clickListener_Function0);
    }
    // Text is re-resolved and set only when the stored attribute differs by value; for example,
    // the same resource id with equal format arguments skips setText.
    if (text_StringAttributeData != null ? !text_StringAttributeData.equals(that.text_StringAttributeData) : that.text_StringAttributeData != null) {
      object.setText(text_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(DialogSelectorItem object, int position) {
    // The validation runs after the bound listener, so it covers the whole bind step.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DialogSelectorItemModel_ onBind(
      OnModelBoundListener<DialogSelectorItemModel_, DialogSelectorItem> listener) {
    // Adding a listener counts as a mutation because its presence takes part in equals and
    // hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DialogSelectorItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DialogSelectorItemModel_ onUnbind(
      OnModelUnboundListener<DialogSelectorItemModel_, DialogSelectorItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DialogSelectorItem object) {
    // Listener first, then the superclass handling for the same state change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DialogSelectorItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DialogSelectorItemModel_, DialogSelectorItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DialogSelectorItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DialogSelectorItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DialogSelectorItemModel_, DialogSelectorItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Set the click listener that is passed to the item when bound.
   *
   * @param clickListener Listener passed to the item.
   */
  @Override
  public DialogSelectorItemModel_ clickListener(Function0<Unit> clickListener) {
    // Marks the listener as assigned even when null is passed; nothing requires this bit to be
    // set.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.clickListener_Function0 = clickListener;
    return this;
  }

  /**
   * Returns the click listener set on this model.
   */
  public Function0<Unit> clickListener() {
    return clickListener_Function0;
  }

  /**
   * Returns the text resolved with the given context.
   */
  public CharSequence getText(Context context) {
    return text_StringAttributeData.toString(context);
  }

  /**
   * Set textView text to custom text.
   *
   * @param text Custom text. Must not be null.
   */
  @Override
  public DialogSelectorItemModel_ text(CharSequence text) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // A null argument throws IllegalArgumentException before setValue, so the previously stored
    // text stays in place.
    if (text == null) {
      throw new IllegalArgumentException("text cannot be null");
    }
    text_StringAttributeData.setValue(text);
    return this;
  }

  /**
   * Set textView text from a string resource id.
   *
   * @param stringRes Id of string resource.
   */
  @Override
  public DialogSelectorItemModel_ text(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // Only the id is stored; lookup happens at bind time.
    text_StringAttributeData.setValue(stringRes);
    return this;
  }

  /**
   * Set textView text to a formatted string resource.
   *
   * @param stringRes Id of string resource.
   * @param formatArgs Format arguments.
   */
  @Override
  public DialogSelectorItemModel_ text(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // The arguments are kept alongside the id and applied when the resource is formatted at bind
    // time.
    text_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  /**
   * Set textView text to a quantity formatted string resource.
   *
   * @param quantityRes Id of string resource.
   * @param quantity The quantity for selecting the value from plural string sets.
   * @param formatArgs Format arguments.
   */
  @Override
  public DialogSelectorItemModel_ textQuantityRes(int quantityRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // The quantity picks the plural form when the text is resolved, not here.
    text_StringAttributeData.setValue(quantityRes, quantity, formatArgs);
    return this;
  }

  /**
   * These id, layout, span and visibility overrides defer to EpoxyModel and only narrow the return
   * type, so chained calls keep access to this model's setters.
   */
  @Override
  public DialogSelectorItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DialogSelectorItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DialogSelectorItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DialogSelectorItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DialogSelectorItemModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public DialogSelectorItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DialogSelectorItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DialogSelectorItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DialogSelectorItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DialogSelectorItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DialogSelectorItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public DialogSelectorItemModel_ reset() {
    // Returns the model to its unassigned state, with no listeners and empty assignment bits.
    // Because text is unassigned again, addTo will throw until a text setter is called.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    clickListener_Function0 = null;
    // A fresh instance, so no earlier literal, resource id or arguments carry over.
    text_StringAttributeData = new StringAttributeData();
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DialogSelectorItemModel_)) return false;
    if (!super.equals(o)) return false;
    DialogSelectorItemModel_ that = (DialogSelectorItemModel_) o;
    // Two models whose listeners are different non-null objects compare equal, so swapping one
    // listener for another does not by itself make a diff see a change.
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
    if ((clickListener_Function0 == null) != (that.clickListener_Function0 == null)) {
      return false;
    }
    if (text_StringAttributeData != null ? !text_StringAttributeData.equals(that.text_StringAttributeData) : that.text_StringAttributeData != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals, so equal models hash alike. Each listener adds 1 or 0 before the next
    // multiply. With super hash h, text hash t and only a click listener set, the result is 31^6·h
    // + 31 + t, where int overflow wraps.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);    result = 31 * result + (clickListener_Function0 != null ? 1 : 0);
    result = 31 * result + (text_StringAttributeData != null ? text_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out; only the text attribute and the superclass fields are printed.
    return "DialogSelectorItemModel_{"
        + "text_StringAttributeData=" + text_StringAttributeData
        + "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used whenever layout() has not been called on the model.
    return R.layout.dialog_selector_item;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int totalSpanCount) {
    // Returns the full span count it is given, so in a grid this item takes a whole row.
    return spanCount;
  }
}
