/*
 * Declares the chainable setters for a user image attachment row: ids, layout, span size, the
 * image string, an isSent flag, a title, a click callback and four lifecycle listeners. Every
 * method returns the builder, so calls can be written as one chain. Its listener types are tied to
 * MessageImageUserAttachmentModel_ and the MessageImageUserAttachment view.
 */
package com.norretra.next.presentation.chat.recyclermodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Generated file. Do not modify! * */
public interface MessageImageUserAttachmentModelBuilder {
  MessageImageUserAttachmentModelBuilder id(long id);

  MessageImageUserAttachmentModelBuilder id(long id1, long id2);

  MessageImageUserAttachmentModelBuilder id(CharSequence key);

  MessageImageUserAttachmentModelBuilder id(CharSequence key, long id);

  /**
   * The first key is fixed and further keys are optional, so at least one key is always given.
   */
  MessageImageUserAttachmentModelBuilder id(CharSequence key1, CharSequence... key2);

  MessageImageUserAttachmentModelBuilder id(Number... ids);

  MessageImageUserAttachmentModelBuilder layout(int layoutRes);

  MessageImageUserAttachmentModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  MessageImageUserAttachmentModelBuilder imageAttachment(String imageAttachment);

  MessageImageUserAttachmentModelBuilder isSent(boolean isSent);

  /**
   * The four title forms take plain text, a string resource, a string resource with format args,
   * or a quantity resource with a count and format args.
   */
  MessageImageUserAttachmentModelBuilder title(CharSequence title);

  MessageImageUserAttachmentModelBuilder title(int title);

  MessageImageUserAttachmentModelBuilder title(int title, Object... formatArgs);

  MessageImageUserAttachmentModelBuilder titleQuantityRes(int title, int quantity,
      Object... formatArgs);

  MessageImageUserAttachmentModelBuilder onClick(Function0<Unit> onClick);

  /**
   * The four listener setters take callbacks typed to the user model and its view, so a handler
   * for the other attachment model does not fit.
   */
  MessageImageUserAttachmentModelBuilder onBind(
      OnModelBoundListener<MessageImageUserAttachmentModel_, MessageImageUserAttachment> listener);

  MessageImageUserAttachmentModelBuilder onUnbind(
      OnModelUnboundListener<MessageImageUserAttachmentModel_, MessageImageUserAttachment> listener);

  MessageImageUserAttachmentModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MessageImageUserAttachmentModel_, MessageImageUserAttachment> listener);

  MessageImageUserAttachmentModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MessageImageUserAttachmentModel_, MessageImageUserAttachment> listener);
}
