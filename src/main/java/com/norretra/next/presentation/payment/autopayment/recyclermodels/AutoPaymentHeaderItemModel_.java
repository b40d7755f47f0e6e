/*
 * Holds the state of one auto-payment header row and copies it onto an AutoPaymentHeaderItem view
 * when the list binds that row. Setters record which attributes were assigned in a bit set, and
 * addTo rejects any model whose title was never set. Every setter calls onMutation, and
 * handlePreBind and handlePostBind check that the model did not change after being added or while
 * being bound. When a previous model is available, binding pushes only the values that differ from
 * it. equals and hashCode use the same field comparisons as that diff, and the row always spans
 * the full grid width.
 */
package com.norretra.next.presentation.payment.autopayment.recyclermodels;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AutoPaymentHeaderItemModel_ extends EpoxyModel<AutoPaymentHeaderItem> implements GeneratedModel<AutoPaymentHeaderItem>, AutoPaymentHeaderItemModelBuilder {
  private OnModelBoundListener<AutoPaymentHeaderItemModel_, AutoPaymentHeaderItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AutoPaymentHeaderItemModel_, AutoPaymentHeaderItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AutoPaymentHeaderItemModel_, AutoPaymentHeaderItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AutoPaymentHeaderItemModel_, AutoPaymentHeaderItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 marks the click listener, bit 1 the payment flag and bit 2 the title; only bit 2 is
   * checked, in addTo.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
  private Function1<? super Boolean, Unit> clickListener_Function1 = null;
  private boolean paymentEnabled_Boolean = false;
  /**
   * Holds either literal text or a resource id with arguments, and is turned into text only when a
   * Context is available.
   */
  private StringAttributeData title_StringAttributeData = new StringAttributeData();

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The title check comes after the model has been handed to the controller, so a missing title
    // still fails the whole add with IllegalStateException.
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final AutoPaymentHeaderItem object, final int position) {
    // Catches setters called between addTo and binding, because each setter calls onMutation
    // before it changes a field.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(AutoPaymentHeaderItem object) {
    super.bind(object);
    object.setPaymentEnabled(paymentEnabled_Boolean);
    // A title given as a resource id becomes text here, using the view's own context.
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.clickListener(clickListener_Function1);
  }

  @Override
  public void bind(AutoPaymentHeaderItem object, EpoxyModel previousModel) {
    // Without a previous model of this type nothing can be compared, so the full bind pushes all
    // three values.
    if (!(previousModel instanceof AutoPaymentHeaderItemModel_)) {
      bind(object);
      return;
    }
    AutoPaymentHeaderItemModel_ that = (AutoPaymentHeaderItemModel_) previousModel;
    super.bind(object);
    if (this.paymentEnabled_Boolean != that.paymentEnabled_Boolean) {
      object.setPaymentEnabled(paymentEnabled_Boolean);
    }
    // Titles are compared as StringAttributeData, so the same resource id with equal format
    // arguments counts as unchanged and is not re-set.
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    // Only presence is compared, which matches equals and hashCode: replacing one non-null
    // callback with another non-null one makes no call here.
    if ((clickListener_Function1 == null) != (that.clickListener_Function1 == null)) {
      object.clickListener(clickListener_Function1);
    }
  }

  @Override
  public void handlePostBind(final AutoPaymentHeaderItem object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the check, so a listener that changes this model is reported as a
      // change during bind.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AutoPaymentHeaderItemModel_ onBind(
      OnModelBoundListener<AutoPaymentHeaderItemModel_, AutoPaymentHeaderItem> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AutoPaymentHeaderItem object) {
    // The base unbind runs first and the listener is told afterwards.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AutoPaymentHeaderItemModel_ onUnbind(
      OnModelUnboundListener<AutoPaymentHeaderItemModel_, AutoPaymentHeaderItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      AutoPaymentHeaderItem object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The optional listener runs first, then the base class handles the same state change.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AutoPaymentHeaderItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AutoPaymentHeaderItemModel_, AutoPaymentHeaderItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AutoPaymentHeaderItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AutoPaymentHeaderItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AutoPaymentHeaderItemModel_, AutoPaymentHeaderItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AutoPaymentHeaderItemModel_ clickListener(Function1<? super Boolean, Unit> clickListener) {
    // The click listener counts as assigned even when null is passed.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.clickListener_Function1 = clickListener;
    return this;
  }

  public Function1<? super Boolean, Unit> clickListener() {
    return clickListener_Function1;
  }

  @Override
  public AutoPaymentHeaderItemModel_ paymentEnabled(boolean paymentEnabled) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.paymentEnabled_Boolean = paymentEnabled;
    return this;
  }

  public boolean paymentEnabled() {
    return paymentEnabled_Boolean;
  }

  /**
   * Needs a Context because a resource-based title has no text until it is resolved.
   */
  public CharSequence getTitle(Context context) {
    return title_StringAttributeData.toString(context);
  }

  @Override
  public AutoPaymentHeaderItemModel_ title(CharSequence title) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    // A null title is rejected with IllegalArgumentException, but onMutation and the title bit
    // have already run.
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  @Override
  public AutoPaymentHeaderItemModel_ title(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    // Only the resource id is stored; it becomes text when the row is bound or when getTitle is
    // called.
    this.title_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public AutoPaymentHeaderItemModel_ title(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public AutoPaymentHeaderItemModel_ titleQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    // Whether the plural form for quantity 1 or 5 is used is decided at resolution time, not here.
    this.title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public AutoPaymentHeaderItemModel_ id(long id) {
    // Each id overload passes to the base class and returns this, so a chain keeps the concrete
    // model type.
    super.id(id);
    return this;
  }

  @Override
  public AutoPaymentHeaderItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AutoPaymentHeaderItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AutoPaymentHeaderItemModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public AutoPaymentHeaderItemModel_ id(CharSequence key1,
      CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public AutoPaymentHeaderItemModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public AutoPaymentHeaderItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AutoPaymentHeaderItemModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public AutoPaymentHeaderItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AutoPaymentHeaderItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AutoPaymentHeaderItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Used as the row layout whenever layout is never called on this model.
    return R.layout.auto_payment_header_item;
  }

  @Override
  public AutoPaymentHeaderItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    clickListener_Function1 = null;
    paymentEnabled_Boolean = false;
    // A fresh StringAttributeData replaces the old one, so no earlier title text or resource
    // survives a reset.
    title_StringAttributeData = new StringAttributeData();
    super.reset();
    return this;
  }

  @Override
  public String toString() {
    // Listeners and the click callback are left out, so the text shows only the flag, the title
    // data and the base model details.
    return "AutoPaymentHeaderItemModel_{" +
        "paymentEnabled_Boolean=" + paymentEnabled_Boolean +
        ", title_StringAttributeData=" + title_StringAttributeData +
        "}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AutoPaymentHeaderItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AutoPaymentHeaderItemModel_ that = (AutoPaymentHeaderItemModel_) o;
    // Each listener is compared by presence only, so two models whose callbacks are different
    // non-null objects can still be equal.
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
    if ((clickListener_Function1 == null) != (that.clickListener_Function1 == null)) {
      return false;
    }
    if (paymentEnabled_Boolean != that.paymentEnabled_Boolean) {
      return false;
    }
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 when present and 0 when absent. For example, a set
    // click listener, a false flag and a title with hash t contribute 1, then 0, then t as the
    // last three terms.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener_Function1 != null ? 1 : 0);
    result = 31 * result + (paymentEnabled_Boolean ? 1 : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full count, so in a grid of 3 spans this header takes all 3.
    return totalSpanCount;
  }
}
