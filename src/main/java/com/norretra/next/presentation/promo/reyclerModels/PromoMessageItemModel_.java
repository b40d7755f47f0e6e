/*
 * Describes one promo row for an Epoxy list: it holds an int message and a description text and
 * pushes both onto a PromoMessageItem view when Epoxy binds it. Each setter calls onMutation and
 * records in a bit set that the attribute was assigned. addTo refuses a model whose description
 * was never set. Binding against a previous model of the same class only pushes values that
 * differ, and equals and hashCode let Epoxy's diffing decide when a rebind is needed. Optional
 * bind, unbind and visibility listeners are forwarded to the caller, and the row always spans the
 * full grid width.
 */
package com.norretra.next.presentation.promo.reyclerModels;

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

public class PromoMessageItemModel_ extends EpoxyModel<PromoMessageItem>
    implements GeneratedModel<PromoMessageItem>, PromoMessageItemModelBuilder {
  private OnModelBoundListener<PromoMessageItemModel_, PromoMessageItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PromoMessageItemModel_, PromoMessageItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PromoMessageItemModel_, PromoMessageItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PromoMessageItemModel_, PromoMessageItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 marks that message was assigned and bit 1 marks that description was assigned; only bit
   * 1 is checked, in addTo.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  /**
   * Stays 0 when message is never set, and that 0 is still passed to setMessage on bind.
   */
  private int message_Int = 0;
  /**
   * Holds either a literal CharSequence or a string or plural resource with format arguments, and
   * is turned into text only at bind time, when a Context is available.
   */
  private StringAttributeData description_StringAttributeData = new StringAttributeData();

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after super.addTo and addWithDebugValidation, so a model with no description
    // throws after it has already been handed to the controller.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setDescription");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PromoMessageItem dataBindingHolder,
      final int position) {
    // Throws if any setter ran between addTo and this bind, by comparing the model's current state
    // with the state Epoxy recorded when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(PromoMessageItem object) {
    super.bind(object);
    // The view's own Context resolves resource ids and format arguments, so the text comes from
    // that context's resources.
    object.setDescription(description_StringAttributeData.toString(object.getContext()));
    object.setMessage(message_Int);
  }

  @Override
  public void bind(PromoMessageItem object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so every attribute is
    // bound in full.
    if (!(previousModel instanceof PromoMessageItemModel_)) {
      bind(object);
      return;
    }
    PromoMessageItemModel_ that = (PromoMessageItemModel_) previousModel;
    super.bind(object);
    // Compares the description holders rather than the resolved text. For example, the same
    // resource id with the same arguments counts as unchanged, and setDescription is not called.
    if (description_StringAttributeData != null ? !description_StringAttributeData.equals(that.description_StringAttributeData) : that.description_StringAttributeData != null) {
      object.setDescription(description_StringAttributeData.toString(object.getContext()));
    }
    if (message_Int != that.message_Int) {
      object.setMessage(message_Int);
    }
  }

  @Override
  public void handlePostBind(PromoMessageItem object, int position) {
    // The bound listener runs before the validation below, so a listener that changes this model
    // causes the "changed during the bind call" exception.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PromoMessageItemModel_ onBind(
      OnModelBoundListener<PromoMessageItemModel_, PromoMessageItem> listener) {
    // onMutation comes before the store so that Epoxy can reject the change when the model has
    // already been added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PromoMessageItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PromoMessageItemModel_ onUnbind(
      OnModelUnboundListener<PromoMessageItemModel_, PromoMessageItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PromoMessageItem object) {
    // The caller's listener is notified before the base class handles the same visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PromoMessageItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PromoMessageItemModel_, PromoMessageItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PromoMessageItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PromoMessageItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PromoMessageItemModel_, PromoMessageItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PromoMessageItemModel_ message(int message) {
    // Unlike the description setters, this one marks its bit before calling onMutation. Epoxy
    // never enforces this bit.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.message_Int = message;
    return this;
  }

  public int message() {
    return message_Int;
  }

  public CharSequence getDescription(Context context) {
    return description_StringAttributeData.toString(context);
  }

  @Override
  public PromoMessageItemModel_ description(
      CharSequence description) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // A null CharSequence is rejected here. The resource overloads below take int ids, so they
    // have no null case.
    if (description == null) {
      throw new IllegalArgumentException("description cannot be null");
    }
    description_StringAttributeData.setValue(description);
    return this;
  }

  @Override
  public PromoMessageItemModel_ description(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    description_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public PromoMessageItemModel_ description(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    description_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public PromoMessageItemModel_ descriptionQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    description_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * Each id, layout, span and visibility override only delegates to EpoxyModel and narrows the
   * return type so that builder calls can be chained.
   */
  @Override
  public PromoMessageItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PromoMessageItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PromoMessageItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PromoMessageItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PromoMessageItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PromoMessageItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PromoMessageItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PromoMessageItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PromoMessageItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PromoMessageItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PromoMessageItemModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Returns the model to the state of a fresh instance: no listeners, no assigned bits, message 0
   * and a new empty description holder. Only then does it call the base reset.
   */
  @Override
  public PromoMessageItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    message_Int = 0;
    description_StringAttributeData = new StringAttributeData();
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PromoMessageItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PromoMessageItemModel_ that = (PromoMessageItemModel_) o;
    // Listeners are compared by presence only, so replacing one listener with a different non-null
    // one does not make the models unequal and does not trigger a rebind.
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
    if (message_Int != that.message_Int) {
      return false;
    }
    // Description equality follows StringAttributeData, so a literal text and a resource id count
    // as different even when they would show the same string.
    if (description_StringAttributeData != null ? !description_StringAttributeData.equals(that.description_StringAttributeData) : that.description_StringAttributeData != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds a 1 or 0 flag. For example, result 7 with a bound
    // listener becomes 31 × 7 + 1 = 218 before the next step.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + message_Int;
    result = 31 * result + (description_StringAttributeData != null ? description_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out, so two models that print the same can still differ in equals.
    return "PromoMessageItemModel_{" +
        "message_Int=" + message_Int +
        ", description_StringAttributeData=" + description_StringAttributeData +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when the builder never calls layout.
    return R.layout.promo_message;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always returns the full span count, so in a three-column grid this row takes all 3 spans
    // whatever its position.
    return totalSpanCount;
  }
}
