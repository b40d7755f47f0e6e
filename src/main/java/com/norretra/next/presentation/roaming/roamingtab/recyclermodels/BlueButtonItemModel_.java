/*
 * Describes one full-width button row for an Epoxy list, with a required text and an optional
 * click callback that are later pushed into a BlueButtonItem view. Each setter calls onMutation
 * first, so a model already added to a controller cannot be changed. addTo checks that text was
 * set, and the pre-bind and post-bind hooks check that nothing changed between adding and binding.
 * The bind overload that receives the previous model updates only what differs. equals and
 * hashCode decide when Epoxy sees the row as changed, comparing text by value but listeners only
 * by whether they are set.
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

public class BlueButtonItemModel_ extends EpoxyModel<BlueButtonItem> implements GeneratedModel<BlueButtonItem>, BlueButtonItemModelBuilder {
  private OnModelBoundListener<BlueButtonItemModel_, BlueButtonItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<BlueButtonItemModel_, BlueButtonItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<BlueButtonItemModel_, BlueButtonItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<BlueButtonItemModel_, BlueButtonItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 marks that clickListener was called and bit 1 marks that some text overload was called;
   * reset clears both.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private Function0<Unit> clickListener_Function0 = null;
  /**
   * Holds the text as plain characters, a string resource with optional format arguments, or a
   * plural resource, and resolves it to characters only when a Context is supplied at bind time.
   */
  private StringAttributeData text_StringAttributeData = new StringAttributeData();

  @Override
  @SuppressWarnings({"unchecked", "MissingSuperCall"})
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // Text is the only attribute enforced here, so a row with no click listener is accepted and
    // binds a null callback.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setText");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BlueButtonItem object,
      final int position) {
    // Runs before bind and throws if a setter changed the model after it was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(BlueButtonItem object) {
    super.bind(object);
    object.setClickListener(clickListener_Function0);
    // A model built with text(int) holds only the resource id until this line turns it into
    // characters, using the view's own Context.
    object.setText(text_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void bind(BlueButtonItem object, EpoxyModel model) {
    // When the previous model has another type, nothing can be compared, so a full bind is done
    // instead.
    if (!(model instanceof BlueButtonItemModel_)) {
      bind(object);
      return;
    }
    BlueButtonItemModel_ that = (BlueButtonItemModel_) model;
    super.bind(object);
    // Callbacks are compared only by whether they are null, so here the view is updated only when
    // a callback is added or removed; swapping one non-null callback for another does not reach
    // the view on this path.
    if ((clickListener_Function0 == null) != (that.clickListener_Function0 == null)) {
      object.setClickListener(clickListener_Function0);
    }
    // Text is compared by value, so unchanged text skips setText and the Context lookup it needs.
    if (text_StringAttributeData != null ? !text_StringAttributeData.equals(that.text_StringAttributeData) : that.text_StringAttributeData != null) {
      object.setText(text_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(final BlueButtonItem object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the check below, so any model change it makes is reported
      // as a change during bind.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public BlueButtonItemModel_ onBind(
      OnModelBoundListener<BlueButtonItemModel_, BlueButtonItem> listener) {
    // onMutation runs before the assignment, so a model already added to a controller throws
    // before its state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(BlueButtonItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public BlueButtonItemModel_ onUnbind(
      OnModelUnboundListener<BlueButtonItemModel_, BlueButtonItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BlueButtonItem object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The registered listener sees the new visibility state before the superclass handles it.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public BlueButtonItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BlueButtonItemModel_, BlueButtonItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BlueButtonItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public BlueButtonItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BlueButtonItemModel_, BlueButtonItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BlueButtonItemModel_ clickListener(Function0<Unit> clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.clickListener_Function0 = clickListener;
    return this;
  }

  public Function0<Unit> clickListener() {
    return clickListener_Function0;
  }

  public CharSequence getText(Context context) {
    return text_StringAttributeData.toString(context);
  }

  @Override
  public BlueButtonItemModel_ text(CharSequence text) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // Null text is refused with IllegalArgumentException, but an empty sequence is accepted.
    if (text == null) {
      throw new IllegalArgumentException("text cannot be null");
    }
    text_StringAttributeData.setValue(text);
    return this;
  }

  @Override
  public BlueButtonItemModel_ text(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    text_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public BlueButtonItemModel_ text(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    text_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public BlueButtonItemModel_ textQuantityRes(int pluralRes, int quantity, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // The quantity selects the plural form and formatArgs fill its placeholders; both are kept
    // until a Context is available at bind time.
    text_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public BlueButtonItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BlueButtonItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BlueButtonItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BlueButtonItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BlueButtonItemModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public BlueButtonItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BlueButtonItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used unless layout(int) was called with another resource.
    return R.layout.blue_button_item;
  }

  @Override
  public BlueButtonItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public BlueButtonItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BlueButtonItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BlueButtonItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public BlueButtonItemModel_ reset() {
    // Returns the model to a freshly built state: every listener is cleared, both attribute bits
    // are cleared and a new text holder is installed, so addTo rejects the model again until text
    // is set.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    clickListener_Function0 = null;
    text_StringAttributeData = new StringAttributeData();
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BlueButtonItemModel_)) {
      return false;
    }
    // The superclass compares its own state first, so models with different ids are never equal
    // even when their text matches.
    if (!super.equals(o)) {
      return false;
    }
    BlueButtonItemModel_ that = (BlueButtonItemModel_) o;
        // Listeners count as equal when both are set or both are null, so two models that differ
        // only in which callbacks they hold are equal.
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
    // Each listener adds 1 or 0, which keeps hashCode in line with the presence-only checks in
    // equals; for example, with only a bound listener set, a base h becomes 31*h+1, and each later
    // step multiplies by 31 again.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener_Function0 != null ? 1 : 0);
    result = 31 * result + (text_StringAttributeData != null ? text_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BlueButtonItemModel_{"
        + "text_StringAttributeData=" + text_StringAttributeData
        + "}"
        + super.toString();
  }

  // The item always spans the full row.
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // With a totalSpanCount of 3, position and itemCount are ignored and 3 is returned.
    return totalSpanCount;
  }
}
