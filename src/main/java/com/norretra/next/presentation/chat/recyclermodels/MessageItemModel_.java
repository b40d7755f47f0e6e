/*
 * Describes one chat message row for an Epoxy RecyclerView. The model holds a title, a message and
 * an optional click callback, and pushes them onto a MessageItem view when it is bound. Each
 * setter records which attribute was given in a bit set and calls onMutation, and addTo then
 * rejects the model if title or message was never set. Binding either applies every attribute or,
 * when given the previous model, only those that differ from it. Listener fields let callers
 * observe bind, unbind and visibility events, and reset clears all state so the instance can be
 * reused.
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

public class MessageItemModel_ extends EpoxyModel<MessageItem>
        implements GeneratedModel<MessageItem>, MessageItemModelBuilder {
    private OnModelBoundListener<MessageItemModel_, MessageItem> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<MessageItemModel_, MessageItem> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<MessageItemModel_, MessageItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<MessageItemModel_, MessageItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 marks onClick, bit 1 marks title and bit 2 marks message. Only bits 1 and 2 are
     * checked in addTo, so onClick is optional.
     */
    private final BitSet assignedAttributes = new BitSet(3);
    /**
     * May stay null. Equals, hashCode and the diffing bind compare it only by whether it is null,
     * never by which callback it is.
     */
    private Function0<Unit> onClick_Function0 = null;
    /**
     * Holds either plain text or a string or plural resource with format arguments. It is turned
     * into text against a Context only when bound or read through getTitle or getMessage.
     */
    private StringAttributeData titleData = new StringAttributeData();
    private StringAttributeData messageData = new StringAttributeData();

    // region Skeleton
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // A model missing its title or message fails when it is built into the controller, rather
        // than later showing empty text at bind time.
        if (!assignedAttributes.get(1)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
        if (!assignedAttributes.get(2)) {
            throw new IllegalStateException("A value is required for setMessage");
        }
    }

    @Override
    protected int getDefaultLayout() {
        return com.norretra.next.R.layout.message_chat_item;
    }
    // endregion

    // region Life Cycle Stuff
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final MessageItem object, final int position) {
        // Any setter called after the model was added goes through onMutation, so a change made
        // between adding and binding is reported here with the adapter position.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the"
                + " controller and being bound.", position);
    }

    @Override
    public void bind(MessageItem object) {
        super.bind(object);
        // Text is resolved against the view's own Context on every full bind, so resource-based
        // values are looked up each time the row is shown.
        object.setTitle(titleData.toString(object.getContext()));
        object.setMessage(messageData.toString(object.getContext()));
        object.setOnClick(onClick_Function0);
    }

    @Override
    public void bind(MessageItem object, EpoxyModel previousModel) {
        // With no previous model, or one of another type, nothing can be diffed, so every
        // attribute is applied.
        if (!(previousModel instanceof MessageItemModel_)) {
            bind(object);
            return;
        }
        MessageItemModel_ that = (MessageItemModel_) previousModel;
        super.bind(object);
        // Leaves the view's title untouched when the previous model's title data is equal to this
        // one, which saves a text update on a rebind.
        if (titleData != null ? !titleData.equals(that.titleData) : that.titleData != null) {
            object.setTitle(titleData.toString(object.getContext()));
        }
        if (messageData != null ? !messageData.equals(that.messageData) : that.messageData != null) {
            object.setMessage(messageData.toString(object.getContext()));
        }
        // The callback is reapplied only when exactly one of the two models has none. Swapping one
        // non-null callback for another leaves the view holding its current one.
        if ((onClick_Function0 == null) != (that.onClick_Function0 == null)) {
            object.setOnClick(onClick_Function0);
        }
    }


    @Override
    public void handlePostBind(final MessageItem object, int position) {
        // The bound listener runs before the check, so a listener that changes this model triggers
        // the changed-during-bind error.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public MessageItemModel_ onBind(OnModelBoundListener<MessageItemModel_, MessageItem> listener) {
        // Listener setters call onMutation but set no bit in assignedAttributes, so they are never
        // required.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(MessageItem object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Clearing the callback on unbind keeps a recycled view from invoking this model's click
        // action while it shows another row.
        object.setOnClick(null);
    }

    public MessageItemModel_ onUnbind(OnModelUnboundListener<MessageItemModel_, MessageItem> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, MessageItem object) {
        // The caller's listener sees the new state before the base class handles it.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    public MessageItemModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<MessageItemModel_, MessageItem> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MessageItem object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    public MessageItemModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<MessageItemModel_, MessageItem> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }
    // endregion

    // region getters/setters
    public MessageItemModel_ onClick(Function0<Unit> onClickListener) {
        // Unlike the text setters, the bit is set before onMutation here; both run before the
        // value is stored.
        assignedAttributes.set(0);
        onMutation();
        this.onClick_Function0 = onClickListener;
        return this;
    }

    public Function0<Unit> onClick() {
        return onClick_Function0;
    }

    public CharSequence getTitle(Context context) {
        return titleData.toString(context);
    }

    @Override
    public MessageItemModel_ title(CharSequence title) {
        onMutation();
        // onMutation and the bit both run before the null check. A null title therefore throws,
        // but still leaves bit 1 set and the previous title text in place.
        assignedAttributes.set(1);
        if (title == null) {
            throw new IllegalArgumentException("title cannot be null");
        }
        this.titleData.setValue(title);
        return this;
    }

    @Override
    public MessageItemModel_ title(int stringRes) {
        onMutation();
        assignedAttributes.set(1);
        // The resource id is not checked here; it is resolved only when bound or read through
        // getTitle.
        this.titleData.setValue(stringRes);
        return this;
    }

    @Override
    public MessageItemModel_ title(int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes.set(1);
        this.titleData.setValue(stringRes, formatArgs);
        return this;
    }

    @Override
    public MessageItemModel_ titleQuantityRes(int pluralRes, int quantity, Object... formatArgs) {
        onMutation();
        assignedAttributes.set(1);
        // The quantity picks the plural form when the text is resolved, so 1 and 5 can yield
        // different wording from the same pluralRes.
        this.titleData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    public CharSequence getMessage(Context context) {
        return messageData.toString(context);
    }

    @Override
    public MessageItemModel_ message(CharSequence message) {
        onMutation();
        assignedAttributes.set(2);
        if (message == null) {
            throw new IllegalArgumentException("message cannot be null");
        }
        this.messageData.setValue(message);
        return this;
    }

    @Override
    public MessageItemModel_ message(int stringRes) {
        onMutation();
        assignedAttributes.set(2);
        this.messageData.setValue(stringRes);
        return this;
    }

    @Override
    public MessageItemModel_ message(int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes.set(2);
        this.messageData.setValue(stringRes, formatArgs);
        return this;
    }

    @Override
    public MessageItemModel_ messageQuantityRes(int pluralRes, int quantity, Object... formatArgs) {
        onMutation();
        assignedAttributes.set(2);
        this.messageData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }
    // endregion

    @Override
    public MessageItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MessageItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public MessageItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public MessageItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MessageItemModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public MessageItemModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public MessageItemModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public MessageItemModel_ spanSizeOverride(@SuppressWarnings("NullableProblems") EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row spans the full width: in a 3-column grid this returns 3 at every position.
        return totalSpanCount;
    }

    @Override
    public MessageItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public MessageItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public MessageItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public MessageItemModel_ reset() {
        // Every listener is cleared, as are the bits, so the required-title and required-message
        // checks apply again after reuse.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes.clear();
        onClick_Function0 = null;
        // Fresh StringAttributeData objects replace the old ones rather than being emptied in
        // place.
        titleData = new StringAttributeData();
        messageData = new StringAttributeData();
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MessageItemModel_)) return false;
        if (!super.equals(o)) return false;
        MessageItemModel_ that = (MessageItemModel_) o;
        // Listeners are compared only by presence, so two models holding different non-null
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
        if ((onClick_Function0 == null) != (that.onClick_Function0 == null)) {
            return false;
        }
        // Text attributes are compared by StringAttributeData.equals, so a change to title or
        // message makes the models unequal and lets the diffing bind update the view.
        if (titleData != null ? !titleData.equals(that.titleData) : that.titleData != null) {
            return false;
        }
        if (messageData != null ? !messageData.equals(that.messageData) : that.messageData != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener and the click callback adds 1 or 0 rather than its own hash. This keeps
        // hashCode consistent with equals, which also looks only at presence.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onClick_Function0 != null ? 1 : 0);
        result = 31 * result + (titleData != null ? titleData.hashCode() : 0);
        result = 31 * result + (messageData != null ? messageData.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the text attributes and the base model's fields are printed; listeners and the
        // click callback are left out.
        return "MessageItemModel_{" +
                "title_StringAttributeData=" + titleData +
                ", message_StringAttributeData=" + messageData +
                "}" +
                super.toString();
    }
}
