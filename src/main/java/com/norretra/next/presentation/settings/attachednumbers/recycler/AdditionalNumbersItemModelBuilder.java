package com.norretra.next.presentation.settings.attachednumbers.recycler;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builder for the {@link EpoxyModel} that shows an {@link AdditionalNumbersItem} row.
 */
public interface AdditionalNumbersItemModelBuilder {
  /**
   * @param id Stable ID for the model.
   */
  AdditionalNumbersItemModelBuilder id(long id);

  /**
   * Sets an ID for the model built from two numbers.
   */
  AdditionalNumbersItemModelBuilder id(long id1, long id2);

  /**
   * @param key Key used to generate an ID for the model.
   */
  AdditionalNumbersItemModelBuilder id(CharSequence key);

  /**
   * @param key Key used to generate an ID for the model, together with the given number.
   */
  AdditionalNumbersItemModelBuilder id(CharSequence key, long id);

  /**
   * Sets an ID for the model built from several keys.
   */
  AdditionalNumbersItemModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  /**
   * @param ids Numbers used to generate an ID for the model.
   */
  AdditionalNumbersItemModelBuilder id(Number... ids);

  /**
   * Layout used to construct views for the model.
   */
  AdditionalNumbersItemModelBuilder layout(int layoutRes);

  /**
   * Overrides the number of spans this model takes up in a grid.
   */
  AdditionalNumbersItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * @param listener Model will be passed back after it is bound.
   */
  AdditionalNumbersItemModelBuilder onBind(
      OnModelBoundListener<AdditionalNumbersItemModel_, AdditionalNumbersItem> listener);

  /**
   * @param listener Model will be passed back when it is unbound.
   */
  AdditionalNumbersItemModelBuilder onUnbind(
      OnModelUnboundListener<AdditionalNumbersItemModel_, AdditionalNumbersItem> listener);

  /**
   * @param listener Model will be passed back when its visible part changes.
   */
  AdditionalNumbersItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AdditionalNumbersItemModel_, AdditionalNumbersItem> listener
  );

  /**
   * @param listener Model will be passed back when its visibility state changes.
   */
  AdditionalNumbersItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AdditionalNumbersItemModel_, AdditionalNumbersItem> listener
  );

  /**
   * The title of the row
   */
  AdditionalNumbersItemModelBuilder title(CharSequence title);

  /**
   * The title of the row
   */
  AdditionalNumbersItemModelBuilder title(int titleStringRes);

  /**
   * The title of the row
   */
  AdditionalNumbersItemModelBuilder title(int titleStringRes, Object... titleFormatArgs);

  /**
   * The title of the row
   */
  AdditionalNumbersItemModelBuilder titleQuantityRes(int titleStringRes, int quantity,
      Object... titleFormatArgs);

  /**
   * Description of the row
   */
  AdditionalNumbersItemModelBuilder description(CharSequence description);

  /**
   * Description of the row
   */
  AdditionalNumbersItemModelBuilder description(int descriptionStringRes);

  /**
   * Description of the row
   */
  AdditionalNumbersItemModelBuilder description(int descriptionStringRes,
      Object... descriptionFormatArgs);

  /**
   * Description of the row
   */
  AdditionalNumbersItemModelBuilder descriptionQuantityRes(int descriptionStringRes,
      int quantity, Object... descriptionFormatArgs);

  /**
   * Click callback of the row
   */
  AdditionalNumbersItemModelBuilder onClick(Function0<Unit> onClick);
}
