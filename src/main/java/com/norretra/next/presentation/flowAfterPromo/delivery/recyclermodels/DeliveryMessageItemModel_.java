/*
 * Describes one full-width message row in an Epoxy list and pushes its one required title into a
 * DeliveryMessageItem view. The setters record the title and the listeners, and the title setters
 * also mark bit 0 of a bit set; addTo refuses a model whose bit is clear. On binding, the title is
 * resolved against the view's context. Given the previous model for the same row, bind rewrites
 * the title only if it differs. equals and hashCode use the title and only whether each listener
 * is present, which lets the list tell changed rows from unchanged ones.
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
 * Epoxy model for a DeliveryMessageItem view with one required text attribute, title.
 */
public class DeliveryMessageItemModel_ extends EpoxyModel<DeliveryMessageItem>
        implements GeneratedModel<DeliveryMessageItem>, DeliveryMessageItemModelBuilder {
    /**
     * These optional callbacks are each called from the matching lifecycle method below when not
     * null, and reset clears them.
     */
    private OnModelBoundListener<DeliveryMessageItemModel_, DeliveryMessageItem> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<DeliveryMessageItemModel_, DeliveryMessageItem> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<DeliveryMessageItemModel_, DeliveryMessageItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<DeliveryMessageItemModel_, DeliveryMessageItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 records that a title setter has run since construction or the last reset.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
    /**
     * Holds the title as given, either text or a resource id with arguments, until a Context turns
     * it into text; reset swaps in a fresh empty instance.
     */
    private StringAttributeData title_StringAttributeData = new StringAttributeData();

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Throws when no title setter has run, so a row without a title fails as it is added, not
        // later when it is drawn.
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DeliveryMessageItem object, int position) {
        // Fails if a setter ran after the model was added to the controller and before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(DeliveryMessageItem object) {
        super.bind(object);
        // The title is resolved here with the view's own context, so a resource title is looked up
        // against that context's configuration.
        object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }

    @Override
    public void bind(DeliveryMessageItem object, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to compare against, so the row gets a
        // full bind.
        if (!(previousModel instanceof DeliveryMessageItemModel_)) {
            bind(object);
            return;
        }
        DeliveryMessageItemModel_ that = (DeliveryMessageItemModel_) previousModel;
        super.bind(object);
        // Only a changed title is rewritten: previous "Sent" with new "Sent" leaves the view
        // alone, while new "Delivered" sets it.
        if (!title_StringAttributeData.equals(that.title_StringAttributeData)) {
            object.setTitle(title_StringAttributeData.toString(object.getContext()));
        }
    }

    @Override
    public void handlePostBind(DeliveryMessageItem object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // The listener runs before the check on the next line, so a listener that changes the
            // model during binding is reported.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public DeliveryMessageItemModel_ onBind(OnModelBoundListener<DeliveryMessageItemModel_, DeliveryMessageItem> listener) {
        // onMutation runs before the field changes, which lets the base class notice edits to a
        // model that was already added.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(DeliveryMessageItem object) {
        // The base unbind runs first and the listener after it, the opposite order to the two
        // visibility callbacks below.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public DeliveryMessageItemModel_ onUnbind(OnModelUnboundListener<DeliveryMessageItemModel_, DeliveryMessageItem> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DeliveryMessageItem object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            // The listener sees the new state before the base class handles it.
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public DeliveryMessageItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DeliveryMessageItemModel_, DeliveryMessageItem> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DeliveryMessageItem object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public DeliveryMessageItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<DeliveryMessageItemModel_, DeliveryMessageItem> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Returns the same text bind would set, resolved with the caller's context instead of a
     * view's.
     */
    public CharSequence getTitle(Context context) {
        return title_StringAttributeData.toString(context);
    }

    @Override
    public DeliveryMessageItemModel_ title(CharSequence title) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(0);
        // Plain text must not be null, and null throws IllegalArgumentException.
        if (title == null) {
            throw new IllegalArgumentException("title cannot be null");
        }
        title_StringAttributeData.setValue(title);
        return this;
    }

    @Override
    public DeliveryMessageItemModel_ title(int stringRes) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(0);
        // Only the resource id is stored; the string is looked up at bind time.
        title_StringAttributeData.setValue(stringRes);
        return this;
    }

    @Override
    public DeliveryMessageItemModel_ title(int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(0);
        // The arguments are kept with the id and applied when the text is resolved, filling the
        // resource's placeholders in order.
        title_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    @Override
    public DeliveryMessageItemModel_ titleQuantityRes(int pluralRes, int quantity, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(0);
        // Resolution picks the plural form for quantity, so quantity 1 and quantity 5 can give
        // different wording from the same pluralRes.
        title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    @Override
    public DeliveryMessageItemModel_ id(long id) {
        // The id, layout, span and show/hide overrides only forward to the base class and return
        // this as this class, so chains keep the concrete type.
        super.id(id);
        return this;
    }

    @Override
    public DeliveryMessageItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public DeliveryMessageItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public DeliveryMessageItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public DeliveryMessageItemModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public DeliveryMessageItemModel_ id(CharSequence key1, long id2) {
        super.id(key1, id2);
        return this;
    }

    @Override
    public DeliveryMessageItemModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public DeliveryMessageItemModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public DeliveryMessageItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public DeliveryMessageItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public DeliveryMessageItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public DeliveryMessageItemModel_ reset() {
        // Returns the model to its just-built state: no listeners, the title bit cleared so addTo
        // throws again until a title is set, a new empty title, then the base state.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        title_StringAttributeData = new StringAttributeData();
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeliveryMessageItemModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DeliveryMessageItemModel_ that = (DeliveryMessageItemModel_) o;
        // Listeners count only by presence, so two models holding different listener instances
        // still compare equal, and a rebuilt list with fresh lambdas does not look changed.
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
        // The title is the only content compared; with equal base state, equal titles make equal
        // models.
        if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash follows the same fields as equals, 31 per step: with a base hash of 0, only the
        // bound listener set and a title hash t, it goes 1, 31, 961, 29791, then 923521 + t.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Shows the title attribute, then the base description.
        return "DeliveryMessageItemModel_{" + "title_StringAttributeData=" + title_StringAttributeData + "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // This layout is used unless layout(int) supplied another.
        return R.layout.delivery_message_item;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row always spans the full width, so in a grid of 3 spans it takes all 3.
        return totalSpanCount;
    }
}
