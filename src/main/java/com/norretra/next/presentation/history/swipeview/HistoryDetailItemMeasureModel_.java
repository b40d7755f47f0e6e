/*
 * Describes one row of the history detail list for an Epoxy controller. Callers chain setters that
 * store row values and mark each one in a bit set, then add the model to a controller, and the
 * adapter later binds the stored values onto a HistoryDetailItemMeasure view. addTo rejects the
 * model unless icon, detail info, info and price were set. Binding pushes every value on a first
 * bind, or only values that differ from a previous model of the same type, and handlePostBind then
 * runs the bound listener and calls update on the view. equals and hashCode cover the same row
 * values, while listeners count only by whether they are present.
 */
package com.norretra.next.presentation.history.swipeview;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Text fields that accept either literal text or string and plural resources are held as
 * StringAttributeData. They are only turned into text against a Context at bind time, which is why
 * the getters for those fields take a Context.
 */
public class HistoryDetailItemMeasureModel_ extends EpoxyModel<HistoryDetailItemMeasure> implements GeneratedModel<HistoryDetailItemMeasure>, HistoryDetailItemMeasureModelBuilder {
    private OnModelBoundListener<HistoryDetailItemMeasureModel_, HistoryDetailItemMeasure> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<HistoryDetailItemMeasureModel_, HistoryDetailItemMeasure> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<HistoryDetailItemMeasureModel_, HistoryDetailItemMeasure> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<HistoryDetailItemMeasureModel_, HistoryDetailItemMeasure> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * One bit per settable attribute: 0 isSelected, 1 icon, 2 detailIcon, 3 clickListener, 4
     * coutry, 5 price, 6 info, 7 detailInfo. The setters set the bits, only reset clears them, and
     * addTo reads them; the four listener setters do not touch this set.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(8);
    /**
     * Defaults to false, so a row that never calls isSelected binds as unselected.
     */
    private boolean isSelected_Boolean = false;
    /**
     * Has no default; it must be set through icon before addTo, which rejects a model with bit 1
     * clear.
     */
    private CharSequence icon_CharSequence;
    /**
     * Optional and null unless detailIcon is called; a null value is still passed to the view on a
     * full bind.
     */
    private CharSequence detailIcon_CharSequence = (CharSequence)null;
    @Nullable
    private Function0<Unit> clickListener_Function0 = (Function0)null;
    private String coutry_String = (String)null;
    /**
     * Created empty here and replaced with a fresh instance by reset. This class never assigns
     * null to the three text holders, and the setters change their value in place.
     */
    private StringAttributeData price_StringAttributeData = new StringAttributeData();
    private StringAttributeData info_StringAttributeData = new StringAttributeData();
    private StringAttributeData detailInfo_StringAttributeData = new StringAttributeData();

    public HistoryDetailItemMeasureModel_() {
    }

    /**
     * Adds the model, then checks the required attributes in a fixed order: icon, detailInfo,
     * info, price. The first missing one decides the message, so a model missing both icon and
     * price reports only setIcon. isSelected, detailIcon, clickListener and coutry are optional
     * and are not checked.
     */
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
        // These checks run after super.addTo and addWithDebugValidation, so both calls have
        // already happened by the time an exception is thrown.
        if (!this.assignedAttributes_epoxyGeneratedModel.get(1)) {
            throw new IllegalStateException("A value is required for setIcon");
        } else if (!this.assignedAttributes_epoxyGeneratedModel.get(7)) {
            throw new IllegalStateException("A value is required for setDetailInfo");
        } else if (!this.assignedAttributes_epoxyGeneratedModel.get(6)) {
            throw new IllegalStateException("A value is required for setInfo");
        } else if (!this.assignedAttributes_epoxyGeneratedModel.get(5)) {
            throw new IllegalStateException("A value is required for setPrice");
        }
    }

    /**
     * Runs before bind and fails with the given message if the model's state changed after it was
     * added to the controller. For that reason, setters must not be called once the model is
     * added.
     */
    public void handlePreBind(EpoxyViewHolder holder, HistoryDetailItemMeasure object, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Full bind with no previous model: every field is pushed to the view, including nulls for
     * unset optional values. Each StringAttributeData is resolved against the view's own Context,
     * so a string or plural resource id becomes text here rather than when it was set.
     */
    public void bind(@NotNull HistoryDetailItemMeasure object) {
        super.bind(object);
        object.setIcon(this.icon_CharSequence);
        object.setDetailIcon(this.detailIcon_CharSequence);
        object.isSelected(this.isSelected_Boolean);
        object.setDetailInfo(this.detailInfo_StringAttributeData.toString(object.getContext()));
        object.setCoutry(this.coutry_String);
        object.setInfo(this.info_StringAttributeData.toString(object.getContext()));
        object.setPrice(this.price_StringAttributeData.toString(object.getContext()));
        object.clickListener(this.clickListener_Function0);
    }

    /**
     * Partial bind when the view last showed another model. A model of a different type gets the
     * full bind. Otherwise each field is compared with the previous model's field, and its setter
     * is called only when the two differ, so unchanged values are not pushed again.
     */
    public void bind(@NotNull HistoryDetailItemMeasure object, @NotNull EpoxyModel previousModel) {
        if (!(previousModel instanceof HistoryDetailItemMeasureModel_)) {
            this.bind(object);
        } else {
            HistoryDetailItemMeasureModel_ that = (HistoryDetailItemMeasureModel_)previousModel;
            super.bind(object);
            // Null-aware comparison used for each object field: with old "a" and new "b" the
            // setter is called, with both equal or both null it is skipped, and a change to or
            // from null also calls it.
            if (this.icon_CharSequence != null) {
                if (!this.icon_CharSequence.equals(that.icon_CharSequence)) {
                    object.setIcon(this.icon_CharSequence);
                }
            } else if (that.icon_CharSequence != null) {
                object.setIcon(this.icon_CharSequence);
            }

            if (this.detailIcon_CharSequence != null) {
                if (!this.detailIcon_CharSequence.equals(that.detailIcon_CharSequence)) {
                    object.setDetailIcon(this.detailIcon_CharSequence);
                }
            } else if (that.detailIcon_CharSequence != null) {
                object.setDetailIcon(this.detailIcon_CharSequence);
            }

            // Primitive flag, compared by value.
            if (this.isSelected_Boolean != that.isSelected_Boolean) {
                object.isSelected(this.isSelected_Boolean);
            }

            // StringAttributeData equality decides whether the text is re-resolved, so the
            // resource lookup happens only when the value differs from the previous model's.
            if (this.detailInfo_StringAttributeData != null) {
                if (!this.detailInfo_StringAttributeData.equals(that.detailInfo_StringAttributeData)) {
                    object.setDetailInfo(this.detailInfo_StringAttributeData.toString(object.getContext()));
                }
            } else if (that.detailInfo_StringAttributeData != null) {
                object.setDetailInfo(this.detailInfo_StringAttributeData.toString(object.getContext()));
            }

            if (this.coutry_String != null) {
                if (!this.coutry_String.equals(that.coutry_String)) {
                    object.setCoutry(this.coutry_String);
                }
            } else if (that.coutry_String != null) {
                object.setCoutry(this.coutry_String);
            }

            if (this.info_StringAttributeData != null) {
                if (!this.info_StringAttributeData.equals(that.info_StringAttributeData)) {
                    object.setInfo(this.info_StringAttributeData.toString(object.getContext()));
                }
            } else if (that.info_StringAttributeData != null) {
                object.setInfo(this.info_StringAttributeData.toString(object.getContext()));
            }

            if (this.price_StringAttributeData != null) {
                if (!this.price_StringAttributeData.equals(that.price_StringAttributeData)) {
                    object.setPrice(this.price_StringAttributeData.toString(object.getContext()));
                }
            } else if (that.price_StringAttributeData != null) {
                object.setPrice(this.price_StringAttributeData.toString(object.getContext()));
            }

            // Listeners are compared only by whether they are null, matching equals and hashCode.
            // Replacing one non-null listener with another non-null one does not call
            // clickListener here; only a change to or from null is pushed.
            if ((this.clickListener_Function0 == null) != (that.clickListener_Function0 == null)) {
                object.clickListener(this.clickListener_Function0);
            }

        }
    }

    /**
     * Runs after either bind. The bound listener goes first, so a change it makes to the model is
     * caught by the following check with the "during the bind call" message. update is called
     * last, after every setter call above.
     */
    public void handlePostBind(@NotNull HistoryDetailItemMeasure object, int position) {
        if (this.onModelBoundListener_epoxyGeneratedModel != null) {
            this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.update();
    }

    /**
     * Like every setter here, the listener setters call onMutation before storing, but they set no
     * bit in the tracked-attribute set, and addTo never requires a listener.
     */
    @NotNull
    public HistoryDetailItemMeasureModel_ onBind(@NotNull OnModelBoundListener<HistoryDetailItemMeasureModel_, HistoryDetailItemMeasure> listener) {
        this.onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The base unbind runs before the unbind listener. This is the reverse of the two visibility
     * callbacks below, where the listener runs before the base method.
     */
    public void unbind(@NotNull HistoryDetailItemMeasure object) {
        super.unbind(object);
        if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
            this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }

    }

    @NotNull
    public HistoryDetailItemMeasureModel_ onUnbind(@NotNull OnModelUnboundListener<HistoryDetailItemMeasureModel_, HistoryDetailItemMeasure> listener) {
        this.onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The listener is told first, then the base class handles the state change.
     */
    public void onVisibilityStateChanged(int visibilityState, @NotNull HistoryDetailItemMeasure object) {
        if (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            this.onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, object);
    }

    @NotNull
    public HistoryDetailItemMeasureModel_ onVisibilityStateChanged(@NotNull OnModelVisibilityStateChangedListener<HistoryDetailItemMeasureModel_, HistoryDetailItemMeasure> listener) {
        this.onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Forwards the visible percentages and pixel sizes unchanged to the listener, then to the base
     * class.
     */
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, @NotNull HistoryDetailItemMeasure object) {
        if (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            this.onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @NotNull
    public HistoryDetailItemMeasureModel_ onVisibilityChanged(@NotNull OnModelVisibilityChangedListener<HistoryDetailItemMeasureModel_, HistoryDetailItemMeasure> listener) {
        this.onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Marks bit 0 even though isSelected is optional; the flag is stored as given with no check.
     */
    @NotNull
    public HistoryDetailItemMeasureModel_ isSelected(boolean isSelected) {
        this.assignedAttributes_epoxyGeneratedModel.set(0);
        this.onMutation();
        this.isSelected_Boolean = isSelected;
        return this;
    }

    public boolean isSelected() {
        return this.isSelected_Boolean;
    }

    /**
     * A null icon is rejected before anything changes, so a failed call leaves bit 1 and the
     * stored icon untouched, and addTo still fails for a model that never got a valid icon.
     */
    @NotNull
    public HistoryDetailItemMeasureModel_ icon(@NotNull CharSequence icon) {
        if (icon == null) {
            throw new IllegalArgumentException("icon cannot be null");
        } else {
            this.assignedAttributes_epoxyGeneratedModel.set(1);
            this.onMutation();
            this.icon_CharSequence = icon;
            return this;
        }
    }

    public CharSequence icon() {
        return this.icon_CharSequence;
    }

    /**
     * Accepts null; calling it with null still sets bit 2, which only records that the call was
     * made.
     */
    @NotNull
    public HistoryDetailItemMeasureModel_ detailIcon(@Nullable CharSequence detailIcon) {
        this.assignedAttributes_epoxyGeneratedModel.set(2);
        this.onMutation();
        this.detailIcon_CharSequence = detailIcon;
        return this;
    }

    public CharSequence detailIcon() {
        return this.detailIcon_CharSequence;
    }

    /**
     * Stores the click callback; null is allowed and clears it. Only whether it is null takes part
     * in equals, hashCode and partial binds.
     */
    @NotNull
    public HistoryDetailItemMeasureModel_ clickListener(@Nullable Function0<Unit> clickListener) {
        this.assignedAttributes_epoxyGeneratedModel.set(3);
        this.onMutation();
        this.clickListener_Function0 = clickListener;
        return this;
    }

    public Function0<Unit> clickListener() {
        return this.clickListener_Function0;
    }

    /**
     * Optional text; null is allowed and is bound as null.
     */
    @NotNull
    public HistoryDetailItemMeasureModel_ coutry(@Nullable String coutry) {
        this.assignedAttributes_epoxyGeneratedModel.set(4);
        this.onMutation();
        this.coutry_String = coutry;
        return this;
    }

    @Nullable
    public String coutry() {
        return this.coutry_String;
    }

    /**
     * Resolves the price text with the caller's Context; a resource-backed value needs a Context
     * whose resources hold that id.
     */
    public CharSequence getPrice(Context context) {
        return this.price_StringAttributeData.toString(context);
    }

    /**
     * Each of the four price setters sets bit 5 and overwrites the single price holder. The last
     * call wins, whether it passed text, a string resource, a resource with format arguments or a
     * plural resource.
     */
    @NotNull
    public HistoryDetailItemMeasureModel_ price(@NotNull CharSequence price) {
        this.onMutation();
        this.assignedAttributes_epoxyGeneratedModel.set(5);
        if (price == null) {
            throw new IllegalArgumentException("price cannot be null");
        } else {
            this.price_StringAttributeData.setValue(price);
            return this;
        }
    }

    /**
     * Stores only the resource id; the lookup happens at bind or getPrice time.
     */
    @NotNull
    public HistoryDetailItemMeasureModel_ price(@StringRes int stringRes) {
        this.onMutation();
        this.assignedAttributes_epoxyGeneratedModel.set(5);
        this.price_StringAttributeData.setValue(stringRes);
        return this;
    }

    @NotNull
    public HistoryDetailItemMeasureModel_ price(@StringRes int stringRes, Object... formatArgs) {
        this.onMutation();
        this.assignedAttributes_epoxyGeneratedModel.set(5);
        this.price_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    /**
     * The plural form is picked from quantity when the value is resolved, and formatArgs fill the
     * chosen string. For example, quantities of 1 and 5 can give different forms of the same
     * plural resource.
     */
    @NotNull
    public HistoryDetailItemMeasureModel_ priceQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs) {
        this.onMutation();
        this.assignedAttributes_epoxyGeneratedModel.set(5);
        this.price_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    /**
     * Same scheme as price, using bit 6 and the info holder; info is also required by addTo.
     */
    public CharSequence getInfo(Context context) {
        return this.info_StringAttributeData.toString(context);
    }

    @NotNull
    public HistoryDetailItemMeasureModel_ info(@NotNull CharSequence info) {
        this.onMutation();
        this.assignedAttributes_epoxyGeneratedModel.set(6);
        if (info == null) {
            throw new IllegalArgumentException("info cannot be null");
        } else {
            this.info_StringAttributeData.setValue(info);
            return this;
        }
    }

    @NotNull
    public HistoryDetailItemMeasureModel_ info(@StringRes int stringRes) {
        this.onMutation();
        this.assignedAttributes_epoxyGeneratedModel.set(6);
        this.info_StringAttributeData.setValue(stringRes);
        return this;
    }

    @NotNull
    public HistoryDetailItemMeasureModel_ info(@StringRes int stringRes, Object... formatArgs) {
        this.onMutation();
        this.assignedAttributes_epoxyGeneratedModel.set(6);
        this.info_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    @NotNull
    public HistoryDetailItemMeasureModel_ infoQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs) {
        this.onMutation();
        this.assignedAttributes_epoxyGeneratedModel.set(6);
        this.info_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    /**
     * Same scheme again, using bit 7 and the detail info holder; addTo checks detailInfo right
     * after icon.
     */
    public CharSequence getDetailInfo(Context context) {
        return this.detailInfo_StringAttributeData.toString(context);
    }

    @NotNull
    public HistoryDetailItemMeasureModel_ detailInfo(@NotNull CharSequence detailInfo) {
        this.onMutation();
        this.assignedAttributes_epoxyGeneratedModel.set(7);
        if (detailInfo == null) {
            throw new IllegalArgumentException("detailInfo cannot be null");
        } else {
            this.detailInfo_StringAttributeData.setValue(detailInfo);
            return this;
        }
    }

    @NotNull
    public HistoryDetailItemMeasureModel_ detailInfo(@StringRes int stringRes) {
        this.onMutation();
        this.assignedAttributes_epoxyGeneratedModel.set(7);
        this.detailInfo_StringAttributeData.setValue(stringRes);
        return this;
    }

    @NotNull
    public HistoryDetailItemMeasureModel_ detailInfo(@StringRes int stringRes, Object... formatArgs) {
        this.onMutation();
        this.assignedAttributes_epoxyGeneratedModel.set(7);
        this.detailInfo_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    @NotNull
    public HistoryDetailItemMeasureModel_ detailInfoQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs) {
        this.onMutation();
        this.assignedAttributes_epoxyGeneratedModel.set(7);
        this.detailInfo_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    /**
     * The id overloads pass through to the base class and only narrow the return type, so calls
     * can stay chained on this class.
     */
    @NotNull
    public HistoryDetailItemMeasureModel_ id(long id) {
        super.id(id);
        return this;
    }

    @NotNull
    public HistoryDetailItemMeasureModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @NotNull
    public HistoryDetailItemMeasureModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @NotNull
    public HistoryDetailItemMeasureModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @NotNull
    public HistoryDetailItemMeasureModel_ id(@Nullable CharSequence key, @Nullable CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    @NotNull
    public HistoryDetailItemMeasureModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Sets the layout on the base class; getDefaultLayout below applies only when this is not
     * called.
     */
    @NotNull
    public HistoryDetailItemMeasureModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @NotNull
    public HistoryDetailItemMeasureModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * The visibility toggles pass through to the base class and return this for chaining.
     */
    @NotNull
    public HistoryDetailItemMeasureModel_ show() {
        super.show();
        return this;
    }

    @NotNull
    public HistoryDetailItemMeasureModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @NotNull
    public HistoryDetailItemMeasureModel_ hide() {
        super.hide();
        return this;
    }

    /**
     * Returns the model to its initial state: listeners cleared, all bits cleared, optional fields
     * back to null or false, and the text holders replaced by new empty instances rather than
     * cleared in place. After reset, addTo fails again until icon, detailInfo, info and price are
     * set.
     */
    @NotNull
    public HistoryDetailItemMeasureModel_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.assignedAttributes_epoxyGeneratedModel.clear();
        this.isSelected_Boolean = false;
        this.icon_CharSequence = null;
        this.detailIcon_CharSequence = (CharSequence)null;
        this.clickListener_Function0 = (Function0)null;
        this.coutry_String = (String)null;
        this.price_StringAttributeData = new StringAttributeData();
        this.info_StringAttributeData = new StringAttributeData();
        this.detailInfo_StringAttributeData = new StringAttributeData();
        super.reset();
        return this;
    }

    /**
     * Equality covers the base model, the presence of each listener and every row value. Because
     * listeners count only by presence, two models that differ only in which click callback they
     * hold are equal.
     */
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof HistoryDetailItemMeasureModel_)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            HistoryDetailItemMeasureModel_ that = (HistoryDetailItemMeasureModel_)o;
            if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
                return false;
            } else if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
                return false;
            } else if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else if (this.isSelected_Boolean != that.isSelected_Boolean) {
                return false;
            } else {
                // Icon check: equal values or both null leave the block through the break, and any
                // other case returns false.
                label115: {
                    if (this.icon_CharSequence != null) {
                        if (this.icon_CharSequence.equals(that.icon_CharSequence)) {
                            break label115;
                        }
                    } else if (that.icon_CharSequence == null) {
                        break label115;
                    }

                    return false;
                }

                if (this.detailIcon_CharSequence != null) {
                    if (!this.detailIcon_CharSequence.equals(that.detailIcon_CharSequence)) {
                        return false;
                    }
                } else if (that.detailIcon_CharSequence != null) {
                    return false;
                }

                if ((this.clickListener_Function0 == null) != (that.clickListener_Function0 == null)) {
                    return false;
                } else {
                    if (this.coutry_String != null) {
                        if (!this.coutry_String.equals(that.coutry_String)) {
                            return false;
                        }
                    } else if (that.coutry_String != null) {
                        return false;
                    }

                    if (this.price_StringAttributeData != null) {
                        if (!this.price_StringAttributeData.equals(that.price_StringAttributeData)) {
                            return false;
                        }
                    } else if (that.price_StringAttributeData != null) {
                        return false;
                    }

                    if (this.info_StringAttributeData != null) {
                        if (!this.info_StringAttributeData.equals(that.info_StringAttributeData)) {
                            return false;
                        }
                    } else if (that.info_StringAttributeData != null) {
                        return false;
                    }

                    if (this.detailInfo_StringAttributeData != null) {
                        if (!this.detailInfo_StringAttributeData.equals(that.detailInfo_StringAttributeData)) {
                            return false;
                        }
                    } else if (that.detailInfo_StringAttributeData != null) {
                        return false;
                    }

                    return true;
                }
            }
        }
    }

    /**
     * Mixes the same fields as equals using the 31 multiplier, with each listener counted as 1 or
     * 0. Example: with base hash h, no listeners and isSelected true, the first five steps give
     * h*31^5 + 1, and the remaining fields are then folded in the same way. Changing any row value
     * after the model is added changes this result.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = result * 31 + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = result * 31 + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = result * 31 + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = result * 31 + (this.isSelected_Boolean ? 1 : 0);
        result = result * 31 + (this.icon_CharSequence != null ? this.icon_CharSequence.hashCode() : 0);
        result = result * 31 + (this.detailIcon_CharSequence != null ? this.detailIcon_CharSequence.hashCode() : 0);
        result = result * 31 + (this.clickListener_Function0 != null ? 1 : 0);
        result = result * 31 + (this.coutry_String != null ? this.coutry_String.hashCode() : 0);
        result = result * 31 + (this.price_StringAttributeData != null ? this.price_StringAttributeData.hashCode() : 0);
        result = result * 31 + (this.info_StringAttributeData != null ? this.info_StringAttributeData.hashCode() : 0);
        result = result * 31 + (this.detailInfo_StringAttributeData != null ? this.detailInfo_StringAttributeData.hashCode() : 0);
        return result;
    }

    /**
     * Lists the row values but leaves out all listeners and the click callback; the base model's
     * text is appended after the closing brace.
     */
    @NotNull
    public String toString() {
        return "HistoryDetailItemMeasureModel_{isSelected_Boolean=" + this.isSelected_Boolean + ", icon_CharSequence=" + this.icon_CharSequence + ", detailIcon_CharSequence=" + this.detailIcon_CharSequence + ", coutry_String=" + this.coutry_String + ", price_StringAttributeData=" + this.price_StringAttributeData + ", info_StringAttributeData=" + this.info_StringAttributeData + ", detailInfo_StringAttributeData=" + this.detailInfo_StringAttributeData + "}" + super.toString();
    }

    /**
     * Layout used for the row when none was set through layout.
     */
    @LayoutRes
    protected int getDefaultLayout() {
        return R.layout.history_detail_item;
    }

    /**
     * Always takes the whole row: with a total span count of 3 this returns 3 at every position,
     * whatever the item count.
     */
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }
}
