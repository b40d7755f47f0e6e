/*
 * An Epoxy list model for a MessageItemInfo view that holds a title and a message and writes them
 * into the view when the view is bound. Both texts are stored as StringAttributeData, so callers
 * can give plain text, a string resource, a formatted resource or a plurals resource. The text is
 * turned into a string only at bind time, using the view's Context. Each text setter calls
 * onMutation and sets one bit of a two-bit set, and addTo rejects the model unless both bits are
 * set. Optional bound, unbound and visibility listeners are stored and called from the matching
 * Epoxy callbacks. equals and hashCode use the two texts and only whether each listener is
 * present.
 */
package com.norretra.next.presentation.chat.recyclermodels;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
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

public class MessageItemInfoModel_ extends EpoxyModel<MessageItemInfo> implements GeneratedModel<MessageItemInfo>, MessageItemInfoModelBuilder {
  private OnModelBoundListener<MessageItemInfoModel_, MessageItemInfo> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<MessageItemInfoModel_, MessageItemInfo> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<MessageItemInfoModel_, MessageItemInfo> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<MessageItemInfoModel_, MessageItemInfo> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that some title setter has run and bit 1 that some message setter has run. reset
   * clears both bits, and addTo checks them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private StringAttributeData title_StringAttributeData = new StringAttributeData();

  private StringAttributeData message_StringAttributeData = new StringAttributeData();

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the superclass has added the model. A model with either text unset
    // throws IllegalStateException, and the message names the setter that was never called.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setMessage");
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, MessageItemInfo object, int position) {
    // Throws with this message if the model was changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(MessageItemInfo object) {
    super.bind(object);
    // Texts are resolved here with the view's Context. A resource id, format arguments or plurals
    // quantity stored earlier becomes a string only at this point.
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setMessage(message_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void bind(MessageItemInfo object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so this falls back to
    // the full bind that sets both texts.
    if (!(previousModel instanceof MessageItemInfoModel_)) {
      bind(object);
      return;
    }
    MessageItemInfoModel_ that = (MessageItemInfoModel_) previousModel;
    super.bind(object);
    // Only a text whose StringAttributeData differs from the previous model's is written to the
    // view. For example, if only the message changed, setTitle is skipped and only setMessage
    // runs.
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    if (message_StringAttributeData != null ? !message_StringAttributeData.equals(that.message_StringAttributeData) : that.message_StringAttributeData != null) {
      object.setMessage(message_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(MessageItemInfo object, int position) {
    // The bound listener runs before the validation below, so a listener that changes the model is
    // caught there.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Throws if bind or the bound listener changed the model's state.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MessageItemInfoModel_ onBind(
      OnModelBoundListener<MessageItemInfoModel_, MessageItemInfo> listener) {
    // onMutation runs before the listener is stored, so Epoxy's mutation check can report a
    // listener changed on a model that was already added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MessageItemInfo object) {
    super.unbind(object);
    // The unbound listener runs after the superclass has unbound the view.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MessageItemInfoModel_ onUnbind(
      OnModelUnboundListener<MessageItemInfoModel_, MessageItemInfo> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MessageItemInfo object) {
    // The listener is told about the new visibility state before the superclass handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MessageItemInfoModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MessageItemInfoModel_, MessageItemInfo> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MessageItemInfo object) {
    // The listener receives the visible percentages and pixel sizes before the superclass handles
    // them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MessageItemInfoModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MessageItemInfoModel_, MessageItemInfo> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always returns the full span count, so the item fills a whole grid row. For example, with 3
    // spans it returns 3.
    return totalSpanCount;
  }

  /**
   * Resolves whichever title form was set last, using the given Context, in the same way bind
   * does.
   */
  public CharSequence getTitle(Context context) {
    return title_StringAttributeData.toString(context);
  }

  /**
   * @param title Title of the info text
   */
  @Override
  public MessageItemInfoModel_ title(@NonNull CharSequence title) {
    // onMutation runs first, so a change to an added model is reported before anything is stored.
    // A null title then throws IllegalArgumentException and the stored value stays as it was.
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  @Override
  public MessageItemInfoModel_ title(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    // Stores only the resource id. The lookup happens when the text is resolved with a Context.
    this.title_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public MessageItemInfoModel_ title(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    // The format arguments are kept with the resource id and applied when the string is resolved.
    this.title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public MessageItemInfoModel_ titleQuantityRes(@PluralsRes int stringRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    // The plurals form is picked from quantity, and the format arguments are applied, when the
    // text is resolved with a Context.
    this.title_StringAttributeData.setValue(stringRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getMessage(Context context) {
    // Resolves whichever message form was set last, using the given Context.
    return message_StringAttributeData.toString(context);
  }

  /**
   * @param message Message of the info text
   */
  @Override
  public MessageItemInfoModel_ message(@NonNull CharSequence message) {
    // Same order as the CharSequence title setter: mutation check first, then bit 1, then
    // rejection of a null message.
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    if (message == null) {
      throw new IllegalArgumentException("message cannot be null");
    }
    this.message_StringAttributeData.setValue(message);
    return this;
  }

  @Override
  public MessageItemInfoModel_ message(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.message_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public MessageItemInfoModel_ message(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.message_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public MessageItemInfoModel_ messageQuantityRes(@PluralsRes int stringRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.message_StringAttributeData.setValue(stringRes, quantity, formatArgs);
    return this;
  }

  @Override
  public MessageItemInfoModel_ id(long id) {
    // Each id overload passes its arguments to EpoxyModel and returns this model's own type, so
    // chained calls keep access to title and message.
    super.id(id);
    return this;
  }

  @Override
  public MessageItemInfoModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MessageItemInfoModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MessageItemInfoModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MessageItemInfoModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public MessageItemInfoModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MessageItemInfoModel_ layout(@LayoutRes int layoutRes) {
    // Overrides the layout that getDefaultLayout would otherwise supply.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MessageItemInfoModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MessageItemInfoModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MessageItemInfoModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MessageItemInfoModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public MessageItemInfoModel_ reset() {
    // Drops all four listeners, clears both assignment bits and puts in fresh empty text holders.
    // After a reset, addTo fails again until both title and message are set.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    title_StringAttributeData = new StringAttributeData();
    message_StringAttributeData = new StringAttributeData();
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) { return true; }
    if (!(o instanceof MessageItemInfoModel_)) { return false; }
    if (!super.equals(o)) { return false; }
    MessageItemInfoModel_ that = (MessageItemInfoModel_) o;
    // Listeners are compared only by whether they are present. Two models that differ only in
    // which listener instance they hold count as equal, so the difference alone does not trigger a
    // rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) { return false; }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) { return false; }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) { return false; }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) { return false; }
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) { return false; }
    if (message_StringAttributeData != null ? !message_StringAttributeData.equals(that.message_StringAttributeData) : that.message_StringAttributeData != null) { return false; }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 depending on whether it is present, which keeps hashCode
    // consistent with the presence-only comparison in equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (message_StringAttributeData != null ? message_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MessageItemInfoModel_{" +
        "title_StringAttributeData=" + title_StringAttributeData +
        ", message_StringAttributeData=" + message_StringAttributeData +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout was given through layout(int).
    return R.layout.message_item_info;
  }
}
