/*
 * Holds the values one image-picker row needs (isSelected, image and a click callback) and copies
 * them into an AttachImageItem view when Epoxy binds it. Each setter records the attribute in a
 * BitSet and calls onMutation before storing the value. addTo then rejects a model whose required
 * values are missing. Binding runs in this order: handlePreBind, a full or diffing bind, then
 * handlePostBind, which calls the bound listener, re-validates and calls postBindSetup on the
 * view. equals and hashCode compare isSelected and image by value but callbacks only by whether
 * they are set, so Epoxy's diffing treats two models with different non-null callbacks as equal.
 */
package com.norretra.next.presentation.chat.recyclermodels;

import com.norretra.next.R;
import com.norretra.next.presentation.chat.Img;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AttachImageItemModel_ extends EpoxyModel<AttachImageItem> implements GeneratedModel<AttachImageItem>, AttachImageItemModelBuilder {
    /**
     * Optional hooks, each null until its setter runs and set back to null by reset. equals and
     * hashCode check only whether each one is set, not which instance it is.
     */
    private OnModelBoundListener<AttachImageItemModel_, AttachImageItem> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<AttachImageItemModel_, AttachImageItem> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<AttachImageItemModel_, AttachImageItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<AttachImageItemModel_, AttachImageItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 marks isSelected as assigned, bit 1 image and bit 2 onClick. addTo checks only bits 0
     * and 1, so onClick may stay unset (null).
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
    private Img isSelected;
    private String image;
    private Function1<? super Boolean, Unit> onClick;

    /**
     * onClick starts null, the same state that reset restores.
     */
    public AttachImageItemModel_() {
        onClick = null;
    }

    /**
     * The base addTo and addWithDebugValidation run before the required-value checks. A model
     * lacking isSelected, or having it but lacking image, throws IllegalStateException naming the
     * missing setter.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setIsSelected");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
            throw new IllegalStateException("A value is required for setImage");
        }
    }

    /**
     * Before any value reaches the view, the state is checked against the state recorded when the
     * model was added; the message tells this stage apart from the later check in handlePostBind.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final AttachImageItem object,
                              final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * A full bind pushes all three values on every call, whatever the view held before.
     */
    @Override
    public void bind(AttachImageItem object) {
        super.bind(object);
        object.setIsSelected(isSelected);
        object.setOnClick(onClick);
        object.setImage(image);
    }

    /**
     * If the previous model is another type, this falls back to a full bind. Otherwise only
     * changed values are pushed: isSelected and image by equals, and onClick only when exactly one
     * side is null, matching equals. Example: the old image is "a" and the new one is "a", so
     * setImage is skipped; the old onClick is null and the new one is not, so setOnClick runs.
     */
    @Override
    public void bind(AttachImageItem object, EpoxyModel previousModel) {
        if (!(previousModel instanceof AttachImageItemModel_)) {
            bind(object);
            return;
        }
        AttachImageItemModel_ that = (AttachImageItemModel_) previousModel;
        super.bind(object);
        if (isSelected != null ? !isSelected.equals(that.isSelected) : that.isSelected != null) {
            object.setIsSelected(isSelected);
        }
        if ((onClick == null) != (that.onClick == null)) {
            object.setOnClick(onClick);
        }
        if (image != null ? !image.equals(that.image) : that.image != null) {
            object.setImage(image);
        }
    }

    /**
     * The listener runs before the changed-state check, so a listener that mutates this model is
     * caught here. postBindSetup runs last, after every value and the listener have been applied.
     */
    @Override
    public void handlePostBind(final AttachImageItem object, final int position) {
        OnModelBoundListener<AttachImageItemModel_, AttachImageItem> listener = onModelBoundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.postBindSetup();
    }

    /**
     * As with each listener setter, onMutation runs before the field changes, so a change made
     * after the model is added is caught by the bind-time checks.
     */
    @Override
    public AttachImageItemModel_ onBind(OnModelBoundListener<AttachImageItemModel_, AttachImageItem> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The unbound listener is notified before onClick is cleared, so it still sees the view as
     * bound. Afterwards, the view holds no callback from this model.
     */
    @Override
    public void unbind(AttachImageItem object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        object.setOnClick(null);
    }

    @Override
    public AttachImageItemModel_ onUnbind(OnModelUnboundListener<AttachImageItemModel_, AttachImageItem> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The model's own listener is called before the base class handling, and the same order is
     * used in onVisibilityChanged.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState,
                                         AttachImageItem object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public AttachImageItemModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<AttachImageItemModel_, AttachImageItem> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, AttachImageItem object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public AttachImageItemModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<AttachImageItemModel_, AttachImageItem> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Null is rejected before bit 0 is set, so a failed call leaves the attribute unassigned and
     * addTo will still throw.
     */
    @Override
    public AttachImageItemModel_ isSelected(Img isSelected) {
        if (isSelected == null) {
            throw new IllegalArgumentException("isSelected cannot be null");
        }
        this.assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.isSelected = isSelected;
        return this;
    }

    public Img isSelected() {
        return isSelected;
    }

    /**
     * Same rule as isSelected: null throws, and bit 1 is set only for a non-null value.
     */
    @Override
    public AttachImageItemModel_ image(String image) {
        if (image == null) {
            throw new IllegalArgumentException("image cannot be null");
        }
        this.assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.image = image;
        return this;
    }

    public String image() {
        return image;
    }

    /**
     * Unlike the other two setters, this accepts null and still marks bit 2.
     */
    @Override
    public AttachImageItemModel_ onClick(Function1<? super Boolean, Unit> onClick) {
        this.assignedAttributes_epoxyGeneratedModel.set(2);
        onMutation();
        this.onClick = onClick;
        return this;
    }

    public Function1<? super Boolean, Unit> onClick() {
        return onClick;
    }

    @Override
    public AttachImageItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AttachImageItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public AttachImageItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public AttachImageItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public AttachImageItemModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public AttachImageItemModel_ id(CharSequence key1, long id1) {
        super.id(key1, id1);
        return this;
    }

    @Override
    public AttachImageItemModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public AttachImageItemModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public AttachImageItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public AttachImageItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public AttachImageItemModel_ hide() {
        super.hide();
        return this;
    }

    /**
     * Returns every listener, value and assigned bit to its starting state, then resets the base
     * model, so a reused instance must have isSelected and image set again before addTo.
     */
    @Override
    public AttachImageItemModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        isSelected = null;
        image = null;
        onClick = null;
        super.reset();
        return this;
    }

    /**
     * After the base comparison (ids, layout and the like), callbacks must agree only on being
     * null or set, while isSelected and image must be equal or both null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AttachImageItemModel_)) return false;
        if (!super.equals(o)) return false;
        AttachImageItemModel_ that = (AttachImageItemModel_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null)
                != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null)
                != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)
                != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null)
                != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (isSelected != null ? !isSelected.equals(that.isSelected) : that.isSelected != null) {
            return false;
        }
        if (image != null ? !image.equals(that.image) : that.image != null) {
            return false;
        }
        if ((onClick == null) != (that.onClick == null)) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals by adding each callback as 1 if set and 0 if not. Example: with a base hash h
     * and only the bound listener set, the second step gives 31*h+1.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (isSelected != null ? isSelected.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (onClick != null ? 1 : 0);
        return result;
    }

    /**
     * Lists only the two values; the callbacks are left out.
     */
    @Override
    public String toString() {
        return "AttachImageItemModel_{" +
                "isSelected_Img=" + isSelected +
                ", image_String=" + image +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_image_picker;
    }

    /**
     * Always returns the full count, so in a 3-span grid each row takes all 3 spans and sits on a
     * line of its own.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }
}
