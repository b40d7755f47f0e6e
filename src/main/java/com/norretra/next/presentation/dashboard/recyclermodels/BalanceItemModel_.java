/*
 * Holds the display state of one balance row in an Epoxy list and pushes it into a BalanceItem
 * view when bound. Setters store values in three fields and mark a BitSet whose bits 0, 1 and 2
 * stand for gradient, balance and message. addTo uses bits 1 and 2 to demand both texts, and bind
 * uses bit 0 to choose between the stored gradient and the view's no-argument default. The
 * two-argument bind compares against the previously bound model and updates only values that
 * differ; equals and hashCode cover the same fields. Optional listeners are stored by builder
 * methods and called from the lifecycle hooks.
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

public class BalanceItemModel_ extends EpoxyModel<BalanceItem> implements GeneratedModel<BalanceItem>, BalanceItemModelBuilder {
  /**
   * Listener slots stay null until set through the builder methods; each hook checks for null
   * before calling, and reset clears all four.
   */
  private OnModelBoundListener<BalanceItemModel_, BalanceItem> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<BalanceItemModel_, BalanceItem> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<BalanceItemModel_, BalanceItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<BalanceItemModel_, BalanceItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Records which attributes were assigned explicitly: bit 0 gradient, bit 1 balance, bit 2
   * message. Only reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  @Nullable
  private boolean gradient_Boolean;

  /**
   * Both text holders start empty and reset replaces them with new instances, so neither field is
   * ever null.
   */
  private StringAttributeData balance_StringAttributeData = new StringAttributeData();

  private StringAttributeData message_StringAttributeData = new StringAttributeData();

  @Override
  public void addTo(EpoxyController controller) {
    // Base registration and debug validation run first, then the required-attribute checks, so a
    // row lacking either text fails with IllegalStateException when the controller adds it.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setBalance");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setMessage");
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void handlePreBind(final EpoxyViewHolder holder, final BalanceItem object,
      final int position) {
    // Before the view is bound, confirms the model still matches the state it had when added,
    // catching setters called in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void bind(BalanceItem object) {
    super.bind(object);
    // Gradient is optional: with bit 0 set the stored flag is applied, otherwise the view's
    // no-argument setGradient supplies its own default.
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.setGradient(gradient_Boolean);
    } else  {
      object.setGradient();
    }
    // A resource id, formatted resource or plural is turned into text only here, using the view's
    // Context.
    object.setBalance(balance_StringAttributeData.toString(object.getContext()));
    object.setMessage(message_StringAttributeData.toString(object.getContext()));
  }

  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void bind(BalanceItem object, EpoxyModel previousModel) {
    // When the previous model is of another type there is nothing to compare against, so the full
    // bind runs instead.
    if (!(previousModel instanceof BalanceItemModel_)) {
      bind(object);
      return;
    }
    BalanceItemModel_ that = (BalanceItemModel_) previousModel;
    super.bind(object);
    // Gradient cases: previous false and this true calls setGradient(true); both true makes no
    // call; this unset but previous set calls setGradient() to restore the default; both unset
    // makes no call, since the view already shows the default.
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      boolean gradient_Boolean = this.gradient_Boolean;
      if (gradient_Boolean != that.gradient_Boolean) {
        object.setGradient(gradient_Boolean);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.setGradient();
    }
    // Texts are compared by their stored StringAttributeData rather than by resolved strings, and
    // are resolved and pushed only when they differ.
    if ((balance_StringAttributeData != null ? !balance_StringAttributeData.equals(that.balance_StringAttributeData) : that.balance_StringAttributeData != null)) {
      object.setBalance(balance_StringAttributeData.toString(object.getContext()));
    }
    if ((message_StringAttributeData != null ? !message_StringAttributeData.equals(that.message_StringAttributeData) : that.message_StringAttributeData != null)) {
      object.setMessage(message_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(final BalanceItem object, int position) {
    // The bound listener runs before the check, so a listener that changes the model makes the
    // validation fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public BalanceItemModel_ onBind(
      OnModelBoundListener<BalanceItemModel_, BalanceItem> listener) {
    // Every setter calls onMutation so the base class can reject changes to a model that has
    // already been added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(BalanceItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public BalanceItemModel_ onUnbind(
      OnModelUnboundListener<BalanceItemModel_, BalanceItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      BalanceItem object) {
    // The listener is notified before the base class handles the visibility change;
    // onVisibilityChanged uses the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public BalanceItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BalanceItemModel_, BalanceItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BalanceItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public BalanceItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BalanceItemModel_, BalanceItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public BalanceItemModel_ gradient(@Nullable boolean gradient) {
    // Setting bit 0 makes bind apply this value instead of the view's default even when it is
    // false, so gradient(false) differs from never calling gradient.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.gradient_Boolean = gradient;
    return this;
  }

  @Nullable
  public  boolean gradient() {
    return gradient_Boolean;
  }

  public CharSequence getBalance(Context context) {
    // Resolves the stored balance text with the given Context, turning a resource id into its
    // string.
    return balance_StringAttributeData.toString(context);
  }

  public BalanceItemModel_ balance(CharSequence balance) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // A null literal is rejected with IllegalArgumentException; the int resource overloads need no
    // such check.
    if (balance == null) {
      throw new IllegalArgumentException("balance cannot be null");
    }
    this.balance_StringAttributeData.setValue(balance);
    return this;
  }

    @Override
    public BalanceItemModel_ balance(int stringRes) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(1);
        this.balance_StringAttributeData.setValue(stringRes);
        return this;
    }

    /**
     * The format arguments are kept alongside the resource id and applied only when the text is
     * resolved.
     */
    public BalanceItemModel_ balance(int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(1);
        this.balance_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

  @Override
  public BalanceItemModel_ balanceQuantityRes(int stringRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.balance_StringAttributeData.setValue(stringRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getMessage(Context context) {
    return message_StringAttributeData.toString(context);
  }

  /**
   * The message setters mirror the balance setters but mark bit 2.
   */
  public BalanceItemModel_ message(CharSequence message) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    if (message == null) {
      throw new IllegalArgumentException("message cannot be null");
    }
    this.message_StringAttributeData.setValue(message);
    return this;
  }

    @Override
    public BalanceItemModel_ message(int stringRes) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(2);
        this.message_StringAttributeData.setValue(stringRes);
        return this;
    }

    public BalanceItemModel_ message(int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(2);
        this.message_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

  @Override
  public BalanceItemModel_ messageQuantityRes(int stringRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.message_StringAttributeData.setValue(stringRes, quantity, formatArgs);
    return this;
  }

  @Override
  public BalanceItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BalanceItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BalanceItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BalanceItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BalanceItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public BalanceItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BalanceItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public BalanceItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public BalanceItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BalanceItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BalanceItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public BalanceItemModel_ reset() {
    // Returns the model to its starting state, with listeners and assignment bits cleared,
    // gradient false and fresh text holders, so earlier values do not carry over; the base reset
    // runs last.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    gradient_Boolean = false;
    this.balance_StringAttributeData = new StringAttributeData();
    this.message_StringAttributeData = new StringAttributeData();
    super.reset();
    return this;
  }

  @Override
  @SuppressWarnings({"EqualsIncompatibleType", "EqualsWhichDoesntCheckParameterClass"})
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality needs the same class, equal base state and equal attributes; listeners count only
    // by presence, so swapping one non-null listener for another leaves two models equal and is
    // not by itself seen as a change.
    if (!(o instanceof BalanceItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BalanceItemModel_ that = (BalanceItemModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null)
        != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null)
        != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)
        != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null)
        != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (gradient_Boolean != that.gradient_Boolean) {
      return false;
    }
    if ((balance_StringAttributeData != null ? !balance_StringAttributeData.equals(that.balance_StringAttributeData) : that.balance_StringAttributeData != null)) {
      return false;
    }
    if ((message_StringAttributeData != null ? !message_StringAttributeData.equals(that.message_StringAttributeData) : that.message_StringAttributeData != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0, gradient adds 1 or 0, and the texts add their own
    // hash, combined with the usual 31 multiplier so equal models hash equally.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (gradient_Boolean ? 1 : 0);
    result = 31 * result + (balance_StringAttributeData != null ? balance_StringAttributeData.hashCode() : 0);
    result = 31 * result + (message_StringAttributeData != null ? message_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the three attributes and then the base description; listeners are left out.
    return "BalanceItemModel_{"
        + "gradient_Boolean=" + gradient_Boolean
        + ", balance_StringAttributeData=" + balance_StringAttributeData
        + ", message_StringAttributeData=" + message_StringAttributeData
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when none is set through layout().
    return R.layout.balance_item;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }
}
