/*
 * Models one payment card row in an Epoxy list. It holds a card number, a default flag, a Bank
 * value used for the background colors and a click callback, and copies them onto a
 * PaymentCardItem view when the row is bound. Each setter stores its value, marks a slot in a bit
 * set and calls onMutation, so Epoxy can detect changes made after the model was added. A
 * controller adds the model through addTo, which requires a card number. The bind steps then run
 * in order: handlePreBind, one of the bind overloads, then handlePostBind. equals and hashCode
 * decide whether a rebuilt list counts the row as changed, and the two-argument bind uses the
 * previous model to push only the values that differ.
 */
package com.norretra.next.presentation.payment.paymentcard.recyclermodels;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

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

public class PaymentCardItemModel_ extends EpoxyModel<PaymentCardItem> implements GeneratedModel<PaymentCardItem>, PaymentCardItemModelBuilder {
  /**
   * Optional callback run from handlePostBind after each bind; only whether it is set takes part
   * in equals and hashCode.
   */
  private OnModelBoundListener<PaymentCardItemModel_, PaymentCardItem> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Optional callback run from unbind, after the base class has finished unbinding the view.
   */
  private OnModelUnboundListener<PaymentCardItemModel_, PaymentCardItem> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Optional callback told of visibility state changes before the base class handles them.
   */
  private OnModelVisibilityStateChangedListener<PaymentCardItemModel_, PaymentCardItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Optional callback given visible percentages and pixel sizes before the base class handles
   * them.
   */
  private OnModelVisibilityChangedListener<PaymentCardItemModel_, PaymentCardItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * One slot per attribute that a setter has assigned: 0 click listener, 1 default flag, 2
   * background colors, 3 card number. Only slot 3 is required by addTo, and slot 1 decides whether
   * bind passes the flag or calls the view's no-argument setCardDefault.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  private Function0<Unit> clickListener_Function0 = null;

  /**
   * Read only when slot 1 is set; otherwise this false value is never sent to the view.
   */
  private boolean cardDefault_Boolean = false;

  private Bank backgroundColors_Bank = null;

  /**
   * Holds either literal text or a string or plurals resource with its arguments, resolved against
   * the view's context only at bind time.
   */
  private StringAttributeData cardNumber_StringAttributeData = new StringAttributeData();

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for setCardNumber");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PaymentCardItem object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @CallSuper
  public void bind(PaymentCardItem object) {
    super.bind(object);
    // An unset flag lets the view apply its own default through the no-argument setter instead of
    // forcing false.
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.setCardDefault(cardDefault_Boolean);
    } else {
      object.setCardDefault();
    }
    object.setCardNumber(cardNumber_StringAttributeData.toString(object.getContext()));
    object.setBackgroundColors(backgroundColors_Bank);
    object.clickListener(clickListener_Function0);
  }

  @Override
  @CallSuper
  public void bind(PaymentCardItem object, EpoxyModel previousModel) {
    if (!(previousModel instanceof PaymentCardItemModel_)) {
      bind(object);
      return;
    }
    PaymentCardItemModel_ that = (PaymentCardItemModel_) previousModel;
    super.bind(object);
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      if (cardDefault_Boolean != that.cardDefault_Boolean) {
        object.setCardDefault(cardDefault_Boolean);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.setCardDefault();
    }
    if (cardNumber_StringAttributeData != null ? !cardNumber_StringAttributeData.equals(that.cardNumber_StringAttributeData) : that.cardNumber_StringAttributeData != null) {
      object.setCardNumber(cardNumber_StringAttributeData.toString(object.getContext()));
    }
    if (backgroundColors_Bank != null ? !backgroundColors_Bank.equals(that.backgroundColors_Bank) : that.backgroundColors_Bank != null) {
      object.setBackgroundColors(backgroundColors_Bank);
    }
    // The listener is compared only on null versus non-null, so swapping one non-null lambda for
    // another does not call clickListener here.
    if ((clickListener_Function0 == null) != (that.clickListener_Function0 == null)) {
      object.clickListener(clickListener_Function0);
    }
  }

  @Override
  public void handlePostBind(final PaymentCardItem object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PaymentCardItemModel_ onBind(
      OnModelBoundListener<PaymentCardItemModel_, PaymentCardItem> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @CallSuper
  public void unbind(PaymentCardItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PaymentCardItemModel_ onUnbind(
      OnModelUnboundListener<PaymentCardItemModel_, PaymentCardItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PaymentCardItem object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PaymentCardItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PaymentCardItemModel_, PaymentCardItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PaymentCardItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PaymentCardItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PaymentCardItemModel_, PaymentCardItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PaymentCardItemModel_ clickListener(Function0<Unit> clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.clickListener_Function0 = clickListener;
    return this;
  }

  public Function0<Unit> clickListener() {
    return clickListener_Function0;
  }

  @Override
  public PaymentCardItemModel_ cardDefault(boolean cardDefault) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.cardDefault_Boolean = cardDefault;
    return this;
  }

  public boolean cardDefault() {
    return cardDefault_Boolean;
  }

  @Override
  public PaymentCardItemModel_ backgroundColors(Bank backgroundColors) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.backgroundColors_Bank = backgroundColors;
    return this;
  }

  public Bank backgroundColors() {
    return backgroundColors_Bank;
  }

  /**
   * The stored value may be a resource, so a Context is needed to turn it into text.
   */
  public CharSequence getCardNumber(Context context) {
    return cardNumber_StringAttributeData.toString(context);
  }

  @Override
  public PaymentCardItemModel_ cardNumber(CharSequence cardNumber) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    if (cardNumber == null) {
      throw new IllegalArgumentException("cardNumber cannot be null");
    }
    cardNumber_StringAttributeData.setValue(cardNumber);
    return this;
  }

  @Override
  public PaymentCardItemModel_ cardNumber(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    cardNumber_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public PaymentCardItemModel_ cardNumber(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    cardNumber_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public PaymentCardItemModel_ cardNumberQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    cardNumber_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public PaymentCardItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PaymentCardItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PaymentCardItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PaymentCardItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PaymentCardItemModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public PaymentCardItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PaymentCardItemModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PaymentCardItemModel_ spanSizeOverride(@org.jetbrains.annotations.Nullable
      SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public PaymentCardItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PaymentCardItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PaymentCardItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PaymentCardItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    clickListener_Function0 = null;
    cardDefault_Boolean = false;
    backgroundColors_Bank = null;
    cardNumber_StringAttributeData = new StringAttributeData();
    super.reset();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PaymentCardItemModel_)) return false;
    if (!super.equals(o)) return false;
    PaymentCardItemModel_ that = (PaymentCardItemModel_) o;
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
    if (cardDefault_Boolean != that.cardDefault_Boolean) {
      return false;
    }
    if (backgroundColors_Bank != null ? !backgroundColors_Bank.equals(that.backgroundColors_Bank) : that.backgroundColors_Bank != null) {
      return false;
    }
    if (cardNumber_StringAttributeData != null ? !cardNumber_StringAttributeData.equals(that.cardNumber_StringAttributeData) : that.cardNumber_StringAttributeData != null) {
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
    result = 31 * result + (cardDefault_Boolean ? 1 : 0);
    result = 31 * result + (backgroundColors_Bank != null ? backgroundColors_Bank.hashCode() : 0);
    result = 31 * result + (cardNumber_StringAttributeData != null ? cardNumber_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PaymentCardItemModel_{" +
        "cardDefault_Boolean=" + cardDefault_Boolean +
        ", backgroundColors_Bank=" + backgroundColors_Bank +
        ", cardNumber_StringAttributeData=" + cardNumber_StringAttributeData +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.payment_card_item;
  }
}
