/*
 * Holds the data for one image attachment row in a chat list (an image string, a title and an
 * optional click callback) and pushes that data onto a MessageImageAttachment view when Epoxy
 * binds it. Setters record which attributes were given in a bit set, and addTo refuses the model
 * unless a title was set. Binding against a previous model pushes only the values that differ.
 * equals and hashCode compare callbacks and listeners only by whether they are null, so diffing
 * sees two models with the same image and title as equal. The row always spans the full grid
 * width.
 */
package com.norretra.next.presentation.chat.recyclermodels;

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

/**
 * Generated file. Do not modify! * */
public class MessageImageAttachmentModel_ extends EpoxyModel<MessageImageAttachment>
    implements GeneratedModel<MessageImageAttachment>, 
                    MessageImageAttachmentModelBuilder {
  private OnModelBoundListener<MessageImageAttachmentModel_, MessageImageAttachment> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MessageImageAttachmentModel_, MessageImageAttachment> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MessageImageAttachmentModel_, MessageImageAttachment> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MessageImageAttachmentModel_, MessageImageAttachment> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * One bit per attribute: 0 for imageAttachment, 1 for onClick, 2 for title; only bit 2 is
   * checked, in addTo.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
  private String imageAttachment_String = null;
  private Function0<Unit> onClick_Function0 = null;
  private StringAttributeData title_StringAttributeData = new StringAttributeData();

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Title is the only required attribute; imageAttachment and onClick may stay null and are
    // bound as null.
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final MessageImageAttachment object,
      final int position) {
    // Rejects a model whose state was edited after it was added to the controller, before any view
    // work happens.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    
  }

  @Override
  public void bind(MessageImageAttachment object) {
    super.bind(object);
    object.setImageAttachment(imageAttachment_String);
    // The title is resolved against the view's own context at bind time, so a string or plural
    // resource id becomes text only here.
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setOnClick(onClick_Function0);
  }

  @Override
  public void bind(final MessageImageAttachment object,
      EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so every attribute is bound
    // in full.
    if (!(previousModel instanceof MessageImageAttachmentModel_)) {
      bind(object);
      return;
    }
    MessageImageAttachmentModel_ that = (MessageImageAttachmentModel_) previousModel;
    super.bind(object);
    // Null-safe comparison: a null to non-null change, or two unequal strings, triggers
    // setImageAttachment; two nulls do not.
    if ((imageAttachment_String != null ? !imageAttachment_String.equals(that.imageAttachment_String) : that.imageAttachment_String != null)) {
      object.setImageAttachment(imageAttachment_String);
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    // The callback is compared only by whether it is null, the same rule equals uses, so only a
    // null to non-null switch or the reverse calls setOnClick here.
    if ((onClick_Function0 == null) != (that.onClick_Function0 == null)) {
      object.setOnClick(onClick_Function0);
    }
  }

  @Override
  public void handlePostBind(final MessageImageAttachment object, int position) {
    // The bound listener runs after all attributes are on the view; the check that follows then
    // rejects any model change made during bind or by that listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MessageImageAttachmentModel_ onBind(
      OnModelBoundListener<MessageImageAttachmentModel_, MessageImageAttachment> listener) {
    // Each setter calls onMutation before changing a field, so the base model is told of every
    // edit.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MessageImageAttachment object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the callback on unbind keeps a reused view from firing this model's click handler.
    object.setOnClick(null);
  }

  @Override
  public MessageImageAttachmentModel_ onUnbind(
      OnModelUnboundListener<MessageImageAttachmentModel_, MessageImageAttachment> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MessageImageAttachment object) {
    // The registered listener hears the new visibility state before the base model handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MessageImageAttachmentModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MessageImageAttachmentModel_, MessageImageAttachment> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MessageImageAttachment object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MessageImageAttachmentModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MessageImageAttachmentModel_, MessageImageAttachment> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MessageImageAttachmentModel_ imageAttachment(String imageAttachment) {
    // Recording bit 0 marks imageAttachment as set even when the value passed is null.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.imageAttachment_String = imageAttachment;
    return this;
  }

  public String imageAttachment() {
    return imageAttachment_String;
  }

  @Override
  public MessageImageAttachmentModel_ onClick(Function0<Unit> onClick) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onClick_Function0 = onClick;
    return this;
  }

  public Function0<Unit> onClick() {
    return onClick_Function0;
  }

  /**
   * Resolves the stored title text, resource or plural with the caller's context, the same way
   * bind does.
   */
  public CharSequence getTitle(Context context) {
    return title_StringAttributeData.toString(context);
  }

  @Override
  public MessageImageAttachmentModel_ title(CharSequence text) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    // A null title is refused; a title from resources goes through the int overloads instead.
    if (text == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    title_StringAttributeData.setValue(text);
    return this;
  }

  @Override
  public MessageImageAttachmentModel_ title(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    title_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public MessageImageAttachmentModel_ title(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public MessageImageAttachmentModel_ titleQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    // Quantity picks the plural form, and the format args fill it when the title is resolved, not
    // now.
    title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * Each id overload only narrows the return type to this class so calls can keep chaining.
   */
  @Override
  public MessageImageAttachmentModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MessageImageAttachmentModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MessageImageAttachmentModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MessageImageAttachmentModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MessageImageAttachmentModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public MessageImageAttachmentModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MessageImageAttachmentModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MessageImageAttachmentModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public MessageImageAttachmentModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MessageImageAttachmentModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MessageImageAttachmentModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Returns the model to its unset state, with a fresh title holder and cleared bits, so addTo
   * fails again until a title is given.
   */
  @Override
  public MessageImageAttachmentModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    imageAttachment_String = null;
    onClick_Function0 = null;
    title_StringAttributeData = new StringAttributeData();
    super.reset();
    return this;
  }

  /**
   * Image and title are compared by value; the four listeners and onClick only by presence, so two
   * models with different non-null lambdas but the same image and title are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof MessageImageAttachmentModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MessageImageAttachmentModel_ that = (MessageImageAttachmentModel_) o;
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
    if ((imageAttachment_String != null ? !imageAttachment_String.equals(that.imageAttachment_String) : that.imageAttachment_String != null)) {
      return false;
    }
    if ((onClick_Function0 == null) != (that.onClick_Function0 == null)) {
      return false;
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener and onClick adds 1 when present and 0 when absent, e.g. a
    // model with only onClick set differs from one with nothing set only in that term.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (imageAttachment_String != null ? imageAttachment_String.hashCode() : 0);
    result = 31 * result + (onClick_Function0 != null ? 1 : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Callbacks and listeners are left out of the text; only the image string and title data
    // appear, followed by the base model's text.
    return "MessageImageAttachmentModel_{"
        + "imageAttachment_String=" + imageAttachment_String
        + ", title_StringAttributeData=" + title_StringAttributeData
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when layout() was not called.
    return R.layout.message_image_item;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the whole span count, so in a 3-column grid this row takes all 3 columns.
    return totalSpanCount;
  }
}
