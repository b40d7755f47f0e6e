/*
 * Declares the chainable setters for a chat row model bound to MessageUserItem. Every method
 * returns the builder, so calls can be strung together in one expression. It offers the same id,
 * layout, listener, span, click, title and message setters as MessageItemModel_, and adds
 * notSentMessage and isSent.
 */
package com.norretra.next.presentation.chat.recyclermodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface MessageUserItemModelBuilder {
    MessageUserItemModelBuilder id(CharSequence key);

    MessageUserItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

    MessageUserItemModelBuilder id(CharSequence key, long id);

    MessageUserItemModelBuilder id(long id);

    MessageUserItemModelBuilder id(Number... ids);

    /**
     * Takes two long values that together form one id.
     */
    MessageUserItemModelBuilder id(long id2, long id3);

    MessageUserItemModelBuilder layout(int layoutRes);

    MessageUserItemModelBuilder onBind(OnModelBoundListener<MessageUserItemModel_, MessageUserItem> listener);

    MessageUserItemModelBuilder onUnbind(OnModelUnboundListener<MessageUserItemModel_, MessageUserItem> listener);

    MessageUserItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MessageUserItemModel_, MessageUserItem> listener);

    MessageUserItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MessageUserItemModel_, MessageUserItem> listener);

    MessageUserItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

    MessageUserItemModelBuilder onClick(Function0<Unit> onClickListener);

    MessageUserItemModelBuilder title(CharSequence title);

    MessageUserItemModelBuilder title(int title);

    MessageUserItemModelBuilder title(int title, Object... formatArgs);

    /**
     * Takes a plural resource, a quantity that selects the plural form, and arguments for
     * formatting. The message setters offer the same four forms as title.
     */
    MessageUserItemModelBuilder titleQuantityRes(int titleQuantityRes, int quantity, Object... formatArgs);

    MessageUserItemModelBuilder message(CharSequence message);

    MessageUserItemModelBuilder message(int message);

    MessageUserItemModelBuilder message(int message, Object... formatArgs);

    MessageUserItemModelBuilder messageQuantityRes(int messageQuantityRes, int quantity, Object... formatArgs);

    /**
     * Takes a no-argument callback with no result, in the same Function0 form as onClick.
     */
    MessageUserItemModelBuilder notSentMessage(Function0<Unit> notSentMessage);

    /**
     * A plain boolean flag, the only attribute here that is neither text nor a callback.
     */
    MessageUserItemModelBuilder isSent(boolean isSent);
}
