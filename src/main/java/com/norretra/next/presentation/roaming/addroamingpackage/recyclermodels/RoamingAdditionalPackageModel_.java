/*
 * Describes one list row of a roaming add-on package for an Epoxy controller. Three text
 * attributes (cost, amount, days left) and an optional click callback are collected through
 * chained setters. A BitSet records which setters ran, so addTo can reject a model that lacks
 * required text. On bind the values are pushed into a RoamingAdditionalPackage view, and when the
 * previous model of the same class is given, only attributes that differ are copied. equals and
 * hashCode cover the same attributes, but listeners and the callback are compared only by whether
 * they are null.
 */
package com.norretra.next.presentation.roaming.addroamingpackage.recyclermodels;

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
 * Generated file. Do not modify! 
 */
public class RoamingAdditionalPackageModel_ extends EpoxyModel<RoamingAdditionalPackage> implements GeneratedModel<RoamingAdditionalPackage>, RoamingAdditionalPackageModelBuilder {
  /**
   * Optional lifecycle hooks set through onBind, onUnbind and the two onVisibility overloads; each
   * stays null until set and is cleared by reset.
   */
  private OnModelBoundListener<RoamingAdditionalPackageModel_, RoamingAdditionalPackage> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RoamingAdditionalPackageModel_, RoamingAdditionalPackage> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<RoamingAdditionalPackageModel_, RoamingAdditionalPackage> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<RoamingAdditionalPackageModel_, RoamingAdditionalPackage> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Slot 0 marks the click callback, 1 cost, 2 amount and 3 days left; addTo checks only slots 1
   * to 3.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);
  /**
   * Optional; the full bind passes it to the view even when it is null.
   */
  @Nullable
  private Function0<Unit> clickListener_Function0 = null;
  /**
   * Each text holder can carry a plain CharSequence, a string resource, a formatted resource or a
   * plural, and is turned into text only when a Context is supplied.
   */
  private com.airbnb.epoxy.StringAttributeData cost_StringAttributeData = new com.airbnb.epoxy.StringAttributeData();
  private com.airbnb.epoxy.StringAttributeData amount_StringAttributeData = new com.airbnb.epoxy.StringAttributeData();
  private com.airbnb.epoxy.StringAttributeData daysLeft_StringAttributeData = new com.airbnb.epoxy.StringAttributeData();

  /**
   * Runs the base add and debug validation first, then throws IllegalStateException if cost, days
   * left or amount was never set; a model with only a click listener is rejected.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // The order of the checks decides the message: a model missing both cost and amount reports
    // setCost.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setCost");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for setDaysLeft");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setAmount");
    }
  }

  /**
   * Compares the current state with the one recorded when the model was added, so a setter called
   * after addTo and before binding is reported for this position.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final RoamingAdditionalPackage object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Full bind, used for a fresh view or when the previous model has another class: every
   * attribute, including a null click listener, is written to the view.
   */
  @Override
  public void bind(RoamingAdditionalPackage object) {
    super.bind(object);
    // Text is resolved here with the view's Context, so resource ids set earlier become strings
    // only at this point.
    object.setCost(cost_StringAttributeData.toString(object.getContext()));
    object.setDaysLeft(daysLeft_StringAttributeData.toString(object.getContext()));
    object.setAmount(amount_StringAttributeData.toString(object.getContext()));
    object.clickListener(clickListener_Function0);
  }

  /**
   * Partial bind: with a previous model of this class, only attributes whose holders differ by
   * equals are rewritten, saving work when a row is updated in place.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void bind(RoamingAdditionalPackage object, EpoxyModel previousModel) {
    // Any other kind of previous model gives no baseline, so the full bind runs instead.
    if (!(previousModel instanceof RoamingAdditionalPackageModel_)) {
      bind(object);
      return;
    }
    RoamingAdditionalPackageModel_ that = (RoamingAdditionalPackageModel_) previousModel;
    super.bind(object);
    // Example: a previous cost of "5 EUR" and a new cost of "5 EUR" give equal holders and the
    // view's text is left alone, while "6 EUR" makes the view take the new text.
    if ((cost_StringAttributeData == null) ? (that.cost_StringAttributeData != null) : !cost_StringAttributeData.equals(that.cost_StringAttributeData)) {
      object.setCost(cost_StringAttributeData.toString(object.getContext()));
    }
    if ((daysLeft_StringAttributeData == null) ? (that.daysLeft_StringAttributeData != null) : !daysLeft_StringAttributeData.equals(that.daysLeft_StringAttributeData)) {
      object.setDaysLeft(daysLeft_StringAttributeData.toString(object.getContext()));
    }
    if ((amount_StringAttributeData == null) ? (that.amount_StringAttributeData != null) : !amount_StringAttributeData.equals(that.amount_StringAttributeData)) {
      object.setAmount(amount_StringAttributeData.toString(object.getContext()));
    }
    // Callbacks are compared by nullness only, so swapping one non-null callback for another
    // leaves the view's current callback in place; only a switch to or from null is written.
    if ((clickListener_Function0 == null) != (that.clickListener_Function0 == null)) {
      object.clickListener(clickListener_Function0);
    }
  }

  /**
   * The bound listener runs before the check, so a listener that calls a setter on this model is
   * caught by the validation that follows.
   */
  @Override
  public void handlePostBind(final RoamingAdditionalPackage object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bind itself, so changes made anywhere in the bind path are reported too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Like the other setters, onMutation runs before the field changes, which lets Epoxy detect
   * edits to a model that was already added.
   */
  @Override
  public RoamingAdditionalPackageModel_ onBind(
      OnModelBoundListener<RoamingAdditionalPackageModel_, RoamingAdditionalPackage> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The base unbind runs first, then the unbound listener, if any, receives this model and the
   * view.
   */
  @Override
  public void unbind(RoamingAdditionalPackage object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RoamingAdditionalPackageModel_ onUnbind(
      OnModelUnboundListener<RoamingAdditionalPackageModel_, RoamingAdditionalPackage> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener is told before the base class handles the state change.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, RoamingAdditionalPackage object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RoamingAdditionalPackageModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RoamingAdditionalPackageModel_, RoamingAdditionalPackage> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Forwards the visible sizes and fractions to the listener first, then to the base class.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, RoamingAdditionalPackage object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RoamingAdditionalPackageModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RoamingAdditionalPackageModel_, RoamingAdditionalPackage> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Marks slot 0 even for a null callback, so the bit shows that the setter was called, not that a
   * callback exists.
   */
  @Override
  public RoamingAdditionalPackageModel_ clickListener(
      @Nullable Function0<Unit> clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.clickListener_Function0 = clickListener;
    return this;
  }

  /**
   * Returns null when the callback was never set or after reset.
   */
  @Nullable
  public Function0<Unit> clickListener() {
    return clickListener_Function0;
  }

  /**
   * Resolves the current text with the given Context; a resource id set through cost(int) is
   * looked up again on each call.
   */
  public CharSequence getCost(android.content.Context context) {
    return cost_StringAttributeData.toString(context);
  }

  /**
   * The bit is set before the null check, so a null argument throws IllegalArgumentException after
   * slot 1 is already marked.
   */
  @Override
  public RoamingAdditionalPackageModel_ cost(CharSequence cost) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    if (cost == null) {
      throw new IllegalArgumentException("cost cannot be null");
    }
    cost_StringAttributeData.setValue(cost);
    return this;
  }

  /**
   * Stores only the resource id; the lookup waits until bind or getCost.
   */
  @Override
  public RoamingAdditionalPackageModel_ cost(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    cost_StringAttributeData.setValue(stringRes);
    return this;
  }

  /**
   * The format arguments are kept with the id and applied when the string is resolved.
   */
  @Override
  public RoamingAdditionalPackageModel_ cost(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    cost_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  /**
   * Picks a plural form by quantity when the text is resolved; for example quantity 1 and quantity
   * 3 may select different forms of the same plural resource.
   */
  @Override
  public RoamingAdditionalPackageModel_ costQuantityRes(int pluralRes,
      int quantity, Object... args) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    cost_StringAttributeData.setValue(pluralRes, quantity, args);
    return this;
  }

  /**
   * Same pattern as cost, backed by the amount holder and slot 2.
   */
  public CharSequence getAmount(android.content.Context context) {
    return amount_StringAttributeData.toString(context);
  }

  @Override
  public RoamingAdditionalPackageModel_ amount(CharSequence amount) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    if (amount == null) {
      throw new IllegalArgumentException("amount cannot be null");
    }
    amount_StringAttributeData.setValue(amount);
    return this;
  }

  @Override
  public RoamingAdditionalPackageModel_ amount(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    amount_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public RoamingAdditionalPackageModel_ amount(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    amount_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public RoamingAdditionalPackageModel_ amountQuantityRes(int pluralRes,
      int quantity, Object... args) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    amount_StringAttributeData.setValue(pluralRes, quantity, args);
    return this;
  }

  /**
   * Same pattern as cost, backed by the days-left holder and slot 3.
   */
  public CharSequence getDaysLeft(android.content.Context context) {
    return daysLeft_StringAttributeData.toString(context);
  }

  /**
   * As with cost, a null value marks slot 3 before the exception is thrown.
   */
  @Override
  public RoamingAdditionalPackageModel_ daysLeft(CharSequence daysLeft) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    if (daysLeft == null) {
      throw new IllegalArgumentException("daysLeft cannot be null");
    }
    daysLeft_StringAttributeData.setValue(daysLeft);
    return this;
  }

  @Override
  public RoamingAdditionalPackageModel_ daysLeft(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    daysLeft_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public RoamingAdditionalPackageModel_ daysLeft(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    daysLeft_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public RoamingAdditionalPackageModel_ daysLeftQuantityRes(int pluralRes,
      int quantity, Object... args) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    daysLeft_StringAttributeData.setValue(pluralRes, quantity, args);
    return this;
  }

  /**
   * The id overloads pass through to the base class and return this type, so a chain can go on
   * with the setters of this model.
   */
  @Override
  public RoamingAdditionalPackageModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RoamingAdditionalPackageModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RoamingAdditionalPackageModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RoamingAdditionalPackageModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RoamingAdditionalPackageModel_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public RoamingAdditionalPackageModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Replaces the layout that getDefaultLayout would otherwise supply.
   */
  @Override
  public RoamingAdditionalPackageModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RoamingAdditionalPackageModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * show, show(boolean) and hide only narrow the return type for chaining.
   */
  @Override
  public RoamingAdditionalPackageModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RoamingAdditionalPackageModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RoamingAdditionalPackageModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Returns the model to its constructed state: listeners and callback are dropped, all bits are
   * cleared, and fresh empty text holders replace the old ones before the base state is reset.
   */
  @Override
  public RoamingAdditionalPackageModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // From here on addTo fails again until cost, amount and days left are set anew.
    assignedAttributes_epoxyGeneratedModel.clear();
    clickListener_Function0 = null;
    cost_StringAttributeData = new com.airbnb.epoxy.StringAttributeData();
    amount_StringAttributeData = new com.airbnb.epoxy.StringAttributeData();
    daysLeft_StringAttributeData = new com.airbnb.epoxy.StringAttributeData();
    super.reset();
    return this;
  }

  /**
   * Two models are equal when the base fields match, each listener and the callback are either
   * both null or both set, and the three text holders are equal.
   */
  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RoamingAdditionalPackageModel_)) return false;
    if (!super.equals(o)) return false;
    RoamingAdditionalPackageModel_ that = (RoamingAdditionalPackageModel_) o;
    // Listener identity is ignored, so two models with different non-null listeners still count as
    // equal.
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
    if ((cost_StringAttributeData == null) ? (that.cost_StringAttributeData != null) : !cost_StringAttributeData.equals(that.cost_StringAttributeData)) {
      return false;
    }
    if ((amount_StringAttributeData == null) ? (that.amount_StringAttributeData != null) : !amount_StringAttributeData.equals(that.amount_StringAttributeData)) {
      return false;
    }
    if ((daysLeft_StringAttributeData == null) ? (that.daysLeft_StringAttributeData != null) : !daysLeft_StringAttributeData.equals(that.daysLeft_StringAttributeData)) {
      return false;
    }
    return true;
  }

  /**
   * Mixes the same fields as equals with the factor 31, and listeners add only 1 or 0. Example: if
   * the base hash were 0 and only the click callback were set, the value after that step is 1, and
   * each text hash is then folded in as 31 * result + hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener_Function0 != null ? 1 : 0);
    result = 31 * result + (cost_StringAttributeData != null ? cost_StringAttributeData.hashCode() : 0);
    result = 31 * result + (amount_StringAttributeData != null ? amount_StringAttributeData.hashCode() : 0);
    result = 31 * result + (daysLeft_StringAttributeData != null ? daysLeft_StringAttributeData.hashCode() : 0);
    return result;
  }

  /**
   * Lists only the three text holders, followed by the base description; listeners and the
   * callback are left out.
   */
  @Override
  public String toString() {
    return "RoamingAdditionalPackageModel_{"
        + "cost_StringAttributeData=" + cost_StringAttributeData
        + ", amount_StringAttributeData=" + amount_StringAttributeData
        + ", daysLeft_StringAttributeData=" + daysLeft_StringAttributeData
        + "}"
        + super.toString();
  }

  /**
   * Used unless layout(int) was called.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.roaming_additional_package_item;
  }

  /**
   * The row takes every span, so in a grid of 3 columns it returns 3 and fills a whole line.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }
}
