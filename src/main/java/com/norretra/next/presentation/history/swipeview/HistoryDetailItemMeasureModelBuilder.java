/*
 * Lists the chainable setters of the history detail row model. Every method returns the builder,
 * so calls can be strung together before the model is added. Besides the four lifecycle listener
 * hooks, it covers a selection flag, icon texts, a click callback, three text attributes with
 * resource overloads, and the usual id, layout and span options.
 */
package com.norretra.next.presentation.history.swipeview;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Fluent setters for the history detail row model; each returns the builder for chaining.
 */
public interface HistoryDetailItemMeasureModelBuilder {

    HistoryDetailItemMeasureModelBuilder onBind(
            OnModelBoundListener<HistoryDetailItemMeasureModel_, HistoryDetailItemMeasure> listener);

    HistoryDetailItemMeasureModelBuilder onUnbind(
            OnModelUnboundListener<HistoryDetailItemMeasureModel_, HistoryDetailItemMeasure> listener);

    HistoryDetailItemMeasureModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<HistoryDetailItemMeasureModel_, HistoryDetailItemMeasure> listener);

    HistoryDetailItemMeasureModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<HistoryDetailItemMeasureModel_, HistoryDetailItemMeasure> listener);

    HistoryDetailItemMeasureModelBuilder isSelected(boolean isSelected);

    /**
     * Required; null is rejected.
     */
    HistoryDetailItemMeasureModelBuilder icon(CharSequence icon);

    HistoryDetailItemMeasureModelBuilder detailIcon(CharSequence detailIcon);

    /**
     * Takes a Kotlin no-argument function returning Unit, so a Kotlin lambda written as { ... }
     * can be passed directly.
     */
    HistoryDetailItemMeasureModelBuilder clickListener(Function0<Unit> clickListener);

    /**
     * coutry takes a plain String, unlike the CharSequence text attributes, and has no resource
     * overloads.
     */
    HistoryDetailItemMeasureModelBuilder coutry(String coutry);

    /**
     * Required, like info and detailInfo; the int overloads take a string resource that is
     * resolved when the row is bound.
     */
    HistoryDetailItemMeasureModelBuilder price(CharSequence price);

    HistoryDetailItemMeasureModelBuilder price(int stringRes);

    HistoryDetailItemMeasureModelBuilder price(int stringRes, Object... formatArgs);

    /**
     * In the plural form, quantity chooses among the plural resource's wordings and formatArgs
     * fill its placeholders. info and detailInfo offer the same form.
     */
    HistoryDetailItemMeasureModelBuilder priceQuantityRes(int pluralRes, int quantity, Object... formatArgs);

    HistoryDetailItemMeasureModelBuilder info(CharSequence info);

    HistoryDetailItemMeasureModelBuilder info(int stringRes);

    HistoryDetailItemMeasureModelBuilder info(int stringRes, Object... formatArgs);

    HistoryDetailItemMeasureModelBuilder infoQuantityRes(int pluralRes, int quantity, Object... formatArgs);

    HistoryDetailItemMeasureModelBuilder detailInfo(CharSequence detailInfo);

    HistoryDetailItemMeasureModelBuilder detailInfo(int stringRes);

    HistoryDetailItemMeasureModelBuilder detailInfo(int stringRes, Object... formatArgs);

    HistoryDetailItemMeasureModelBuilder detailInfoQuantityRes(int pluralRes, int quantity, Object... formatArgs);

    /**
     * Epoxy matches rows across rebuilds by the id these overloads build from numbers and strings,
     * so a row keeps its view state only while its id stays the same.
     */
    HistoryDetailItemMeasureModelBuilder id(long id);

    HistoryDetailItemMeasureModelBuilder id(long id1, long id2);

    HistoryDetailItemMeasureModelBuilder id(CharSequence key);

    HistoryDetailItemMeasureModelBuilder id(CharSequence key, long id);

    HistoryDetailItemMeasureModelBuilder id(CharSequence key, CharSequence... keys);

    HistoryDetailItemMeasureModelBuilder id(Number... ids);

    HistoryDetailItemMeasureModelBuilder layout(int layoutRes);

    /**
     * Lets the caller choose the span count per row in place of the model's own span size.
     */
    HistoryDetailItemMeasureModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
