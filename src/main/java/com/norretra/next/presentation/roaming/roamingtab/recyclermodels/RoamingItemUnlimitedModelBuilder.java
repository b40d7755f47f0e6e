/*
 * A chained builder contract for a RoamingItemUnlimitedModel_ list model: each setter returns the
 * builder so calls can be strung together. It covers ids, layout and span size, a click callback,
 * an indicator flag, and left and title texts. Each text can be set as literal text, a string
 * resource, a formatted resource or a plural resource. The bind, unbind and visibility listeners
 * are typed to RoamingItemUnlimitedModel_ and its RoamingItemUnlimited view.
 */
package com.norretra.next.presentation.roaming.roamingtab.recyclermodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface RoamingItemUnlimitedModelBuilder {
  RoamingItemUnlimitedModelBuilder id(long id);

  RoamingItemUnlimitedModelBuilder id(Number... ids);

  RoamingItemUnlimitedModelBuilder id(long id1, long id2);

  RoamingItemUnlimitedModelBuilder id(CharSequence key);

  RoamingItemUnlimitedModelBuilder id(CharSequence key1, CharSequence... keys);

  RoamingItemUnlimitedModelBuilder id(CharSequence key, long id);

  RoamingItemUnlimitedModelBuilder layout(int layoutRes);

  RoamingItemUnlimitedModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  RoamingItemUnlimitedModelBuilder clickListener(Function0<Unit> clickListener);

  /**
   * A boolean flag for the indicator.
   */
  RoamingItemUnlimitedModelBuilder indicatorEnabled(boolean indicatorEnabled);

  RoamingItemUnlimitedModelBuilder left(CharSequence left);

  RoamingItemUnlimitedModelBuilder left(int stringRes);

  RoamingItemUnlimitedModelBuilder left(int stringRes, Object... formatArgs);

  /**
   * The quantity selects the plural form from pluralRes and formatArgs fill its placeholders.
   */
  RoamingItemUnlimitedModelBuilder leftQuantityRes(int pluralRes, int quantity,
      Object... formatArgs);

  RoamingItemUnlimitedModelBuilder title(CharSequence title);

  RoamingItemUnlimitedModelBuilder title(int stringRes);

  RoamingItemUnlimitedModelBuilder title(int stringRes, Object... formatArgs);

  RoamingItemUnlimitedModelBuilder titleQuantityRes(int pluralRes, int quantity,
      Object... formatArgs);

  /**
   * The listener receives RoamingItemUnlimitedModel_ and RoamingItemUnlimited, not this builder
   * type.
   */
  RoamingItemUnlimitedModelBuilder onBind(
      OnModelBoundListener<RoamingItemUnlimitedModel_, RoamingItemUnlimited> listener);

  RoamingItemUnlimitedModelBuilder onUnbind(
      OnModelUnboundListener<RoamingItemUnlimitedModel_, RoamingItemUnlimited> listener);

  RoamingItemUnlimitedModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RoamingItemUnlimitedModel_, RoamingItemUnlimited> listener);

  RoamingItemUnlimitedModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<RoamingItemUnlimitedModel_, RoamingItemUnlimited> listener);
}
