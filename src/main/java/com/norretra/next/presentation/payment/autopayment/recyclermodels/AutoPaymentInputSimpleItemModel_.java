/*
 * Epoxy model that carries the attributes of one AutoPaymentInputSimpleItem row (text-change
 * listener, maximum length, current value, title and description) and pushes them onto the view
 * when Epoxy binds it. Each setter records its attribute in a bitset and calls onMutation so the
 * base class can detect changes made after the model was added. addTo rejects a model lacking a
 * title or current value, and the two bind paths either apply every attribute or only those that
 * differ from the previously bound model. equals and hashCode drive Epoxy's diffing, comparing
 * listeners only by whether they are present.
 */
package com.norretra.next.presentation.payment.autopayment.recyclermodels;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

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
import kotlin.jvm.functions.Function1;

public class AutoPaymentInputSimpleItemModel_ extends EpoxyModel<AutoPaymentInputSimpleItem>
    implements GeneratedModel<AutoPaymentInputSimpleItem>, AutoPaymentInputSimpleItemModelBuilder {
  private OnModelBoundListener<AutoPaymentInputSimpleItemModel_, AutoPaymentInputSimpleItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AutoPaymentInputSimpleItemModel_, AutoPaymentInputSimpleItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AutoPaymentInputSimpleItemModel_, AutoPaymentInputSimpleItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AutoPaymentInputSimpleItemModel_, AutoPaymentInputSimpleItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit positions used by the setters: 0 text-change listener, 1 maxLength, 2 currentValue, 3
   * title, 4 description; only bits 2 and 3 are checked, in addTo.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);
  private Function1<? super String, kotlin.Unit> textChangeListener_Function1 = null;

  /**
   * Passed to setMaxLength as 0 on every full bind unless maxLength is called.
   */
  private int maxLength_Int = 0;

  /**
   * Stays null until currentValue is called, and addTo throws while it is unset.
   */
  private String currentValue_String;

  @NonNull
  private StringAttributeData title_StringAttributeData = new StringAttributeData();

  @NonNull
  private StringAttributeData description_StringAttributeData = new StringAttributeData(R.string.empty);

  /**
   * The required-attribute checks run after the base registration; title is checked first, so a
   * model missing both reports the title error.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setCurrentValue");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AutoPaymentInputSimpleItem object,
      final int position) {
    // Epoxy calls this before bind so that a model changed after being added to the controller is
    // reported rather than bound silently.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(AutoPaymentInputSimpleItem object) {
    super.bind(object);
    object.textChangeListener(textChangeListener_Function1);
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setCurrentValue(currentValue_String);
    object.setDescription(description_StringAttributeData.toString(object.getContext()));
    object.setMaxLength(maxLength_Int);
  }

  @Override
  public void bind(AutoPaymentInputSimpleItem object, EpoxyModel previousModel) {
    // A previous model of a different class gives nothing to diff against, so every attribute is
    // applied.
    if (!(previousModel instanceof AutoPaymentInputSimpleItemModel_)) {
      bind(object);
      return;
    }
    AutoPaymentInputSimpleItemModel_ that = (AutoPaymentInputSimpleItemModel_) previousModel;
    super.bind(object);
    // The listener is compared only by nullness, matching equals, so swapping one non-null
    // listener for another does not call textChangeListener on this path.
    if ((textChangeListener_Function1 == null) != (that.textChangeListener_Function1 == null)) {
      object.textChangeListener(textChangeListener_Function1);
    }
    // StringAttributeData equality decides the title change; the text is resolved with the context
    // only when a change is found.
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    if (currentValue_String != null ? !currentValue_String.equals(that.currentValue_String) : that.currentValue_String != null) {
      object.setCurrentValue(currentValue_String);
    }
    if (description_StringAttributeData != null ? !description_StringAttributeData.equals(that.description_StringAttributeData) : that.description_StringAttributeData != null) {
      object.setDescription(description_StringAttributeData.toString(object.getContext()));
    }
    // Primitive comparison; a model that never called maxLength carries 0 and is compared against
    // that.
    if (maxLength_Int != that.maxLength_Int) {
      object.setMaxLength(maxLength_Int);
    }
  }

  @Override
  public void handlePostBind(final AutoPaymentInputSimpleItem object, final int position) {
    // The bound listener runs before the post-bind check, so a listener that mutates the model
    // trips that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AutoPaymentInputSimpleItemModel_ onBind(
      OnModelBoundListener<AutoPaymentInputSimpleItemModel_, AutoPaymentInputSimpleItem> listener) {
    // onMutation precedes each listener assignment so a change after the model was added is caught
    // before the field is touched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AutoPaymentInputSimpleItem object) {
    // The base unbind runs first and the user's unbound listener is notified afterwards with the
    // same view.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AutoPaymentInputSimpleItemModel_ onUnbind(
      OnModelUnboundListener<AutoPaymentInputSimpleItemModel_, AutoPaymentInputSimpleItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AutoPaymentInputSimpleItem object) {
    // The user's listener sees the new visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AutoPaymentInputSimpleItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AutoPaymentInputSimpleItemModel_, AutoPaymentInputSimpleItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AutoPaymentInputSimpleItem object) {
    // All four visibility measurements are forwarded unchanged to the listener, then to the base
    // class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AutoPaymentInputSimpleItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AutoPaymentInputSimpleItemModel_, AutoPaymentInputSimpleItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AutoPaymentInputSimpleItemModel_ textChangeListener(
      @Nullable Function1<? super String, kotlin.Unit> textChangeListener) {
    // Records the assignment even for a null listener; bit 0 is never checked, so the listener
    // stays optional.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.textChangeListener_Function1 = textChangeListener;
    return this;
  }

  @Nullable
  public Function1<? super String, kotlin.Unit> textChangeListener() {
    return textChangeListener_Function1;
  }

  @Override
  public AutoPaymentInputSimpleItemModel_ maxLength(int maxLength) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.maxLength_Int = maxLength;
    return this;
  }

  public int maxLength() {
    return maxLength_Int;
  }

  @Override
  public AutoPaymentInputSimpleItemModel_ currentValue(@NonNull String currentValue) {
    // Rejects null at runtime, since the annotation alone does not stop Java callers; the bit is
    // set only after this check, so a rejected call leaves currentValue unassigned.
    if (currentValue == null) {
      throw new IllegalArgumentException("currentValue cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.currentValue_String = currentValue;
    return this;
  }

  @NonNull
  public String currentValue() {
    // Returns null until currentValue has been called, even though it is annotated as non-null.
    return currentValue_String;
  }

  /**
   * Resolves the title, whichever overload supplied it, into text with the given context.
   */
  public CharSequence getTitle(Context context) {
    return title_StringAttributeData.toString(context);
  }

  @Override
  public AutoPaymentInputSimpleItemModel_ title(@NonNull CharSequence title) {
    // onMutation and bit 3 come before the null check here, so a rejected null title still leaves
    // the title marked as assigned when addTo runs.
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  @Override
  public AutoPaymentInputSimpleItemModel_ title(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.title_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public AutoPaymentInputSimpleItemModel_ title(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public AutoPaymentInputSimpleItemModel_ titleQuantityRes(@PluralsRes int stringRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.title_StringAttributeData.setValue(stringRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getDescription(Context context) {
    return description_StringAttributeData.toString(context);
  }

  @Override
  public AutoPaymentInputSimpleItemModel_ description(CharSequence description) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.description_StringAttributeData.setValue(description);
    return this;
  }

  @Override
  public AutoPaymentInputSimpleItemModel_ description(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.description_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public AutoPaymentInputSimpleItemModel_ description(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.description_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public AutoPaymentInputSimpleItemModel_ descriptionQuantityRes(@PluralsRes int stringRes,
      int quantity, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.description_StringAttributeData.setValue(stringRes, quantity, formatArgs);
    return this;
  }

  @Override
  public AutoPaymentInputSimpleItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AutoPaymentInputSimpleItemModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AutoPaymentInputSimpleItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AutoPaymentInputSimpleItemModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AutoPaymentInputSimpleItemModel_ id(@Nullable CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public AutoPaymentInputSimpleItemModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AutoPaymentInputSimpleItemModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AutoPaymentInputSimpleItemModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public AutoPaymentInputSimpleItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AutoPaymentInputSimpleItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AutoPaymentInputSimpleItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public AutoPaymentInputSimpleItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    textChangeListener_Function1 = null;
    maxLength_Int = 0;
    currentValue_String = null;
    title_StringAttributeData = new StringAttributeData();
    description_StringAttributeData = new StringAttributeData(R.string.empty);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AutoPaymentInputSimpleItemModel_)) {
      return false;
    }
    // The base class comparison covers id, layout and the other base state before the attribute
    // fields are compared.
    if (!super.equals(o)) {
      return false;
    }
    AutoPaymentInputSimpleItemModel_ that = (AutoPaymentInputSimpleItemModel_) o;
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
    if ((textChangeListener_Function1 == null) != (that.textChangeListener_Function1 == null)) {
      return false;
    }
    if (maxLength_Int != that.maxLength_Int) {
      return false;
    }
    if (currentValue_String != null ? !currentValue_String.equals(that.currentValue_String) : that.currentValue_String != null) {
      return false;
    }
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      return false;
    }
    if (description_StringAttributeData != null ? !description_StringAttributeData.equals(that.description_StringAttributeData) : that.description_StringAttributeData != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (textChangeListener_Function1 != null ? 1 : 0);
    result = 31 * result + maxLength_Int;
    result = 31 * result + (currentValue_String != null ? currentValue_String.hashCode() : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (description_StringAttributeData != null ? description_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AutoPaymentInputSimpleItemModel_{"
        + "maxLength_Int=" + maxLength_Int
        + ", currentValue_String=" + currentValue_String
        + ", title_StringAttributeData=" + title_StringAttributeData
        + ", description_StringAttributeData=" + description_StringAttributeData
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.auto_payment_input_number_item;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }
}
