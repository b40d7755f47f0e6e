/*
 * Epoxy model that fills a CodeItem view with a code string and an optional click callback, and
 * takes a full row in a grid. Each builder-style setter reports the change through onMutation
 * before storing it, and marks required attributes in a bitset. addTo refuses the model unless a
 * code was set. A full bind resolves the text against the view's Context, while a rebind against a
 * previous model of the same class pushes only the fields that differ. Optional bound, unbound and
 * visibility listeners are called when set, and equals and hashCode compare them only by whether
 * they are present.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class CodeItemModel_ extends EpoxyModel<CodeItem> implements GeneratedModel<CodeItem>, CodeItemModelBuilder {
  private OnModelBoundListener<CodeItemModel_, CodeItem> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CodeItemModel_, CodeItem> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CodeItemModel_, CodeItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CodeItemModel_, CodeItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that clickListener was called and bit 1 that a code was given. Only bit 1 is
   * checked, in addTo, and reset clears both.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private Function0<Unit> clickListener_Function0 = null;

  private StringAttributeData code_StringAttributeData = new StringAttributeData();

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs while the controller collects its models, so a row without a code fails there
    // and not later on bind.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setCode");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, CodeItem dataBinding,
      final int position) {
    // Fails if the model's state differs from what it was when added to the controller, so edits
    // made after addTo surface before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(CodeItem object) {
    super.bind(object);
    // The text is resolved here rather than in the setter because a string or plural resource
    // needs the view's Context to become text.
    object.setCode(code_StringAttributeData.toString(object.getContext()));
    object.clickListener(clickListener_Function0);
  }

  @Override
  public void bind(CodeItem object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so every field is bound.
    if (!(previousModel instanceof CodeItemModel_)) {
      bind(object);
      return;
    }
    CodeItemModel_ that = (CodeItemModel_) previousModel;
    super.bind(object);
    // The text is set again only when the stored code differs from the previous one, so a rebind
    // with the same code leaves the view's text untouched.
    if ((code_StringAttributeData != null ? !(code_StringAttributeData.equals(that.code_StringAttributeData)) : that.code_StringAttributeData != null)) {
      object.setCode(code_StringAttributeData.toString(object.getContext()));
    }
    // The callback is pushed only when it changes between null and non-null. Swapping one non-null
    // callback for another does not reach the view on this path.
    if ((((clickListener_Function0 == null)) != ((that.clickListener_Function0 == null)))) {
      object.clickListener(clickListener_Function0);
    }
  }

  @Override
  public void handlePostBind(CodeItem object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The check runs again after the bound listener has run, so a listener that edits the model
    // during bind is caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CodeItemModel_ onBind(OnModelBoundListener<CodeItemModel_, CodeItem> listener) {
    // onMutation comes before the assignment, so a change to a model already added to a controller
    // is reported before any field moves.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CodeItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CodeItemModel_ onUnbind(
      OnModelUnboundListener<CodeItemModel_, CodeItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CodeItem object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The registered listener sees the new visibility state before the base class handles it.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CodeItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CodeItemModel_, CodeItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CodeItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CodeItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CodeItemModel_, CodeItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CodeItemModel_ clickListener(Function0<Unit> clickListener) {
    // A null callback still sets bit 0, and nothing in addTo requires this bit.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.clickListener_Function0 = clickListener;
    return this;
  }

  public Function0<Unit> clickListener() {
    return clickListener_Function0;
  }

  /**
   * Codes set by resource id can be read only through a Context, which is why this getter takes
   * one.
   */
  public CharSequence getCode(Context context) {
    return code_StringAttributeData.toString(context);
  }

  @Override
  public CodeItemModel_ code(CharSequence code) {
    // onMutation and bit 1 run before the null check, so a null code throws yet still leaves the
    // code marked as assigned.
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    if (code == null) {
      throw new IllegalArgumentException("code cannot be null");
    }
    this.code_StringAttributeData.setValue(code);
    return this;
  }

  @Override
  public CodeItemModel_ code(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // Only the resource id is stored here. The string is looked up when the model is bound or when
    // getCode is called.
    this.code_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public CodeItemModel_ code(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.code_StringAttributeData.setValue(stringRes,formatArgs);
    return this;
  }

  @Override
  public CodeItemModel_ codeQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // The quantity picks the plural form when the text is resolved. For example, quantity 1 and
    // quantity 5 can give different strings from the same pluralRes.
    this.code_StringAttributeData.setValue(pluralRes,quantity, formatArgs);
    return this;
  }

  @Override
  public CodeItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CodeItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CodeItemModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CodeItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CodeItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CodeItemModel_ id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public CodeItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CodeItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CodeItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CodeItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CodeItemModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Puts the listeners and callback back to null, clears both bits and installs an empty code
   * holder. addTo then fails until a code is set again.
   */
  @Override
  public CodeItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    clickListener_Function0 = null;
    code_StringAttributeData = new StringAttributeData();
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CodeItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CodeItemModel_ that = (CodeItemModel_) o;
    // Listeners count only by presence, so two models with different non-null callbacks compare
    // equal and do not trigger a rebind.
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
    if ((code_StringAttributeData != null ? !code_StringAttributeData.equals(that.code_StringAttributeData) : that.code_StringAttributeData != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Follows equals: each listener and the callback add 1 if present and 0 if not, folded with a
    // factor of 31. For example, a base of 7 with a bound listener gives 31*7+1 = 218 after the
    // first step.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener_Function0 != null ? 1 : 0);
    result = 31 * result + (code_StringAttributeData != null ? code_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CodeItemModel_{"
        + "code_StringAttributeData=" + code_StringAttributeData
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used as the layout when none is given through layout().
    return R.layout.history_code_item;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total span count makes every code row fill a whole grid line. With 3 spans,
    // for example, it takes all 3.
    return totalSpanCount;
  }
}
