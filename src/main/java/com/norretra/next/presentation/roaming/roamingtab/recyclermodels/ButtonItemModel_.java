/*
 * Describes one full-width button row for an Epoxy list and pushes its text, click callback and
 * small-dividers flag onto a ButtonItem view when bound. Each setter calls onMutation and marks
 * its attribute in a bit set, and addTo rejects the model if no text was given. The two-argument
 * bind compares with the previously bound model and re-applies only the values that differ.
 * equals, hashCode and that diffing bind judge listeners by presence alone, so two models
 * differing only in which non-null lambda they hold count as equal. Configure all attributes
 * before addTo, because later changes are checked for during binding.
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

public class ButtonItemModel_ extends EpoxyModel<ButtonItem> implements GeneratedModel<ButtonItem>, ButtonItemModelBuilder {
    /**
     * Bit 0 marks smallDividers, bit 1 clickListener and bit 2 text. Only bit 2 is read, by addTo,
     * which enforces that text is required.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

    private OnModelBoundListener<ButtonItemModel_, ButtonItem> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ButtonItemModel_, ButtonItem> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ButtonItemModel_, ButtonItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ButtonItemModel_, ButtonItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private boolean smallDividers_Boolean = false;
    /**
     * Starts null, and bind passes it to the view unchanged, so a row with no listener set gets a
     * null click listener.
     */
    private Function0<Unit> clickListener_Function0 = (Function0<Unit>)null;
    /**
     * Holds one of a plain CharSequence, a string resource, a formatted resource or a quantity
     * resource. It is resolved to text only when a Context is available at bind time.
     */
    private StringAttributeData text_StringAttributeData = new StringAttributeData();

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers with the controller so that the later validateStateHasNotChangedSinceAdded
        // calls can detect changes made after this point.
        addWithDebugValidation(controller);

        // The text check runs after the model is already added, so a model without text still
        // fails at this call.
        if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
            throw new IllegalStateException("A value is required for setText");
        }
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ButtonItem object, int position) {
        // Fails if any attribute was changed between addTo and this bind, catching a model that
        // was mutated after being handed to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(ButtonItem object) {
        // A full bind applies all three attributes in turn, resolving the text with the view's own
        // Context.
        super.bind(object);
        object.setClickListener(clickListener_Function0);
        object.setSmallDividers(smallDividers_Boolean);
        object.setText(text_StringAttributeData.toString(object.getContext()));
    }

    @Override
    public void bind(ButtonItem object, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to compare against, so this falls back to
        // the full bind.
        if (!(previousModel instanceof ButtonItemModel_)) {
            bind(object);
            return;
        }
        ButtonItemModel_ that = (ButtonItemModel_) previousModel;
        super.bind(object);
        // The listener is compared only by null-ness, as equals does. Replacing one non-null
        // lambda with another keeps the listener already on the view.
        if ((clickListener_Function0 == null) != (that.clickListener_Function0 == null)) {
            object.setClickListener(clickListener_Function0);
        }
        if (smallDividers_Boolean != that.smallDividers_Boolean) {
            object.setSmallDividers(smallDividers_Boolean);
        }
        // Text is compared as stored data, not as resolved strings, so the same resource id with
        // equal format args is not re-applied.
        if (text_StringAttributeData != null ? !text_StringAttributeData.equals(that.text_StringAttributeData) : that.text_StringAttributeData != null) {
            object.setText(text_StringAttributeData.toString(object.getContext()));
        }
    }

    @Override
    public void handlePostBind(ButtonItem object, int position) {
        // The bound listener runs before the final validation, so a listener that changes this
        // model makes that check throw.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public ButtonItemModel_ onBind(OnModelBoundListener<ButtonItemModel_, ButtonItem> listener) {
        // Each listener setter calls onMutation before the field changes, so changing an
        // already-added model is reported before any state moves.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(ButtonItem object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public ButtonItemModel_ onUnbind(OnModelUnboundListener<ButtonItemModel_, ButtonItem> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ButtonItem object) {
        // The user listener sees the new state before the base class handles it. The same order is
        // used for onVisibilityChanged below.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public ButtonItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ButtonItemModel_, ButtonItem> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ButtonItem object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel
                    .onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public ButtonItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ButtonItemModel_, ButtonItem> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * These id, layout, span and show/hide overloads only delegate to EpoxyModel and narrow the
     * return type so calls can chain on this class.
     */
    @Override
    public ButtonItemModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ButtonItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ButtonItemModel_ id(CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public ButtonItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ButtonItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ButtonItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ButtonItemModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ButtonItemModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public ButtonItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ButtonItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ButtonItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public ButtonItemModel_ smallDividers(boolean smallDividers) {
        // Unlike the text setters, the flag is marked before onMutation runs. Either way, the
        // value is stored only after both have run.
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.smallDividers_Boolean = smallDividers;
        return this;
    }

    public boolean smallDividers() {
        return smallDividers_Boolean;
    }

    @Override
    public ButtonItemModel_ clickListener(Function0<Unit> clickListener) {
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.clickListener_Function0 = clickListener;
        return this;
    }

    public Function0<Unit> clickListener() {
        return clickListener_Function0;
    }

    /**
     * Resolves the stored text with the given Context, for example a string resource id becomes
     * its localized string.
     */
    public CharSequence getText(Context context) {
        return text_StringAttributeData.toString(context);
    }

    @Override
    public ButtonItemModel_ text(CharSequence text) {
        // The bit is set before the null check, so text(null) marks text as assigned and then
        // throws IllegalArgumentException, leaving the previous value in place.
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(2);
        if (text == null) {
            throw new IllegalArgumentException("text cannot be null");
        }
        text_StringAttributeData.setValue(text);
        return this;
    }

    @Override
    public ButtonItemModel_ text(int stringRes) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(2);
        // Stores only the resource id. Lookup happens later in bind through the view's Context.
        text_StringAttributeData.setValue(stringRes);
        return this;
    }

    @Override
    public ButtonItemModel_ text(int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(2);
        text_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    @Override
    public ButtonItemModel_ textQuantityRes(int quantityStringRes, int quantity, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(2);
        // Stores the plural resource, the count that selects the plural form and the format args,
        // all resolved later at bind.
        text_StringAttributeData.setValue(quantityStringRes, quantity, formatArgs);
        return this;
    }

    @Override
    public ButtonItemModel_ reset() {
        // Returns every field to its constructor default, including a fresh text holder and
        // cleared assignment bits, so text must be set again before the next addTo.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        smallDividers_Boolean = false;
        clickListener_Function0 = (Function0<Unit>)null;
        this.text_StringAttributeData = new StringAttributeData();
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ButtonItemModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ButtonItemModel_ that = (ButtonItemModel_) o;
        // All four listeners and the click callback are compared only as present or absent,
        // because lambdas rarely compare equal. Only smallDividers and text are compared by value.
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
        if (smallDividers_Boolean != that.smallDividers_Boolean) {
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
        // Mirrors equals: each listener adds 0 or 1 before the multiply by 31. For example, with
        // base hash h and all four listeners null, the result after these four lines is h·31⁴.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (smallDividers_Boolean ? 1 : 0);
        result = 31 * result + (clickListener_Function0 != null ? 1 : 0);
        result = 31 * result + (text_StringAttributeData != null ? text_StringAttributeData.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists only the two value attributes. Listeners and the click callback are left out.
        return "ButtonItemModel_{" +
                "smallDividers_Boolean=" + smallDividers_Boolean +
                ", text_StringAttributeData=" + text_StringAttributeData +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // Layout used when no layout(int) override was given.
        return R.layout.button_item;
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Returning the full span count makes the row fill a grid row; with spanCount 3 the row
        // takes all 3 columns.
        return spanCount;
    }
}
