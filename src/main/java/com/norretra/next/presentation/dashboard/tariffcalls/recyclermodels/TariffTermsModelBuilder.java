/*
 * Lists the chainable setters of the tariff-terms Epoxy model: ids, layout, lifecycle and
 * visibility listeners, span size, and two text attributes, title and price, each settable in four
 * forms. Every setter returns the builder so calls can be chained.
 */
package com.norretra.next.presentation.dashboard.tariffcalls.recyclermodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder view of TariffTermsModel_; title and price each take text, a string resource, a formatted
 * string resource or a plural resource.
 */
public interface TariffTermsModelBuilder {
    TariffTermsModelBuilder id(long id);

    TariffTermsModelBuilder id(long id1, long id2);

    TariffTermsModelBuilder id(CharSequence key);

    TariffTermsModelBuilder id(CharSequence key1, CharSequence... keys);

    TariffTermsModelBuilder id(CharSequence key1, long id2);

    /**
     * Any number of numbers is combined into a single model id.
     */
    TariffTermsModelBuilder id(Number... ids);

    TariffTermsModelBuilder layout(int layoutRes);

    TariffTermsModelBuilder onBind(OnModelBoundListener<TariffTermsModel_, TariffTerms> listener);

    TariffTermsModelBuilder onUnbind(OnModelUnboundListener<TariffTermsModel_, TariffTerms> listener);

    TariffTermsModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TariffTermsModel_, TariffTerms> listener);

    TariffTermsModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TariffTermsModel_, TariffTerms> listener);

    /**
     * Lets the caller decide how many grid columns the row spans.
     */
    TariffTermsModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    TariffTermsModelBuilder title(CharSequence title);

    TariffTermsModelBuilder title(int stringRes);

    TariffTermsModelBuilder title(int stringRes, Object... formatArgs);

    TariffTermsModelBuilder titleQuantityRes(int pluralRes, int quantity,
            Object... formatArgs);

    /**
     * Price takes the same four forms as title, so either can be literal text or a resource.
     */
    TariffTermsModelBuilder price(CharSequence price);

    TariffTermsModelBuilder price(int stringRes);

    TariffTermsModelBuilder price(int stringRes, Object... formatArgs);

    /**
     * quantity picks the plural form of pluralRes, and formatArgs fill its placeholders.
     */
    TariffTermsModelBuilder priceQuantityRes(int pluralRes, int quantity,
            Object... formatArgs);
}
