/*
 * Describes one full-width list row for an Epoxy controller, showing a code, an optional phone
 * text, a PromoType and a click action on a CodeItemActivated view with the
 * history_activated_code_item layout. Each setter calls onMutation and marks its attribute in
 * assignedAttributes, and addTo then refuses the model unless code and type were set. Binding
 * copies the stored values onto the view, either all of them or, when a previous model of this
 * class is given, only those that differ. After binding, the optional bound listener runs, the
 * model is checked for changes made during the bind, and the view's update is called. All setters
 * must run before the model is added, because the base class checks after that point that the
 * model's state has not changed.
 */
package com.norretra.next.presentation.promo.reyclerModels;

import android.content.Context;

import com.norretra.next.R;
import com.norretra.next.presentation.promo.PromoType;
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
 * Generated file. Do not modify! */
public class CodeItemActivatedModel_ extends EpoxyModel<CodeItemActivated> implements GeneratedModel<CodeItemActivated>, CodeItemActivatedModelBuilder {
  private OnModelBoundListener<CodeItemActivatedModel_, CodeItemActivated> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CodeItemActivatedModel_, CodeItemActivated> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CodeItemActivatedModel_, CodeItemActivated> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CodeItemActivatedModel_, CodeItemActivated> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit positions are fixed per attribute: 0 type, 1 clickListener, 2 code, 3 phone. Only bits 0
   * and 2 are checked, in addTo.
   */
  private final BitSet assignedAttributes = new BitSet(4);

  private PromoType type;
  private Function0<Unit> clickListener = null;
  /**
   * Code and phone stay StringAttributeData so text, string resources, format arguments and
   * plurals are held unresolved and only turned into text with a Context at bind time. Phone
   * starts with an explicit null text, and reset rebuilds both fields in these same initial forms.
   */
  private StringAttributeData code = new StringAttributeData();
  private StringAttributeData phone = new StringAttributeData((CharSequence) null);

  /**
   * The base addTo and the debug validation run first. After them, a missing code or type makes
   * the call fail with an IllegalStateException. Code is checked before type, so a model lacking
   * both reports only the code.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    if (!assignedAttributes.get(2)) {
      throw new IllegalStateException("A value is required for setCode");
    }
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setType");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CodeItemActivated object,
      final int position) {
    // Compares the current state against what was recorded when the model was added, which depends
    // on hashCode below. Any setter called in between makes binding fail with the given message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(CodeItemActivated object) {
    // Pushes every attribute regardless of the view's current values. This is the path for a fresh
    // bind or a previous model of another class.
    super.bind(object);
    object.setCode(code.toString(object.getContext()));
    object.setPhone(phone.toString(object.getContext()));
    object.setType(type);
    object.clickListener(clickListener);
  }

  @Override
  public void bind(CodeItemActivated object, EpoxyModel previousModel) {
    // A previous model of another type cannot be compared field by field, so it falls back to the
    // full bind.
    if (!(previousModel instanceof CodeItemActivatedModel_)) {
      bind(object);
      return;
    }
    CodeItemActivatedModel_ that = (CodeItemActivatedModel_) previousModel;
    super.bind(object);
    // Each field is resent only if it differs from the previous model. For example, previous code
    // "A" and phone "1" with new code "A" and phone "2" calls only setPhone.
    if ((code != null ? !code.equals(that.code) : that.code != null)) {
      object.setCode(code.toString(object.getContext()));
    }
    if ((phone != null ? !phone.equals(that.phone) : that.phone != null)) {
      object.setPhone(phone.toString(object.getContext()));
    }
    if ((type != null ? !type.equals(that.type) : that.type != null)) {
      object.setType(type);
    }
    // The click listener is compared only by whether it is null. Replacing one non-null listener
    // with another therefore leaves the view's listener unchanged on this path.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.clickListener(clickListener);
    }
  }

  @Override
  public void handlePostBind(final CodeItemActivated object, int position) {
    // The user listener sees the view after all bind setters have run. The validation that follows
    // also catches changes made inside that listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs last, after every value from bind has been set, so the view works from its complete
    // state.
    object.update();
  }

  @Override
  public CodeItemActivatedModel_ onBind(
      OnModelBoundListener<CodeItemActivatedModel_, CodeItemActivated> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(CodeItemActivated object) {
    // The unbound listener is called after the base unbind, with this model and the view being
    // released.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CodeItemActivatedModel_ onUnbind(
      OnModelUnboundListener<CodeItemActivatedModel_, CodeItemActivated> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CodeItemActivated object) {
    // The user listener is notified before the base class handles the same visibility event. The
    // same order holds in onVisibilityChanged below.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CodeItemActivatedModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CodeItemActivatedModel_, CodeItemActivated> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CodeItemActivated object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CodeItemActivatedModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CodeItemActivatedModel_, CodeItemActivated> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public CodeItemActivatedModel_ type(PromoType type) {
    // A null type is rejected before anything is recorded, so bit 0 stays unset and addTo still
    // fails if no valid type follows.
    if (type == null) {
      throw new IllegalArgumentException("type cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.type = type;
    return this;
  }

  public PromoType type() {
    return type;
  }

  @Override
  public CodeItemActivatedModel_ clickListener(Function0<Unit> clickListener) {
    // No null check here, so a null listener is accepted and marks bit 1.
    assignedAttributes.set(1);
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public Function0<Unit> clickListener() {
    return clickListener;
  }

  /**
   * Resolves the stored string or resource with the given Context each time it is called. Nothing
   * is cached.
   */
  public CharSequence getCode(Context context) {
    return code.toString(context);
  }

  @Override
  public CodeItemActivatedModel_ code(CharSequence text) {
      onMutation();
    assignedAttributes.set(2);
    if (text == null) {
      throw new IllegalArgumentException("code cannot be null");
    }
    // Stores plain text. The resource overloads below store the id, plus any format arguments or
    // plural quantity, for resolution at bind time.
    this.code.setValue(text);
    return this;
  }

  @Override
  public CodeItemActivatedModel_ code(int stringRes) {
      onMutation();
    assignedAttributes.set(2);
    this.code.setValue(stringRes);
    return this;
  }

  @Override
  public CodeItemActivatedModel_ code(int stringRes, Object... formatArgs) {
      onMutation();
    assignedAttributes.set(2);
    this.code.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public CodeItemActivatedModel_ codeQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
      onMutation();
    assignedAttributes.set(2);
    this.code.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getPhone(Context context) {
    return phone.toString(context);
  }

  @Override
  public CodeItemActivatedModel_ phone(CharSequence text) {
      onMutation();
    assignedAttributes.set(3);
    // Unlike code, phone accepts null text, which matches its null initial value. Phone is
    // optional for addTo.
    this.phone.setValue(text);
    return this;
  }

  @Override
  public CodeItemActivatedModel_ phone(int stringRes) {
      onMutation();
    assignedAttributes.set(3);
    this.phone.setValue(stringRes);
    return this;
  }

  @Override
  public CodeItemActivatedModel_ phone(int stringRes, Object... formatArgs) {
      onMutation();
    assignedAttributes.set(3);
    this.phone.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public CodeItemActivatedModel_ phoneQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
      onMutation();
    assignedAttributes.set(3);
    this.phone.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public CodeItemActivatedModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CodeItemActivatedModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CodeItemActivatedModel_ id(long itemId, long id1) {
    super.id(itemId, id1);
    return this;
  }

  @Override
  public CodeItemActivatedModel_ id(CharSequence itemId) {
    super.id(itemId);
    return this;
  }

  @Override
  public CodeItemActivatedModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CodeItemActivatedModel_ id(CharSequence itemId, long id1) {
    super.id(itemId, id1);
    return this;
  }

  @Override
  public CodeItemActivatedModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CodeItemActivatedModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * Used as the layout when no layout(int) value has been given.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.history_activated_code_item;
  }

  /**
   * Always claims the whole row. For example, in a 3-span grid this returns 3 whatever the
   * position or item count.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public CodeItemActivatedModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CodeItemActivatedModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CodeItemActivatedModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Clears all listeners, attribute bits and values, so a reused model must have code and type set
   * again before addTo accepts it.
   */
  @Override
  public CodeItemActivatedModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    type = null;
    clickListener = null;
    this.code = new StringAttributeData();
    this.phone = new StringAttributeData((CharSequence) null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Equality covers the base fields, the presence of each listener, type, code and phone.
    // Listener and click-action instances are compared only by being null or not, so two models
    // differing only in which non-null lambda they hold are equal.
    if (this == o) return true;
    if (!(o instanceof CodeItemActivatedModel_)) return false;
    if (!super.equals(o)) return false;
    CodeItemActivatedModel_ that = (CodeItemActivatedModel_) o;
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
    if ((type != null ? !type.equals(that.type) : that.type != null)) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if ((code != null ? !code.equals(that.code) : that.code != null)) {
      return false;
    }
    if ((phone != null ? !phone.equals(that.phone) : that.phone != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals, with each listener adding 1 when set and 0 when not. For example, a model
    // whose only non-null listener is the bound one adds 31 raised to the seventh power more than
    // the same model without it, before any int overflow wraps the result.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (type != null ? type.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (code != null ? code.hashCode() : 0);
    result = 31 * result + (phone != null ? phone.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners and the click action are left out. Code and phone print through
    // StringAttributeData's own toString, not as resolved text.
    return "CodeItemActivatedModel_{" +
        "type_PromoType=" + type +
        ", code_StringAttributeData=" + code +
        ", phone_StringAttributeData=" + phone +
        "}" + super.toString();
  }
}
