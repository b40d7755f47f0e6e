package com.norretra.next.presentation.promo.reyclerModels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder class for model CodeItemModel_.
 */
public interface CodeItemModelBuilder {

  /**
   * @param id An id to uniquely identify this model.
   */
  CodeItemModelBuilder id(long id);

  /**
   * @param id The first of two ids to uniquely identify this model.
   * @param idN More IDs to uniquely identify this model, if needed.
   */
  CodeItemModelBuilder id(long id, long idN);

  /**
   * @param id The first of two ids to uniquely identify this model.
   * @param idN More IDs to uniquely identify this model, if needed.
   */
  CodeItemModelBuilder id(CharSequence id, long idN);

  /**
   * @param key A key that identifies the item.
   */
  CodeItemModelBuilder id(CharSequence key);

  /**
   * @param key A String key that identifies the item.
   * @param keys More keys to uniquely identify this model, if needed.
   */
  CodeItemModelBuilder id(CharSequence key, CharSequence... keys);

  /**
   * @param ids Integers to uniquely identify this model.
   */
  CodeItemModelBuilder id(Number... ids);
  /**
   * @param layoutRes Model layout to use
   *
   */  CodeItemModelBuilder layout(int layoutRes);

  /**
   * Runs after the CodeItem view receives this model's values.
   */
  CodeItemModelBuilder onBind(
      OnModelBoundListener<CodeItemModel_, CodeItem> onModelBoundListener);

  /**
   * Receives the model and the view being released from it.
   */
  CodeItemModelBuilder onUnbind(
      OnModelUnboundListener<CodeItemModel_, CodeItem> onModelUnboundListener);

  CodeItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CodeItemModel_, CodeItem> onModelVisibilityStateChangedListener);

  CodeItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CodeItemModel_, CodeItem> onModelVisibilityChangedListener);

  /**
   * @param spanSizeCallback Override the span size of this model when displayed in a grid. See
   *                         {@link EpoxyModel#getSpanSize(int, int, int)}
   */
  CodeItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * A null listener is allowed.
   */
  CodeItemModelBuilder clickListener(Function0<Unit> clickListener);

  /**
   * Sets the code text; the int overloads defer lookup until a Context is available at bind.
   */
  CodeItemModelBuilder code(CharSequence text);

  CodeItemModelBuilder code(int stringRes);

  CodeItemModelBuilder code(int stringRes,
      Object... formatArgs);
  /**
   * Quantity selects the plural form of pluralRes, and formatArgs fill its placeholders at bind.
   */
  CodeItemModelBuilder codeQuantityRes(int pluralRes, int quantity,
      Object... formatArgs);
}
