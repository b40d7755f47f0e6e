/*
 * Declares the chainable setters for an invites item that holds a click callback plus description
 * and button texts, each text given as plain text, a string resource, a formatted resource or a
 * plural resource. Every method returns the builder, so calls can be strung together before the
 * model is added.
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
 * A builder interface to generate {@link InvitesButtonItemModel_}.
 */
public interface InvitesButtonItemModelBuilder {
  /**
   * The click callback is a Kotlin no-argument function returning Unit and may be null.
   */
  InvitesButtonItemModelBuilder clickListener(@Nullable Function0<Unit> clickListener);

  InvitesButtonItemModelBuilder desc(CharSequence desc);

  InvitesButtonItemModelBuilder desc(int stringRes);

  InvitesButtonItemModelBuilder desc(int stringRes, Object... formatArgs);

  /**
   * Selects the plural form of pluralRes that fits quantity, with formatArgs filling its
   * placeholders.
   */
  InvitesButtonItemModelBuilder descQuantityRes(int pluralRes, int quantity,
      Object... formatArgs);

  InvitesButtonItemModelBuilder buttonText(CharSequence buttonText);

  InvitesButtonItemModelBuilder buttonText(int stringRes);

  InvitesButtonItemModelBuilder buttonText(int stringRes, Object... formatArgs);

  InvitesButtonItemModelBuilder buttonTextQuantityRes(int pluralRes, int quantity,
      Object... formatArgs);

  /**
   * These overloads build the model's id from numbers, keys or both, which Epoxy uses to match
   * items between updates.
   */
  InvitesButtonItemModelBuilder id(long id);

  InvitesButtonItemModelBuilder id(long id1, long id2);

  InvitesButtonItemModelBuilder id(@Nullable CharSequence key);

  InvitesButtonItemModelBuilder id(@Nullable CharSequence key, long id2);

  InvitesButtonItemModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

  InvitesButtonItemModelBuilder id(Number... ids);

  InvitesButtonItemModelBuilder layout(int layoutRes);

  /**
   * The four listener setters take callbacks typed to this model and its InvitesButtonItem view.
   */
  InvitesButtonItemModelBuilder onBind(
      OnModelBoundListener<InvitesButtonItemModel_, InvitesButtonItem> onModelBoundListener);

  InvitesButtonItemModelBuilder onUnbind(
      OnModelUnboundListener<InvitesButtonItemModel_, InvitesButtonItem> onModelUnboundListener);

  InvitesButtonItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<InvitesButtonItemModel_, InvitesButtonItem> onModelVisibilityChangedListener);

  InvitesButtonItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InvitesButtonItemModel_, InvitesButtonItem> onModelVisibilityStateChangedListener);

  InvitesButtonItemModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
