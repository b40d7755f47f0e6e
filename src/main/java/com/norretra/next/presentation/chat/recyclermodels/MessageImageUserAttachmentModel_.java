/*
 * Describes one full-width chat row that shows a user's image attachment. It holds the image
 * value, the sent flag, a click callback and a required title, and pushes them onto a
 * MessageImageUserAttachment view when Epoxy binds it. Chainable setters record each assigned
 * attribute in a bit set and call onMutation, and addTo rejects the model if no title was set.
 * Binding against a previous model of the same class pushes only the attributes that differ.
 * equals and hashCode cover the same state, so diffing can tell whether a row needs rebinding,
 * while listener and click fields count only by whether they are set.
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
 * Model for displaying user image attachment message in chat
 */
public class MessageImageUserAttachmentModel_ extends EpoxyModel<MessageImageUserAttachment>
        implements GeneratedModel<MessageImageUserAttachment>, MessageImageUserAttachmentModelBuilder {

    /**
     * Optional hooks run after binding, on unbinding and on visibility events; each is null until
     * its chainable setter is called, and reset clears all of them.
     */
    private OnModelBoundListener<MessageImageUserAttachmentModel_, MessageImageUserAttachment> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<MessageImageUserAttachmentModel_, MessageImageUserAttachment> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<MessageImageUserAttachmentModel_, MessageImageUserAttachment> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<MessageImageUserAttachmentModel_, MessageImageUserAttachment> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Records which attributes were assigned: bit 0 is the image, 1 the sent flag, 2 the click
     * callback and 3 the title; only bit 3 is checked, in addTo.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

    private String imageAttachment_String;
    private boolean isSent_Boolean;
    private Function0<Unit> onClick_Function0;
    /**
     * Holds the title as plain text or as a string, formatted or plural resource, and resolves it
     * against a Context only when the text is needed.
     */
    private StringAttributeData title_StringAttributeData = new StringAttributeData();

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // A model with no call to any title overload fails here with an IllegalStateException,
        // after the base add has run.
        if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder epoxyViewHolder, final MessageImageUserAttachment message, final int position) {
        // Throws if a setter changed the model's state after addTo, so every attribute has to be
        // set before the model is added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(MessageImageUserAttachment message) {
        super.bind(message);
        // A full bind pushes every attribute, and the title is resolved with the view's own
        // Context.
        message.setIsSent(isSent_Boolean);
        message.setImageAttachment(imageAttachment_String);
        message.setTitle(title_StringAttributeData.toString(message.getContext()));
        message.setOnClick(onClick_Function0);
    }

    @Override
    public void bind(MessageImageUserAttachment message, EpoxyModel previousModel) {
        // A previous model of another class gives nothing to compare, so the row is fully bound.
        if (!(previousModel instanceof MessageImageUserAttachmentModel_)) {
            bind(message);
            return;
        }
        MessageImageUserAttachmentModel_ that = (MessageImageUserAttachmentModel_) previousModel;
        super.bind(message);
        // From here only attributes that differ from the previous model reach the view; for
        // example, if isSent alone went from false to true, setIsSent(true) is the only setter
        // called.
        if (isSent_Boolean != that.isSent_Boolean) {
            message.setIsSent(isSent_Boolean);
        }
        if ((imageAttachment_String != null) ? !imageAttachment_String.equals(that.imageAttachment_String) : that.imageAttachment_String != null) {
            message.setImageAttachment(imageAttachment_String);
        }
        if ((title_StringAttributeData != null) ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
            message.setTitle(title_StringAttributeData.toString(message.getContext()));
        }
        // The callback is set again only when it goes from absent to present or back, the same
        // presence-only comparison that equals uses.
        if ((onClick_Function0 == null) != (that.onClick_Function0 == null)) {
            message.setOnClick(onClick_Function0);
        }
    }

    @Override
    public void handlePostBind(final MessageImageUserAttachment message, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, message, position);
        }
        // This check runs after the bound listener, so it also covers changes made while the
        // listener runs.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public MessageImageUserAttachmentModel_ onBind(
            OnModelBoundListener<MessageImageUserAttachmentModel_, MessageImageUserAttachment> onModelBoundListener) {
        // onMutation runs before each change so the base model can catch edits made after it was
        // added to a controller; a listener also affects equals and hashCode when it switches
        // between null and non-null.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public void unbind(MessageImageUserAttachment message) {
        super.unbind(message);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, message);
        }
        // Clearing the view's click callback stops a recycled view from invoking the handler of
        // the model it showed before.
        message.setOnClick(null);
    }

    @Override
    public MessageImageUserAttachmentModel_ onUnbind(
            OnModelUnboundListener<MessageImageUserAttachmentModel_, MessageImageUserAttachment> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final MessageImageUserAttachment message) {
        // The model's own listener is told first, then the base class.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, message, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, message);
    }

    @Override
    public MessageImageUserAttachmentModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<MessageImageUserAttachmentModel_, MessageImageUserAttachment> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
                                    int visibleWidth, final MessageImageUserAttachment message) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, message, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, message);
    }

    @Override
    public MessageImageUserAttachmentModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<MessageImageUserAttachmentModel_, MessageImageUserAttachment> onModelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public MessageImageUserAttachmentModel_ imageAttachment(String image) {
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        // null is accepted here; bind and equals compare this value with null-safe checks.
        imageAttachment_String = image;
        return this;
    }

    public String imageAttachment() {
        return imageAttachment_String;
    }

    @Override
    public MessageImageUserAttachmentModel_ isSent(boolean sent) {
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        isSent_Boolean = sent;
        return this;
    }

    public boolean isSent() {
        return isSent_Boolean;
    }

    @Override
    public MessageImageUserAttachmentModel_ onClick(Function0<Unit> function) {
        // A new callback changes equality only when its presence changes.
        assignedAttributes_epoxyGeneratedModel.set(2);
        onMutation();
        onClick_Function0 = function;
        return this;
    }

    public Function0<Unit> onClick() {
        return onClick_Function0;
    }

    /**
     * Resolves the stored title to text with the given Context, which is needed to look up a
     * resource title.
     */
    public CharSequence getTitle(Context context) {
        return title_StringAttributeData.toString(context);
    }

    @Override
    public MessageImageUserAttachmentModel_ title(CharSequence title) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(3);
        // Rejects a null title with an IllegalArgumentException; the resource overloads below take
        // an int id and have no null check.
        if (title == null) {
            throw new IllegalArgumentException("title cannot be null");
        }
        title_StringAttributeData.setValue(title);
        return this;
    }

    @Override
    public MessageImageUserAttachmentModel_ title(int title) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(3);
        title_StringAttributeData.setValue(title);
        return this;
    }

    @Override
    public MessageImageUserAttachmentModel_ title(int title, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(3);
        title_StringAttributeData.setValue(title, formatArgs);
        return this;
    }

    @Override
    public MessageImageUserAttachmentModel_ titleQuantityRes(int pluralRes, int quantity, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(3);
        // Stores a plural resource with its quantity, so the form for that count, say 1 versus 5,
        // is chosen when the text is resolved.
        title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    @Override
    public MessageImageUserAttachmentModel_ id(long id) {
        // The id overloads and the layout, span and visibility setters only forward to the base
        // model and return this so calls keep chaining with the narrower type.
        super.id(id);
        return this;
    }

    @Override
    public MessageImageUserAttachmentModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public MessageImageUserAttachmentModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public MessageImageUserAttachmentModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MessageImageUserAttachmentModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public MessageImageUserAttachmentModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public MessageImageUserAttachmentModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @androidx.annotation.NonNull
    @Override
    public MessageImageUserAttachmentModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public MessageImageUserAttachmentModel_ show() {
        super.show();
        return this;
    }

    @Override
    public MessageImageUserAttachmentModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public MessageImageUserAttachmentModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public MessageImageUserAttachmentModel_ reset() {
        // Returns the model to its unset state: listeners, attribute bits and values are cleared,
        // and the title gets a new empty holder instead of the old one being reused.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        imageAttachment_String = null;
        isSent_Boolean = false;
        onClick_Function0 = null;
        title_StringAttributeData = new StringAttributeData();
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MessageImageUserAttachmentModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MessageImageUserAttachmentModel_ that = (MessageImageUserAttachmentModel_) o;
        // Listeners and the click callback count only by whether they are set, so models holding
        // different non-null lambdas are equal and diffing does not rebind for that alone.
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
        // imageAttachment, isSent and title are compared by value.
        if ((imageAttachment_String != null) ? !imageAttachment_String.equals(that.imageAttachment_String) : that.imageAttachment_String != null) {
            return false;
        }
        if (isSent_Boolean != that.isSent_Boolean) {
            return false;
        }
        if ((onClick_Function0 == null) != (that.onClick_Function0 == null)) {
            return false;
        }
        if ((title_StringAttributeData != null) ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: each listener adds 1 or 0 after multiplying by 31, so a base hash of 7
        // with a bound listener set gives 31*7+1 = 218 at this step.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (imageAttachment_String != null ? imageAttachment_String.hashCode() : 0);
        result = 31 * result + (isSent_Boolean ? 1 : 0);
        result = 31 * result + (onClick_Function0 != null ? 1 : 0);
        result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Listeners and the click callback are left out of the text.
        return "MessageImageUserAttachmentModel_{" +
                "imageAttachment_String=" + imageAttachment_String +
                ", isSent_Boolean=" + isSent_Boolean +
                ", title_StringAttributeData=" + title_StringAttributeData +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // Used when no layout is given through layout(int).
        return R.layout.message_image_user_item;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the total span count makes the row fill the whole width, so in a 3-span grid
        // each such item takes all 3 spans.
        return totalSpanCount;
    }
}
