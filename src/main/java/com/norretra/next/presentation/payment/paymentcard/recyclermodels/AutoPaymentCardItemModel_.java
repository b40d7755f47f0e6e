/*
 * Holds the state of one payment card row and pushes it onto an AutoPaymentCardItem view as Epoxy
 * binds and rebinds that row. Setters record each value, mark it in a bit set and call onMutation,
 * then return this for chaining. At addTo the card number must already be set. Epoxy then checks
 * that the model's hash has not changed from add through bind. During binding, the full bind
 * pushes every value. The diff bind receives the previous model for the row and pushes only the
 * values that differ. equals and hashCode drive both the diffing and the change checks, and they
 * compare listeners by whether they are present, not by identity.
 */
package com.norretra.next.presentation.payment.paymentcard.recyclermodels;

import android.content.Context;

import com.norretra.next.R;
import com.norretra.next.data.Bank;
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
import kotlin.jvm.functions.Function0;

public class AutoPaymentCardItemModel_ extends EpoxyModel<AutoPaymentCardItem> implements GeneratedModel<AutoPaymentCardItem>, AutoPaymentCardItemModelBuilder {
  private OnModelBoundListener<AutoPaymentCardItemModel_, AutoPaymentCardItem> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AutoPaymentCardItemModel_, AutoPaymentCardItem> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AutoPaymentCardItemModel_, AutoPaymentCardItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AutoPaymentCardItemModel_, AutoPaymentCardItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 is the click listener, 1 the menu listener, 2 the Bank and 3 the card number; addTo only
   * checks bit 3.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  private Function0<Unit> clickListener_Function0;

  private Function0<Unit> menuClickListener_Function0 = null;

  private Bank backgroundColors_Bank = null;

  /**
   * Holds either a literal CharSequence or a string or plural resource with its arguments; it
   * becomes text only when a Context is supplied.
   */
  private StringAttributeData cardNumber_StringAttributeData = new StringAttributeData();

  /**
   * The model is added and its state recorded for validation first, so a missing card number
   * throws only after the add has been attempted.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if(!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for setCardNumber");
    }
  }

  /**
   * Throws if any setter ran between addTo and this bind, because the recorded hash no longer
   * matches.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AutoPaymentCardItem object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Full bind used for a fresh view: resolves the card number with the view's own context, then
   * sets both listeners and the background.
   */
  @Override
  public void bind(AutoPaymentCardItem object) {
    super.bind(object);
    object.setCardNumber(cardNumber_StringAttributeData.toString(object.getContext()));
    object.menuClickListener(menuClickListener_Function0);
    object.setBackgroundColors(backgroundColors_Bank);
    object.clickListener(clickListener_Function0);
  }

  /**
   * Diff bind: sets only what differs from the model previously shown in this view. For example,
   * if the card number goes from one value to another but the Bank is equal, only setCardNumber
   * runs.
   */
  @Override
  public void bind(AutoPaymentCardItem object, EpoxyModel previousModel) {
    // Without a model of the same type there is nothing to compare against, so it falls back to
    // the full bind.
    if (!(previousModel instanceof AutoPaymentCardItemModel_)) {
      bind(object);
      return;
    }
    AutoPaymentCardItemModel_ that = (AutoPaymentCardItemModel_) previousModel;
    super.bind(object);
    if ((cardNumber_StringAttributeData != null ? !cardNumber_StringAttributeData.equals(that.cardNumber_StringAttributeData) : that.cardNumber_StringAttributeData != null)) {
      object.setCardNumber(cardNumber_StringAttributeData.toString(object.getContext()));
    }
    // Listeners are compared by null versus non-null only, matching equals, so they are pushed
    // only when one side is null and the other is not.
    if ((menuClickListener_Function0 == null) != (that.menuClickListener_Function0 == null)) {
      object.menuClickListener(menuClickListener_Function0);
    }
    if ((backgroundColors_Bank != null ? !backgroundColors_Bank.equals(that.backgroundColors_Bank) : that.backgroundColors_Bank != null)) {
      object.setBackgroundColors(backgroundColors_Bank);
    }
    if ((clickListener_Function0 == null) != (that.clickListener_Function0 == null)) {
      object.clickListener(clickListener_Function0);
    }
  }

  /**
   * The bound listener runs before validation, so if it changes this model the check right after
   * it throws.
   */
  @Override
  public void handlePostBind(final AutoPaymentCardItem object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AutoPaymentCardItemModel_ onBind(
      OnModelBoundListener<AutoPaymentCardItemModel_, AutoPaymentCardItem> listener) {
    // onMutation comes before the assignment so that a change to a model already added is rejected
    // before any field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The unbound listener runs after the base unbind and only if one was registered.
   */
  @Override
  public void unbind(AutoPaymentCardItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   */
  @Override
  public AutoPaymentCardItemModel_ onUnbind(
      OnModelUnboundListener<AutoPaymentCardItemModel_, AutoPaymentCardItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The user listener is notified before the base class handles the visibility state.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, AutoPaymentCardItem object) {
    if (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      this.onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Register a listener that will be called when this model visibility state has changed.
   */
  @Override
  public AutoPaymentCardItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AutoPaymentCardItemModel_, AutoPaymentCardItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AutoPaymentCardItem object) {
    if (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      this.onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Register a listener that will be called when this model visibility has changed.
   */
  @Override
  public AutoPaymentCardItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AutoPaymentCardItemModel_, AutoPaymentCardItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Marks bit 0 and stores the callback; a null value is accepted.
   */
  @Override
  public AutoPaymentCardItemModel_ clickListener(Function0<Unit> clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.clickListener_Function0 = clickListener;
    return this;
  }

  /**
   * Plain getter with no side effects.
   */
  public Function0<Unit> clickListener() {
    return clickListener_Function0;
  }

  @Override
  public AutoPaymentCardItemModel_ menuClickListener(Function0<Unit> menuClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.menuClickListener_Function0 = menuClickListener;
    return this;
  }

  public Function0<Unit> menuClickListener() {
    return menuClickListener_Function0;
  }

  /**
   * The Bank is compared with equals during diffing, so an equal Bank skips setBackgroundColors.
   */
  @Override
  public AutoPaymentCardItemModel_ backgroundColors(Bank backgroundColors) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.backgroundColors_Bank = backgroundColors;
    return this;
  }

  public Bank backgroundColors() {
    return backgroundColors_Bank;
  }

  /**
   * Resource-based values need the Context to turn into text; a literal value comes back
   * unchanged.
   */
  public CharSequence getCardNumber(Context context) {
    return cardNumber_StringAttributeData.toString(context);
  }

  /**
   * Null is rejected here with IllegalArgumentException; the resource overloads below take a plain
   * int, so no null check applies to them.
   */
  @Override
  public AutoPaymentCardItemModel_ cardNumber(CharSequence cardNumber) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    if (cardNumber == null) {
      throw new IllegalArgumentException("cardNumber cannot be null");
    }
    cardNumber_StringAttributeData.setValue(cardNumber);
    return this;
  }

  @Override
  public AutoPaymentCardItemModel_ cardNumber(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    cardNumber_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public AutoPaymentCardItemModel_ cardNumber(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    cardNumber_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  /**
   * The plural form is chosen by quantity; for example, a quantity of 1 and a quantity of 5 can
   * pick different strings from the same plural resource.
   */
  @Override
  public AutoPaymentCardItemModel_ cardNumberQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    cardNumber_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * Each id overload defers to EpoxyModel and only narrows the return type, so chains keep this
   * class's setters.
   */
  @Override
  public AutoPaymentCardItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AutoPaymentCardItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AutoPaymentCardItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AutoPaymentCardItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AutoPaymentCardItemModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public AutoPaymentCardItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Overrides the layout that getDefaultLayout supplies.
   */
  @Override
  public AutoPaymentCardItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AutoPaymentCardItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * show, show(boolean) and hide only set visibility in the base class and return this for
   * chaining.
   */
  @Override
  public AutoPaymentCardItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AutoPaymentCardItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AutoPaymentCardItemModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Returns the model to its starting state, clearing listeners, bits and values. The card number
   * gets a new StringAttributeData instead of clearing the old one.
   */
  @Override
  public AutoPaymentCardItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    clickListener_Function0 = null;
    menuClickListener_Function0 = null;
    backgroundColors_Bank = null;
    cardNumber_StringAttributeData = new StringAttributeData();
    super.reset();
    return this;
  }

  /**
   * Defines which changes count for diffing and validation: the Bank and the card number by value,
   * and each listener only by whether it is set.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AutoPaymentCardItemModel_)) return false;
    if (!super.equals(o)) return false;
    AutoPaymentCardItemModel_ that = (AutoPaymentCardItemModel_) o;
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
    if ((menuClickListener_Function0 == null) != (that.menuClickListener_Function0 == null)) {
      return false;
    }
    if ((backgroundColors_Bank != null ? !backgroundColors_Bank.equals(that.backgroundColors_Bank) : that.backgroundColors_Bank != null)) {
      return false;
    }
    // The card number field is never assigned null in this class, so in practice this compares the
    // two StringAttributeData values.
    if ((cardNumber_StringAttributeData != null ? !cardNumber_StringAttributeData.equals(that.cardNumber_StringAttributeData) : that.cardNumber_StringAttributeData != null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals: each listener adds 1 if set and 0 if not. So two models that differ only in
   * which non-null click lambda they hold get the same hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener_Function0 != null ? 1 : 0);
    result = 31 * result + (menuClickListener_Function0 != null ? 1 : 0);
    result = 31 * result + (backgroundColors_Bank != null ? backgroundColors_Bank.hashCode() : 0);
    result = 31 * result + (cardNumber_StringAttributeData != null ? cardNumber_StringAttributeData.hashCode() : 0);
    return result;
  }

  /**
   * Prints only the Bank and the card number data, followed by the base model's text; listeners
   * are left out.
   */
  @Override
  public String toString() {
    return "AutoPaymentCardItemModel_{" +
        "backgroundColors_Bank=" + backgroundColors_Bank +
        ", cardNumber_StringAttributeData=" + cardNumber_StringAttributeData +
        "}" + super.toString();
  }

  /**
   * Used when layout() has not been called.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.autopayment_card_item;
  }

  /**
   * Makes the row fill the whole grid width; for example, with a span count of 3 the card takes
   * all 3 columns.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }
}
