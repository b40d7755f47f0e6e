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
 * A builder interface to generate {@link DashboardItemZeroModel_} instances.
 */
public interface DashboardItemZeroModelBuilder {
  /**
   * Null is accepted here and removes the click handler.
   */
  DashboardItemZeroModelBuilder clickListener(@Nullable Function0<Unit> clickListener);

  /**
   * A null value is rejected; left must be set through one of these overloads before the model is
   * added.
   */
  DashboardItemZeroModelBuilder left(CharSequence left);

  DashboardItemZeroModelBuilder left(int stringRes);

  DashboardItemZeroModelBuilder left(int stringRes, Object... formatArgs);

  /**
   * pluralRes and quantity choose the plural string; formatArgs fill its placeholders.
   */
  DashboardItemZeroModelBuilder leftQuantityRes(int pluralRes, int quantity,
      Object... formatArgs);

  /**
   * A null value is rejected; title must be set before the model is added.
   */
  DashboardItemZeroModelBuilder title(CharSequence title);

  DashboardItemZeroModelBuilder title(int stringRes);

  DashboardItemZeroModelBuilder title(int stringRes, Object... formatArgs);

  DashboardItemZeroModelBuilder titleQuantityRes(int pluralRes, int quantity,
      Object... formatArgs);

  /**
   * Add an id for this model. At least one id must be set on the model.
   */
  DashboardItemZeroModelBuilder id(long id);

  /**
   * Add an id for this model. At least one id must be set on the model.
   *
   * @see #id(CharSequence)
   */
  DashboardItemZeroModelBuilder id(long id1, long id2);

  /**
   * Add an id for this model. At least one id must be set on the model.
   *
   * @see #id(CharSequence)
   */
  DashboardItemZeroModelBuilder id(CharSequence key);

  /**
   * Add an id for this model. At least one id must be set on the model.
   *
   * @see #id(CharSequence)
   */
  DashboardItemZeroModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Add an id for this model. At least one id must be set on the model.
   *
   * @see #id(CharSequence)
   */
  DashboardItemZeroModelBuilder id(CharSequence key, long id);

  /**
   * Add an id for this model. At least one id must be set on the model.
   *
   * @see #id(CharSequence)
   */
  DashboardItemZeroModelBuilder id(Number... ids);

  /**
   * Override the default layout to use for this model.
   *
   * @param layoutRes The layout to use for the model.
   */
  DashboardItemZeroModelBuilder layout(int layoutRes);

  /**
   * Callback called when the model is bound to a view.
   *
   * @see OnModelBoundListener
   */
  DashboardItemZeroModelBuilder onBind(
      OnModelBoundListener<DashboardItemZeroModel_, DashboardItemZero> listener);

  /**
   * Callback called when the model is unbound from a view.
   *
   * @see OnModelUnboundListener
   */
  DashboardItemZeroModelBuilder onUnbind(
      OnModelUnboundListener<DashboardItemZeroModel_, DashboardItemZero> listener);

  /**
   * Set an OnModelVisibilityChangedListener to listen for changes to this model's view visibility.
   */
  DashboardItemZeroModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DashboardItemZeroModel_, DashboardItemZero> listener);

  /**
   * Set an OnModelVisibilityStateChangedListener to listen for changes to this model's view
   * visibility state.
   */
  DashboardItemZeroModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DashboardItemZeroModel_, DashboardItemZero> listener);

  /**
   * The callback decides the span size instead of the model's own value.
   */
  DashboardItemZeroModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The flag tells Epoxy whether the model may be cached in place of a fresh instance.
   */
  DashboardItemZeroModelBuilder cache(boolean cache);
}
