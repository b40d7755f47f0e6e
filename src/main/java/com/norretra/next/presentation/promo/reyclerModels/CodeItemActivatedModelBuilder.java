package com.norretra.next.presentation.promo.reyclerModels;

import com.norretra.next.presentation.promo.PromoType;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder class for model CodeItemActivatedModel_.
 */
public interface CodeItemActivatedModelBuilder {

  /**
   * @param id An id to uniquely identify this model.
   */
  CodeItemActivatedModelBuilder id(long id);

  /**
   * @param id The first of two ids to uniquely identify this model.
   * @param idN More IDs to uniquely identify this model, if needed.
   */
  CodeItemActivatedModelBuilder id(long id, long idN);

  /**
   * @param id The first of two ids to uniquely identify this model.
   * @param idN More IDs to uniquely identify this model, if needed.
   */
  CodeItemActivatedModelBuilder id(CharSequence id, long idN);

  /**
   * @param key A key that identifies the item.
   */
  CodeItemActivatedModelBuilder id(CharSequence key);

  /**
   * @param key A String key that identifies the item.
   * @param keys More keys to uniquely identify this model, if needed.
   */
  CodeItemActivatedModelBuilder id(CharSequence key, CharSequence... keys);

  /**
   * @param ids Integers to uniquely identify this model.
   */
  CodeItemActivatedModelBuilder id(Number... ids);
  /**
   * @param layoutRes Model layout to use
   *
   */  CodeItemActivatedModelBuilder layout(int layoutRes);

  /**
   * Runs after the view receives this model's values, so the listener sees a fully bound view.
   */
  CodeItemActivatedModelBuilder onBind(
      OnModelBoundListener<CodeItemActivatedModel_, CodeItemActivated> onModelBoundListener);

  /**
   * Called from unbind after the base unbind, with this model and the view being released.
   */
  CodeItemActivatedModelBuilder onUnbind(
      OnModelUnboundListener<CodeItemActivatedModel_, CodeItemActivated> onModelUnboundListener);

  CodeItemActivatedModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CodeItemActivatedModel_, CodeItemActivated> onModelVisibilityStateChangedListener);

  CodeItemActivatedModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CodeItemActivatedModel_, CodeItemActivated> onModelVisibilityChangedListener);

  /**
   * @param spanSizeCallback Override the span size of this model when displayed in a grid. See
   *                         {@link EpoxyModel#getSpanSize(int, int, int)}
   */
  CodeItemActivatedModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Required: the model throws on null and adding it to a controller fails if this was never set.
   */
  CodeItemActivatedModelBuilder type(PromoType type);

  /**
   * Optional; may be null. A rebind against an earlier model reapplies it only when it changes
   * between null and non-null.
   */
  CodeItemActivatedModelBuilder clickListener(Function0<Unit> clickListener);

  /**
   * Required, like the other code setters: adding fails unless one of them was called. Null text
   * is rejected.
   */
  CodeItemActivatedModelBuilder code(CharSequence text);

  CodeItemActivatedModelBuilder code(int stringRes);

  CodeItemActivatedModelBuilder code(int stringRes,
      Object... formatArgs);
  /**
   * Quantity picks the plural form of pluralRes; formatArgs fill its placeholders once a Context
   * is available at bind.
   */
  CodeItemActivatedModelBuilder codeQuantityRes(int pluralRes, int quantity,
      Object... formatArgs);

  /**
   * Optional; when never set, the view receives the text resolved from a null default.
   */
  CodeItemActivatedModelBuilder phone(CharSequence text);

  CodeItemActivatedModelBuilder phone(int stringRes);

  CodeItemActivatedModelBuilder phone(int stringRes,
      Object... formatArgs);
  CodeItemActivatedModelBuilder phoneQuantityRes(int pluralRes, int quantity,
      Object... formatArgs);
}
