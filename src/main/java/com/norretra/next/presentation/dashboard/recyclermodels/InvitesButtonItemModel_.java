/*
 * Describes one full-width invites-button row for an Epoxy list. It holds a button label, a
 * description and an optional click callback, and pushes them onto an InvitesButtonItem view when
 * the list binds it. Each setter calls onMutation and records the assignment in a bit set, and
 * addTo rejects the model unless both texts were set. Binding resolves text through the view's
 * Context, and the two-argument bind uses the previous model to skip texts that did not change.
 * equals and hashCode, which Epoxy's diffing relies on, compare texts by value and listeners only
 * by whether they are set.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class InvitesButtonItemModel_ extends EpoxyModel<InvitesButtonItem> implements GeneratedModel<InvitesButtonItem>, InvitesButtonItemModelBuilder {

  private OnModelBoundListener<InvitesButtonItemModel_, InvitesButtonItem> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<InvitesButtonItemModel_, InvitesButtonItem> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<InvitesButtonItemModel_, InvitesButtonItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<InvitesButtonItemModel_, InvitesButtonItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Tracks which attributes were assigned: bit 0 is the click listener, bit 1 the button text, bit
   * 2 the description. addTo requires only bits 1 and 2.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  @Nullable
  private Function0<Unit> clickListener_Function0 = null;

  /**
   * Holds either a literal CharSequence or a string or plural resource with format arguments.
   * Resources are turned into text only when a Context is supplied, at bind time or through
   * getButtonText.
   */
  private StringAttributeData buttonText_StringAttributeData = new StringAttributeData();

  private StringAttributeData desc_StringAttributeData = new StringAttributeData();

  @Override
  public void addTo(EpoxyController controller) {
    // The model is handed to the controller first and checked for required texts afterwards. A
    // missing text therefore surfaces as an IllegalStateException from this call, while a model
    // with no click listener passes.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setButtonText");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setDesc");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final InvitesButtonItem object, final int position) {
    // Runs before bind. Epoxy's check throws if the model's state changed after it was added to
    // the controller, which would mean the view shows data the diff never saw.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(InvitesButtonItem object) {
    super.bind(object);
    // Each text is resolved against the view's own Context, so a resource id passed to
    // buttonText(int) becomes a string only here.
    object.setButtonText(buttonText_StringAttributeData.toString(object.getContext()));
    object.setDesc(desc_StringAttributeData.toString(object.getContext()));
    object.clickListener(clickListener_Function0);
  }

  @Override
  public void bind(InvitesButtonItem object, EpoxyModel previousModel) {
    if (!(previousModel instanceof InvitesButtonItemModel_)) {
      bind(object);
      return;
    }
    InvitesButtonItemModel_ that = (InvitesButtonItemModel_) previousModel;
    super.bind(object);
    // A text is re-applied only if its attribute data differ from the old model's. For example,
    // changing just the description re-applies the description and leaves the button label
    // untouched.
    if (buttonText_StringAttributeData != null ? !buttonText_StringAttributeData.equals(that.buttonText_StringAttributeData) : that.buttonText_StringAttributeData != null) {
      object.setButtonText(buttonText_StringAttributeData.toString(object.getContext()));
    }
    if (desc_StringAttributeData != null ? !desc_StringAttributeData.equals(that.desc_StringAttributeData) : that.desc_StringAttributeData != null) {
      object.setDesc(desc_StringAttributeData.toString(object.getContext()));
    }
    // Listeners are compared only by whether they are set. Going from null to a callback, or back,
    // re-applies the listener, but replacing one non-null callback with another does not push it
    // here.
    if ((clickListener_Function0 == null) != (that.clickListener_Function0 == null)) {
      object.clickListener(clickListener_Function0);
    }
  }

  @Override
  public void handlePostBind(InvitesButtonItem object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the second state check, so a listener that mutates this
      // model makes that check throw.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public InvitesButtonItemModel_ onBind(OnModelBoundListener<InvitesButtonItemModel_, InvitesButtonItem> listener) {
    // onMutation comes before the assignment so Epoxy can reject changes to a model already added
    // to a controller. The other setters follow the same pattern.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(InvitesButtonItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public InvitesButtonItemModel_ onUnbind(OnModelUnboundListener<InvitesButtonItemModel_, InvitesButtonItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      InvitesButtonItem object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener sees the new visibility state before the base class handles it.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public InvitesButtonItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<InvitesButtonItemModel_, InvitesButtonItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, InvitesButtonItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public InvitesButtonItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<InvitesButtonItemModel_, InvitesButtonItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public InvitesButtonItemModel_ clickListener(@Nullable Function0<Unit> clickListener) {
    // Marks the optional listener bit. addTo never requires this bit.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.clickListener_Function0 = clickListener;
    return this;
  }

  @Nullable
  public Function0<Unit> clickListener() {
    return clickListener_Function0;
  }

  public CharSequence getButtonText(Context context) {
    return buttonText_StringAttributeData.toString(context);
  }

  @Override
  public InvitesButtonItemModel_ buttonText(CharSequence buttonText) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // Null is rejected with IllegalArgumentException. Use one of the resource overloads instead of
    // a literal when the label comes from resources.
    if (buttonText == null) {
      throw new IllegalArgumentException("buttonText cannot be null");
    }
    this.buttonText_StringAttributeData.setValue(buttonText);
    return this;
  }

  @Override
  public InvitesButtonItemModel_ buttonText(int buttonTextStringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // Stores only the resource id. The string is looked up when the view is bound.
    this.buttonText_StringAttributeData.setValue(buttonTextStringRes);
    return this;
  }

  @Override
  public InvitesButtonItemModel_ buttonText(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // Format arguments are kept and applied when the resource is resolved. For example, a resource
    // such as "%d invites" with argument 3 gives "3 invites".
    this.buttonText_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public InvitesButtonItemModel_ buttonTextQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // The plural form is chosen from quantity, and the result is then formatted with formatArgs.
    this.buttonText_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getDesc(Context context) {
    return desc_StringAttributeData.toString(context);
  }

  @Override
  public InvitesButtonItemModel_ desc(CharSequence desc) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    // Same null rule as the literal buttonText setter.
    if (desc == null) {
      throw new IllegalArgumentException("desc cannot be null");
    }
    this.desc_StringAttributeData.setValue(desc);
    return this;
  }

  @Override
  public InvitesButtonItemModel_ desc(int descStringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.desc_StringAttributeData.setValue(descStringRes);
    return this;
  }

  @Override
  public InvitesButtonItemModel_ desc(int stringRes,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.desc_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public InvitesButtonItemModel_ descQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.desc_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public InvitesButtonItemModel_ id(long id) {
    // The id overloads only narrow the return type, so chained calls keep this model's own
    // setters. The base class computes the id itself.
    super.id(id);
    return this;
  }

  @Override
  public InvitesButtonItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public InvitesButtonItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public InvitesButtonItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InvitesButtonItemModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public InvitesButtonItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public InvitesButtonItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public InvitesButtonItemModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public InvitesButtonItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public InvitesButtonItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public InvitesButtonItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public InvitesButtonItemModel_ reset() {
    // Returns the model to its freshly created state before the base class resets its own fields.
    // Listeners are cleared, all assignment bits are cleared so addTo again demands both texts,
    // and the text holders are replaced with empty ones.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    clickListener_Function0 = null;
    buttonText_StringAttributeData = new StringAttributeData();
    desc_StringAttributeData = new StringAttributeData();
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof InvitesButtonItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    InvitesButtonItemModel_ that = (InvitesButtonItemModel_) o;
    // Listeners count only by presence. Two models with the same texts but different lambdas are
    // therefore equal, and the diff sees no change between them.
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
    if (buttonText_StringAttributeData != null ? !buttonText_StringAttributeData.equals(that.buttonText_StringAttributeData) : that.buttonText_StringAttributeData != null) {
      return false;
    }
    if (desc_StringAttributeData != null ? !desc_StringAttributeData.equals(that.desc_StringAttributeData) : that.desc_StringAttributeData != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener contributes 1 or 0 and each text its own hash, folded in with
    // the multiplier 31, so equal models hash alike.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener_Function0 != null ? 1 : 0);
    result = 31 * result + (buttonText_StringAttributeData != null ? buttonText_StringAttributeData.hashCode() : 0);
    result = 31 * result + (desc_StringAttributeData != null ? desc_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the texts and leaves the listeners out.
    return "InvitesButtonItemModel_{"
        + "buttonText_StringAttributeData=" + buttonText_StringAttributeData
        + ", desc_StringAttributeData=" + desc_StringAttributeData
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout(int) override was given.
    return R.layout.invites_button_item;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always spans the full width: in a 3-column grid the result is 3, whatever the
    // position or item count.
    return totalSpanCount;
  }
}
