/*
 * Declares the chained setters for a mini dashboard row model: ids, layout, bind and visibility
 * listeners, a span override, a click listener, and three text attributes named title, left and
 * right. Each setter returns the builder so calls chain. Each text attribute can be given as a
 * literal CharSequence, a string resource, a formatted string resource or a plural resource with a
 * quantity. The listener types name MiniDashItemModel_ as the model and MiniDashItem as the view
 * they report.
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

public interface MiniDashItemModelBuilder {
    MiniDashItemModelBuilder id(long id);

    MiniDashItemModelBuilder id(long id1, long id2);

    MiniDashItemModelBuilder id(CharSequence key);

    MiniDashItemModelBuilder id(CharSequence key1, CharSequence... keys);

    MiniDashItemModelBuilder id(CharSequence key1, long id2);

    MiniDashItemModelBuilder id(Number... ids);

    MiniDashItemModelBuilder layout(int layoutRes);

    MiniDashItemModelBuilder onBind(OnModelBoundListener<MiniDashItemModel_, MiniDashItem> listener);

    MiniDashItemModelBuilder onUnbind(OnModelUnboundListener<MiniDashItemModel_, MiniDashItem> listener);

    MiniDashItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MiniDashItemModel_, MiniDashItem> listener);

    MiniDashItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MiniDashItemModel_, MiniDashItem> listener);

    MiniDashItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The QuantityRes form picks the plural string for quantity and formats it with formatArgs,
     * the same four forms repeating for left and right.
     */
    MiniDashItemModelBuilder title(CharSequence title);

    MiniDashItemModelBuilder title(int stringRes);

    MiniDashItemModelBuilder title(int stringRes, Object... formatArgs);

    MiniDashItemModelBuilder titleQuantityRes(int pluralRes, int quantity,
            Object... formatArgs);

    MiniDashItemModelBuilder left(CharSequence left);

    MiniDashItemModelBuilder left(int stringRes);

    MiniDashItemModelBuilder left(int stringRes, Object... formatArgs);

    MiniDashItemModelBuilder leftQuantityRes(int pluralRes, int quantity,
            Object... formatArgs);

    MiniDashItemModelBuilder right(CharSequence right);

    MiniDashItemModelBuilder right(int stringRes);

    MiniDashItemModelBuilder right(int stringRes, Object... formatArgs);

    MiniDashItemModelBuilder rightQuantityRes(int pluralRes, int quantity,
            Object... formatArgs);

    /**
     * The click listener is a Kotlin function with no arguments that returns Unit, and it may be
     * null.
     */
    MiniDashItemModelBuilder clickListener(
            @Nullable Function0<Unit> clickListener);
}
