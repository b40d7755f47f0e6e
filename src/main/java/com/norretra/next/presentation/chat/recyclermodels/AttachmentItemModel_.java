/*
 * Describes one attachment row in an Epoxy list, with an optional icon, a required title and an
 * optional click callback, and applies these settings to an AttachmentItem view. Each setter
 * records the attribute in a bit set and calls onMutation, so Epoxy can detect changes made after
 * the model is added. The controller calls addTo, which rejects a model with no title. Then
 * handlePreBind, bind and handlePostBind run as the row is shown, and unbind runs when it is
 * recycled. The two-argument bind compares fields the same way equals does and updates only those
 * that differ.
 */
package com.norretra.next.presentation.chat.recyclermodels;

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

public class AttachmentItemModel_ extends EpoxyModel<AttachmentItem> implements GeneratedModel<AttachmentItem>, AttachmentItemModelBuilder {
  private OnModelBoundListener<AttachmentItemModel_, AttachmentItem> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AttachmentItemModel_, AttachmentItem> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AttachmentItemModel_, AttachmentItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AttachmentItemModel_, AttachmentItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that icon was set, bit 1 title and bit 2 onClick. A bit stays set until reset
   * clears it, even if the value given was null.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  /**
   * When no icon has been assigned, bind does not pass this value and calls the view's no-argument
   * setIcon instead.
   */
  private Integer icon_Integer = null;

  /**
   * Holds either literal text or a string or plural resource with format args. It is turned into
   * text only at bind time, using the view's Context.
   */
  private StringAttributeData title_StringAttributeData = new StringAttributeData();

  private Function0<Unit> onClick_Function0 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Title is the only attribute whose absence is rejected; icon and onClick may stay unset.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AttachmentItem object,
      final int position) {
    // Any setter call between adding and binding changes the state recorded at add time and makes
    // this check fail.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(AttachmentItem object) {
    super.bind(object);
    // An icon explicitly set to null still takes this branch and passes null. Only an icon that
    // was never assigned uses the no-argument setIcon.
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
        object.setIcon(icon_Integer);
    } else {
        object.setIcon();
    }
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setOnClick(onClick_Function0);
  }

  @Override
  public void bind(AttachmentItem object, EpoxyModel previousModel) {
    // Only a previous model of the same class can be compared field by field; any other model gets
    // a full bind.
    if (!(previousModel instanceof AttachmentItemModel_)) {
      bind(object);
      return;
    }
    AttachmentItemModel_ that = (AttachmentItemModel_) previousModel;
    super.bind(object);
    // There are four cases. If both models assigned an icon and the values differ, it is set. If
    // only this model assigned one, it is set. If only the previous model assigned one, it is
    // reset with setIcon(). If neither did, nothing happens. For example, previous icon 5 and
    // current icon 5 makes no call.
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      if (that.assignedAttributes_epoxyGeneratedModel.get(0)) {
        if (icon_Integer != null ? !icon_Integer.equals(that.icon_Integer) : that.icon_Integer != null) {
          object.setIcon(icon_Integer);
        }
      } else {
        object.setIcon(icon_Integer);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.setIcon();
    }
    // Equal text or equal resource and args skip both resolving the text and calling setTitle.
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    // Callbacks are compared by presence only, as in equals and hashCode, so setOnClick runs only
    // when one side is null and the other is not.
    if ((onClick_Function0 == null) != (that.onClick_Function0 == null)) {
      object.setOnClick(onClick_Function0);
    }
  }

  @Override
  public void handlePostBind(final AttachmentItem object, final int position) {
    // The listener runs before the second state check, so a listener that changes the model makes
    // that check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AttachmentItemModel_ onBind(
      OnModelBoundListener<AttachmentItemModel_, AttachmentItem> listener) {
    // Each setter calls onMutation so that a change made after the model was added is reported.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AttachmentItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Passes null to the view's setOnClick so the recycled view is not left holding this model's
    // callback.
    object.setOnClick(null);
  }

  @Override
  public AttachmentItemModel_ onUnbind(
      OnModelUnboundListener<AttachmentItemModel_, AttachmentItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AttachmentItem object) {
    // The model's own listener is told about the change before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AttachmentItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AttachmentItemModel_, AttachmentItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AttachmentItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AttachmentItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AttachmentItemModel_, AttachmentItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AttachmentItemModel_ icon(Integer icon) {
    // The bit is set even for a null icon, so bind then passes null rather than calling setIcon().
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.icon_Integer = icon;
    return this;
  }

  public Integer icon() {
    return icon_Integer;
  }

  public CharSequence getTitle(Context context) {
    return title_StringAttributeData.toString(context);
  }

  @Override
  public AttachmentItemModel_ title(CharSequence title) {
    onMutation();
    // The bit is set before the null check. After an IllegalArgumentException the title still
    // counts as assigned and keeps its earlier value.
    assignedAttributes_epoxyGeneratedModel.set(1);
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    title_StringAttributeData.setValue(title);
    return this;
  }

  @Override
  public AttachmentItemModel_ title(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // The resource is looked up only when the title is needed, in bind or getTitle, with the
    // Context supplied there.
    title_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public AttachmentItemModel_ title(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public AttachmentItemModel_ titleQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // The quantity selects the plural form. Like the other resource setters, it is resolved only
    // at bind time.
    title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public AttachmentItemModel_ onClick(Function0<Unit> onClick) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.onClick_Function0 = onClick;
    return this;
  }

  public Function0<Unit> onClick() {
    return onClick_Function0;
  }

  @Override
  public AttachmentItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AttachmentItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AttachmentItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AttachmentItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AttachmentItemModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public AttachmentItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AttachmentItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AttachmentItemModel_ spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public AttachmentItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AttachmentItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AttachmentItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public AttachmentItemModel_ reset() {
    // Returns the model to its starting state. Listeners, attribute bits and values are cleared,
    // and a fresh StringAttributeData replaces the old one. The base class then resets its own
    // fields.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    icon_Integer = null;
    title_StringAttributeData = new StringAttributeData();
    onClick_Function0 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AttachmentItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AttachmentItemModel_ that = (AttachmentItemModel_) o;
    // Listeners are compared by presence, not identity, so two models holding different non-null
    // listeners compare equal.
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
    if (icon_Integer != null ? !icon_Integer.equals(that.icon_Integer) : that.icon_Integer != null) {
      return false;
    }
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      return false;
    }
    if ((onClick_Function0 == null) != (that.onClick_Function0 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals. Listeners and onClick add 1 or 0 by presence, icon and title add their own
    // hashCode, and each step multiplies the running result by 31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (icon_Integer != null ? icon_Integer.hashCode() : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (onClick_Function0 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only icon and title are printed, followed by the base class's string.
    return "AttachmentItemModel_{" +
        "icon_Integer=" + icon_Integer +
        ", title_StringAttributeData=" + title_StringAttributeData +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used when layout() has not been called.
    return R.layout.attachment;
  }
}
