/*
 * Describes one list row for an Epoxy RecyclerView, drawn by a RoamingItemUnlimited view inflated
 * from the roaming_item_unlim layout. Chained setters store a click callback, an indicator flag
 * and two texts, "left" and "title", and mark each one as assigned in a bit set. Each text is
 * either a literal CharSequence or a string or plural resource with format arguments, resolved
 * against the view's Context only at bind time. addTo rejects the model unless both texts were
 * set. bind then copies the values onto the view, and the two-argument bind copies only the values
 * that differ from the model previously shown there, as judged by the same rules that equals and
 * hashCode use for diffing.
 */
package com.norretra.next.presentation.roaming.roamingtab.recyclermodels;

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
import kotlin.jvm.functions.Function0;

/**
 * Generated file. Do not modify!
 */
public class RoamingItemUnlimitedModel_ extends EpoxyModel<RoamingItemUnlimited> implements GeneratedModel<RoamingItemUnlimited>, RoamingItemUnlimitedModelBuilder {
  /**
   * Each optional lifecycle or visibility listener is set only through its builder method and
   * cleared by reset; equals and hashCode look only at whether it is null.
   */
  private OnModelBoundListener<RoamingItemUnlimitedModel_, RoamingItemUnlimited> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<RoamingItemUnlimitedModel_, RoamingItemUnlimited> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<RoamingItemUnlimitedModel_, RoamingItemUnlimited> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<RoamingItemUnlimitedModel_, RoamingItemUnlimited> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 marks clickListener, bit 1 indicatorEnabled, bit 2 left and bit 3 title as set; bits 2
   * and 3 are required by addTo, and bit 1 decides which setIndicatorEnabled overload bind uses.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  private Function0<Unit> clickListener_Function0 = null;

  /**
   * Defaults to false, but that value reaches the view only if indicatorEnabled was called;
   * otherwise bind calls the no-argument setter instead.
   */
  private boolean indicatorEnabled_Boolean;

  /**
   * Holds either literal text or a resource id with format arguments, so the text can't be turned
   * into a string until a Context is available.
   */
  private StringAttributeData left_StringAttributeData = new StringAttributeData();

  private StringAttributeData title_StringAttributeData = new StringAttributeData();

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setLeft");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final RoamingItemUnlimited object, final int position) {
    // Throws if any setter ran after addTo, because onMutation would have altered the state that
    // was captured when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(RoamingItemUnlimited object) {
    super.bind(object);
    // Resolves the text with the view's own Context, so resource-based values follow that view's
    // locale and configuration.
    object.setLeft(left_StringAttributeData.toString(object.getContext()));
    // If indicatorEnabled was never called, the view's no-argument setIndicatorEnabled is used, so
    // the view picks the value itself rather than taking this model's default of false.
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.setIndicatorEnabled(indicatorEnabled_Boolean);
    } else {
      object.setIndicatorEnabled();
    }
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    // Hands over the stored callback as it is, which may be null when clickListener was never
    // called or when reset ran.
    object.clickListener(clickListener_Function0);
  }

  @Override
  public void bind(RoamingItemUnlimited object,
      EpoxyModel previousModel) {
    // When the previous model is of another class, its fields can't be compared, so every value is
    // rebound from scratch.
    if (!(previousModel instanceof RoamingItemUnlimitedModel_)) {
      bind(object);
      return;
    }
    RoamingItemUnlimitedModel_ that = (RoamingItemUnlimitedModel_) previousModel;
    super.bind(object);
    // Rebinds left only when its StringAttributeData differs from the previous model's, which
    // saves a setter call on the view when the same row is refreshed.
    if ((left_StringAttributeData != null ? !left_StringAttributeData.equals(that.left_StringAttributeData) : that.left_StringAttributeData != null)) {
      object.setLeft(left_StringAttributeData.toString(object.getContext()));
    }
    // Four cases are handled: this model set the flag and its value changed, which calls the
    // setter; this model set it and the value is equal, which skips; only the previous model set
    // it, which restores the no-argument setter; neither set it, which skips.
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      if (indicatorEnabled_Boolean != that.indicatorEnabled_Boolean) {
        object.setIndicatorEnabled(indicatorEnabled_Boolean);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.setIndicatorEnabled();
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    // Only a change between null and non-null is pushed, so replacing one non-null callback with
    // another leaves the view holding the earlier callback.
    if ((clickListener_Function0 == null) != (that.clickListener_Function0 == null)) {
      object.clickListener(clickListener_Function0);
    }
  }

  @Override
  public void handlePostBind(final RoamingItemUnlimited object,
      final int position) {
    // The bound listener runs before the final validation, so a listener that mutates this model
    // triggers the "changed during the bind call" error.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RoamingItemUnlimitedModel_ onBind(
      OnModelBoundListener<RoamingItemUnlimitedModel_, RoamingItemUnlimited> listener) {
    // Like every setter, this goes through onMutation, so adding a listener after the model was
    // handed to a controller is caught by the validation checks.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RoamingItemUnlimited object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RoamingItemUnlimitedModel_ onUnbind(
      OnModelUnboundListener<RoamingItemUnlimitedModel_, RoamingItemUnlimited> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      RoamingItemUnlimited object) {
    // The user listener is told first and the base class afterwards, and the same order is used in
    // onVisibilityChanged below.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RoamingItemUnlimitedModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RoamingItemUnlimitedModel_, RoamingItemUnlimited> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      RoamingItemUnlimited object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RoamingItemUnlimitedModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RoamingItemUnlimitedModel_, RoamingItemUnlimited> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RoamingItemUnlimitedModel_ clickListener(Function0<Unit> clickListener) {
    // Here the bit is set before onMutation, while the text setters call onMutation first; the
    // result is the same unless onMutation throws.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.clickListener_Function0 = clickListener;
    return this;
  }

  public Function0<Unit> clickListener() {
    return clickListener_Function0;
  }

  @Override
  public RoamingItemUnlimitedModel_ indicatorEnabled(boolean indicatorEnabled) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.indicatorEnabled_Boolean = indicatorEnabled;
    return this;
  }

  public boolean indicatorEnabled() {
    return indicatorEnabled_Boolean;
  }

  /**
   * Returns the resolved text rather than the raw attribute, so the caller must supply a Context
   * for resource-based values.
   */
  public CharSequence getLeft(Context context) {
    return left_StringAttributeData.toString(context);
  }

  @Override
  public RoamingItemUnlimitedModel_ left(CharSequence left) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    // Null is rejected with an IllegalArgumentException; a missing value is instead caught later
    // in addTo through bit 2.
    if (left == null) {
      throw new IllegalArgumentException("left cannot be null");
    }
    left_StringAttributeData.setValue(left);
    return this;
  }

  @Override
  public RoamingItemUnlimitedModel_ left(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    left_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public RoamingItemUnlimitedModel_ left(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    left_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  /**
   * Stores a plural resource with its count so the view's Context can pick the plural form; for
   * example, a quantity of 1 and of 5 can yield different wording.
   */
  @Override
  public RoamingItemUnlimitedModel_ leftQuantityRes(int pluralRes, int quantity, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    left_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getTitle(Context context) {
    return title_StringAttributeData.toString(context);
  }

  @Override
  public RoamingItemUnlimitedModel_ title(CharSequence title) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    title_StringAttributeData.setValue(title);
    return this;
  }

  @Override
  public RoamingItemUnlimitedModel_ title(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    title_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public RoamingItemUnlimitedModel_ title(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public RoamingItemUnlimitedModel_ titleQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // This default is replaced by any id passed to layout(int) further down.
    return R.layout.roaming_item_unlim;
  }

  /**
   * The id overloads and the other overrides that follow only return this type so that calls can
   * be chained; the work is done in EpoxyModel.
   */
  @Override
  public RoamingItemUnlimitedModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RoamingItemUnlimitedModel_ id(Number... arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public RoamingItemUnlimitedModel_ id(long arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public RoamingItemUnlimitedModel_ id(CharSequence arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public RoamingItemUnlimitedModel_ id(CharSequence arg0, CharSequence... arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public RoamingItemUnlimitedModel_ id(CharSequence arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public RoamingItemUnlimitedModel_ layout(int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public RoamingItemUnlimitedModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public RoamingItemUnlimitedModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RoamingItemUnlimitedModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RoamingItemUnlimitedModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public RoamingItemUnlimitedModel_ reset() {
    // Every field goes back to its starting value, and fresh StringAttributeData objects are made
    // instead of clearing the old ones, so a caller still holding an earlier instance doesn't see
    // it change.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    clickListener_Function0 = null;
    indicatorEnabled_Boolean = false;
    left_StringAttributeData = new StringAttributeData();
    title_StringAttributeData = new StringAttributeData();
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RoamingItemUnlimitedModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RoamingItemUnlimitedModel_ that = (RoamingItemUnlimitedModel_) o;
    // Listeners and the click callback are compared only by whether they are null, so two models
    // whose lambdas differ but are both non-null count as equal and don't cause a rebind.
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
    if (indicatorEnabled_Boolean != that.indicatorEnabled_Boolean) {
      return false;
    }
    if ((left_StringAttributeData != null ? !left_StringAttributeData.equals(that.left_StringAttributeData) : that.left_StringAttributeData != null)) {
      return false;
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field. For example, with a super hash of 0, no listeners, a click
    // callback set, the flag false, and text hashes L and T, the result is ((1·31)·31 + L)·31 + T
    // = 29791 + 31L + T.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener_Function0 != null ? 1 : 0);
    result = 31 * result + (indicatorEnabled_Boolean ? 1 : 0);
    result = 31 * result + (left_StringAttributeData != null ? left_StringAttributeData.hashCode() : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the data fields and not the listeners or the assigned bits, followed by the base
    // model's own description.
    return "RoamingItemUnlimitedModel_{"
        + "indicatorEnabled_Boolean=" + indicatorEnabled_Boolean
        + ", left_StringAttributeData=" + left_StringAttributeData
        + ", title_StringAttributeData=" + title_StringAttributeData
        + "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
      // Always returns the full span count, so in a grid of 3 columns this row takes all 3 and
      // fills the width.
      return totalSpanCount;
    }
}
