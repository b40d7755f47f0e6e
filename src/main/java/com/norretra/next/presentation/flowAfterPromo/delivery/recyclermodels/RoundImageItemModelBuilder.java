/*
 * Declares the chainable setters for a row holding a round image: an identity, an optional layout,
 * lifecycle and visibility listeners, a span override, and a single String attribute named
 * roundImage. Each setter returns the builder, so a row is described in one chain of calls.
 */
package com.norretra.next.presentation.flowAfterPromo.delivery.recyclermodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for {@link RoundImageItemModel_} models bound to a {@link RoundImageItem}.
 */
public interface RoundImageItemModelBuilder {

    /**
     * The id overloads give the row its identity from longs, text keys or numbers.
     */
    RoundImageItemModelBuilder id(long id);

    RoundImageItemModelBuilder id(long id1, long id2);

    RoundImageItemModelBuilder id(CharSequence key);

    RoundImageItemModelBuilder id(CharSequence key, long id);

    RoundImageItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

    RoundImageItemModelBuilder id(Number... ids);

    RoundImageItemModelBuilder layout(int layoutRes);

    RoundImageItemModelBuilder onBind(OnModelBoundListener<RoundImageItemModel_, RoundImageItem> listener);

    RoundImageItemModelBuilder onUnbind(OnModelUnboundListener<RoundImageItemModel_, RoundImageItem> listener);

    RoundImageItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<RoundImageItemModel_, RoundImageItem> listener);

    RoundImageItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RoundImageItemModel_, RoundImageItem> listener);

    RoundImageItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * This is the only content setter, and its value is a plain String with no resource variants.
     */
    RoundImageItemModelBuilder roundImage(String roundImage);
}
