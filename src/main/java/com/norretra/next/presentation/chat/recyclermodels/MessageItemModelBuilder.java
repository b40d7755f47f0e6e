/*
 * A chainable builder interface for a chat MessageItem list model, in which every method returns
 * the builder. It covers ids, the layout, the title and message in plain, string resource,
 * formatted and plurals forms, bound, unbound and visibility listeners, span size override and a
 * click callback. The listener types are bound to MessageItemModel_ and MessageItem.
 */
package com.norretra.next.presentation.chat.recyclermodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface MessageItemModelBuilder {
    MessageItemModelBuilder id(long id);

    MessageItemModelBuilder id(long id1, long id2);

    MessageItemModelBuilder id(CharSequence key);

    MessageItemModelBuilder id(CharSequence key, long id);

    MessageItemModelBuilder id(CharSequence key1, CharSequence... keys);

    MessageItemModelBuilder id(Number... ids);

    MessageItemModelBuilder layout(int layoutRes);

    MessageItemModelBuilder message(int stringRes);

    MessageItemModelBuilder message(int stringRes, Object... formatArgs);

    MessageItemModelBuilder message(CharSequence message);

    MessageItemModelBuilder messageQuantityRes(int stringRes, int quantity, Object... formatArgs);

    /**
     * The listener receives the MessageItemModel_ and the bound MessageItem view.
     */
    MessageItemModelBuilder onBind(OnModelBoundListener<MessageItemModel_, MessageItem> listener);

    /**
     * The click callback is a Kotlin function that takes no arguments and returns Unit.
     */
    MessageItemModelBuilder onClick(Function0<Unit> onClick);

    MessageItemModelBuilder onUnbind(OnModelUnboundListener<MessageItemModel_, MessageItem> listener);

    MessageItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MessageItemModel_, MessageItem> listener);

    MessageItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MessageItemModel_, MessageItem> listener);

    /**
     * Lets a callback decide the span count instead of the model's own span size.
     */
    MessageItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    MessageItemModelBuilder title(int stringRes);

    MessageItemModelBuilder title(int stringRes, Object... formatArgs);

    MessageItemModelBuilder title(CharSequence title);

    MessageItemModelBuilder titleQuantityRes(int stringRes, int quantity, Object... formatArgs);
}
