/*
 * Describes one list item for an Epoxy RecyclerView. The item holds four texts (title, left,
 * center and right) and an optional click callback, and copies them onto a TripleDashItem view
 * when bound. Builder-style setters store each value, mark its bit in assignedAttributes and call
 * onMutation. addTo then throws unless left, center and right were supplied. On rebinding, the
 * two-argument bind compares against the previous model and pushes only what changed, using the
 * same notion of change as equals and hashCode. reset returns every field to its starting value so
 * the instance can be filled again.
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

/**
 * Typed to TripleDashItem, so every bind, unbind and visibility callback receives that view
 * directly; each setter returns this so calls can be chained inside a controller.
 */
public class TripleDashItemModel_ extends EpoxyModel<TripleDashItem> implements GeneratedModel<TripleDashItem>, TripleDashItemModelBuilder {
  private OnModelBoundListener<TripleDashItemModel_, TripleDashItem> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TripleDashItemModel_, TripleDashItem> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TripleDashItemModel_, TripleDashItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TripleDashItemModel_, TripleDashItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * One bit per attribute: 0 clickListener, 1 title, 2 left, 3 right, 4 center. Setters set bits
   * and only reset clears them; addTo reads bits 2, 3 and 4.
   */
  private final BitSet assignedAttributes = new BitSet(5);

  private Function0<Unit> clickListener_Function0 = null;

  /**
   * Starts out pointing at a string resource, so title already has a value when no title setter is
   * called; that is why addTo does not check bit 1.
   */
  private StringAttributeData title = new StringAttributeData(R.string.left_packages_country);

  /**
   * Empty until one of the left setters runs; right and center below start the same way.
   */
  private StringAttributeData left = new StringAttributeData();

  private StringAttributeData right = new StringAttributeData();

  private StringAttributeData center = new StringAttributeData();

  @Override
  @SuppressWarnings({"unchecked", "CheckResult"})
  public void addTo(EpoxyController controller) {
    // The base addTo runs before the required-attribute checks, so a missing text surfaces as an
    // IllegalStateException from this call rather than later at bind time.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The checks run in the order left, center, right, and the first missing one is reported; for
    // example, with only left set, the message names setCenter even though right is also missing.
    if (!assignedAttributes.get(2)) {
      throw new IllegalStateException("A value is required for setLeft");
    }
    if (!assignedAttributes.get(4)) {
      throw new IllegalStateException("A value is required for setCenter");
    }
    if (!assignedAttributes.get(3)) {
      throw new IllegalStateException("A value is required for setRight");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TripleDashItem object, final int position) {
    // Epoxy's validation compares the model's current state with the state recorded when it was
    // added, and it throws with this message if a setter ran in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @SuppressWarnings({"unchecked", "CheckResult"})
  public void bind(TripleDashItem object) {
    // Full bind, used for a fresh view or when the previous model has another type. Each text is
    // resolved against the view's own Context, so resource ids, format arguments and plurals
    // become strings only at this point.
    super.bind(object);
    object.setLeft(left.toString(object.getContext()));
    object.setCenter(center.toString(object.getContext()));
    object.setTitle(title.toString(object.getContext()));
    object.setRight(right.toString(object.getContext()));
    object.clickListener(clickListener_Function0);
  }

  @Override
  @SuppressWarnings({"unchecked", "CheckResult"})
  public void bind(TripleDashItem object, EpoxyModel previousModel) {
    // A previous model of a different class cannot be diffed field by field, so the view gets the
    // full bind instead.
    if (!(previousModel instanceof TripleDashItemModel_)) {
      bind(object);
      return;
    }
    TripleDashItemModel_ that = (TripleDashItemModel_) previousModel;
    // The base bind is called directly rather than through bind(object), so fields that did not
    // change are not written to the view again.
    super.bind(object);
    // Each text is pushed only when it differs from the previous model's value under
    // StringAttributeData.equals; if only center changed, only setCenter runs.
    if (left != null ? !left.equals(that.left) : that.left != null) {
      object.setLeft(left.toString(object.getContext()));
    }
    if (center != null ? !center.equals(that.center) : that.center != null) {
      object.setCenter(center.toString(object.getContext()));
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title.toString(object.getContext()));
    }
    if (right != null ? !right.equals(that.right) : that.right != null) {
      object.setRight(right.toString(object.getContext()));
    }
    // Only the callback's nullness is compared, matching equals and hashCode, so switching from
    // one non-null callback to another does not re-run clickListener on the view.
    if ((clickListener_Function0 == null) != (that.clickListener_Function0 == null)) {
      object.clickListener(clickListener_Function0);
    }
  }

  @Override
  public void handlePostBind(TripleDashItem object, int position) {
    // The bound listener runs before the post-bind validation, so a listener that changes this
    // model triggers the "during the bind call" error.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public TripleDashItemModel_ onBind(
      OnModelBoundListener<TripleDashItemModel_, TripleDashItem> listener) {
    // Each listener setter calls onMutation first. The listener's presence, not its identity, then
    // takes part in equals and hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TripleDashItem object) {
    // The base unbind runs before the listener, so the listener sees the view after Epoxy's own
    // unbind work.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public TripleDashItemModel_ onUnbind(
      OnModelUnboundListener<TripleDashItemModel_, TripleDashItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TripleDashItem object) {
    // The registered listener is notified before the base class handles the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public TripleDashItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TripleDashItemModel_, TripleDashItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TripleDashItem object) {
    // As with the state callback, the listener gets the raw percentages and pixel sizes before the
    // base class sees them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public TripleDashItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TripleDashItemModel_, TripleDashItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public TripleDashItemModel_ clickListener(@Nullable Function0<Unit> clickListener) {
    // Null is accepted and simply clears the callback; bit 0 is still set, but addTo never reads
    // it.
    assignedAttributes.set(0);
    onMutation();
    this.clickListener_Function0 = clickListener;
    return this;
  }

  @Nullable
  public Function0<Unit> clickListener() {
    return clickListener_Function0;
  }

  /**
   * The caller supplies the Context, so the same model can report its text outside a bind.
   */
  public CharSequence getTitle(Context context) {
    return title.toString(context);
  }

  @Override
  @SuppressWarnings("unchecked")
  public TripleDashItemModel_ title(CharSequence title) {
    // Unlike left, right and center, the CharSequence form of title has no null check.
    onMutation();
    assignedAttributes.set(1);
    this.title.setValue(title);
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public TripleDashItemModel_ title(int stringRes) {
    onMutation();
    assignedAttributes.set(1);
    this.title.setValue(stringRes);
    return this;
  }

  @Override
  public TripleDashItemModel_ title(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes.set(1);
    this.title.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public TripleDashItemModel_ titleQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes.set(1);
    this.title.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getLeft(Context context) {
    return left.toString(context);
  }

  @Override
  @SuppressWarnings("unchecked")
  public TripleDashItemModel_ left(CharSequence left) {
    onMutation();
    // The bit is set before the null check, so a call that throws still leaves left counted as
    // assigned for addTo.
    assignedAttributes.set(2);
    if (left == null) {
      throw new IllegalArgumentException("left cannot be null");
    }
    this.left.setValue(left);
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public TripleDashItemModel_ left(int stringRes) {
    onMutation();
    assignedAttributes.set(2);
    this.left.setValue(stringRes);
    return this;
  }

  @Override
  public TripleDashItemModel_ left(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes.set(2);
    this.left.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public TripleDashItemModel_ leftQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes.set(2);
    this.left.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getRight(Context context) {
    return right.toString(context);
  }

  @Override
  @SuppressWarnings("unchecked")
  public TripleDashItemModel_ right(CharSequence right) {
    onMutation();
    assignedAttributes.set(3);
    if (right == null) {
      throw new IllegalArgumentException("right cannot be null");
    }
    this.right.setValue(right);
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public TripleDashItemModel_ right(int stringRes) {
    onMutation();
    assignedAttributes.set(3);
    this.right.setValue(stringRes);
    return this;
  }

  @Override
  public TripleDashItemModel_ right(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes.set(3);
    this.right.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public TripleDashItemModel_ rightQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes.set(3);
    this.right.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getCenter(Context context) {
    return center.toString(context);
  }

  @Override
  @SuppressWarnings("unchecked")
  public TripleDashItemModel_ center(CharSequence center) {
    onMutation();
    assignedAttributes.set(4);
    if (center == null) {
      throw new IllegalArgumentException("center cannot be null");
    }
    this.center.setValue(center);
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public TripleDashItemModel_ center(int stringRes) {
    onMutation();
    assignedAttributes.set(4);
    this.center.setValue(stringRes);
    return this;
  }

  @Override
  public TripleDashItemModel_ center(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes.set(4);
    this.center.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public TripleDashItemModel_ centerQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes.set(4);
    this.center.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public TripleDashItemModel_ id(long id) {
    // The id overloads only narrow the return type to this class so chaining keeps access to the
    // item-specific setters.
    super.id(id);
    return this;
  }

  @Override
  public TripleDashItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TripleDashItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TripleDashItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TripleDashItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TripleDashItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TripleDashItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TripleDashItemModel_ spanSizeOverride(
      @Nullable SpanSizeOverrideCallback spanSizeCallback) {
    // A null callback is allowed by the annotation.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TripleDashItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TripleDashItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TripleDashItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public TripleDashItemModel_ reset() {
    // Clears every listener and assignment bit, then recreates each text holder, restoring title's
    // default resource, before the base reset restores the shared fields.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    clickListener_Function0 = null;
    title = new StringAttributeData(R.string.left_packages_country);
    left = new StringAttributeData();
    right = new StringAttributeData();
    center = new StringAttributeData();
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TripleDashItemModel_)) return false;
    if (!super.equals(o)) return false;
    TripleDashItemModel_ that = (TripleDashItemModel_) o;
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
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (left != null ? !left.equals(that.left) : that.left != null) {
      return false;
    }
    if (right != null ? !right.equals(that.right) : that.right != null) {
      return false;
    }
    if (center != null ? !center.equals(that.center) : that.center != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each listener flag adds 1 or 0. For example, with only a click callback set and base hash h,
    // the five flag steps leave 31^5·h + 1 before the texts are folded in.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener_Function0 != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (left != null ? left.hashCode() : 0);
    result = 31 * result + (right != null ? right.hashCode() : 0);
    result = 31 * result + (center != null ? center.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the four texts appear here; listeners and the click callback are left out, followed by
    // the base description.
    return "TripleDashItemModel_{"
        + "title_StringAttributeData=" + title
        + ", left_StringAttributeData=" + left
        + ", right_StringAttributeData=" + right
        + ", center_StringAttributeData=" + center
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout(int) override has been given.
    return R.layout.triple_dash_item;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always takes the whole row: with totalSpanCount 3 it returns 3, regardless of
    // position or itemCount.
    return totalSpanCount;
  }
}
