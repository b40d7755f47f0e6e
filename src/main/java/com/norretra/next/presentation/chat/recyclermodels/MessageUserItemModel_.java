/*
 * An Epoxy model that holds one user chat message (a sent flag, a title, the message text and two
 * optional callbacks) and writes them onto a MessageUserItem view when a RecyclerView binds it.
 * Callers set attributes through chained builder methods. Each setter calls onMutation, and most
 * also mark a slot in a bit set; addTo then rejects a model whose title or message was never set.
 * Rebinding against a previous model copies only attributes that differ. Callbacks count only by
 * whether they are null, and equals and hashCode apply the same rule, so the diff judges models
 * the same way the partial bind does.
 */
package com.norretra.next.presentation.chat.recyclermodels;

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
import kotlin.jvm.functions.Function0;

/**
 * Generated file. Do not modify! */
@SuppressWarnings("all") public class MessageUserItemModel_ extends EpoxyModel<MessageUserItem>
    implements GeneratedModel<MessageUserItem>, MessageUserItemModelBuilder {
  private OnModelBoundListener<MessageUserItemModel_, MessageUserItem> onModelBoundListener;
  private OnModelUnboundListener<MessageUserItemModel_, MessageUserItem> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<MessageUserItemModel_, MessageUserItem> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<MessageUserItemModel_, MessageUserItem> onModelVisibilityChangedListener;

  /**
   * Slots are 0 isSent, 1 onClick, 2 title, 3 message and 4 notSentMessage; addTo checks only
   * slots 2 and 3.
   */
  private final BitSet assignedAttributes = new BitSet(5);

  private boolean isSent;

  @Nullable
  private Function0<Unit> onClick;

  /**
   * StringAttributeData holds either a literal CharSequence or a string or plural resource id with
   * arguments, and turns it into text only when a Context is supplied.
   */
  private StringAttributeData title;

  private StringAttributeData message;

  @Nullable
  private Function0<Unit> notSentMessage;

  /**
   * These defaults match what reset restores: not sent, no callbacks and empty text holders.
   */
  public MessageUserItemModel_() {
    isSent = false;
    onClick = null;
    title = new StringAttributeData();
    message = new StringAttributeData();
    notSentMessage = null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The required-attribute checks run after the model has been passed to the controller, so a
    // missing value surfaces as an IllegalStateException thrown from addTo.
    super.addTo(controller);
    addWithDebugValidation(controller);

    // Title and message have no usable default, so a chain such as message("Hi") with no title
    // call fails here with the setTitle error.
    if (!assignedAttributes.get(2)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
    if (!assignedAttributes.get(3)) {
      throw new IllegalStateException("A value is required for setMessage");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MessageUserItem object,
      final int position) {
    // This fails if any setter, each of which calls onMutation, ran on this model after it was
    // added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(MessageUserItem object) {
    super.bind(object);
    // A full bind writes every attribute, and title and message are resolved with the view's own
    // context, so resource ids and plurals become text at this point.
    object.setIsSent(isSent);
    object.setNotSentMessage(notSentMessage);
    object.setTitle(title.toString(object.getContext()));
    object.setMessage(message.toString(object.getContext()));
    object.setOnClick(onClick);
  }

  @Override
  public void bind(MessageUserItem object, EpoxyModel previousModel) {
    // When the previous model is of another type there is nothing to compare against, so this
    // falls back to a full bind.
    if (!(previousModel instanceof MessageUserItemModel_)) {
      bind(object);
      return;
    }
    MessageUserItemModel_ that = (MessageUserItemModel_) previousModel;
    super.bind(object);
    if (isSent != that.isSent) {
      object.setIsSent(isSent);
    }
    // Callbacks are compared only by nullness, so one non-null lambda replaced by another is not
    // pushed to the view; only a switch between null and non-null is applied.
    if ((notSentMessage == null) != (that.notSentMessage == null)) {
      object.setNotSentMessage(notSentMessage);
    }
    // Text holders are compared by value, so the same resource id with equal arguments counts as
    // unchanged and is not resolved again.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title.toString(object.getContext()));
    }
    if (message != null ? !message.equals(that.message) : that.message != null) {
      object.setMessage(message.toString(object.getContext()));
    }
    if ((onClick == null) != (that.onClick == null)) {
      object.setOnClick(onClick);
    }
  }

  @Override
  public void handlePostBind(final MessageUserItem object, int position) {
    // The bound listener runs after the view is filled in, and the state check that follows makes
    // a listener that mutates this model fail at that point.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MessageUserItemModel_ onBind(
      OnModelBoundListener<MessageUserItemModel_, MessageUserItem> listener) {
    // Listener setters call onMutation like the attribute setters, so changing one after the model
    // is added is caught, but they leave the bit set untouched.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(MessageUserItem object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // Only the two callbacks are cleared on unbind, which stops a recycled view from holding this
    // model's lambdas; text and the sent flag stay until the next bind overwrites them.
    object.setOnClick(null);
    object.setNotSentMessage(null);
  }

  @Override
  public MessageUserItemModel_ onUnbind(
      OnModelUnboundListener<MessageUserItemModel_, MessageUserItem> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final MessageUserItem object) {
    // The custom listener is told before the base class handles the change; onVisibilityChanged
    // below keeps the same order.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MessageUserItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MessageUserItemModel_, MessageUserItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final MessageUserItem object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MessageUserItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MessageUserItemModel_, MessageUserItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public MessageUserItemModel_ isSent(boolean isSent) {
    // This optional setter marks its bit before onMutation, while the text setters call onMutation
    // first; in both orders the bit and value change together.
    assignedAttributes.set(0);
    onMutation();
    this.isSent = isSent;
    return this;
  }

  public boolean isSent() {
    return isSent;
  }

  @Override
  public MessageUserItemModel_ onClick(@Nullable Function0<Unit> onClick) {
    assignedAttributes.set(1);
    onMutation();
    this.onClick = onClick;
    return this;
  }

  @Nullable
  public Function0<Unit> onClick() {
    return onClick;
  }

  /**
   * Each call resolves the holder again against the given context, so a resource-backed title is
   * looked up every time.
   */
  public CharSequence getTitle(final Context context) {
    return title.toString(context);
  }

  @Override
  public MessageUserItemModel_ title(@NonNull CharSequence title) {
    onMutation();
    assignedAttributes.set(2);
    // The bit is set before this null check, so after a rejected null the title slot still reads
    // as assigned and keeps its previous text.
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    this.title.setValue(title);
    return this;
  }

  @Override
  public MessageUserItemModel_ title(@StringRes int stringRes) {
    onMutation();
    assignedAttributes.set(2);
    // Resource variants store only the id, and any arguments, instead of text; nothing is resolved
    // until bind or getTitle runs with a context.
    this.title.setValue(stringRes);
    return this;
  }

  @Override
  public MessageUserItemModel_ title(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes.set(2);
    this.title.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public MessageUserItemModel_ titleQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes.set(2);
    // The quantity picks the plural form at resolve time, so quantity 1 and quantity 5 may select
    // different forms of the same pluralRes.
    this.title.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getMessage(final Context context) {
    return message.toString(context);
  }

  @Override
  public MessageUserItemModel_ message(@NonNull CharSequence message) {
    onMutation();
    assignedAttributes.set(3);
    // As with title, the message bit is already set when a null is rejected here.
    if (message == null) {
      throw new IllegalArgumentException("message cannot be null");
    }
    this.message.setValue(message);
    return this;
  }

  @Override
  public MessageUserItemModel_ message(@StringRes int stringRes) {
    onMutation();
    assignedAttributes.set(3);
    this.message.setValue(stringRes);
    return this;
  }

  @Override
  public MessageUserItemModel_ message(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes.set(3);
    this.message.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public MessageUserItemModel_ messageQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes.set(3);
    this.message.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public MessageUserItemModel_ notSentMessage(@Nullable Function0<Unit> notSentMessage) {
    // This callback is optional: bit 4 is recorded but never required by addTo.
    assignedAttributes.set(4);
    onMutation();
    this.notSentMessage = notSentMessage;
    return this;
  }

  @Nullable
  public Function0<Unit> notSentMessage() {
    return notSentMessage;
  }

  @Override
  public MessageUserItemModel_ id(long id) {
    // Each id and display overload forwards to EpoxyModel unchanged and returns this, so the
    // builder chain keeps this class's type.
    super.id(id);
    return this;
  }

  @Override
  public MessageUserItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MessageUserItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MessageUserItemModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MessageUserItemModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MessageUserItemModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MessageUserItemModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MessageUserItemModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public MessageUserItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MessageUserItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MessageUserItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public MessageUserItemModel_ reset() {
    // Listeners, the bit set and every attribute return to the constructor defaults, with the text
    // holders replaced by new instances rather than emptied, before the base class resets its own
    // state.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    isSent = false;
    onClick = null;
    title = new StringAttributeData();
    message = new StringAttributeData();
    notSentMessage = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MessageUserItemModel_)) return false;
    if (!super.equals(o)) return false;
    MessageUserItemModel_ that = (MessageUserItemModel_) o;
    // Listeners and callbacks count only by presence, so two models that differ only in which
    // lambda they hold are equal, and the diff treats them as unchanged.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if (isSent != that.isSent) {
      return false;
    }
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (message != null ? !message.equals(that.message) : that.message != null) {
      return false;
    }
    if ((notSentMessage == null) != (that.notSentMessage == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // This mirrors equals: each listener and callback adds 1 or 0, and each text holder adds its
    // own hash, so equal models always produce equal hashes.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (isSent ? 1 : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (message != null ? message.hashCode() : 0);
    result = 31 * result + (notSentMessage != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the sent flag and the two text holders are printed, followed by the base model's
    // string; callbacks and listeners are left out.
    return "MessageUserItemModel_{" +
        "isSent_Boolean=" + isSent +
        ", title_StringAttributeData=" + title +
        ", message_StringAttributeData=" + message +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used unless a layout call on the model sets another one.
    return R.layout.message_user_item;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning the full span count makes every item take a whole row in a grid; for example, with
    // 3 spans per row the item takes all 3.
    return spanCount;
  }
}
