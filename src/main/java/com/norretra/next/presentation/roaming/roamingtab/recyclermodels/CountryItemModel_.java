/*
 * Describes one full-width country row in an Epoxy RecyclerView list: a controller builds the
 * model through chained setters, adds it, and Epoxy later binds it to a CountryItem view, pushing
 * the country name, image and click callback onto that view. Setters record which attributes were
 * given in a bit set and call onMutation, so the model cannot change once added, and addTo insists
 * that a country name was given. equals and hashCode cover the same attributes, which lets Epoxy
 * diff lists and lets the debug checks spot changes between add and bind. Optional listeners hook
 * into bind, unbind and visibility events.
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

public class CountryItemModel_ extends EpoxyModel<CountryItem>
        implements GeneratedModel<CountryItem>, CountryItemModelBuilder {
    private OnModelBoundListener<CountryItemModel_, CountryItem> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<CountryItemModel_, CountryItem> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<CountryItemModel_, CountryItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<CountryItemModel_, CountryItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * One bit per attribute: 0 for image, 1 for clickListener, 2 for countryName; only bit 2 is
     * required, and addTo checks it.
     */
    private final BitSet assignedAttributes = new BitSet(3);
    private String image = null;
    private Function0<Unit> clickListener = null;
    /**
     * Holds either literal text or a string or plural resource with format args, resolved against
     * the view's Context only at bind time.
     */
    private StringAttributeData countryName = new StringAttributeData();

    /**
     * Throws IllegalStateException when no countryName overload was called, e.g. a model given
     * only id(...) and image(...) fails here when added.
     */
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes.get(2)) {
            throw new IllegalStateException("A value is required for setCountryName");
        }
    }

    public void handlePreBind(final EpoxyViewHolder holder,
                                 final CountryItem object, final int position) {
        // Compares the model's current state with the state recorded by addWithDebugValidation, so
        // a setter called after addTo but before binding raises an error naming this position.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public void bind(CountryItem object) {
        super.bind(object);
        // Resource-backed names are resolved with the view's own Context.
        object.setCountryName(countryName.toString(object.getContext()));
        object.clickListener( clickListener);
        object.setImage(image);
    }

    @Override
    public void bind(CountryItem object,
                        EpoxyModel previousModel) {
        // Without a previous model of this type there is nothing to diff against, so every
        // attribute is pushed.
        if (!(previousModel instanceof CountryItemModel_)) {
            bind(object);
            return;
        }
        CountryItemModel_ that = (CountryItemModel_) previousModel;
        // Each attribute below is set on the view only when it differs from the previous model,
        // which avoids redundant view updates when a view is rebound to an updated model.
        super.bind(object);
        if (countryName != null ? !countryName.equals(
                that.countryName) : that.countryName != null) {
            object.setCountryName(countryName.toString(object.getContext()));
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            object.clickListener(clickListener);
        }
        if (image != null ? !image.equals(that.image) : that.image != null) {
            object.setImage(image);
        }
    }

    @Override
    public void handlePostBind(final CountryItem object,
                               int position) {
        // The user hook runs before the check, so a hook that mutates the model during binding is
        // caught as well.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Like every setter, this calls onMutation first, so a model already added to a controller
     * cannot be changed.
     */
    public CountryItemModel_ onBind(
            OnModelBoundListener<CountryItemModel_, CountryItem> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(CountryItem object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    public CountryItemModel_ onUnbind(
            OnModelUnboundListener<CountryItemModel_, CountryItem> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
                                         CountryItem object) {
        // The user listener is notified before the base class handles the new state.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    public CountryItemModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CountryItemModel_, CountryItem> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight,
                                    float percentVisibleWidth, int visibleHeight, int visibleWidth,
                                    CountryItem object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    public CountryItemModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<CountryItemModel_, CountryItem> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    public CountryItemModel_ image(String image) {
        // image is optional: the bit is set even for null, and null is passed to the view
        // unchanged.
        assignedAttributes.set(0);
        onMutation();
        this.image = image;
        return this;
    }

    public String image() {
        return image;
    }

    public CountryItemModel_ clickListener(Function0<Unit> clickListener) {
        assignedAttributes.set(1);
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public Function0<Unit> clickListener() {
        return clickListener;
    }

    /**
     * Resolves the stored name with the given Context, so a resource-backed name returns the text
     * of that resource.
     */
    public CharSequence getCountryName(Context context) {
        return countryName.toString(context);
    }

    public CountryItemModel_ countryName(CharSequence countryName) {
        onMutation();
        assignedAttributes.set(2);
        // Unlike image, a null name is rejected; use a non-null text or one of the resource
        // overloads.
        if (countryName == null) {
            throw new IllegalArgumentException("countryName cannot be null");
        }
        this.countryName.setValue(countryName);
        return this;
    }

    /**
     * Only the resource id is stored; the text is looked up at bind time.
     */
    public CountryItemModel_ countryName(int stringRes) {
        onMutation();
        assignedAttributes.set(2);
        this.countryName.setValue(stringRes);
        return this;
    }

    public CountryItemModel_ countryName(int stringRes,
                                         Object... formatArgs) {
        onMutation();
        assignedAttributes.set(2);
        this.countryName.setValue(stringRes, formatArgs);
        return this;
    }

    /**
     * The quantity selects the plural variant and formatArgs fill its placeholders.
     */
    public CountryItemModel_ countryNameQuantityRes(int pluralRes,
                                                    int quantity, Object... formatArgs) {
        onMutation();
        assignedAttributes.set(2);
        this.countryName.setValue(pluralRes, quantity, formatArgs);
        return this;
    }


    /**
     * The id, layout, spanSizeOverride, show and hide overrides only narrow the return type to
     * this class, so chaining keeps access to the country setters.
     */
    public CountryItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CountryItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CountryItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CountryItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CountryItemModel_ id(CharSequence key1,
                                   CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public CountryItemModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }



    @Override
    public CountryItemModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public CountryItemModel_ spanSizeOverride(
            SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public CountryItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public CountryItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CountryItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public CountryItemModel_ reset() {
        // Clears every listener, every attribute and the assigned bits, and swaps in a fresh name
        // holder, so a reused model starts as if new and fails addTo again until a name is set.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes.clear();
        image = null;
        clickListener = null;
        countryName = new StringAttributeData();
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof CountryItemModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        CountryItemModel_ that = (CountryItemModel_) o;

        // Listeners and clickListener are compared only by presence, so two models whose callbacks
        // differ but are both set count as equal for diffing.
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
        if (image != null ? !image.equals(that.image) : that.image != null) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        if (countryName != null ? !countryName.equals(that.countryName) : that.countryName != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals so equal models hash alike: each callback adds 1 when set and 0 when not,
        // while image and countryName add their own hashes.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        result = 31 * result + (countryName != null ? countryName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only image and countryName are listed; callbacks are left out.
        return "CountryItemModel_{" +
                "image_String=" + image +
                ", countryName_StringAttributeData=" + countryName +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // Used as the layout when no layout(...) call overrides it.
        return R.layout.country_item;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always spans the whole row, e.g. in a grid of 4 spans this returns 4, so each country
        // sits on its own line.
        return totalSpanCount;
    }
}
