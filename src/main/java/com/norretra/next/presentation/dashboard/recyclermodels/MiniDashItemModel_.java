/*
 * Describes one dashboard row for an Epoxy list. It holds a title, left and right text and an
 * optional click callback, and writes them into a MiniDashItem view when bound. Setters chain and
 * record which attributes were set in a bitset, and addTo refuses the model unless left and right
 * were given. A bind runs handlePreBind, then bind, then handlePostBind, and the two-argument bind
 * pushes only the texts that differ from the previous model. equals and hashCode feed Epoxy's
 * diffing, so they decide when a row is rebound.
 */
package com.norretra.next.presentation.dashboard.recyclermodels;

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

import javax.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements MiniDashItemModelBuilder so callers can configure the row through that interface, and
 * every setter returns this so calls chain.
 */
public class MiniDashItemModel_ extends EpoxyModel<MiniDashItem> implements GeneratedModel<MiniDashItem>, MiniDashItemModelBuilder {
    /**
     * Optional lifecycle callbacks, each invoked only when non-null; equals and hashCode look only
     * at whether each one is set, not at which object it is.
     */
    private OnModelBoundListener<MiniDashItemModel_, MiniDashItem> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<MiniDashItemModel_, MiniDashItem> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<MiniDashItemModel_, MiniDashItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<MiniDashItemModel_, MiniDashItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Records which attributes were assigned: bit 0 is the click listener, bit 1 the title, bit 2
     * left and bit 3 right. Only bits 2 and 3 are read, in addTo, and reset clears all of them.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

    @Nullable
    private Function0<Unit> clickListener_Function0 = null;
    /**
     * The title starts as the R.string.minidash_title resource, so a row whose title is never set
     * still shows that text, which is why addTo does not require a title.
     */
    private StringAttributeData title_StringAttributeData = new StringAttributeData(R.string.minidash_title);
    /**
     * Left and right start empty and must be assigned before addTo, or it throws.
     */
    private StringAttributeData left_StringAttributeData = new StringAttributeData();
    private StringAttributeData right_StringAttributeData = new StringAttributeData();

    public MiniDashItemModel_() {
        super();
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // The base registration and debug validation run before the required-attribute checks
        // below.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // A missing left (bit 2) or right (bit 3) throws IllegalStateException; the title and
        // click listener are optional.
        if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
            throw new IllegalStateException("A value is required for setLeft");
        }

        if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
            throw new IllegalStateException("A value is required for setRight");
        }

    }

    public void handlePreBind(final EpoxyViewHolder holder, MiniDashItem object, final int position) {
        // Compares the model with the state recorded when it was added, so a setter call between
        // adding and binding makes this fail, with position naming the row.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    /**
     * Full bind, used for a fresh view or when the previous model has another type. Each text is
     * resolved against the view's context, so resource IDs and plurals become strings only at bind
     * time.
     */
    public void bind(MiniDashItem object) {
        super.bind(object);
        object.setLeft(left_StringAttributeData.toString(object.getContext()));
        object.setTitle(title_StringAttributeData.toString(object.getContext()));
        object.setRight(right_StringAttributeData.toString(object.getContext()));
        // A null callback is passed through as well, so the view always receives exactly what the
        // model holds.
        object.clickListener(clickListener_Function0);
    }

    @Override
    @SuppressWarnings({"unchecked", "EqualsReplaceableByObjectsCall"})
    public void bind(MiniDashItem object, EpoxyModel model) {
        if (!(model instanceof MiniDashItemModel_)) {
            bind(object);
            return;
        }
        MiniDashItemModel_ that = (MiniDashItemModel_) model;
        // super.bind is called here, not bind(object), so unchanged texts are not set again.
        super.bind(object);

        if ((left_StringAttributeData != null ? !left_StringAttributeData.equals(that.left_StringAttributeData) : that.left_StringAttributeData != null)) {
            object.setLeft(left_StringAttributeData.toString(object.getContext()));
        }

        if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
            object.setTitle(title_StringAttributeData.toString(object.getContext()));
        }

        if ((right_StringAttributeData != null ? !right_StringAttributeData.equals(that.right_StringAttributeData) : that.right_StringAttributeData != null)) {
            object.setRight(right_StringAttributeData.toString(object.getContext()));
        }


        // The callback is set again only when it appears or disappears; when both models hold
        // different non-null callbacks, this branch does not call clickListener.
        if ((clickListener_Function0 == null) != (that.clickListener_Function0 == null)) {
            object.clickListener(clickListener_Function0);
        }
    }

    /**
     * Runs after bind. It notifies the bound listener first, so any change that listener makes to
     * the model is caught by the check that follows.
     */
    public void handlePostBind(final MiniDashItem object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Each listener setter calls onMutation before it stores the value, so the base model treats
     * it like any other change. Setting or clearing a listener also changes equals and hashCode,
     * because they track whether it is present.
     */
    public MiniDashItemModel_ onBind(
                             OnModelBoundListener<MiniDashItemModel_, MiniDashItem> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(MiniDashItem object) {
        // The base unbind runs first, then the optional unbound listener.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    public MiniDashItemModel_ onUnbind(
                             OnModelUnboundListener<MiniDashItemModel_, MiniDashItem> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, MiniDashItem object) {
        // The listener is notified before the base class handles the new state.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    public MiniDashItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MiniDashItemModel_, MiniDashItem> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MiniDashItem object) {
        // The listener receives the same four measurements before the base class sees them.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    public MiniDashItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<MiniDashItemModel_, MiniDashItem> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override

    public MiniDashItemModel_ clickListener(@Nullable Function0<Unit> clickListener) {
        // Unlike the text setters, this sets bit 0 before calling onMutation; nothing in this
        // class reads bit 0.
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.clickListener_Function0 = clickListener;
        return this;
    }

    public @Nullable Function0<Unit> clickListener() {
        return clickListener_Function0;
    }

    /**
     * Resolves the stored title with the given context, giving either the literal text or the
     * resource string.
     */
    public CharSequence getTitle(Context context) {
        return title_StringAttributeData.toString(context);
    }

    @Override
    public MiniDashItemModel_ title(CharSequence title) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(1);
        // Every title overload writes into the same StringAttributeData, so a later call replaces
        // an earlier literal, resource or plural value.
        this.title_StringAttributeData.setValue(title);
        return this;
    }


    @Override
    public MiniDashItemModel_ title(int stringRes) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(1);
        this.title_StringAttributeData.setValue(stringRes);
        return this;
    }

    @Override
    public MiniDashItemModel_ title(int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(1);
        this.title_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    /**
     * Plural form: quantity picks the plural variant of pluralRes and formatArgs fill its
     * placeholders, so quantity 1 and quantity 3 can select different text from the same resource.
     */
    @Override
    public MiniDashItemModel_ titleQuantityRes(int pluralRes, int quantity, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(1);
        this.title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    public CharSequence getLeft(Context context) {
        return left_StringAttributeData.toString(context);
    }

    @Override
    public MiniDashItemModel_ left(CharSequence left) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(2);
        // A null literal is rejected with IllegalArgumentException; the resource overloads take an
        // int, so they cannot receive null.
        if (left == null) {
            throw new IllegalArgumentException("left cannot be null");
        }
        this.left_StringAttributeData.setValue(left);
        return this;
    }


    @Override
    public MiniDashItemModel_ left(int stringRes) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(2);
        this.left_StringAttributeData.setValue(stringRes);
        return this;
    }

    @Override
    public MiniDashItemModel_ left(int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(2);
        this.left_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    @Override
    public MiniDashItemModel_ leftQuantityRes(int pluralRes, int quantity, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(2);
        this.left_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    public CharSequence getRight(Context context) {
        return right_StringAttributeData.toString(context);
    }

    @Override
    public MiniDashItemModel_ right(CharSequence right) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(3);
        // Same null rule as left: a null literal throws, and the resource forms cannot be null.
        if (right == null) {
            throw new IllegalArgumentException("right cannot be null");
        }
        this.right_StringAttributeData.setValue(right);
        return this;
    }


    @Override
    public MiniDashItemModel_ right(int stringRes) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(3);
        this.right_StringAttributeData.setValue(stringRes);
        return this;
    }

    @Override
    public MiniDashItemModel_ right(int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(3);
        this.right_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    @Override
    public MiniDashItemModel_ rightQuantityRes(int pluralRes, int quantity, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(3);
        this.right_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    @Override
    public MiniDashItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MiniDashItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public MiniDashItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public MiniDashItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MiniDashItemModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public MiniDashItemModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public MiniDashItemModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public MiniDashItemModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public MiniDashItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public MiniDashItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public MiniDashItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public MiniDashItemModel_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        clickListener_Function0 = null;
        title_StringAttributeData = new StringAttributeData(R.string.minidash_title);
        left_StringAttributeData = new StringAttributeData();
        right_StringAttributeData = new StringAttributeData();
        super.reset();
        return this;
    }

    @Override
    public String toString() {
        // Prints only the three texts plus the base description; listeners are left out.
        return "MiniDashItemModel_{" +
                "title_StringAttributeData=" + title_StringAttributeData +
                ", left_StringAttributeData=" + left_StringAttributeData +
                ", right_StringAttributeData=" + right_StringAttributeData +
                "}" + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MiniDashItemModel_)) {
            return false;
        }
        // super.equals compares the base model's state before any field of this class is checked.
        if (!super.equals(o)) {
            return false;
        }

        MiniDashItemModel_ that = (MiniDashItemModel_) o;

        // Listeners compare by presence only. Two models that each hold a different non-null
        // callback are equal, so swapping one callback for another does not by itself make the
        // diff rebind the row.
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
        if ((clickListener_Function0 == null) != (that.clickListener_Function0 == null)) {
            return false;
        }
        // Texts compare by their StringAttributeData value, so a change of literal, resource ID or
        // format args makes the models unequal.
        if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
            return false;
        }
        if (left_StringAttributeData != null ? !left_StringAttributeData.equals(that.left_StringAttributeData) : that.left_StringAttributeData != null) {
            return false;
        }
        if (right_StringAttributeData != null ? !right_StringAttributeData.equals(that.right_StringAttributeData) : that.right_StringAttributeData != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals, with each listener adding 1 or 0. Example: a base hash of 7 with only
        // onBind set gives 31*7+1 = 218 after the first step, then 218*31 = 6758 after the unbound
        // step.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (clickListener_Function0 != null ? 1 : 0);
        result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
        result = 31 * result + (left_StringAttributeData != null ? left_StringAttributeData.hashCode() : 0);
        result = 31 * result + (right_StringAttributeData != null ? right_StringAttributeData.hashCode() : 0);
        return result;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.mini_dash_item;
    }
}
