/*
 * Holds the click callback and the optional bind, unbind and visibility listeners for a
 * PaymentOtherMethodItem row, and hands them to Epoxy. The view comes from buildView, so asking
 * for a layout resource throws. Each setter marks the model changed through onMutation, and the
 * pre- and post-bind checks fail if the model changed after being added to a controller or while
 * it was being bound. equals and hashCode count only which listeners are set, so swapping one
 * lambda for another does not by itself make Epoxy rebind the row.
 */
package com.norretra.next.presentation.payment.paymentcard.recyclermodels;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Epoxy model for a full-width "other payment method" row built in code (no layout resource); its
 * only attribute is the click callback, which is compared by presence alone, never by identity.
 */
public class PaymentOtherMethodItemModel_ extends EpoxyModel<PaymentOtherMethodItem> implements GeneratedModel<PaymentOtherMethodItem>, PaymentOtherMethodItemModelBuilder {
  private OnModelBoundListener<PaymentOtherMethodItemModel_, PaymentOtherMethodItem> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<PaymentOtherMethodItemModel_, PaymentOtherMethodItem> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<PaymentOtherMethodItemModel_, PaymentOtherMethodItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<PaymentOtherMethodItemModel_, PaymentOtherMethodItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * One bit per attribute; bit 0 records that clickListener was called, and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * Null means no callback is set; a full bind still hands that null to the view.
   */
  private Function0<Unit> clickListener_Function0 = null;

  public PaymentOtherMethodItemModel_() {
    super();
  }

  @Override
  public PaymentOtherMethodItem buildView(ViewGroup parent) {
    PaymentOtherMethodItem v = new PaymentOtherMethodItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state when the controller validates models, which the two
    // validateStateHasNotChangedSinceAdded calls compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PaymentOtherMethodItem object, final int position) {
    // Throws if any setter ran after addTo, comparing against the state recorded there.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(PaymentOtherMethodItem object) {
    super.bind(object);
    // A full bind always pushes the callback, so a recycled view never keeps a callback from
    // another model.
    object.clickListener(clickListener_Function0);
  }

  @Override
  public void bind(PaymentOtherMethodItem object, EpoxyModel previousModel) {
    // With no previous model of this type to compare against, falls back to a full bind.
    if (!(previousModel instanceof PaymentOtherMethodItemModel_)) {
      bind(object);
      return;
    }
    PaymentOtherMethodItemModel_ that = (PaymentOtherMethodItemModel_) previousModel;
    super.bind(object);
    // Only a change in whether a callback is set rebinds it: previous null and new set means it is
    // bound; when both are set, the view keeps the callback it already holds.
    if ((clickListener_Function0 == null) != (that.clickListener_Function0 == null)) {
      object.clickListener(clickListener_Function0);
    }
  }

  @Override
  public void handlePostBind(final PaymentOtherMethodItem object, int position) {
    // The listener set through onBind runs after the view is bound, then the check confirms
    // nothing during binding changed the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PaymentOtherMethodItemModel_ onBind(
      OnModelBoundListener<PaymentOtherMethodItemModel_, PaymentOtherMethodItem> listener) {
    // onMutation runs before the assignment, so if it rejects the change the listener field is
    // left as it was.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PaymentOtherMethodItem object) {
    super.unbind(object);
    // The unbound listener runs after the base unbind, with the view still passed in.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PaymentOtherMethodItemModel_ onUnbind(
      OnModelUnboundListener<PaymentOtherMethodItemModel_, PaymentOtherMethodItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PaymentOtherMethodItem object) {
    // The listener sees the change before the base model's own handling runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PaymentOtherMethodItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PaymentOtherMethodItemModel_, PaymentOtherMethodItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PaymentOtherMethodItem object) {
    // Same order as above: the listener first, then the base class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PaymentOtherMethodItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PaymentOtherMethodItemModel_, PaymentOtherMethodItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PaymentOtherMethodItemModel_ clickListener(Function0<Unit> clickListener) {
    // Bit 0 is set even for a null callback, so the attribute counts as assigned either way.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.clickListener_Function0 = clickListener;
    return this;
  }

  /**
   * A plain getter with no onMutation call, so reading never counts as a change.
   */
  public Function0<Unit> clickListener() {
    return clickListener_Function0;
  }

  /**
   * Each id overload returns this model's own type so builder calls chain without casts; the id
   * itself is stored by the base class.
   */
  @Override
  public PaymentOtherMethodItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PaymentOtherMethodItemModel_ id(Number... arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public PaymentOtherMethodItemModel_ id(long p0, long p1) {
    super.id(p0, p1);
    return this;
  }

  @Override
  public PaymentOtherMethodItemModel_ id(CharSequence p0) {
    super.id(p0);
    return this;
  }

  @Override
  public PaymentOtherMethodItemModel_ id(CharSequence p0, CharSequence... p1) {
    super.id(p0, p1);
    return this;
  }

  @Override
  public PaymentOtherMethodItemModel_ id(CharSequence p0, long p1) {
    super.id(p0, p1);
    return this;
  }

  @Override
  public PaymentOtherMethodItemModel_ layout(int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public PaymentOtherMethodItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public PaymentOtherMethodItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PaymentOtherMethodItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PaymentOtherMethodItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PaymentOtherMethodItemModel_ reset() {
    // Returns every field of this class to its starting state, including the assigned-attribute
    // bits, before the base reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    clickListener_Function0 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PaymentOtherMethodItemModel_)) return false;
    // Base equality runs first, so models that differ there are unequal whatever their listeners.
    if (!super.equals(o)) return false;
    PaymentOtherMethodItemModel_ that = (PaymentOtherMethodItemModel_) o;
    // Listeners and the click callback are compared only by whether they are set.
    if (onModelBoundListener_epoxyGeneratedModel == null != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (onModelUnboundListener_epoxyGeneratedModel == null != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel == null != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (onModelVisibilityChangedListener_epoxyGeneratedModel == null != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((clickListener_Function0 == null) != (that.clickListener_Function0 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0. Example: with base hash h and only the click
    // callback set, the result is 31^5·h + 1, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener_Function0 == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Lists no attributes of its own, just the prefix before the base description.
    return "PaymentOtherMethodItemModel_{}"
        + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full span count, so in a grid the row takes the whole width; with 2 spans it
    // returns 2.
    return totalSpanCount;
  }
}
