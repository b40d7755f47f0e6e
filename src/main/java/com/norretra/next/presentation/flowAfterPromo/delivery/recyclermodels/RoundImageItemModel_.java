/*
 * Holds one optional image string for a RoundImageItem view and passes bind, unbind and visibility
 * events on to listeners set through the chainable setters. A bit set records whether the image
 * was assigned, so bind can choose between passing the stored string and calling the view's
 * no-argument setter. Each setter calls onMutation before it changes a field, and the pre-bind and
 * post-bind hooks check that the model did not change after it was added to a controller. equals
 * and hashCode use the image string and only whether each listener is present.
 */
package com.norretra.next.presentation.flowAfterPromo.delivery.recyclermodels;

import com.norretra.next.R;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

public class RoundImageItemModel_ extends EpoxyModel<RoundImageItem>
        implements GeneratedModel<RoundImageItem>, RoundImageItemModelBuilder {
    private OnModelBoundListener<RoundImageItemModel_, RoundImageItem> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<RoundImageItemModel_, RoundImageItem> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<RoundImageItemModel_, RoundImageItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<RoundImageItemModel_, RoundImageItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 is set when roundImage(String) is called, even with null, and is cleared only by
     * reset, so "set to null" and "never set" stay distinct.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
    private String roundImage_String = (String) null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, RoundImageItem object, int position) {
        // Runs before bind and checks the current state against the state captured when the model
        // was added, so a setter called after adding is reported here with the position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(RoundImageItem object) {
        super.bind(object);
        // Example: after roundImage("a"), bind calls setRoundImage("a"); on a fresh or reset model
        // bit 0 is clear, so the no-argument setter is called instead.
        if (assignedAttributes_epoxyGeneratedModel.get(0)) {
            object.setRoundImage(roundImage_String);
        } else {
            object.setRoundImage();
        }
    }

    @Override
    public void bind(RoundImageItem object, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to compare, so the full bind runs.
        if (!(previousModel instanceof RoundImageItemModel_)) {
            bind(object);
            return;
        }
        RoundImageItemModel_ that = (RoundImageItemModel_) previousModel;
        super.bind(object);
        // Only changes reach the view. Example: previous "a" and current "a" make no call;
        // previous "a" and current null (assigned) call setRoundImage(null); if neither model
        // assigned the image, the view is not touched.
        if (assignedAttributes_epoxyGeneratedModel.get(0)) {
            if (!that.assignedAttributes_epoxyGeneratedModel.get(0) || !(roundImage_String != null ? roundImage_String.equals(that.roundImage_String) : that.roundImage_String == null)) {
                object.setRoundImage(roundImage_String);
            }
        } else if (that.assignedAttributes_epoxyGeneratedModel.get(0)) {
            object.setRoundImage();
        }
    }

    @Override
    public void handlePostBind(RoundImageItem object, int position) {
        // The bound listener runs before the check below, so a listener that changes the model
        // during bind is caught by that check.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public RoundImageItemModel_ onBind(OnModelBoundListener<RoundImageItemModel_, RoundImageItem> listener) {
        // onMutation runs before the field is written, as in every setter here, so a change to a
        // model that was already added is detected before it takes effect.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(RoundImageItem object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public RoundImageItemModel_ onUnbind(OnModelUnboundListener<RoundImageItemModel_, RoundImageItem> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, RoundImageItem object) {
        // The listener is told before the superclass handler runs.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public RoundImageItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RoundImageItemModel_, RoundImageItem> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, RoundImageItem object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public RoundImageItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<RoundImageItemModel_, RoundImageItem> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public RoundImageItemModel_ roundImage(String roundImage) {
        // The bit is set even for a null argument, so bind passes an explicit null to the view
        // instead of calling the no-argument setter.
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.roundImage_String = roundImage;
        return this;
    }

    /**
     * Plain getter: it reads the field without calling onMutation and without checking the bit.
     */
    public String roundImage() {
        return roundImage_String;
    }

    @Override
    public RoundImageItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public RoundImageItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public RoundImageItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public RoundImageItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public RoundImageItemModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public RoundImageItemModel_ id(CharSequence key1, long id2) {
        super.id(key1, id2);
        return this;
    }

    @Override
    public RoundImageItemModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public RoundImageItemModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public RoundImageItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public RoundImageItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public RoundImageItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public RoundImageItemModel_ reset() {
        // Returns the model to its starting state: listeners cleared, bit cleared so the next bind
        // uses the no-argument setter, image nulled, then the superclass state reset.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        roundImage_String = (String) null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RoundImageItemModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        RoundImageItemModel_ that = (RoundImageItemModel_) o;
        // Listeners are compared only by presence, not by identity. Two models whose bound
        // listeners are different lambdas are still equal, so swapping one listener for another
        // does not count as a change.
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
        if (roundImage_String != null ? !roundImage_String.equals(that.roundImage_String) : that.roundImage_String != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 or 0 to match the presence-only test in equals. Example: with only
        // a bound listener and a null image, and s the superclass hash, the result is 31^4 × (31s
        // + 1).
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (roundImage_String != null ? roundImage_String.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Listeners are left out; only the image string and the superclass text are shown.
        return "RoundImageItemModel_{" + "roundImage_String=" + roundImage_String + "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.round_image_item;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count means that in a grid the item fills a whole row.
        return totalSpanCount;
    }
}
