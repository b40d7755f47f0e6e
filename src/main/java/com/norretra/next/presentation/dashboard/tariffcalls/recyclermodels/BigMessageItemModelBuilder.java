/*
 * Lists the chainable setters of the big-message Epoxy model, each returning the builder so calls
 * can be strung together. The implementing model requires one of the title setters before it is
 * added to a controller.
 */
package com.norretra.next.presentation.dashboard.tariffcalls.recyclermodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder view of BigMessageItemModel_; the title takes text, a string resource, a formatted string
 * resource or a plural resource.
 */
public interface BigMessageItemModelBuilder {
    BigMessageItemModelBuilder id(long id);

    BigMessageItemModelBuilder id(long id1, long id2);

    BigMessageItemModelBuilder id(CharSequence key);

    /**
     * Several keys are combined into a single model id.
     */
    BigMessageItemModelBuilder id(CharSequence key1, CharSequence... keys);

    BigMessageItemModelBuilder id(CharSequence key1, long id2);

    BigMessageItemModelBuilder id(Number... ids);

    BigMessageItemModelBuilder layout(int layoutRes);

    /**
     * Listeners are typed to the concrete model and view, so callbacks need no casts.
     */
    BigMessageItemModelBuilder onBind(OnModelBoundListener<BigMessageItemModel_, BigMessageItem> listener);

    BigMessageItemModelBuilder onUnbind(OnModelUnboundListener<BigMessageItemModel_, BigMessageItem> listener);

    BigMessageItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BigMessageItemModel_, BigMessageItem> listener);

    BigMessageItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BigMessageItemModel_, BigMessageItem> listener);

    BigMessageItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    BigMessageItemModelBuilder title(CharSequence title);

    BigMessageItemModelBuilder title(int stringRes);

    /**
     * formatArgs fill the resource's placeholders when the title is resolved.
     */
    BigMessageItemModelBuilder title(int stringRes, Object... formatArgs);

    /**
     * quantity picks the plural form, and formatArgs fill its placeholders.
     */
    BigMessageItemModelBuilder titleQuantityRes(int pluralRes, int quantity,
            Object... formatArgs);
}
