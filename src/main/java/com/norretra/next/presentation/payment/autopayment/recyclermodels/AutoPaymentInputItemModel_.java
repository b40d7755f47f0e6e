/*
 * Holds the attribute values for one AutoPaymentInputItem row in an Epoxy list and writes them
 * into the view when the row is bound. Each setter calls onMutation, marks its slot in a bit set
 * and stores the value. addTo then refuses a model that lacks a title or a current value. bind
 * either pushes every attribute or, when handed the model previously bound to the same view, only
 * the attributes that differ. equals and hashCode compare the same values so that Epoxy's diffing
 * can tell when a row changed, and reset returns every field to its starting value.
 */
package com.norretra.next.presentation.payment.autopayment.recyclermodels;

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
import kotlin.jvm.functions.Function1;

/**
 * Epoxy model for the view {@link com.norretra.next.presentation.payment.autopayment.recyclermodels.AutoPaymentInputItem}.
 * Attributes are set through {@link AutoPaymentInputItemModelBuilder} and applied to the view on bind.
 */
public class AutoPaymentInputItemModel_ extends EpoxyModel<AutoPaymentInputItem> implements GeneratedModel<AutoPaymentInputItem>, AutoPaymentInputItemModelBuilder {
    private OnModelBoundListener<AutoPaymentInputItemModel_, AutoPaymentInputItem> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<AutoPaymentInputItemModel_, AutoPaymentInputItem> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<AutoPaymentInputItemModel_, AutoPaymentInputItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<AutoPaymentInputItemModel_, AutoPaymentInputItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * One bit per attribute, set when its setter is called: 0 text listener, 1 currency, 2 max
     * length, 3 current value, 4 title, 5 description. Only bits 1, 3 and 4 are read here: 1 in
     * bind, 3 and 4 in addTo.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(6);

    private Function1<? super String, Unit> textChangeListener_Function1 = null;
    private String currency_String = null;
    private int maxLength_Int = 0;
    private String currentValue_String = null;
    /**
     * Title starts with no value and must be set before addTo succeeds. Description defaults to
     * the R.string.empty resource, so a model without a description still binds resolved text.
     */
    private StringAttributeData title_StringAttributeData = new StringAttributeData();
    private StringAttributeData description_StringAttributeData = new StringAttributeData(R.string.empty);

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);

        // The required attributes are checked after the model has been added. A model built with
        // only currentValue("10") fails here on the title check.
        if (!assignedAttributes_epoxyGeneratedModel.get(4)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
            throw new IllegalStateException("A value is required for setCurrentValue");
        }
    }


    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final AutoPaymentInputItem object, final int position) {
        // Compares the model's current state against its state when it was added, so a setter
        // called after addTo fails the bind instead of showing stale data.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(AutoPaymentInputItem object) {
        super.bind(object);
        object.textChangeListener(textChangeListener_Function1);
        // Title and description are resolved with the view's context at bind time, so resource
        // ids, format arguments and plurals become text only here.
        object.setTitle(title_StringAttributeData.toString(object.getContext()));
        object.setCurrentValue(currentValue_String);
        object.setDescription(description_StringAttributeData.toString(object.getContext()));
        // Currency has no default. If currency(...) was never called, the view's no-argument
        // setCurrency is used. An explicit currency(null) still goes through setCurrency(null).
        if (assignedAttributes_epoxyGeneratedModel.get(1)) {
            object.setCurrency(currency_String);
        } else {
            object.setCurrency();
        }
        object.setMaxLength(maxLength_Int);
    }

    @Override
    public void bind(AutoPaymentInputItem object, EpoxyModel previousModel) {
        // Partial bind needs a previous model of this exact type to compare against. Otherwise
        // every attribute is pushed.
        if (!(previousModel instanceof AutoPaymentInputItemModel_)) {
            bind(object);
            return;
        }
        AutoPaymentInputItemModel_ that = (AutoPaymentInputItemModel_) previousModel;
        super.bind(object);
        // The listener is compared only by whether it is null, matching equals. Swapping one
        // non-null listener for another non-null one is not pushed here.
        if ((this.textChangeListener_Function1 == null) != (that.textChangeListener_Function1 == null)) {
            object.textChangeListener(textChangeListener_Function1);
        }
        if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
            object.setTitle(title_StringAttributeData.toString(object.getContext()));
        }
        if (currentValue_String != null ? !currentValue_String.equals(that.currentValue_String) : that.currentValue_String != null) {
            object.setCurrentValue(currentValue_String);
        }
        if (description_StringAttributeData != null ? !description_StringAttributeData.equals(that.description_StringAttributeData) : that.description_StringAttributeData != null) {
            object.setDescription(description_StringAttributeData.toString(object.getContext()));
        }
        // Four cases: both models set currency, so strings are compared; only this one set it, so
        // it is pushed; only the previous one set it, so the view reverts to setCurrency();
        // neither set it, so nothing happens.
        if (assignedAttributes_epoxyGeneratedModel.get(1)) {
            if (that.assignedAttributes_epoxyGeneratedModel.get(1)) {
                if (currency_String != null ? !currency_String.equals(that.currency_String) : that.currency_String != null) {
                    object.setCurrency(currency_String);
                }
            } else {
                object.setCurrency(currency_String);
            }
        } else if (that.assignedAttributes_epoxyGeneratedModel.get(1)) {
            object.setCurrency();
        }
        if (maxLength_Int != that.maxLength_Int) {
            object.setMaxLength(maxLength_Int);
        }
    }

    @Override
    public void handlePostBind(AutoPaymentInputItem object, int position) {
        // The bound listener runs first. The check that follows then catches a listener that
        // mutates this model during the bind.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this,  object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }
    @Override
    public AutoPaymentInputItemModel_ onBind(OnModelBoundListener<AutoPaymentInputItemModel_, AutoPaymentInputItem> listener) {
        // onMutation runs before the field changes so that Epoxy's checks on models already added
        // to a controller cover this setter. The same order is used by the other listener setters.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(AutoPaymentInputItem object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public AutoPaymentInputItemModel_ onUnbind(OnModelUnboundListener<AutoPaymentInputItemModel_, AutoPaymentInputItem> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, AutoPaymentInputItem object) {
        // The registered listener is notified before the base class handles the visibility change.
        // The same order is used in onVisibilityChanged below.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public AutoPaymentInputItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AutoPaymentInputItemModel_, AutoPaymentInputItem> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, AutoPaymentInputItem object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public AutoPaymentInputItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<AutoPaymentInputItemModel_, AutoPaymentInputItem> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public AutoPaymentInputItemModel_ textChangeListener(Function1<? super String, Unit> textChangeListener) {
        // The text listener is optional and not validated. Its bit is recorded but never read in
        // this class.
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.textChangeListener_Function1 = textChangeListener;
        return this;
    }

    public Function1<? super String, Unit> textChangeListener() {
        return textChangeListener_Function1;
    }

    @Override
    public AutoPaymentInputItemModel_ currency(String currency) {
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.currency_String = currency;
        return this;
    }

    public String currency() {
        return currency_String;
    }

    @Override
    public AutoPaymentInputItemModel_ maxLength(int maxLength) {
        assignedAttributes_epoxyGeneratedModel.set(2);
        onMutation();
        this.maxLength_Int = maxLength;
        return this;
    }

    public int maxLength() {
        return maxLength_Int;
    }

    @Override
    public AutoPaymentInputItemModel_ currentValue(String currentValue) {
        // A null value is rejected before any state changes. Bit 3 then stays unset, and addTo
        // throws if nothing valid follows.
        if (currentValue == null) {
            throw new IllegalArgumentException("currentValue cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(3);
        onMutation();
        this.currentValue_String = currentValue;
        return this;
    }

    public String currentValue() {
        return currentValue_String;
    }

    public CharSequence getTitle(Context context) {
        return title_StringAttributeData.toString(context);
    }

    @Override
    public AutoPaymentInputItemModel_ title(CharSequence title) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(4);
        // A null title is rejected with IllegalArgumentException. The int overloads below take
        // resource ids and need no null check.
        if (title == null) {
            throw new IllegalArgumentException("title cannot be null");
        }
        this.title_StringAttributeData.setValue(title);
        return this;
    }

    @Override
    public AutoPaymentInputItemModel_ title(int stringRes) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(4);
        this.title_StringAttributeData.setValue(stringRes);
        return this;
    }

    @Override
    public AutoPaymentInputItemModel_ title(int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(4);
        this.title_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    @Override
    public AutoPaymentInputItemModel_ titleQuantityRes(int pluralRes,
    int quantity, Object... args) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(4);
        this.title_StringAttributeData.setValue(pluralRes, quantity, args);
        return this;
    }

    public CharSequence getDescription(Context context) {
        return description_StringAttributeData.toString(context);
    }

    @Override
    public AutoPaymentInputItemModel_ description(CharSequence description) {
        // Unlike title, description accepts any CharSequence without a null check.
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(5);
        this.description_StringAttributeData.setValue(description);
        return this;
    }

    @Override
    public AutoPaymentInputItemModel_ description(int stringRes) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(5);
        this.description_StringAttributeData.setValue(stringRes);
        return this;
    }

    @Override
    public AutoPaymentInputItemModel_ description(int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(5);
        this.description_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    @Override
    public AutoPaymentInputItemModel_ descriptionQuantityRes(int pluralRes,
    int quantity, Object... args) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(5);
        this.description_StringAttributeData.setValue(pluralRes, quantity, args);
        return this;
    }

    @Override
    public AutoPaymentInputItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AutoPaymentInputItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public AutoPaymentInputItemModel_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public AutoPaymentInputItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public AutoPaymentInputItemModel_ id(CharSequence key1, CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public AutoPaymentInputItemModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public AutoPaymentInputItemModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public AutoPaymentInputItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public AutoPaymentInputItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public AutoPaymentInputItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public AutoPaymentInputItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public AutoPaymentInputItemModel_ reset() {
        // Clears all four lifecycle listeners and every attribute bit. It rebuilds the
        // StringAttributeData objects exactly as the field initialisers do, so a reset model
        // matches a freshly constructed one.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        this.textChangeListener_Function1 = null;
        this.currency_String = null;
        this.maxLength_Int = 0;
        this.currentValue_String = null;
        this.title_StringAttributeData = new StringAttributeData();
        this.description_StringAttributeData = new StringAttributeData(R.string.empty);
        super.reset();
        return this;
    }


    @Override
    public boolean equals(Object o) {
    // Lifecycle listeners and the text listener count only by presence. Currency, max length,
    // current value, title and description are compared by value, so two models differing only in
    // which non-null lambda they hold are equal.
    if (o == this) return true;
    if (!(o instanceof AutoPaymentInputItemModel_)) return false;
    if (!super.equals(o)) return false;
    AutoPaymentInputItemModel_ that = (AutoPaymentInputItemModel_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
        if ((textChangeListener_Function1 == null) != (that.textChangeListener_Function1 == null)) {
            return false;
        }
        if (currency_String != null ? !currency_String.equals(that.currency_String) : that.currency_String != null) {
            return false;
        }
        if (maxLength_Int != that.maxLength_Int) {
            return false;
        }
        if (currentValue_String != null ? !currentValue_String.equals(that.currentValue_String) : that.currentValue_String != null) {
            return false;
        }
        if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
            return false;
        }
        return description_StringAttributeData != null ? description_StringAttributeData.equals(that.description_StringAttributeData) : that.description_StringAttributeData == null;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener adds 1 or 0, and every other attribute adds its own hash,
        // so equal models always hash equally.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (textChangeListener_Function1 != null ? 1 : 0);
        result = 31 * result + (currency_String != null ? currency_String.hashCode() : 0);
        result = 31 * result + maxLength_Int;
        result = 31 * result + (currentValue_String != null ? currentValue_String.hashCode() : 0);
        result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
        result = 31 * result + (description_StringAttributeData != null ? description_StringAttributeData.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
    // Listeners are left out; only attribute values and the base model's description are printed.
    return "AutoPaymentInputItemModel_{" +
        "currency_String=" + currency_String +
        ", maxLength_Int=" + maxLength_Int +
        ", currentValue_String=" + currentValue_String +
        ", title_StringAttributeData=" + title_StringAttributeData +
        ", description_StringAttributeData=" + description_StringAttributeData +
        "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // Used when layout(int) was never called.
        return R.layout.auto_payment_input_item;
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Returning the full span count makes the row fill a whole grid line, e.g. all 3 columns
        // when spanCount is 3.
        return spanCount;
    }
}
