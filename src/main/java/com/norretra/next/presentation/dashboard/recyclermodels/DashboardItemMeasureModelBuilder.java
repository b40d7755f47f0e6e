/*
 * Declares the chainable setters for a dashboard measure row: a cache flag, title, amount-left and
 * time-left texts, an integer progress value and an optional click callback. It also carries the
 * same identity, layout, listener and span-size methods as the balance builder. Every setter
 * returns the builder, so a controller can configure a row in one chained expression. Listeners
 * receive the DashboardItemMeasureModel_ and DashboardItemMeasure types named in their signatures.
 */
package com.norretra.next.presentation.dashboard.recyclermodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import javax.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface DashboardItemMeasureModelBuilder {

    DashboardItemMeasureModelBuilder cache(boolean cache);

    /**
     * Like the other texts, title takes a literal, a string resource, a formatted resource, or a
     * plural resource picked by quantity and formatted with formatArgs.
     */
    DashboardItemMeasureModelBuilder title(CharSequence title);

    DashboardItemMeasureModelBuilder title(int title);

    DashboardItemMeasureModelBuilder title(int title, Object... formatArgs);

    DashboardItemMeasureModelBuilder titleQuantityRes(int stringRes, int quantity, Object... formatArgs);

    DashboardItemMeasureModelBuilder left(CharSequence left);

    DashboardItemMeasureModelBuilder left(int left);

    DashboardItemMeasureModelBuilder left(int left, Object... formatArgs);

    DashboardItemMeasureModelBuilder leftQuantityRes(int stringRes, int quantity, Object... formatArgs);

    DashboardItemMeasureModelBuilder progress(int progress);

    DashboardItemMeasureModelBuilder timeLeft(CharSequence timeLeft);

    DashboardItemMeasureModelBuilder timeLeft(int timeLeft);

    DashboardItemMeasureModelBuilder timeLeft(int timeLeft, Object... formatArgs);

    DashboardItemMeasureModelBuilder timeLeftQuantityRes(int stringRes, int quantity, Object... formatArgs);

    /**
     * The callback is a Kotlin no-argument function returning Unit and may be null, so a row can
     * be built with no click handling.
     */
    DashboardItemMeasureModelBuilder clickListener(@Nullable Function0<Unit> clickListener);

    DashboardItemMeasureModelBuilder id(long id);

    DashboardItemMeasureModelBuilder id(long id1, long id2);

    DashboardItemMeasureModelBuilder id(CharSequence id);

    DashboardItemMeasureModelBuilder id(CharSequence id1, long id2);

    DashboardItemMeasureModelBuilder id(CharSequence id1, CharSequence... idN);

    DashboardItemMeasureModelBuilder id(Number... ids);

    DashboardItemMeasureModelBuilder layout(int layoutRes);

    DashboardItemMeasureModelBuilder onBind(OnModelBoundListener<DashboardItemMeasureModel_, DashboardItemMeasure> listener);

    DashboardItemMeasureModelBuilder onUnbind(OnModelUnboundListener<DashboardItemMeasureModel_, DashboardItemMeasure> listener);

    DashboardItemMeasureModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DashboardItemMeasureModel_, DashboardItemMeasure> listener);

    DashboardItemMeasureModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DashboardItemMeasureModel_, DashboardItemMeasure> listener);

    DashboardItemMeasureModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
