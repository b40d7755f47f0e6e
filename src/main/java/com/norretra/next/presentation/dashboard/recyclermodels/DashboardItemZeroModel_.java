/*
 * Epoxy model that carries a left text, a title, a cache flag and an optional click callback for
 * one DashboardItemZero view in a RecyclerView list. Each setter stores a value, records it in a
 * bitset and calls onMutation; addTo then refuses the model unless both left and title were set.
 * On bind the stored values are pushed to the view, resolving string resources with the view's
 * Context. When a view is rebound from an earlier model of the same type, only the changed values
 * are pushed. equals and hashCode cover the same fields, and Epoxy's diffing relies on them to
 * decide whether a row needs rebinding.
 */
package com.norretra.next.presentation.dashboard.recyclermodels;

import android.content.Context;

import com.norretra.next.R;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

import java.util.BitSet;

import javax.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DashboardItemZeroModel_ extends EpoxyModel<DashboardItemZero> implements GeneratedModel<DashboardItemZero>, DashboardItemZeroModelBuilder {
  private OnModelBoundListener<DashboardItemZeroModel_, DashboardItemZero> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DashboardItemZeroModel_, DashboardItemZero> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DashboardItemZeroModel_, DashboardItemZero> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DashboardItemZeroModel_, DashboardItemZero> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * One bit per attribute: 0 click listener, 1 cache, 2 left, 3 title; addTo checks only bits 2
   * and 3, and reset clears all of them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);
  @Nullable
  private Function0<Unit> clickListener_Function0 = null;
  private boolean cache_Boolean = false;
  /**
   * StringAttributeData keeps either literal text or a string or plural resource with format
   * arguments, and turns it into text only when given a Context.
   */
  private StringAttributeData left_StringAttributeData = new StringAttributeData();
  private StringAttributeData title_StringAttributeData = new StringAttributeData();

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setLeft");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DashboardItemZero object, final int position) {
    // Throws if any setter ran after the model was added to the controller; position is passed in
    // so the error can point at the row.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(DashboardItemZero object) {
    super.bind(object);
    object.setLeft(left_StringAttributeData.toString(object.getContext()));
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setCache(cache_Boolean);
    object.clickListener(clickListener_Function0);
  }

  @Override
  public void bind(DashboardItemZero object, EpoxyModel previousModel) {
    if (!(previousModel instanceof DashboardItemZeroModel_)) {
      bind(object);
      return;
    }
    DashboardItemZeroModel_ that = (DashboardItemZeroModel_) previousModel;
    super.bind(object);
    // Texts are compared as StringAttributeData, so the same resource id with the same format args
    // counts as unchanged and is not re-resolved.
    if ((left_StringAttributeData != null ? !left_StringAttributeData.equals(that.left_StringAttributeData) : that.left_StringAttributeData != null)) {
      object.setLeft(left_StringAttributeData.toString(object.getContext()));
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    if (cache_Boolean != that.cache_Boolean) {
      object.setCache(cache_Boolean);
    }
    // The click callback is compared only by whether it is null, as in equals; swapping one
    // non-null callback for another does not call clickListener on the view here.
    if ((clickListener_Function0 == null) != (that.clickListener_Function0 == null)) {
      object.clickListener(clickListener_Function0);
    }
  }

  @Override
  public void handlePostBind(final DashboardItemZero object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DashboardItemZeroModel_ onBind(
      OnModelBoundListener<DashboardItemZeroModel_, DashboardItemZero> listener) {
    // Listener setters call onMutation like the attribute setters, so they fall under the same
    // rule against changes after the model is added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DashboardItemZero object) {
    super.unbind(object);
    // The superclass unbind runs before the user's unbound listener is told.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DashboardItemZeroModel_ onUnbind(
      OnModelUnboundListener<DashboardItemZeroModel_, DashboardItemZero> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DashboardItemZero object) {
    // The user's listener is told before the superclass handles the visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DashboardItemZeroModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DashboardItemZeroModel_, DashboardItemZero> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final DashboardItemZero object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DashboardItemZeroModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DashboardItemZeroModel_, DashboardItemZero> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DashboardItemZeroModel_ clickListener(@Nullable Function0<Unit> clickListener) {
    // Bit 0 is recorded, but addTo never requires it, so a row without a callback is allowed.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.clickListener_Function0 = clickListener;
    return this;
  }

  @Nullable
  public Function0<Unit> clickListener() {
    return clickListener_Function0;
  }

  @Override
  public DashboardItemZeroModel_ cache(boolean cache) {
    // Bit 1 is recorded but not required; an unset cache flag stays false.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.cache_Boolean = cache;
    return this;
  }

  public boolean cache() {
    return cache_Boolean;
  }

  /**
   * Resolves the stored left text with the given Context, so a resource id yields the localized
   * string.
   */
  public CharSequence getLeft(Context context) {
    return left_StringAttributeData.toString(context);
  }

  @Override
  public DashboardItemZeroModel_ left(CharSequence left) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    // A null CharSequence is rejected; onMutation and the bit are already done before this check.
    if (left == null) {
      throw new IllegalArgumentException("left cannot be null");
    }
    left_StringAttributeData.setValue(left);

    return this;
  }

  @Override
  public DashboardItemZeroModel_ left(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    left_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public DashboardItemZeroModel_ left(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    left_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public DashboardItemZeroModel_ leftQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    left_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * Same as getLeft, but for the title.
   */
  public CharSequence getTitle(Context context) {
    return title_StringAttributeData.toString(context);
  }

  @Override
  public DashboardItemZeroModel_ title(CharSequence title) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    // Like left, a null title is rejected after the bit is set.
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    title_StringAttributeData.setValue(title);

    return this;
  }

  @Override
  public DashboardItemZeroModel_ title(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    title_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public DashboardItemZeroModel_ title(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public DashboardItemZeroModel_ titleQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public DashboardItemZeroModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DashboardItemZeroModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DashboardItemZeroModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DashboardItemZeroModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DashboardItemZeroModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public DashboardItemZeroModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DashboardItemZeroModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DashboardItemZeroModel_ spanSizeOverride(
      @android.annotation.SuppressLint({"UnknownNullness", "NullAnnotationGroup"}) EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DashboardItemZeroModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DashboardItemZeroModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DashboardItemZeroModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public DashboardItemZeroModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    clickListener_Function0 = null;
    cache_Boolean = false;
    // Fresh instances are created here rather than emptying the old ones.
    left_StringAttributeData = new StringAttributeData();
    title_StringAttributeData = new StringAttributeData();
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DashboardItemZeroModel_)) return false;
    if (!super.equals(o)) return false;
    DashboardItemZeroModel_ that = (DashboardItemZeroModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((clickListener_Function0 == null) != (that.clickListener_Function0 == null)) {
      return false;
    }
    if (cache_Boolean != that.cache_Boolean) {
      return false;
    }
    if ((left_StringAttributeData != null ? !left_StringAttributeData.equals(that.left_StringAttributeData) : that.left_StringAttributeData != null)) {
      return false;
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener_Function0 != null ? 1 : 0);
    result = 31 * result + (cache_Boolean ? 1 : 0);
    result = 31 * result + (left_StringAttributeData != null ? left_StringAttributeData.hashCode() : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DashboardItemZeroModel_{"
        + "cache_Boolean=" + cache_Boolean
        + ", left_StringAttributeData=" + left_StringAttributeData
        + ", title_StringAttributeData=" + title_StringAttributeData
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.dashboard_item_zero;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }
}
