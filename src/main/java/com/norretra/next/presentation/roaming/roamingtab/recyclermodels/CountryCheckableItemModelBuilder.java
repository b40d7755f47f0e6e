/*
 * Declares the chainable setters for configuring a CountryCheckableItemModel_, each returning the
 * builder so calls can follow one another. Its title and usageCost text each accept a plain
 * CharSequence, a string resource, a formatted resource or a quantity resource. Identity, layout,
 * span and bind or visibility listener setters complete the set.
 */
package com.norretra.next.presentation.roaming.roamingtab.recyclermodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface CountryCheckableItemModelBuilder {
    /**
     * Each id overload builds the model's id from different key forms. Models that share a key can
     * be told apart by the secondary key or by a second number.
     */
    CountryCheckableItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

    CountryCheckableItemModelBuilder id(CharSequence key);

    /**
     * @param secondaryKey A secondary id to distinguish between models when <b>key</b> is identical
     */
    CountryCheckableItemModelBuilder id(CharSequence key, long secondaryKey);

    /**
     * @param id The id to use
     */
    CountryCheckableItemModelBuilder id(long id);

    CountryCheckableItemModelBuilder id(Number... ids);

    /**
     * @param id1 First part of the id to use
     * @param id2 Second part of the id to use
     */
    CountryCheckableItemModelBuilder id(long id1, long id2);

    CountryCheckableItemModelBuilder layout(int layoutRes);

    /**
     * Listeners receive the concrete model and the CountryCheckableItem view, typed so callbacks
     * can read model fields without casting.
     */
    CountryCheckableItemModelBuilder onBind(
            OnModelBoundListener<CountryCheckableItemModel_, CountryCheckableItem> listener);

    CountryCheckableItemModelBuilder onUnbind(
            OnModelUnboundListener<CountryCheckableItemModel_, CountryCheckableItem> listener);

    CountryCheckableItemModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<CountryCheckableItemModel_, CountryCheckableItem> listener
    );

    CountryCheckableItemModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CountryCheckableItemModel_, CountryCheckableItem> listener
    );

    /**
     * Lets a caller override how many grid columns the row takes.
     */
    CountryCheckableItemModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * The three title forms take literal text, a resource id, or a resource id with format args.
     */
    CountryCheckableItemModelBuilder title(CharSequence title);

    CountryCheckableItemModelBuilder title(int titleRes);

    CountryCheckableItemModelBuilder title(int titleRes, Object... titleFormatArgs);

    CountryCheckableItemModelBuilder clickListener(Function0<Unit> clickListener);

    CountryCheckableItemModelBuilder enabledPackage(boolean enabledPackage);

    /**
     * The parameters are named selectText, but these setters set the usageCost attribute.
     */
    CountryCheckableItemModelBuilder usageCost(CharSequence selectText);

    CountryCheckableItemModelBuilder usageCost(int selectTextRes);

    CountryCheckableItemModelBuilder usageCost(int selectTextRes,
            Object... selectTextFormatArgs);

    /**
     * The quantity selects the plural form, and the format args fill that form's placeholders.
     */
    CountryCheckableItemModelBuilder titleQuantityRes(int titleRes, int quantity,
            Object... titleFormatArgs);

    CountryCheckableItemModelBuilder usageCostQuantityRes(int selectTextRes,
            int quantity, Object... selectTextFormatArgs);
}
