/*
 * Declares the fluent setters used to configure a TripleDashItem row model, each returning the
 * builder so calls can chain. It covers identity, layout, four lifecycle listeners, an optional
 * click callback and span sizing. There are four text slots: title, left, center and right. Each
 * slot accepts a literal CharSequence, a string resource, a formatted string resource, or a plural
 * resource with a quantity.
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

/**
 * The listener types are parameterised on TripleDashItemModel_ and TripleDashItem, so only
 * callbacks written for that model and view can be passed.
 */
public interface TripleDashItemModelBuilder {
    /**
     * The id overloads build the row's identity from one number, several numbers, strings, or a
     * string plus a number.
     */
    TripleDashItemModelBuilder id(long id);

    TripleDashItemModelBuilder id(Number... ids);

    TripleDashItemModelBuilder id(long id1, long id2);

    TripleDashItemModelBuilder id(CharSequence key);

    TripleDashItemModelBuilder id(CharSequence key1, CharSequence... keys);

    TripleDashItemModelBuilder id(CharSequence key, long id);

    /**
     * Takes a layout resource ID for the row's view.
     */
    TripleDashItemModelBuilder layout(int layoutRes);

    TripleDashItemModelBuilder onBind(OnModelBoundListener<TripleDashItemModel_, TripleDashItem> listener);

    TripleDashItemModelBuilder onUnbind(OnModelUnboundListener<TripleDashItemModel_, TripleDashItem> listener);

    TripleDashItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TripleDashItemModel_, TripleDashItem> listener);

    TripleDashItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TripleDashItemModel_, TripleDashItem> listener);

    TripleDashItemModelBuilder clickListener(@Nullable Function0<Unit> clickListener);

    TripleDashItemModelBuilder title(CharSequence title);

    TripleDashItemModelBuilder title(int stringRes);

    TripleDashItemModelBuilder title(int stringRes, Object... formatArgs);

    /**
     * quantity selects the plural variant of pluralRes, and formatArgs fill its placeholders.
     */
    TripleDashItemModelBuilder titleQuantityRes(int pluralRes, int quantity, Object... formatArgs);

    TripleDashItemModelBuilder left(CharSequence left);

    TripleDashItemModelBuilder left(int stringRes);

    TripleDashItemModelBuilder left(int stringRes, Object... formatArgs);

    TripleDashItemModelBuilder leftQuantityRes(int pluralRes, int quantity, Object... formatArgs);

    /**
     * center is the slot added beyond title, left and right, and it takes the same four input
     * forms.
     */
    TripleDashItemModelBuilder center(CharSequence center);

    TripleDashItemModelBuilder center(int stringRes);

    TripleDashItemModelBuilder center(int stringRes, Object... formatArgs);

    TripleDashItemModelBuilder centerQuantityRes(int pluralRes, int quantity, Object... formatArgs);

    TripleDashItemModelBuilder right(CharSequence right);

    TripleDashItemModelBuilder right(int stringRes);

    TripleDashItemModelBuilder right(int stringRes, Object... formatArgs);

    TripleDashItemModelBuilder rightQuantityRes(int pluralRes, int quantity, Object... formatArgs);

    /**
     * Takes a nullable callback that can give the row a custom span size in a grid.
     */
    TripleDashItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
