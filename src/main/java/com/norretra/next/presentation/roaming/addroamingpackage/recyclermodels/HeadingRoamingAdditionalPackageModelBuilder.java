/*
 * Declares the chained setters for a heading row above the additional roaming packages, typed to
 * HeadingRoamingAdditionalPackageModel_ and the HeadingRoamingAdditionalPackage view in its
 * listener parameters. Every method returns the builder, so one expression can set the package
 * type, the description, an id and any listeners. Both texts accept a literal CharSequence, a
 * string resource, a resource with format arguments, or a plural resource picked by quantity. The
 * remaining methods match those of the dashboard package item builder: the id forms, layout, the
 * bind and visibility listeners, and span size.
 */
package com.norretra.next.presentation.roaming.addroamingpackage.recyclermodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface HeadingRoamingAdditionalPackageModelBuilder {

    HeadingRoamingAdditionalPackageModelBuilder packageType(CharSequence packageType);

    HeadingRoamingAdditionalPackageModelBuilder packageType(int packageTypeRes);

    HeadingRoamingAdditionalPackageModelBuilder packageType(int packageTypeRes,
                                                            Object... formatArgs);

    /**
     * quantity selects the plural form of pluralRes, and formatArgs then fill its placeholders;
     * packageDescriptionQuantityRes follows the same pattern.
     */
    HeadingRoamingAdditionalPackageModelBuilder packageTypeQuantityRes(int pluralRes,
                                                                       int quantity,
                                                                       Object... formatArgs);

    HeadingRoamingAdditionalPackageModelBuilder packageDescription(CharSequence packageDescription);

    HeadingRoamingAdditionalPackageModelBuilder packageDescription(int packageDescriptionRes);

    HeadingRoamingAdditionalPackageModelBuilder packageDescription(int packageDescriptionRes,
                                                                   Object... formatArgs);

    HeadingRoamingAdditionalPackageModelBuilder packageDescriptionQuantityRes(int pluralRes,
                                                                              int quantity,
                                                                              Object... formatArgs);

    /**
     * @param id The unique ID for this model.
     */
    HeadingRoamingAdditionalPackageModelBuilder id(long id);

    /**
     * These overloads build one model id from several parts, such as two longs or a key followed
     * by more keys, so a row can be keyed by a composite value.
     */
    HeadingRoamingAdditionalPackageModelBuilder id(long id1,
                                                   long id2);

    /**
     * @param id The unique ID for this model.
     */
    HeadingRoamingAdditionalPackageModelBuilder id(CharSequence id);

    HeadingRoamingAdditionalPackageModelBuilder id(CharSequence id,
                                                   long id2);

    HeadingRoamingAdditionalPackageModelBuilder id(CharSequence id,
                                                   CharSequence... otherIds);

    HeadingRoamingAdditionalPackageModelBuilder id(Number... ids);

    HeadingRoamingAdditionalPackageModelBuilder layout(int layoutRes);

    /**
     * Each listener is typed to this heading's model and view, so a callback receives both without
     * a cast.
     */
    HeadingRoamingAdditionalPackageModelBuilder onBind(OnModelBoundListener<HeadingRoamingAdditionalPackageModel_, HeadingRoamingAdditionalPackage> listener);

    HeadingRoamingAdditionalPackageModelBuilder onUnbind(OnModelUnboundListener<HeadingRoamingAdditionalPackageModel_, HeadingRoamingAdditionalPackage> listener);

    HeadingRoamingAdditionalPackageModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HeadingRoamingAdditionalPackageModel_, HeadingRoamingAdditionalPackage> listener);

    HeadingRoamingAdditionalPackageModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HeadingRoamingAdditionalPackageModel_, HeadingRoamingAdditionalPackage> listener);

    HeadingRoamingAdditionalPackageModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
