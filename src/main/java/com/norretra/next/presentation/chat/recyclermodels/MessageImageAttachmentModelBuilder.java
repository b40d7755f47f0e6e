package com.norretra.next.presentation.chat.recyclermodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Fluent builder for an operator's image message row with a title, the image URL and a click
 * callback.
 */
public interface MessageImageAttachmentModelBuilder {
    MessageImageAttachmentModelBuilder id(long id);

    MessageImageAttachmentModelBuilder id(long id1, long id2);

    MessageImageAttachmentModelBuilder id(CharSequence key);

    MessageImageAttachmentModelBuilder id(CharSequence key, long id);

    MessageImageAttachmentModelBuilder id(CharSequence key1, CharSequence... keys);

    MessageImageAttachmentModelBuilder id(Number... ids);

    MessageImageAttachmentModelBuilder layout(int layoutRes);

    MessageImageAttachmentModelBuilder imageAttachment(String imageAttachment);

    MessageImageAttachmentModelBuilder onBind(OnModelBoundListener<MessageImageAttachmentModel_, MessageImageAttachment> listener);

    /**
     * A Kotlin no-argument callback that is invoked when the image is clicked.
     */
    MessageImageAttachmentModelBuilder onClick(Function0<Unit> onClick);

    MessageImageAttachmentModelBuilder onUnbind(OnModelUnboundListener<MessageImageAttachmentModel_, MessageImageAttachment> listener);

    MessageImageAttachmentModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MessageImageAttachmentModel_, MessageImageAttachment> listener);

    MessageImageAttachmentModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MessageImageAttachmentModel_, MessageImageAttachment> listener);

    MessageImageAttachmentModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    MessageImageAttachmentModelBuilder title(int stringRes);

    MessageImageAttachmentModelBuilder title(int stringRes, Object... formatArgs);

    MessageImageAttachmentModelBuilder title(CharSequence title);

    MessageImageAttachmentModelBuilder titleQuantityRes(int stringRes, int quantity, Object... formatArgs);
}
