package com.norretra.next.presentation.tariffs.tarifftab.recyclermodels;

import com.norretra.next.data.ParamRest;
import com.norretra.next.presentation.tariffs.tarifftab.TariffItemState;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Model builder, which allows setting values in a fluent manner before adding the model to a controller.
 */
public interface TariffItemModelBuilder {

    /**
     * id
     *
     * @param id stable ID for the model
     */
    TariffItemModelBuilder id(long id);

    /**
     * id
     *
     * @param key String key for the stable ID for this model.
     */
    TariffItemModelBuilder id(CharSequence key);

    /**
     * id
     *
     * @param key  String key for the stable ID for this model. An Epoxy ID will be generated using the hash code of the String
     * @param keys Extra strings if you need to make your key more unique. String in position 0 has the most weight.
     */
    TariffItemModelBuilder id(CharSequence key, CharSequence... keys);

    /**
     * id
     *
     * @param key      String key for the stable ID for this model. An Epoxy ID will be generated using the hash code of the String
     * @param secondId Extra number if you need to make your key more unique.
     */
    TariffItemModelBuilder id(CharSequence key, long secondId);

    /**
     * id
     *
     * @param id       stable ID for the model
     * @param secondId Extra number if you need to make your key more unique.
     */
    TariffItemModelBuilder id(long id, long secondId);

    /**
     * id
     *
     * @param ids Extra numbers if you need to make your key more unique. Number in position 0 has the most weight.
     */
    TariffItemModelBuilder id(Number... ids);

    /**
     * Takes a TariffItemState rather than a boolean, so the expanded flag is carried by that state
     * object.
     */
    TariffItemModelBuilder isExpanded(TariffItemState isExpanded);

    /**
     * The int overloads take an Android string resource ID, not a number to display; pass a
     * CharSequence to show literal text.
     */
    TariffItemModelBuilder title(int value);

    /**
     * Sets the title from a string resource whose placeholders are filled from formatArgs in
     * order.
     */
    TariffItemModelBuilder title(int value,
                                 Object... formatArgs);

    TariffItemModelBuilder title(CharSequence value);

    /**
     * Sets the title from a plural resource: quantity chooses the plural form and formatArgs fill
     * its placeholders, so a count of 1 and a count of 5 can show different wording.
     */
    TariffItemModelBuilder titleQuantityRes(int pluralRes,
                                            int quantity,
                                            Object... formatArgs);

    TariffItemModelBuilder description(int value);

    TariffItemModelBuilder description(int value,
                                       Object... formatArgs);

    TariffItemModelBuilder description(CharSequence value);

    /**
     * Plural-resource form of description; quantity chooses the plural form and formatArgs fill
     * the placeholders.
     */
    TariffItemModelBuilder descriptionQuantityRes(int pluralRes,
                                                  int quantity,
                                                  Object... formatArgs);

    /**
     * Marks whether this item is the current one.
     */
    TariffItemModelBuilder current(boolean current);

    /**
     * Sets the cost from a string resource ID; the value is treated as a resource reference, not
     * as an amount.
     */
    TariffItemModelBuilder cost(int value);

    TariffItemModelBuilder cost(int value,
                                Object... formatArgs);

    TariffItemModelBuilder cost(CharSequence value);

    /**
     * Plural-resource form of cost; quantity chooses the plural form and formatArgs fill the
     * placeholders.
     */
    TariffItemModelBuilder costQuantityRes(int pluralRes,
                                           int quantity,
                                           Object... formatArgs);

    /**
     * A single ParamRest shown as the internet parameter, separate from the detailParams list.
     */
    TariffItemModelBuilder internetParam(ParamRest internetParam);

    /**
     * Parameters listed in the item's detail section.
     */
    TariffItemModelBuilder detailParams(List<ParamRest> detailParams);

    /**
     * Kotlin no-argument callback run when the item is clicked; it returns Unit, so nothing is
     * passed back to the model.
     */
    TariffItemModelBuilder clickListener(Function0<Unit> clickListener);

    /**
     * Sets the layout resource the model inflates; it must reference a layout whose root view can
     * be bound as a TariffItem.
     */
    TariffItemModelBuilder layout(int layoutRes);

    /**
     * Lets a grid layout give this model a span count other than the default; only used when the
     * model sits in a grid-based layout.
     */
    TariffItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Register a listener for when this model is bound to a view. See {@link
     * OnModelBoundListener#onModelBound(EpoxyModel, Object, int)} for a full description of this
     * callback.
     *
     * @param onModelBoundListener <ul>
     *                             <li>a non null listener to set. Replaces any listener that was previously set.</li>
     *                             <li>null to clear the current listener</li>
     *                             </ul>
     */
    TariffItemModelBuilder onBind(
            OnModelBoundListener<TariffItemModel_, TariffItem> onModelBoundListener);

    /**
     * Register a listener for when this model is unbound from a view. See {@link
     * OnModelUnboundListener#onModelUnbound(EpoxyModel, Object)} for a full description of this
     * callback.
     *
     * @param onModelUnboundListener <ul>
     *                               <li>a non null listener to set. Replaces any listener that was previously set.</li>
     *                               <li>null to clear the current listener</li>
     *                               </ul>
     */
    TariffItemModelBuilder onUnbind(
            OnModelUnboundListener<TariffItemModel_, TariffItem> onModelUnboundListener);

    /**
     * Register a listener that will be called when this model's visibility changes. See {@link
     * OnModelVisibilityChangedListener#onVisibilityChanged(EpoxyModel, Object, float, float, int, int)}
     * for a full description of this callback.
     *
     * @param onModelVisibilityChangedListener <ul>
     *                                         <li>a non null listener to set. Replaces any listener that was previously set.</li>
     *                                         <li>null to clear the current listener</li>
     *                                         </ul>
     */
    TariffItemModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<TariffItemModel_, TariffItem>
                    onModelVisibilityChangedListener);

    /**
     * Register a listener that will be called when this model's visibility state changes. See {@link
     * OnModelVisibilityStateChangedListener#onVisibilityStateChanged(EpoxyModel, Object, int)}
     * for a full description of this callback.
     *
     * @param onModelVisibilityStateChangedListener <ul>
     *                                              <li>a non null listener to set. Replaces any listener that was previously set.</li>
     *                                              <li>null to clear the current listener</li>
     *                                              </ul>
     */
    TariffItemModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TariffItemModel_, TariffItem>
                    onModelVisibilityStateChangedListener);
}
