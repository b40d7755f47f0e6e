/*
 * Declares the chainable setters used to configure a single text row model: its identity, layout,
 * span size, the required text (as a literal, a string resource, a formatted resource or a plural
 * resource), an optional click callback and optional lifecycle and visibility listeners. Each
 * setter returns the builder, so calls can be chained in one expression.
 */
package com.norretra.next.presentation.common.simplerecyclermodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface SimpleTextMModelBuilder {
    SimpleTextMModelBuilder id(long id);

    SimpleTextMModelBuilder id(long id1, long id2);

    SimpleTextMModelBuilder id(CharSequence key);

    SimpleTextMModelBuilder id(CharSequence key, long id);

    /**
     * Several string keys together form one identity for the row.
     */
    SimpleTextMModelBuilder id(CharSequence key, CharSequence... otherKeys);

    SimpleTextMModelBuilder id(Number... ids);

    SimpleTextMModelBuilder layout(int layoutRes);

    SimpleTextMModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    SimpleTextMModelBuilder text(int stringRes);

    /**
     * The format arguments fill the placeholders of the string resource.
     */
    SimpleTextMModelBuilder text(int stringRes, Object... formatArgs);

    SimpleTextMModelBuilder text(CharSequence text);

    /**
     * The quantity chooses the plural form and is followed by the arguments that format it.
     */
    SimpleTextMModelBuilder textQuantityRes(int pluralRes, int quantity, Object... formatArgs);

    SimpleTextMModelBuilder clickListener(Function0<Unit> clickListener);

    /**
     * The listener is typed to this model and its view, so it receives both without casts.
     */
    SimpleTextMModelBuilder onBind(OnModelBoundListener<SimpleTextMModel_, SimpleTextM> listener);

    SimpleTextMModelBuilder onUnbind(OnModelUnboundListener<SimpleTextMModel_, SimpleTextM> listener);

    SimpleTextMModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SimpleTextMModel_, SimpleTextM> listener);

    SimpleTextMModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SimpleTextMModel_, SimpleTextM> listener);
}
