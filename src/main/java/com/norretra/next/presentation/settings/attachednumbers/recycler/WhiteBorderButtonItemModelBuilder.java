package com.norretra.next.presentation.settings.attachednumbers.recycler;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builder for the {@link EpoxyModel} that shows a {@link WhiteBorderButtonItem} button.
 */
public interface WhiteBorderButtonItemModelBuilder {
  /**
   * @param id Stable ID for the model.
   */
  WhiteBorderButtonItemModelBuilder id(long id);

  /**
   * Sets an ID for the model built from two numbers.
   */
  WhiteBorderButtonItemModelBuilder id(long id1, long id2);

  /**
   * @param key Key used to generate an ID for the model.
   */
  WhiteBorderButtonItemModelBuilder id(CharSequence key);

  /**
   * @param key Key used to generate an ID for the model, together with the given number.
   */
  WhiteBorderButtonItemModelBuilder id(CharSequence key, long id);

  /**
   * Sets an ID for the model built from several keys.
   */
  WhiteBorderButtonItemModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  /**
   * @param ids Numbers used to generate an ID for the model.
   */
  WhiteBorderButtonItemModelBuilder id(Number... ids);

  /**
   * Layout used to construct views for the model.
   */
  WhiteBorderButtonItemModelBuilder layout(int layoutRes);

  /**
   * Overrides the number of spans this model takes up in a grid.
   */
  WhiteBorderButtonItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * @param listener Model will be passed back after it is bound.
   */
  WhiteBorderButtonItemModelBuilder onBind(
      OnModelBoundListener<WhiteBorderButtonItemModel_, WhiteBorderButtonItem> listener);

  /**
   * @param listener Model will be passed back when it is unbound.
   */
  WhiteBorderButtonItemModelBuilder onUnbind(
      OnModelUnboundListener<WhiteBorderButtonItemModel_, WhiteBorderButtonItem> listener);

  /**
   * @param listener Model will be passed back when its visible part changes.
   */
  WhiteBorderButtonItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<WhiteBorderButtonItemModel_, WhiteBorderButtonItem> listener
  );

  /**
   * @param listener Model will be passed back when its visibility state changes.
   */
  WhiteBorderButtonItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WhiteBorderButtonItemModel_, WhiteBorderButtonItem> listener
  );

  /**
   * The text of the button
   */
  WhiteBorderButtonItemModelBuilder text(CharSequence text);

  /**
   * The text of the button
   */
  WhiteBorderButtonItemModelBuilder text(int textStringRes);

  /**
   * The text of the button
   */
  WhiteBorderButtonItemModelBuilder text(int textStringRes, Object... textFormatArgs);

  /**
   * The text of the button
   */
  WhiteBorderButtonItemModelBuilder textQuantityRes(int textStringRes, int quantity,
      Object... textFormatArgs);

  /**
   * Click listener of the button
   */
  WhiteBorderButtonItemModelBuilder clickListener(Function0<Unit> clickListener);
}
