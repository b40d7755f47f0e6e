/*
 * Declares the chainable setters for a list model bound to a MessageItem view. It covers a
 * MessageType, the message text, the Epoxy id and layout, lifecycle and visibility listeners, and
 * a span-size override. Every method returns the builder so calls can be chained.
 */
package com.norretra.next.presentation.dashboard.recyclermodels;

import com.norretra.next.presentation.dashboard.MessageType;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface MessageItemModelBuilder {
  MessageItemModelBuilder type(MessageType type);

  /**
   * These four overloads set the same text attribute in different forms: a literal sequence, a
   * string resource, a formatted resource, or a plural resource chosen by quantity.
   */
  MessageItemModelBuilder text(CharSequence text);

  MessageItemModelBuilder text(int textStringRes);

  MessageItemModelBuilder text(int stringRes,
      Object... formatArgs);

  MessageItemModelBuilder textQuantityRes(int pluralRes, int quantity,
      Object... formatArgs);

  MessageItemModelBuilder id(long id);

  MessageItemModelBuilder id(long id1, long id2);

  MessageItemModelBuilder id(CharSequence key);

  MessageItemModelBuilder id(CharSequence key1, CharSequence... keys);

  MessageItemModelBuilder id(CharSequence key, long id);

  MessageItemModelBuilder id(Number... ids);

  MessageItemModelBuilder layout(int layoutRes);

  /**
   * Listeners are typed to MessageItemModel_ and MessageItem, so callbacks receive the concrete
   * model and view.
   */
  MessageItemModelBuilder onBind(
      OnModelBoundListener<MessageItemModel_, MessageItem> listener);

  MessageItemModelBuilder onUnbind(
      OnModelUnboundListener<MessageItemModel_, MessageItem> listener);

  MessageItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MessageItemModel_, MessageItem> listener);

  MessageItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MessageItemModel_, MessageItem> listener);

  MessageItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
