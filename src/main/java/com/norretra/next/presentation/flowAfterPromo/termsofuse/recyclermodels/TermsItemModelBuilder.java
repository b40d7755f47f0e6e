/*
 * Chainable setters for a TermsItemModel_ that is bound to a TermsItem: ids, layout, lifecycle and
 * visibility listeners, span override, and a title. Every method returns the builder, so calls can
 * be chained in one expression.
 */
package com.norretra.next.presentation.flowAfterPromo.termsofuse.recyclermodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for {@link TermsItemModel_} models bound to a {@link TermsItem}.
 */
public interface TermsItemModelBuilder {

    TermsItemModelBuilder id(long id);

    TermsItemModelBuilder id(long id1, long id2);

    TermsItemModelBuilder id(CharSequence key);

    TermsItemModelBuilder id(CharSequence key, long id);

    /**
     * Combines one required key with any number of further keys into a single id.
     */
    TermsItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

    TermsItemModelBuilder id(Number... ids);

    TermsItemModelBuilder layout(int layoutRes);

    TermsItemModelBuilder onBind(OnModelBoundListener<TermsItemModel_, TermsItem> listener);

    TermsItemModelBuilder onUnbind(OnModelUnboundListener<TermsItemModel_, TermsItem> listener);

    TermsItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TermsItemModel_, TermsItem> listener);

    TermsItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TermsItemModel_, TermsItem> listener);

    TermsItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * A title can come from a string resource, from a string resource with format arguments, or
     * from direct text.
     */
    TermsItemModelBuilder title(int stringRes);

    TermsItemModelBuilder title(int stringRes, Object... formatArgs);

    TermsItemModelBuilder title(CharSequence title);

    /**
     * The quantity selects the plural form of the resource, and formatArgs fill its placeholders.
     */
    TermsItemModelBuilder titleQuantityRes(int pluralRes, int quantity, Object... formatArgs);
}
