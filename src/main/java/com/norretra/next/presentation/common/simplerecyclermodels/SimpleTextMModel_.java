/*
 * Configures a full-width text row in an Epoxy list and binds its text and an optional click
 * callback onto a SimpleTextM view. Every setter calls onMutation, and the text setters mark bit 1
 * of a BitSet so that addTo can reject a model whose text was never given. Binding either pushes
 * both values, or, when the previous model for the same position is passed in, only the values
 * that differ from it. Bind, unbind and visibility events are forwarded to optional listeners.
 * equals and hashCode compare text by value but listeners and the click callback only by whether
 * they are present, so diffing ignores a swap between two non-null callbacks.
 */
package com.norretra.next.presentation.common.simplerecyclermodels;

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

public class SimpleTextMModel_ extends EpoxyModel<SimpleTextM> implements GeneratedModel<SimpleTextM>, SimpleTextMModelBuilder {
    private OnModelBoundListener<SimpleTextMModel_, SimpleTextM> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SimpleTextMModel_, SimpleTextM> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SimpleTextMModel_, SimpleTextM> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<SimpleTextMModel_, SimpleTextM> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 is set by clickListener and bit 1 by any of the four text setters; only bit 1 is
     * checked, in addTo.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
    private Function0<Unit> clickListener = null;
    /**
     * Holds either a literal or a resource reference, and is resolved against a Context only when
     * it is read.
     */
    private StringAttributeData text;

    public SimpleTextMModel_() {
        this.text = new StringAttributeData();
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The required-text check runs after the model has been handed to the controller, and
        // throws IllegalStateException if no text setter was called.
        super.addTo(controller);
        this.addWithDebugValidation(controller);
        if(!this.assignedAttributes_epoxyGeneratedModel.get(1)) {
            throw new IllegalStateException("A value is required for setText");
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SimpleTextM object, int position) {
        // Fails when a setter ran between addTo and this bind, so a model must not be edited once
        // it has been added.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(SimpleTextM object) {
        super.bind(object);
        object.clickListener(this.clickListener);
        // The text is resolved with the view's own Context, so resource ids and plurals become
        // strings at bind time in the current configuration.
        object.setText(this.text.toString(object.getContext()));
    }

    @Override
    public void bind(SimpleTextM object, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to diff against, so a full bind is done.
        if(!(previousModel instanceof SimpleTextMModel_)) {
            this.bind(object);
        } else {
            SimpleTextMModel_ that = (SimpleTextMModel_)previousModel;
            super.bind(object);
            // The callback is reapplied only when presence changes between null and non-null,
            // matching equals; a new non-null callback replacing an old one leaves the view with
            // the callback it already holds.
            if((this.clickListener == null) != (that.clickListener == null)) {
                object.clickListener(this.clickListener);
            }

            if(this.text != null) {
                // setText is skipped when the stored text equals the previous model's, for example
                // the same string resource with the same arguments.
                if(!this.text.equals(that.text)) {
                    object.setText(this.text.toString(object.getContext()));
                }
            } else if(that.text != null) {
                object.setText(this.text.toString(object.getContext()));
            }

        }
    }

    @Override
    public void handlePostBind(SimpleTextM object, int position) {
        // The listener runs before the check, so a listener that edits this model during bind
        // makes the check throw.
        if(this.onModelBoundListener_epoxyGeneratedModel != null) {
            this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public SimpleTextMModel_ onBind(OnModelBoundListener<SimpleTextMModel_, SimpleTextM> listener) {
        // onMutation comes before the assignment so the base class can detect an edit made after
        // the model was added.
        this.onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(SimpleTextM object) {
        super.unbind(object);
        // The listener is called after the base class has finished its own unbind work.
        if(this.onModelUnboundListener_epoxyGeneratedModel != null) {
            this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }

    }

    @Override
    public SimpleTextMModel_ onUnbind(OnModelUnboundListener<SimpleTextMModel_, SimpleTextM> listener) {
        this.onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SimpleTextM object) {
        // The listener is notified first and the base class second, and the same order holds in
        // onVisibilityChanged.
        if(this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            this.onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public SimpleTextMModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SimpleTextMModel_, SimpleTextM> listener) {
        this.onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SimpleTextM object) {
        if(this.onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            this.onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public SimpleTextMModel_ onVisibilityChanged(OnModelVisibilityChangedListener<SimpleTextMModel_, SimpleTextM> listener) {
        this.onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SimpleTextMModel_ clickListener(Function0<Unit> clickListener) {
        // Bit 0 is recorded, but nothing requires it, so a row may have no click callback.
        this.assignedAttributes_epoxyGeneratedModel.set(0);
        this.onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public Function0<Unit> clickListener() {
        return this.clickListener;
    }

    /**
     * Resolves the stored text with the caller's Context, the same way bind does.
     */
    public CharSequence getText(Context context) {
        return this.text.toString(context);
    }

    @Override
    public SimpleTextMModel_ text(CharSequence text) {
        this.onMutation();
        this.assignedAttributes_epoxyGeneratedModel.set(1);
        // The mutation and the assigned bit are both recorded before the null check, so a null
        // argument still counts as text having been set when the exception is thrown.
        if(text == null) {
            throw new IllegalArgumentException("text cannot be null");
        } else {
            this.text.setValue(text);
            return this;
        }
    }

    @Override
    public SimpleTextMModel_ text(int messageStringRes) {
        this.onMutation();
        this.assignedAttributes_epoxyGeneratedModel.set(1);
        // Only the resource id is stored here; the string is looked up during bind.
        this.text.setValue(messageStringRes);
        return this;
    }

    @Override
    public SimpleTextMModel_ text(int messageStringRes, Object... args) {
        this.onMutation();
        this.assignedAttributes_epoxyGeneratedModel.set(1);
        this.text.setValue(messageStringRes, args);
        return this;
    }

    @Override
    public SimpleTextMModel_ textQuantityRes(int pluralStringRes, int quantity, Object... args) {
        this.onMutation();
        this.assignedAttributes_epoxyGeneratedModel.set(1);
        // The quantity selects the plural form, for example "1 item" for 1 and "5 items" for 5,
        // and args format the chosen form.
        this.text.setValue(pluralStringRes, quantity, args);
        return this;
    }

    @Override
    public SimpleTextMModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SimpleTextMModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SimpleTextMModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SimpleTextMModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SimpleTextMModel_ id(CharSequence key1, CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public SimpleTextMModel_ id(CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public SimpleTextMModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SimpleTextMModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public SimpleTextMModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SimpleTextMModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SimpleTextMModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public SimpleTextMModel_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.assignedAttributes_epoxyGeneratedModel.clear();
        this.clickListener = null;
        this.text = new StringAttributeData();
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(!(o instanceof SimpleTextMModel_)) {
            return false;
        } else if(!super.equals(o)) {
            return false;
        } else {
            SimpleTextMModel_ that = (SimpleTextMModel_)o;
            // Listeners are compared by presence only, since two callbacks cannot be compared for
            // equal behavior.
            if((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
                return false;
            } else if((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
                return false;
            } else if((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else if((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else if((this.clickListener == null) != (that.clickListener == null)) {
                return false;
            } else {
                if(this.text != null) {
                    if(!this.text.equals(that.text)) {
                        return false;
                    }
                } else if(that.text != null) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each optional reference adds 1 or 0 in the same order that equals checks them; for
        // example, a model with only a click callback adds 1 in the fifth step and 0 in the other
        // four.
        result = 31 * result + (this.onModelBoundListener_epoxyGeneratedModel != null?1:0);
        result = 31 * result + (this.onModelUnboundListener_epoxyGeneratedModel != null?1:0);
        result = 31 * result + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null?1:0);
        result = 31 * result + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null?1:0);
        result = 31 * result + (this.clickListener != null?1:0);
        // The text contributes its own hash, so models that are equal under equals hash the same.
        result = 31 * result + (this.text != null?this.text.hashCode():0);
        return result;
    }

    @Override
    public String toString() {
        // Only the text is printed, followed by the base class's description.
        return "SimpleTextMModel_{text_StringAttributeData=" + this.text + "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // Used when layout was never called.
        return R.layout.simple_text_m;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the total makes the row fill the whole width, for example all 3 spans in a
        // 3-column grid.
        return totalSpanCount;
    }
}
