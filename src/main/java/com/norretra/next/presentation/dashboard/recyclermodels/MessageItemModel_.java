/*
 * Describes one message row for an Epoxy list. A controller sets a type and a text through chained
 * setters and adds the model, and Epoxy later binds those values onto a MessageItem view. A bit
 * set records which of the two required attributes were set, and addTo rejects the model if either
 * is missing. Every setter calls onMutation, which lets the base class detect changes made after
 * the model was added. equals and hashCode compare the values but only whether each listener is
 * present, and the two-argument bind uses the same value comparison to skip unchanged properties.
 */
package com.norretra.next.presentation.dashboard.recyclermodels;

import android.content.Context;

import com.norretra.next.R;
import com.norretra.next.presentation.dashboard.MessageType;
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

public class MessageItemModel_ extends EpoxyModel<MessageItem> implements GeneratedModel<MessageItem>, MessageItemModelBuilder {
    private OnModelBoundListener<MessageItemModel_, MessageItem> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<MessageItemModel_, MessageItem> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<MessageItemModel_, MessageItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<MessageItemModel_, MessageItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 marks that type was set and bit 1 that text was set; reset clears both.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
    private MessageType type_MessageType;
    /**
     * Holds the text as a literal CharSequence or as a string or plural resource with format
     * arguments, resolved against a Context only when read.
     */
    private StringAttributeData text_StringAttributeData = new StringAttributeData();

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Type and text have no defaults, so leaving either unset throws here; for example a model
        // given only text("Hi") fails with the setType message.
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setType");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
            throw new IllegalStateException("A value is required for setText");
        }
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final MessageItem object,
            final int position) {
        // The base class compares the model's current state with the state it recorded when the
        // model was added, so a setter called in between makes this throw.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(MessageItem object) {
        super.bind(object);
        object.setType(type_MessageType);
        // The text is resolved with the view's own Context, so a resource id stored through
        // text(int) becomes its string only at this point.
        object.setText(text_StringAttributeData.toString(object.getContext()));
    }

    @Override
    public void bind(final MessageItem object, EpoxyModel previousModel) {
        // A previous model of another class gives nothing to diff against, so every attribute is
        // applied in full.
        if (!(previousModel instanceof MessageItemModel_)) {
            bind(object);
            return;
        }
        MessageItemModel_ that = (MessageItemModel_) previousModel;
        super.bind(object);
        // Only attributes that differ from the previous model reach the view; for example if just
        // the text changed, setType is skipped and only setText runs.
        if ((type_MessageType != null ? !type_MessageType.equals(that.type_MessageType) : that.type_MessageType != null)) {
            object.setType(type_MessageType);
        }
        if ((text_StringAttributeData != null ? !text_StringAttributeData.equals(that.text_StringAttributeData) : that.text_StringAttributeData != null)) {
            object.setText(text_StringAttributeData.toString(object.getContext()));
        }
    }

    @Override
    public void handlePostBind(final MessageItem object, int position) {
        // The bound listener runs before the check, so a setter it calls on this model is caught
        // as a change during bind.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Stores a callback that handlePostBind runs after each bind; like every setter here it calls
     * onMutation so the base class can reject changes made after adding.
     */
    public MessageItemModel_ onBind(
            OnModelBoundListener<MessageItemModel_, MessageItem> listener) {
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
    }

    public MessageItemModel_ onUnbind(
            OnModelUnboundListener<MessageItemModel_, MessageItem> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final MessageItem object) {
        // The listener is told of the new state before the base class handles it.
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
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, final MessageItem object) {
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

    /**
     * Null is rejected before bit 0 is set, so a failed call leaves type still unassigned.
     */
    public MessageItemModel_ type(MessageType type) {
        if (type == null) {
            throw new IllegalArgumentException("type cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.type_MessageType = type;
        return this;
    }

    public MessageType type() {
        return type_MessageType;
    }

    /**
     * Resolves the stored text, literal or resource, with the given Context.
     */
    public CharSequence getText(Context context) {
        return text_StringAttributeData.toString(context);
    }

    /**
     * Unlike type, this calls onMutation and sets bit 1 before the null check, so text(null)
     * throws but still leaves text marked as assigned.
     */
    public MessageItemModel_ text(CharSequence text) {
        this.onMutation();
        assignedAttributes_epoxyGeneratedModel.set(1);
        if (text == null) {
            throw new IllegalArgumentException("text cannot be null");
        }
        text_StringAttributeData.setValue(text);
        return this;
    }

    /**
     * Stores a string resource id instead of literal text; it is turned into a string only by bind
     * or getText.
     */
    public MessageItemModel_ text(int stringRes) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(1);
        text_StringAttributeData.setValue(stringRes);
        return this;
    }

    public MessageItemModel_ text(int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(1);
        text_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    /**
     * Stores a plural resource; the quantity selects the plural form for the current locale and
     * formatArgs fill it in when the text is resolved.
     */
    public MessageItemModel_ textQuantityRes(int pluralRes, int quantity, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(1);
        text_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    /**
     * The id overloads only narrow the base setters' return type to this class so calls keep
     * chaining; layout, spanSizeOverride, show and hide below do the same.
     */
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
    public MessageItemModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public MessageItemModel_ id(CharSequence key1, long id2) {
        super.id(key1, id2);
        return this;
    }

    @Override
    public MessageItemModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public MessageItemModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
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
        // Clears all four listeners, both assigned bits and the type, and swaps in a new text
        // holder before the base class resets its own fields.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        type_MessageType = null;
        text_StringAttributeData = new StringAttributeData();
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MessageItemModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MessageItemModel_ that = (MessageItemModel_) o;
        // Listeners count only by whether they are set, so two models with different non-null
        // listeners of the same kind still compare equal.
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
        if ((type_MessageType != null ? !type_MessageType.equals(that.type_MessageType) : that.type_MessageType != null)) {
            return false;
        }
        if ((text_StringAttributeData != null ? !text_StringAttributeData.equals(that.text_StringAttributeData) : that.text_StringAttributeData != null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds only 1 or 0, matching equals, so models that compare equal also hash
        // alike.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (type_MessageType != null ? type_MessageType.hashCode() : 0);
        result = 31 * result + (text_StringAttributeData != null ? text_StringAttributeData.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MessageItemModel_{" +
                "type_MessageType=" + type_MessageType +
                ", text_StringAttributeData=" + text_StringAttributeData +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // Layout used when no other layout was set through layout(int).
        return R.layout.message_item;
    }

    @Override
    public int getSpanSize(int spanCount, int position, int totalSpanCount) {
        // Returns the full span count so the row fills a grid's whole width; with spanCount 3 it
        // takes all 3 columns.
        return spanCount;
    }
}
