/*
 * Epoxy model that fills an AdditionalNumbersItem view with a title, a description and a click
 * callback, and takes the full width of any grid. Callers chain the setters, which record values,
 * call onMutation and mark bits in a BitSet. addTo then requires a title and a description before
 * the model joins the controller. On bind, the text is resolved against the view's Context and
 * pushed with the callback. The diffing bind overload pushes only what differs from the previous
 * model. equals and hashCode compare text data but only the presence of callbacks and listeners,
 * and Epoxy's diffing relies on both.
 */
package com.norretra.next.presentation.settings.attachednumbers.recycler;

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
 * A {@link EpoxyModel} representing a row in a list.
 */
public class AdditionalNumbersItemModel_ extends EpoxyModel<AdditionalNumbersItem> implements GeneratedModel<AdditionalNumbersItem>, AdditionalNumbersItemModelBuilder {
  private OnModelBoundListener<AdditionalNumbersItemModel_, AdditionalNumbersItem> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AdditionalNumbersItemModel_, AdditionalNumbersItem> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AdditionalNumbersItemModel_, AdditionalNumbersItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AdditionalNumbersItemModel_, AdditionalNumbersItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records onClick, bit 1 the title and bit 2 the description; addTo checks bits 1 and 2,
   * and reset clears all three.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  /**
   * Compared by presence only, in equals, hashCode and the diffing bind, so swapping one non-null
   * lambda for another does not make two models unequal.
   */
  private Function0<Unit> onClick_Function0;

  /**
   * Holds the text as a CharSequence, a string resource, a formatted resource or a plural
   * resource, and resolves it only when given a Context, so a resource id stays unresolved until
   * bind or getTitle.
   */
  private StringAttributeData title_StringAttributeData = new StringAttributeData();

  private StringAttributeData description_StringAttributeData = new StringAttributeData();

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs the base-class debug validation before the required-attribute checks, so a missing
    // title is reported when the model is added rather than when it is first bound.
    addWithDebugValidation(controller);
    // Any of the four title setters sets this bit. A model given only a description therefore
    // fails here with the title message, and the description check is never reached.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setDescription");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AdditionalNumbersItem object,
      final int position) {
    // Compares the model's state with the state recorded when it was added. If a setter was called
    // in between, bind is refused with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(AdditionalNumbersItem object) {
    super.bind(object);
    // Resolves the text through the view's own Context, so a resource set with title(int) becomes
    // its string only at this point.
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setDescription(description_StringAttributeData.toString(object.getContext()));
    object.setOnClick(onClick_Function0);
  }

  /**
   * Called with the model that last bound this view, so unchanged attributes are not pushed again.
   */
  @Override
  public void bind(final AdditionalNumbersItem object, EpoxyModel previousModel) {
    // A null previous model or one of another class gets a full bind instead, since there is
    // nothing of this type to compare against.
    if (!(previousModel instanceof AdditionalNumbersItemModel_)) {
      bind(object);
      return;
    }
    AdditionalNumbersItemModel_ that = (AdditionalNumbersItemModel_) previousModel;
    super.bind(object);
    // The title is re-resolved and set only when its StringAttributeData differs. For example, the
    // same resource id with the same format args counts as unchanged.
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    if ((description_StringAttributeData != null ? !description_StringAttributeData.equals(that.description_StringAttributeData) : that.description_StringAttributeData != null)) {
      object.setDescription(description_StringAttributeData.toString(object.getContext()));
    }
    // Pushed only when one model has a callback and the other has none, matching the presence-only
    // comparison in equals.
    if (((onClick_Function0 == null) != (that.onClick_Function0 == null))) {
      object.setOnClick(onClick_Function0);
    }
  }

  @Override
  public void handlePostBind(final AdditionalNumbersItem object, final int position) {
    // The bound listener receives the adapter position along with this model and the view.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The check runs after the listener, so a listener that changes this model also trips it.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AdditionalNumbersItemModel_ onBind(
      OnModelBoundListener<AdditionalNumbersItemModel_, AdditionalNumbersItem> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AdditionalNumbersItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears the view's callback on unbind, so a recycled view keeps no reference to this model's
    // lambda until it is bound again.
    object.setOnClick((Function0<Unit>) null);
  }

  @Override
  public AdditionalNumbersItemModel_ onUnbind(
      OnModelUnboundListener<AdditionalNumbersItemModel_, AdditionalNumbersItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AdditionalNumbersItem object) {
    // The custom listener is notified before the base-class handling runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AdditionalNumbersItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AdditionalNumbersItemModel_, AdditionalNumbersItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AdditionalNumbersItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AdditionalNumbersItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AdditionalNumbersItemModel_, AdditionalNumbersItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AdditionalNumbersItemModel_ onClick(Function0<Unit> onClick) {
    // Marks the callback as assigned even when null is passed; addTo does not check this bit.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.onClick_Function0 = onClick;
    return this;
  }

  public Function0<Unit> onClick() {
    return onClick_Function0;
  }

  /**
   * The title of the row
   */
  public CharSequence getTitle(Context context) {
    return title_StringAttributeData.toString(context);
  }

  /**
   * The title of the row
   */
  @Override
  public AdditionalNumbersItemModel_ title(CharSequence title) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // Null is rejected with an exception; the resource overloads take an int and so cannot pass
    // null.
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    title_StringAttributeData.setValue(title);
    return this;
  }

  /**
   * The title of the row
   */
  @Override
  public AdditionalNumbersItemModel_ title(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    title_StringAttributeData.setValue(stringRes);
    return this;
  }

  /**
   * The title of the row
   */
  @Override
  public AdditionalNumbersItemModel_ title(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // The format args are stored with the resource and applied only when the text is resolved
    // against a Context.
    title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  /**
   * The title of the row
   */
  @Override
  public AdditionalNumbersItemModel_ titleQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // The plural form is picked by quantity at resolution time, so quantity 1 and quantity 5 can
    // resolve to different strings from the same resource.
    title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * Description of the row
   */
  public CharSequence getDescription(Context context) {
    return description_StringAttributeData.toString(context);
  }

  /**
   * Description of the row
   */
  @Override
  public AdditionalNumbersItemModel_ description(CharSequence description) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    if (description == null) {
      throw new IllegalArgumentException("description cannot be null");
    }
    description_StringAttributeData.setValue(description);
    return this;
  }

  /**
   * Description of the row
   */
  @Override
  public AdditionalNumbersItemModel_ description(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    description_StringAttributeData.setValue(stringRes);
    return this;
  }

  /**
   * Description of the row
   */
  @Override
  public AdditionalNumbersItemModel_ description(int stringRes,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    description_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  /**
   * Description of the row
   */
  @Override
  public AdditionalNumbersItemModel_ descriptionQuantityRes(int pluralRes,
      int quantity, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    description_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * Each id overload delegates to the base class and returns this class, so chained calls keep
   * access to title, description and onClick.
   */
  @Override
  public AdditionalNumbersItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AdditionalNumbersItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AdditionalNumbersItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AdditionalNumbersItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AdditionalNumbersItemModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public AdditionalNumbersItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AdditionalNumbersItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AdditionalNumbersItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  /**
   * show, hide and show(boolean) only narrow the return type of the base visibility calls.
   */
  @Override
  public AdditionalNumbersItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AdditionalNumbersItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AdditionalNumbersItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public AdditionalNumbersItemModel_ reset() {
    // reset returns the model to its unset state: all listeners and the callback become null and
    // the assigned bits are cleared.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    onClick_Function0 = null;
    // New StringAttributeData instances replace the old ones, so nothing set earlier carries over
    // into the next use of the model.
    title_StringAttributeData = new StringAttributeData();
    description_StringAttributeData = new StringAttributeData();
    // The base-class reset runs last, after every field this class owns has been cleared.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AdditionalNumbersItemModel_)) return false;
    if (!super.equals(o)) return false;
    AdditionalNumbersItemModel_ that = (AdditionalNumbersItemModel_) o;
    // Listeners are compared by null or non-null only. Two models that differ only in which
    // listener instance they hold are equal, and the diff sees no change.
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
    if ((onClick_Function0 == null) != (that.onClick_Function0 == null)) {
      return false;
    }
    // The text is compared as StringAttributeData, so a literal string and a resource that
    // resolves to the same words are still different.
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      return false;
    }
    if (description_StringAttributeData != null ? !description_StringAttributeData.equals(that.description_StringAttributeData) : that.description_StringAttributeData != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener and the callback adds 1 if set and 0 if not. With a base hash
    // h and only onClick set, the value is 31^5·h + 31^2 before the text hashes are folded in.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClick_Function0 != null ? 1 : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (description_StringAttributeData != null ? description_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the text data is printed; callbacks and listeners are left out.
    return "AdditionalNumbersItemModel_{" +
        "title_StringAttributeData=" + title_StringAttributeData +
        ", description_StringAttributeData=" + description_StringAttributeData +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout() was never called on the builder.
    return R.layout.item_additional_number;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Claims every span of the grid. With a total span count of 4 the row takes 4 spans, a full
    // line, unless an override callback is set through spanSizeOverride.
    return totalSpanCount;
  }
}
