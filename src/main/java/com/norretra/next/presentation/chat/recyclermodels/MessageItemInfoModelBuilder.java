/*
 * Declares the chainable setters used to build a chat info row model: ids, layout, span override,
 * bind and visibility listeners, and two text attributes, message and title. Each text attribute
 * can be given as plain text, a string resource, a formatted resource or a plural resource with a
 * quantity. Every method returns the builder so calls chain.
 */
package com.norretra.next.presentation.chat.recyclermodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface MessageItemInfoModelBuilder {
    MessageItemInfoModelBuilder id(long id);

    MessageItemInfoModelBuilder id(java.lang.CharSequence key);

    /**
     * The int is a string resource id, and the formatArgs overload fills that resource's
     * placeholders.
     */
    MessageItemInfoModelBuilder message(int stringRes);

    MessageItemInfoModelBuilder message(int stringRes, Object... formatArgs);

    MessageItemInfoModelBuilder message(java.lang.CharSequence message);

    /**
     * Picks the plural form for quantity, then formats it with formatArgs.
     */
    MessageItemInfoModelBuilder messageQuantityRes(int pluralRes, int quantity, Object... formatArgs);

    MessageItemInfoModelBuilder id(java.lang.CharSequence key,
                                   long id);

    MessageItemInfoModelBuilder id(java.lang.CharSequence key,
                                   java.lang.CharSequence... otherKeys);

    MessageItemInfoModelBuilder layout(int layoutRes);

    MessageItemInfoModelBuilder title(int stringRes);

    MessageItemInfoModelBuilder title(int stringRes, Object... formatArgs);

    MessageItemInfoModelBuilder title(java.lang.CharSequence title);

    MessageItemInfoModelBuilder titleQuantityRes(int pluralRes, int quantity, Object... formatArgs);

    /**
     * Listeners are typed to MessageItemInfoModel_ and MessageItemInfo, so callbacks receive both
     * the model and its view.
     */
    MessageItemInfoModelBuilder onBind(OnModelBoundListener<MessageItemInfoModel_, MessageItemInfo> listener);

    MessageItemInfoModelBuilder onUnbind(OnModelUnboundListener<MessageItemInfoModel_, MessageItemInfo> listener);

    MessageItemInfoModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MessageItemInfoModel_, MessageItemInfo> listener);

    MessageItemInfoModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MessageItemInfoModel_, MessageItemInfo> listener);

    MessageItemInfoModelBuilder id(long id1, long id2);

    /**
     * Both the ids and the span callback are annotated as nullable.
     */
    MessageItemInfoModelBuilder id(@org.jetbrains.annotations.Nullable java.lang.Number... ids);

    MessageItemInfoModelBuilder spanSizeOverride(@org.jetbrains.annotations.Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback callback);
}
