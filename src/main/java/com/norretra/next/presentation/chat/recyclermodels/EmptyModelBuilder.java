/*
 * Declares the chainable setters for building EmptyModel_. Each one returns the builder, so calls
 * can follow one another. It covers ids, layout, span size, and bind, unbind and visibility
 * listeners typed to EmptyModel_ and Empty, with no attribute setters of its own.
 */
package com.norretra.next.presentation.chat.recyclermodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for the Epoxy model EmptyModel_.
 */
public interface EmptyModelBuilder {

  EmptyModelBuilder id(long id);

  EmptyModelBuilder id(long id1, long id2);

  EmptyModelBuilder id(CharSequence key);

  EmptyModelBuilder id(CharSequence key1, long id);

  EmptyModelBuilder id(CharSequence key1, CharSequence... key2);

  EmptyModelBuilder id(Number... ids);

  EmptyModelBuilder layout(int layoutRes);

  /**
   * The listener receives the EmptyModel_ together with its Empty view.
   */
  EmptyModelBuilder onBind(OnModelBoundListener<EmptyModel_, Empty> listener);

  EmptyModelBuilder onUnbind(OnModelUnboundListener<EmptyModel_, Empty> listener);

  EmptyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EmptyModel_, Empty> listener);

  EmptyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EmptyModel_, Empty> listener);

  EmptyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
