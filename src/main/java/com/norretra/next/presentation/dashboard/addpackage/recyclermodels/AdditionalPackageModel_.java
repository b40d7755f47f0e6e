/*
 * Holds the cost and amount texts for one additional-package row and copies them onto an
 * AdditionalPackage view when the row is bound. Each setter stores its text in a
 * StringAttributeData and marks a bit in a BitSet, and addTo refuses the model unless both bits
 * are set. Binding writes both texts, or only the changed ones when a previous model is given, and
 * then calls the optional bound listener. equals and hashCode cover the texts and whether each
 * listener is set, and the bind hooks check that this state has not changed since the model was
 * added.
 */
package com.norretra.next.presentation.dashboard.addpackage.recyclermodels;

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

/**
 * Generated file. Do not modify!
 */
public class AdditionalPackageModel_ extends EpoxyModel<AdditionalPackage> implements GeneratedModel<AdditionalPackage>, AdditionalPackageModelBuilder {
  /**
   * Listeners are kept as given; equals and hashCode only see whether each one is null.
   */
  private OnModelBoundListener<AdditionalPackageModel_, AdditionalPackage> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AdditionalPackageModel_, AdditionalPackage> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AdditionalPackageModel_, AdditionalPackage> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AdditionalPackageModel_, AdditionalPackage> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that a cost setter ran and bit 1 that an amount setter ran; reset clears both.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  /**
   * Each holder keeps the last value set, as plain text, a string resource with format arguments
   * or a plural resource with a quantity, and turns it into text only when it is given a Context.
   */
  private StringAttributeData cost_StringAttributeData = new StringAttributeData();

  private StringAttributeData amount_StringAttributeData = new StringAttributeData();

  /**
   * Throws IllegalStateException unless both cost and amount were set since construction or the
   * last reset; cost is checked first, so a model missing both reports setCost.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setCost");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setAmount");
    }
  }

  /**
   * The base model compares the current state with the state it had when added, so a setter called
   * between addTo and binding fails here, and the position goes into the message.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AdditionalPackage object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Full bind: both texts are resolved against the view's own Context, so resource ids become
   * strings from that view's resources, and both are set unconditionally.
   */
  @Override
  public void bind(AdditionalPackage object) {
    super.bind(object);
    object.setCost(cost_StringAttributeData.toString(object.getContext()));
    object.setAmount(amount_StringAttributeData.toString(object.getContext()));
  }

  /**
   * Partial bind for a view that is being rebound: a previous model of another class falls back to
   * a full bind; otherwise only the texts whose holder differs are set again, so a new amount with
   * the same cost leaves the cost text untouched.
   */
  @Override
  public void bind(AdditionalPackage object, EpoxyModel previousModel) {
    if (!(previousModel instanceof AdditionalPackageModel_)) {
      bind(object);
      return;
    }
    AdditionalPackageModel_ that = (AdditionalPackageModel_) previousModel;
    super.bind(object);
    if ((cost_StringAttributeData != null ? !cost_StringAttributeData.equals(that.cost_StringAttributeData) : that.cost_StringAttributeData != null)) {
      object.setCost(cost_StringAttributeData.toString(object.getContext()));
    }
    if ((amount_StringAttributeData != null ? !amount_StringAttributeData.equals(that.amount_StringAttributeData) : that.amount_StringAttributeData != null)) {
      object.setAmount(amount_StringAttributeData.toString(object.getContext()));
    }
  }

  /**
   * The bound listener runs before the second state check, so a listener that calls a setter on
   * this model makes that check throw.
   */
  @Override
  public void handlePostBind(AdditionalPackage object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * onMutation runs before the assignment so the base model can refuse changes to a model that is
   * already added; every setter below follows the same order.
   */
  @Override
  public AdditionalPackageModel_ onBind(OnModelBoundListener<AdditionalPackageModel_, AdditionalPackage> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AdditionalPackage object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AdditionalPackageModel_ onUnbind(OnModelUnboundListener<AdditionalPackageModel_, AdditionalPackage> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener sees the new visibility state before the base class handles it.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, AdditionalPackage object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AdditionalPackageModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AdditionalPackageModel_, AdditionalPackage> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AdditionalPackage object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AdditionalPackageModel_ onVisibilityChanged(OnModelVisibilityChangedListener<AdditionalPackageModel_, AdditionalPackage> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Resolves the stored cost with the caller's Context, the same way bind resolves it for the
   * view.
   */
  public CharSequence getCost(Context context) {
    return cost_StringAttributeData.toString(context);
  }

  /**
   * A null argument throws IllegalArgumentException, and the stored text is replaced only when the
   * argument is non-null.
   */
  @Override
  public AdditionalPackageModel_ cost(CharSequence cost) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    if (cost == null) {
      throw new IllegalArgumentException("cost cannot be null");
    }
    this.cost_StringAttributeData.setValue(cost);
    return this;
  }

  /**
   * Stores only the resource id; it becomes text at bind time or in getCost.
   */
  @Override
  public AdditionalPackageModel_ cost(int cost) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.cost_StringAttributeData.setValue(cost);
    return this;
  }

  @Override
  public AdditionalPackageModel_ cost(int cost, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.cost_StringAttributeData.setValue(cost, formatArgs);
    return this;
  }

  /**
   * Stores a plural resource id together with the quantity that selects its form and the arguments
   * used to format it.
   */
  @Override
  public AdditionalPackageModel_ costQuantityRes(int cost, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.cost_StringAttributeData.setValue(cost, quantity, formatArgs);
    return this;
  }

  public CharSequence getAmount(Context context) {
    return amount_StringAttributeData.toString(context);
  }

  /**
   * Behaves like cost(CharSequence) but uses bit 1: a null argument throws
   * IllegalArgumentException.
   */
  @Override
  public AdditionalPackageModel_ amount(CharSequence amount) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    if (amount == null) {
      throw new IllegalArgumentException("amount cannot be null");
    }
    this.amount_StringAttributeData.setValue(amount);
    return this;
  }

  @Override
  public AdditionalPackageModel_ amount(int amount) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.amount_StringAttributeData.setValue(amount);
    return this;
  }

  @Override
  public AdditionalPackageModel_ amount(int amount, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.amount_StringAttributeData.setValue(amount, formatArgs);
    return this;
  }

  @Override
  public AdditionalPackageModel_ amountQuantityRes(int amount, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.amount_StringAttributeData.setValue(amount, quantity, formatArgs);
    return this;
  }

  /**
   * The id overloads pass through to the base model and only narrow the return type, so chained
   * calls keep this class.
   */
  @Override
  public AdditionalPackageModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AdditionalPackageModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AdditionalPackageModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AdditionalPackageModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AdditionalPackageModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AdditionalPackageModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AdditionalPackageModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AdditionalPackageModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * show, show(boolean) and hide change visibility through the base model and return this class so
   * chaining can continue.
   */
  @Override
  public AdditionalPackageModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AdditionalPackageModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AdditionalPackageModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Drops all listeners and both texts and clears both bits, so after a reset addTo throws until
   * cost and amount are set again; fresh holders replace the old ones instead of clearing them.
   */
  @Override
  public AdditionalPackageModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    cost_StringAttributeData = new StringAttributeData();
    amount_StringAttributeData = new StringAttributeData();
    super.reset();
    return this;
  }

  /**
   * Listeners are compared only by whether they are present, so swapping one non-null listener for
   * another keeps two models equal, and a diff sees them as unchanged.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AdditionalPackageModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AdditionalPackageModel_ that = (AdditionalPackageModel_) o;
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
    if ((cost_StringAttributeData != null ? !cost_StringAttributeData.equals(that.cost_StringAttributeData) : that.cost_StringAttributeData != null)) {
      return false;
    }
    if ((amount_StringAttributeData != null ? !amount_StringAttributeData.equals(that.amount_StringAttributeData) : that.amount_StringAttributeData != null)) {
      return false;
    }
    return true;
  }

  /**
   * Matches equals: each listener adds 1 or 0 in turn, so a set bound listener adds 1 at the first
   * step, which has grown to 31^5 by the end, while the texts add their own hashes.
   */
  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (cost_StringAttributeData != null ? cost_StringAttributeData.hashCode() : 0);
    _result = 31 * _result + (amount_StringAttributeData != null ? amount_StringAttributeData.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "AdditionalPackageModel_{"
        + "cost_StringAttributeData=" + cost_StringAttributeData
        + ", amount_StringAttributeData=" + amount_StringAttributeData
        + "}"
        + super.toString();
  }

  /**
   * Used when layout was never called on this model.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.additional_package_item;
  }

  /**
   * Always takes the whole row: with a grid of 3 spans it returns 3, so each item sits on a row of
   * its own.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }
}
