/*
 * Declares the chainable setters a caller uses to describe one message row: an identity, an
 * optional layout, lifecycle and visibility listeners, a span override, and a title. The title can
 * be given as text, as a string resource with or without format arguments, or as a plural
 * resource. Each setter returns the builder, so a row is described in one chain of calls.
 */
package com.norretra.next.presentation.flowAfterPromo.delivery.recyclermodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for {@link DeliveryMessageItemModel_} models bound to a {@link DeliveryMessageItem}.
 */
public interface DeliveryMessageItemModelBuilder {

    /**
     * Each id overload gives the row its identity from longs, text keys or numbers, and the list
     * tells rows apart by it.
     */
    DeliveryMessageItemModelBuilder id(long id);

    DeliveryMessageItemModelBuilder id(long id1, long id2);

    DeliveryMessageItemModelBuilder id(CharSequence key);

    DeliveryMessageItemModelBuilder id(CharSequence key, long id);

    DeliveryMessageItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

    DeliveryMessageItemModelBuilder id(Number... ids);

    DeliveryMessageItemModelBuilder layout(int layoutRes);

    DeliveryMessageItemModelBuilder onBind(OnModelBoundListener<DeliveryMessageItemModel_, DeliveryMessageItem> listener);

    DeliveryMessageItemModelBuilder onUnbind(OnModelUnboundListener<DeliveryMessageItemModel_, DeliveryMessageItem> listener);

    DeliveryMessageItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DeliveryMessageItemModel_, DeliveryMessageItem> listener);

    DeliveryMessageItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DeliveryMessageItemModel_, DeliveryMessageItem> listener);

    DeliveryMessageItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * All four title overloads fill the same title attribute, so the last call decides the text.
     */
    DeliveryMessageItemModelBuilder title(int stringRes);

    DeliveryMessageItemModelBuilder title(int stringRes, Object... formatArgs);

    DeliveryMessageItemModelBuilder title(CharSequence title);

    /**
     * quantity picks the plural form of pluralRes, and formatArgs fill its placeholders.
     */
    DeliveryMessageItemModelBuilder titleQuantityRes(int pluralRes, int quantity, Object... formatArgs);
}
