/*
 * Describes one full-width parameter row in an Epoxy list and pushes two required texts, a title
 * and a description, into a DeliveryParamItem view. Title setters mark bit 0 and description
 * setters mark bit 1 of a bit set, and addTo checks both. On binding, both texts are resolved
 * against the view's context. Given the previous model for the same row, bind rewrites only the
 * texts that differ. equals and hashCode use both texts and only whether each listener is present,
 * which lets the list spot rows that actually changed.
 */
package com.norretra.next.presentation.flowAfterPromo.delivery.recyclermodels;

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

/**
 * Epoxy model for a DeliveryParamItem view with two required text attributes, title and description.
 */
public class DeliveryParamItemModel_ extends EpoxyModel<DeliveryParamItem>
        implements GeneratedModel<DeliveryParamItem>, DeliveryParamItemModelBuilder {
    /**
     * These optional callbacks are called from the matching lifecycle methods when set and are
     * cleared by reset.
     */
    private OnModelBoundListener<DeliveryParamItemModel_, DeliveryParamItem> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<DeliveryParamItemModel_, DeliveryParamItem> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<DeliveryParamItemModel_, DeliveryParamItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<DeliveryParamItemModel_, DeliveryParamItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 means a title setter has run and bit 1 means a description setter has run, each since
     * construction or the last reset.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
    /**
     * Each text is kept as given, plain text or a resource id with arguments, and becomes a string
     * only once a Context is supplied.
     */
    private StringAttributeData title_StringAttributeData = new StringAttributeData();
    private StringAttributeData description_StringAttributeData = new StringAttributeData();

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Title is checked before description, so a model missing both reports the title.
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
        // A model with a title but no description still fails here, for example one built with
        // only title("Weight").
        if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
            throw new IllegalStateException("A value is required for setDescription");
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DeliveryParamItem object, int position) {
        // Fails if a setter ran after the model was added to the controller and before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(DeliveryParamItem object) {
        super.bind(object);
        // Both texts are resolved with the view's context, title first, then description.
        object.setTitle(title_StringAttributeData.toString(object.getContext()));
        object.setDescription(description_StringAttributeData.toString(object.getContext()));
    }

    @Override
    public void bind(DeliveryParamItem object, EpoxyModel previousModel) {
        // With no earlier model of this type to compare against, both texts are set.
        if (!(previousModel instanceof DeliveryParamItemModel_)) {
            bind(object);
            return;
        }
        DeliveryParamItemModel_ that = (DeliveryParamItemModel_) previousModel;
        super.bind(object);
        // Each text is compared separately: previous title "Weight" and description "2 kg", new
        // "Weight" and "3 kg", rewrite only the description.
        if (!title_StringAttributeData.equals(that.title_StringAttributeData)) {
            object.setTitle(title_StringAttributeData.toString(object.getContext()));
        }
        if (!description_StringAttributeData.equals(that.description_StringAttributeData)) {
            object.setDescription(description_StringAttributeData.toString(object.getContext()));
        }
    }

    @Override
    public void handlePostBind(DeliveryParamItem object, int position) {
        // The bound listener runs first, so a change it makes to the model is caught by the check
        // after it.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public DeliveryParamItemModel_ onBind(OnModelBoundListener<DeliveryParamItemModel_, DeliveryParamItem> listener) {
        // onMutation is called before the field is touched, giving the base class a chance to
        // reject edits to a model already added.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(DeliveryParamItem object) {
        // The base class unbinds first, then the listener is told.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public DeliveryParamItemModel_ onUnbind(OnModelUnboundListener<DeliveryParamItemModel_, DeliveryParamItem> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DeliveryParamItem object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            // Unlike unbind, the listener hears of the new visibility state before the base class
            // handles it.
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public DeliveryParamItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DeliveryParamItemModel_, DeliveryParamItem> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DeliveryParamItem object) {
        // The listener gets the visible percentages and pixel sizes before the base class sees
        // them.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public DeliveryParamItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<DeliveryParamItemModel_, DeliveryParamItem> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Gives the same title bind would set, but resolved with the context the caller passes.
     */
    public CharSequence getTitle(Context context) {
        return title_StringAttributeData.toString(context);
    }

    @Override
    public DeliveryParamItemModel_ title(CharSequence title) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(0);
        // Plain text may not be null, and null throws IllegalArgumentException.
        if (title == null) {
            throw new IllegalArgumentException("title cannot be null");
        }
        title_StringAttributeData.setValue(title);
        return this;
    }

    @Override
    public DeliveryParamItemModel_ title(int stringRes) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(0);
        // Only the id is stored; the string is looked up when a context is available.
        title_StringAttributeData.setValue(stringRes);
        return this;
    }

    @Override
    public DeliveryParamItemModel_ title(int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(0);
        title_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    @Override
    public DeliveryParamItemModel_ titleQuantityRes(int pluralRes, int quantity, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(0);
        // The plural form is chosen for quantity at resolve time, so changing quantity can change
        // the wording, not just the number.
        title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    /**
     * Gives the same description bind would set, resolved with the caller's context.
     */
    public CharSequence getDescription(Context context) {
        return description_StringAttributeData.toString(context);
    }

    @Override
    public DeliveryParamItemModel_ description(CharSequence description) {
        onMutation();
        // This bit is the one addTo checks for the description.
        assignedAttributes_epoxyGeneratedModel.set(1);
        if (description == null) {
            throw new IllegalArgumentException("description cannot be null");
        }
        description_StringAttributeData.setValue(description);
        return this;
    }

    @Override
    public DeliveryParamItemModel_ description(int stringRes) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(1);
        // As with the title, only the id is kept until binding.
        description_StringAttributeData.setValue(stringRes);
        return this;
    }

    @Override
    public DeliveryParamItemModel_ description(int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(1);
        description_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    @Override
    public DeliveryParamItemModel_ descriptionQuantityRes(int pluralRes, int quantity, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(1);
        // The same plural rule as the title applies: one pluralRes can yield different forms for
        // quantity 1 and 4.
        description_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    @Override
    public DeliveryParamItemModel_ id(long id) {
        // The id, layout, span and show/hide overrides forward to the base class and return this
        // as this class, keeping chains typed.
        super.id(id);
        return this;
    }

    @Override
    public DeliveryParamItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public DeliveryParamItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public DeliveryParamItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public DeliveryParamItemModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public DeliveryParamItemModel_ id(CharSequence key1, long id2) {
        super.id(key1, id2);
        return this;
    }

    @Override
    public DeliveryParamItemModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public DeliveryParamItemModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public DeliveryParamItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public DeliveryParamItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public DeliveryParamItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public DeliveryParamItemModel_ reset() {
        // Restores the just-built state: no listeners, both bits cleared so addTo throws again,
        // two new empty texts, then the base state.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        title_StringAttributeData = new StringAttributeData();
        description_StringAttributeData = new StringAttributeData();
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeliveryParamItemModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DeliveryParamItemModel_ that = (DeliveryParamItemModel_) o;
        // Listeners are compared by presence only, so swapping one listener for another does not
        // make the model look changed.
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
        // Title and description are both compared, so a change in either one makes the models
        // differ.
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
        // The hash mixes the same fields as equals at 31 per step: with base hash 0, no listeners,
        // title hash a and description hash b, it comes to 31a + b.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
        result = 31 * result + (description_StringAttributeData != null ? description_StringAttributeData.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Shows both text attributes, then the base description.
        return "DeliveryParamItemModel_{" + "title_StringAttributeData=" + title_StringAttributeData + ", " + "description_StringAttributeData=" + description_StringAttributeData + "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // This layout is used unless layout(int) set another.
        return R.layout.delivery_param_item;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row fills every span of the grid, for example 2 of 2.
        return totalSpanCount;
    }
}
