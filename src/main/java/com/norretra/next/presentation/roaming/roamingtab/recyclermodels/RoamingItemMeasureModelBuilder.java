/*
 * Declares the chained setters a controller uses to configure a RoamingItemMeasureModel_ row: ids,
 * layout, span size, a title and a left text, a progress integer, a no-argument click callback,
 * and bind, unbind and visibility hooks. Every method returns the builder, so calls can be
 * chained.
 */
package com.norretra.next.presentation.roaming.roamingtab.recyclermodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface for {@link RoamingItemMeasureModel_}.
 */
public interface RoamingItemMeasureModelBuilder {

    /**
     * The id overloads accept numbers, strings or a mix of both, giving the row a stable identity
     * across list rebuilds.
     */
    RoamingItemMeasureModelBuilder id(long p0);

    RoamingItemMeasureModelBuilder id(long p0, long p1);

    RoamingItemMeasureModelBuilder id(CharSequence p0);

    RoamingItemMeasureModelBuilder id(CharSequence p0, long p1);

    RoamingItemMeasureModelBuilder id(CharSequence p0, CharSequence... p1);

    RoamingItemMeasureModelBuilder id(Number... p0);

    RoamingItemMeasureModelBuilder layout(int p0);

    RoamingItemMeasureModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);

    /**
     * title and left each take four forms, matching the countryName setters: literal text, a
     * resource with format args, a plain resource, and a plural resource with a quantity.
     */
    RoamingItemMeasureModelBuilder title(CharSequence p0);

    RoamingItemMeasureModelBuilder title(int p0, Object... p1);

    RoamingItemMeasureModelBuilder title(int p0);

    RoamingItemMeasureModelBuilder titleQuantityRes(int p0, int p1, Object... p2);

    RoamingItemMeasureModelBuilder left(CharSequence p0);

    RoamingItemMeasureModelBuilder left(int p0, Object... p1);

    RoamingItemMeasureModelBuilder left(int p0);

    RoamingItemMeasureModelBuilder leftQuantityRes(int p0, int p1, Object... p2);

    RoamingItemMeasureModelBuilder progress(int p0);

    RoamingItemMeasureModelBuilder clickListener(Function0<Unit> p0);

    /**
     * Each hook is typed to the model and its view, so a listener receives both.
     */
    RoamingItemMeasureModelBuilder onBind(OnModelBoundListener<RoamingItemMeasureModel_, RoamingItemMeasure> p0);

    RoamingItemMeasureModelBuilder onUnbind(OnModelUnboundListener<RoamingItemMeasureModel_, RoamingItemMeasure> p0);

    RoamingItemMeasureModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<RoamingItemMeasureModel_, RoamingItemMeasure> p0);

    RoamingItemMeasureModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RoamingItemMeasureModel_, RoamingItemMeasure> p0);
}
