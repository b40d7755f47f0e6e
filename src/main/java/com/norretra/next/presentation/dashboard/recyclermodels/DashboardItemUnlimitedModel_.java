/*
 * An Epoxy list model for a full-width dashboard row: it holds a left text, a title text, an
 * optional no-argument click callback and four optional lifecycle listeners, and copies the texts
 * and callback into a DashboardItemUnlimited view. A chain of setters fills it, and each setter
 * first calls onMutation so Epoxy can flag edits made after the model was added to a controller.
 * addTo then rejects the model unless both texts were set. On rebinding against a previous model
 * of the same class, only the parts that differ are pushed to the view, using the same comparisons
 * that equals and hashCode rely on.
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

public class DashboardItemUnlimitedModel_ extends EpoxyModel<DashboardItemUnlimited> implements GeneratedModel<DashboardItemUnlimited>, DashboardItemUnlimitedModelBuilder {
  /**
   * Each of the four listeners below is optional, takes part in equals and hashCode only by being
   * null or not, and is cleared by reset.
   */
  private OnModelBoundListener<DashboardItemUnlimitedModel_, DashboardItemUnlimited> onModelBoundListener;
  private OnModelUnboundListener<DashboardItemUnlimitedModel_, DashboardItemUnlimited> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<DashboardItemUnlimitedModel_, DashboardItemUnlimited> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<DashboardItemUnlimitedModel_, DashboardItemUnlimited> onModelVisibilityChangedListener;
  /**
   * Records which setters have run: bit 0 is the click listener, bit 1 the left text and bit 2 the
   * title; addTo checks bits 1 and 2.
   */
  private final BitSet assignedAttributes = new BitSet(3);
  /**
   * The click callback stays null until clickListener is called, and null is a valid value to pass
   * to the view.
   */
  @Nullable
  private Function0<Unit> clickListener = null;
  /**
   * Holds either a plain CharSequence or a string or plural resource with format arguments,
   * resolved to text only at bind time against the view's Context.
   */
  private StringAttributeData leftData = new StringAttributeData();
  private StringAttributeData titleData = new StringAttributeData();

  /**
   * Runs the base checks and the debug validation before the required-attribute checks, so a model
   * missing left or title fails here rather than when it is bound.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // Any of left, left(int), left(int, Object...) or leftQuantityRes sets bit 1, so any one of
    // them satisfies this check.
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for setLeft");
    }
    if (!assignedAttributes.get(2)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
  }

  /**
   * Fails if a setter ran between addTo and this bind at the given position.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DashboardItemUnlimited object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * A full bind that resolves both texts and sets the callback without comparing against anything;
   * it is also the fallback for the diffing overload.
   */
  @Override
  public void bind(DashboardItemUnlimited object) {
    super.bind(object);
    object.setLeft(leftData.toString(object.getContext()));
    object.setTitle(titleData.toString(object.getContext()));
    object.clickListener(clickListener);
  }

  /**
   * A diffing bind: if the previous model was, for example, left "A" / title "T" and this one is
   * left "B" / title "T", only setLeft runs and the title is left untouched.
   */
  @Override
  public void bind(DashboardItemUnlimited object, EpoxyModel previousModel) {
    // A previous model of another class, or null, has nothing to compare against, so every
    // attribute is rebound.
    if (!(previousModel instanceof DashboardItemUnlimitedModel_)) {
      bind(object);
      return;
    }
    DashboardItemUnlimitedModel_ that = (DashboardItemUnlimitedModel_) previousModel;
    super.bind(object);
    // The comparison uses StringAttributeData.equals, so two models set from the same resource id
    // with equal format arguments count as unchanged.
    if ((leftData != null ? !leftData.equals(that.leftData) : that.leftData != null)) {
      object.setLeft(leftData.toString(object.getContext()));
    }
    if ((titleData != null ? !titleData.equals(that.titleData) : that.titleData != null)) {
      object.setTitle(titleData.toString(object.getContext()));
    }
    // The click listener is only rebound when its presence changes
    if ((clickListener == null) != (that.clickListener == null)) {
      object.clickListener(clickListener);
    }
  }

  /**
   * The bound listener runs first, and the check that follows fails if that listener or the bind
   * itself changed the model.
   */
  @Override
  public void handlePostBind(final DashboardItemUnlimited object, final int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Setting a listener counts as a mutation, so it must happen before the model is added to a
   * controller.
   */
  @Override
  public DashboardItemUnlimitedModel_ onBind(
      OnModelBoundListener<DashboardItemUnlimitedModel_, DashboardItemUnlimited> listener) {
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  /**
   * The unbound listener is notified after the base unbind has run.
   */
  @Override
  public void unbind(DashboardItemUnlimited object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public DashboardItemUnlimitedModel_ onUnbind(
      OnModelUnboundListener<DashboardItemUnlimitedModel_, DashboardItemUnlimited> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  /**
   * The listener hears the new state before the base class handles it; the same order is used in
   * onVisibilityChanged below.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DashboardItemUnlimited object) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DashboardItemUnlimitedModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DashboardItemUnlimitedModel_, DashboardItemUnlimited> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DashboardItemUnlimited object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DashboardItemUnlimitedModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DashboardItemUnlimitedModel_, DashboardItemUnlimited> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  /**
   * Passing null is allowed and still marks bit 0, so a later bind clears any callback the view
   * held.
   */
  @Override
  public DashboardItemUnlimitedModel_ clickListener(@Nullable Function0<Unit> clickListener) {
    assignedAttributes.set(0);
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Nullable
  public Function0<Unit> clickListener() {
    return clickListener;
  }

  /**
   * Resolves the stored text against the given Context, so a resource-based value gives the
   * localized string.
   */
  public CharSequence getLeft(Context context) {
    return leftData.toString(context);
  }

  /**
   * A null left throws, so to clear the text pass an empty CharSequence; the int overloads below
   * take a string resource instead.
   */
  @Override
  public DashboardItemUnlimitedModel_ left(CharSequence left) {
    onMutation();
    assignedAttributes.set(1);
    if (left == null) {
      throw new IllegalArgumentException("left cannot be null");
    }
    leftData.setValue(left);
    return this;
  }

  @Override
  public DashboardItemUnlimitedModel_ left(int stringRes) {

    onMutation();
    assignedAttributes.set(1);
    leftData.setValue(stringRes);
    return this;
  }

  /**
   * The format arguments are stored and applied only when the text is resolved, so they are not
   * formatted here.
   */
  @Override
  public DashboardItemUnlimitedModel_ left(int stringRes, Object... formatArgs) {

    onMutation();
    assignedAttributes.set(1);
    leftData.setValue(stringRes, formatArgs);
    return this;
  }

  /**
   * Chooses a plural form for quantity from pluralRes; for example quantity 1 and quantity 5 can
   * resolve to different strings from the same resource.
   */
  @Override
  public DashboardItemUnlimitedModel_ leftQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {

    onMutation();
    assignedAttributes.set(1);
    leftData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getTitle(Context context) {
    return titleData.toString(context);
  }

  /**
   * The title setters mirror the left setters but mark bit 2 and fill titleData.
   */
  @Override
  public DashboardItemUnlimitedModel_ title(CharSequence title) {
    onMutation();
    assignedAttributes.set(2);
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    titleData.setValue(title);
    return this;
  }

  @Override
  public DashboardItemUnlimitedModel_ title(int stringRes) {

    onMutation();
    assignedAttributes.set(2);
    titleData.setValue(stringRes);
    return this;
  }

  @Override
  public DashboardItemUnlimitedModel_ title(int stringRes, Object... formatArgs) {

    onMutation();
    assignedAttributes.set(2);
    titleData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public DashboardItemUnlimitedModel_ titleQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {

    onMutation();
    assignedAttributes.set(2);
    titleData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * The id overloads only pass the value to EpoxyModel and return this typed model so calls can
   * keep chaining.
   */
  @Override
  public DashboardItemUnlimitedModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DashboardItemUnlimitedModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DashboardItemUnlimitedModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DashboardItemUnlimitedModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DashboardItemUnlimitedModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DashboardItemUnlimitedModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DashboardItemUnlimitedModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DashboardItemUnlimitedModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DashboardItemUnlimitedModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DashboardItemUnlimitedModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DashboardItemUnlimitedModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Returns the model to its unset state: listeners and callback become null, the required bits
   * are cleared and both texts get fresh empty holders, so addTo fails again until left and title
   * are set.
   */
  @Override
  public DashboardItemUnlimitedModel_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    clickListener = null;
    leftData = new StringAttributeData();
    titleData = new StringAttributeData();
    super.reset();
    return this;
  }

  /**
   * Equality is what Epoxy diffing uses to decide whether a row must be rebound, so any attribute
   * left out here can change without the row updating.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DashboardItemUnlimitedModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DashboardItemUnlimitedModel_ that = (DashboardItemUnlimitedModel_) o;
    // Listeners are compared only by presence, so replacing one non-null listener with a different
    // one still leaves two models equal.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    // Texts are compared by their stored data, not their resolved strings, so the same words given
    // once as a CharSequence and once as a resource id are not equal.
    if ((leftData != null ? !leftData.equals(that.leftData) : that.leftData != null)) {
      return false;
    }
    if ((titleData != null ? !titleData.equals(that.titleData) : that.titleData != null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals: each listener adds only 0 or 1, so with a base hash h and only a bound
   * listener set, the first step gives 31 * h + 1.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (clickListener == null ? 0 : 1);
    result = 31 * result + (leftData != null ? leftData.hashCode() : 0);
    result = 31 * result + (titleData != null ? titleData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DashboardItemUnlimitedModel_{left_StringAttributeData=" + leftData + ", title_StringAttributeData=" + titleData + "}"
        + super.toString();
  }

  /**
   * Used unless a layout is passed to layout(int).
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.dashboard_item_unlim;
  }

  /**
   * Returning the full count makes the row span every column; in a grid of 3 spans, the item takes
   * all 3.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }
}
