/*
 * Declares the chainable setters a caller uses to describe one parameter row: an identity, an
 * optional layout, listeners, a span override, and two texts, a title and a description. Each text
 * can be given directly, as a string resource with or without format arguments, or as a plural
 * resource. Each setter returns the builder, so a row is described in one chain.
 */
package com.norretra.next.presentation.flowAfterPromo.delivery.recyclermodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for {@link DeliveryParamItemModel_} models bound to a {@link DeliveryParamItem}.
 */
public interface DeliveryParamItemModelBuilder {

    /**
     * The id overloads build the row's identity from longs, text keys or numbers; rows in one list
     * are told apart by it.
     */
    DeliveryParamItemModelBuilder id(long id);

    DeliveryParamItemModelBuilder id(long id1, long id2);

    DeliveryParamItemModelBuilder id(CharSequence key);

    DeliveryParamItemModelBuilder id(CharSequence key, long id);

    DeliveryParamItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

    DeliveryParamItemModelBuilder id(Number... ids);

    DeliveryParamItemModelBuilder layout(int layoutRes);

    DeliveryParamItemModelBuilder onBind(OnModelBoundListener<DeliveryParamItemModel_, DeliveryParamItem> listener);

    DeliveryParamItemModelBuilder onUnbind(OnModelUnboundListener<DeliveryParamItemModel_, DeliveryParamItem> listener);

    DeliveryParamItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DeliveryParamItemModel_, DeliveryParamItem> listener);

    DeliveryParamItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DeliveryParamItemModel_, DeliveryParamItem> listener);

    DeliveryParamItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The four title overloads all fill one title, and the last call decides it.
     */
    DeliveryParamItemModelBuilder title(int stringRes);

    DeliveryParamItemModelBuilder title(int stringRes, Object... formatArgs);

    DeliveryParamItemModelBuilder title(CharSequence title);

    /**
     * quantity chooses the plural form of pluralRes, and formatArgs fill its placeholders.
     */
    DeliveryParamItemModelBuilder titleQuantityRes(int pluralRes, int quantity, Object... formatArgs);

    /**
     * The description overloads fill a second, separate attribute in the same four ways, so
     * setting one text never sets the other.
     */
    DeliveryParamItemModelBuilder description(int stringRes);

    DeliveryParamItemModelBuilder description(int stringRes, Object... formatArgs);

    DeliveryParamItemModelBuilder description(CharSequence description);

    DeliveryParamItemModelBuilder descriptionQuantityRes(int pluralRes, int quantity, Object... formatArgs);
}
