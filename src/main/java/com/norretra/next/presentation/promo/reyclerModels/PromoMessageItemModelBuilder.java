/*
 * Declares the chainable setters used to configure a PromoMessageItemModel_: ids, layout, span
 * size, lifecycle and visibility listeners, a message and a description. Every method returns the
 * builder, so calls can follow one another in one expression.
 */
package com.norretra.next.presentation.promo.reyclerModels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface PromoMessageItemModelBuilder {

  PromoMessageItemModelBuilder id(long id);

  PromoMessageItemModelBuilder id(long id1, long id2);

  PromoMessageItemModelBuilder id(CharSequence id);

  PromoMessageItemModelBuilder id(CharSequence id1, long id2);

  PromoMessageItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  PromoMessageItemModelBuilder id(Number... ids);

  PromoMessageItemModelBuilder layout(int layoutRes);

  PromoMessageItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  PromoMessageItemModelBuilder onBind(
      OnModelBoundListener<PromoMessageItemModel_, PromoMessageItem> listener);

  PromoMessageItemModelBuilder onUnbind(
      OnModelUnboundListener<PromoMessageItemModel_, PromoMessageItem> listener);

  PromoMessageItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PromoMessageItemModel_, PromoMessageItem> listener);

  PromoMessageItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PromoMessageItemModel_, PromoMessageItem> listener);

  /**
   * The message accepts only a string resource id, while the description also takes plain text,
   * formatted resources and plurals.
   */
  PromoMessageItemModelBuilder message(int messageRes);

  PromoMessageItemModelBuilder description(CharSequence description);

  PromoMessageItemModelBuilder description(int descriptionRes);

  PromoMessageItemModelBuilder description(
      int descriptionRes, Object... descriptionArgs);

  /**
   * The quantity selects the plural form, and descriptionArgs fill that form's placeholders.
   */
  PromoMessageItemModelBuilder descriptionQuantityRes(
      int descriptionPluralRes, int quantity, Object... descriptionArgs);
}
