/*
 * Describes one full-width tariff row for an Epoxy list. A caller sets it up through chained
 * setters, adds it to an EpoxyController, and the library later binds it to a TariffItem view
 * inflated from R.layout.tariff_item. Each attribute setter records the attribute's index in a bit
 * set and calls onMutation, so addTo can refuse a model that lacks isExpanded, detailParams, title
 * or description. Text attributes are kept as StringAttributeData and are turned into strings with
 * the view's Context only at bind time. equals, hashCode and the diffing bind overload share the
 * same per-attribute comparisons, and all three treat listeners by presence only.
 */
package com.norretra.next.presentation.tariffs.tarifftab.recyclermodels;

import android.content.Context;

import com.norretra.next.R;
import com.norretra.next.data.ParamRest;
import com.norretra.next.presentation.tariffs.tarifftab.TariffItemState;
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
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Model for one tariff row. Its attribute fields are the state that equals and hashCode compare,
 * while the four listener fields count only as present or absent.
 */
@SuppressWarnings({"MissingTransitionAnnotation", "unchecked", "UnnecessaryLocalVariable", "UnnecessaryInitCause"})
public class TariffItemModel_ extends EpoxyModel<TariffItem> implements TariffItemModelBuilder, GeneratedModel<TariffItem> {
  // The listener fields below are set through onBind, onUnbind and the two visibility setters, are
  // cleared by reset, and are called only when non-null.
  private OnModelBoundListener<TariffItemModel_, TariffItem> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TariffItemModel_, TariffItem> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TariffItemModel_, TariffItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TariffItemModel_, TariffItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  // Holds one bit per attribute: 0 clickListener, 1 detailParams, 2 internetParam, 3 isExpanded, 4
  // current, 5 title, 6 description, 7 cost. addTo checks only bits 3, 1, 5 and 6, so
  // internetParam, current, cost and clickListener may stay unset.
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(8);

  // Stays null until clickListener is called, and bind passes it to the view as it is.
  private Function0<Unit> clickListener_tariffitemtab_Function0 = null;

  private List<ParamRest> detailParams_tariffitemtab_List = null;

  // Optional, so bind hands null to the view when it was never set.
  private ParamRest internetParam_Param = null;

  private TariffItemState isExpanded_tariffitemtab_TariffItemState = null;

  // Defaults to false when current is never called.
  private boolean current_Boolean = false;

  // Title and description start with no value. Each setter overwrites the single holder, so the
  // last call wins whether it passed text, a resource id, format arguments or a plural resource.
  private StringAttributeData title_StringAttributeData = new StringAttributeData();

  private StringAttributeData description_StringAttributeData = new StringAttributeData();

  // Cost starts from the R.string.empty resource, so a model whose cost is never set still renders
  // that resource's text.
  private StringAttributeData cost_StringAttributeData = new StringAttributeData(R.string.empty);

  // Runs super.addTo and debug validation first. It then throws IllegalStateException for the
  // first required attribute whose bit is unset, checked in the order isExpanded, detailParams,
  // title, description. For example, a model with only title and description set fails on
  // isExpanded.
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for isExpanded");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setDetailParams");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(5)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(6)) {
      throw new IllegalStateException("A value is required for setDescription");
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, TariffItem object, final int position) {
    // Makes Epoxy check that the model's state still matches what it was when added, failing with
    // this message if a setter ran in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  // Full bind that pushes every attribute into the view. The three text attributes are resolved
  // with the TariffItem's own Context, so string resources, format arguments and plurals are
  // applied only now.
  @Override
  public void bind(TariffItem object) {
    super.bind(object);
    object.isExpanded(isExpanded_tariffitemtab_TariffItemState);
    object.setDetailParams(detailParams_tariffitemtab_List);
    object.setCost(cost_StringAttributeData.toString(object.getContext()));
    object.internetParam(internetParam_Param);
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setDescription(description_StringAttributeData.toString(object.getContext()));
    object.setCurrent(current_Boolean);
    object.clickListener(clickListener_tariffitemtab_Function0);
  }

  // Partial bind, used when the view last showed another model. Only attributes that differ from
  // that model are pushed again, which avoids repeated setter calls on the TariffItem.
  @Override
  public void bind(TariffItem object, EpoxyModel previousModel) {
    // A previous model of another class has no comparable fields, so the full bind runs instead.
    if (!(previousModel instanceof TariffItemModel_)) {
      bind(object);
      return;
    }
    TariffItemModel_ that = (TariffItemModel_) previousModel;
    super.bind(object);

    // Each check is a null-safe inequality: two nulls count as equal, and a null against a value
    // counts as a change.
    if ((isExpanded_tariffitemtab_TariffItemState != null ? !isExpanded_tariffitemtab_TariffItemState.equals(that.isExpanded_tariffitemtab_TariffItemState) : that.isExpanded_tariffitemtab_TariffItemState != null)) {
      object.isExpanded(isExpanded_tariffitemtab_TariffItemState);
    }
    if ((detailParams_tariffitemtab_List != null ? !detailParams_tariffitemtab_List.equals(that.detailParams_tariffitemtab_List) : that.detailParams_tariffitemtab_List != null)) {
      object.setDetailParams(detailParams_tariffitemtab_List);
    }
    if ((cost_StringAttributeData != null ? !cost_StringAttributeData.equals(that.cost_StringAttributeData) : that.cost_StringAttributeData != null)) {
      object.setCost(cost_StringAttributeData.toString(object.getContext()));
    }
    if ((internetParam_Param != null ? !internetParam_Param.equals(that.internetParam_Param) : that.internetParam_Param != null)) {
      object.internetParam(internetParam_Param);
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    if ((description_StringAttributeData != null ? !description_StringAttributeData.equals(that.description_StringAttributeData) : that.description_StringAttributeData != null)) {
      object.setDescription(description_StringAttributeData.toString(object.getContext()));
    }
    if (current_Boolean != that.current_Boolean) {
      object.setCurrent(current_Boolean);
    }
    // The click listener is compared only by presence. Replacing one non-null listener with
    // another therefore does not call clickListener here; it is passed again only when it changes
    // between null and non-null.
    if ((clickListener_tariffitemtab_Function0 == null) != (that.clickListener_tariffitemtab_Function0 == null)) {
      object.clickListener(clickListener_tariffitemtab_Function0);
    }
  }

  // After binding, calls the bound listener (if any) with this model, the view and the adapter
  // position, then checks again that the model's state did not change during the bind.
  @Override
  public void handlePostBind(final TariffItem object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  // Listener setters call onMutation before storing, just as attribute setters do, and return this
  // for chaining. Passing null removes the listener.
  @Override
  public TariffItemModel_ onBind(OnModelBoundListener<TariffItemModel_, TariffItem> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TariffItem object) {
    // The unbound listener, when set, is called after the base unbind.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TariffItemModel_ onUnbind(OnModelUnboundListener<TariffItemModel_, TariffItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      TariffItem object) {
    // The model's own listener runs before the base implementation sees the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TariffItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TariffItemModel_, TariffItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TariffItem object) {
    // Passes the visible fractions and pixel sizes to the listener unchanged, then forwards them
    // to the base class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TariffItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TariffItemModel_, TariffItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TariffItemModel_ clickListener(Function0<Unit> clickListener) {
    // Sets bit 0. A null listener is accepted and stored.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.clickListener_tariffitemtab_Function0 = clickListener;
    return this;
  }

  public Function0<Unit> clickListener() {
    return clickListener_tariffitemtab_Function0;
  }

  @Override
  public TariffItemModel_ detailParams(List<ParamRest> detailParams) {
  // Rejects null before any state changes, so after a failed call bit 1 stays unset and addTo
  // still reports the missing value.
  if (detailParams == null) {
      throw new IllegalArgumentException("detailParams cannot be null");
  }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.detailParams_tariffitemtab_List = detailParams;
    return this;
  }

  public List<ParamRest> detailParams() {
    return detailParams_tariffitemtab_List;
  }

  @Override
  public TariffItemModel_ internetParam(ParamRest internetParam) {
    // Optional attribute. Null is accepted and simply stored.
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.internetParam_Param = internetParam;
    return this;
  }

  public ParamRest internetParam() {
    return internetParam_Param;
  }

  @Override
  public TariffItemModel_ isExpanded(TariffItemState isExpanded) {
  // Like detailParams, null is rejected before bit 3 or the field is touched.
  if (isExpanded == null) {
      throw new IllegalArgumentException("isExpanded cannot be null");
  }
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.isExpanded_tariffitemtab_TariffItemState = isExpanded;
    return this;
  }

  public TariffItemState isExpanded() {
    return isExpanded_tariffitemtab_TariffItemState;
  }

  @Override
  public TariffItemModel_ current(boolean current) {
    // Records bit 4 even when the value equals the false default, although addTo does not require
    // it.
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.current_Boolean = current;
    return this;
  }

  public boolean current() {
    return current_Boolean;
  }

  /**
   * @return The current value that has been set for title.
   */
  public CharSequence getTitle(Context context) {
    return title_StringAttributeData.toString(context);
  }

  // Stores the text directly. Any earlier resource id or format arguments held for title are
  // replaced.
  @Override
  public TariffItemModel_ title(CharSequence title) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
  if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
  }
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  @Override
  public TariffItemModel_ title(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    this.title_StringAttributeData.setValue(stringRes);
    return this;
  }

  // Keeps the resource id and format arguments, which are applied when bind resolves the string
  // against the Context.
  @Override
  public TariffItemModel_ title(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    this.title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  // Plural variant: quantity selects the plural form of pluralRes at bind time, and formatArgs are
  // applied to that form.
  @Override
  public TariffItemModel_ titleQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    this.title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * @return The current value that has been set for description.
   */
  public CharSequence getDescription(Context context) {
    return description_StringAttributeData.toString(context);
  }

  // Follows the same pattern as title, but for bit 6.
  @Override
  public TariffItemModel_ description(CharSequence description) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(6);
  if (description == null) {
      throw new IllegalArgumentException("description cannot be null");
  }
    this.description_StringAttributeData.setValue(description);
    return this;
  }

  @Override
  public TariffItemModel_ description(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(6);
    this.description_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public TariffItemModel_ description(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(6);
    this.description_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public TariffItemModel_ descriptionQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(6);
    this.description_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * @return The current value that has been set for cost.
   */
  public CharSequence getCost(Context context) {
    return cost_StringAttributeData.toString(context);
  }

  // Replaces the R.string.empty default held in the cost field and sets bit 7.
  @Override
  public TariffItemModel_ cost(CharSequence cost) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(7);
    this.cost_StringAttributeData.setValue(cost);
    return this;
  }

  @Override
  public TariffItemModel_ cost(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(7);
    this.cost_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public TariffItemModel_ cost(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(7);
    this.cost_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  // When resolved at bind time, quantity picks the plural form of pluralRes for the cost text.
  @Override
  public TariffItemModel_ costQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(7);
    this.cost_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  // The id, layout, span and visibility overloads only delegate to EpoxyModel and narrow the
  // return type to this class for chaining.
  @Override
  public TariffItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TariffItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TariffItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TariffItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TariffItemModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TariffItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  // Sets a layout for this instance in place of the R.layout.tariff_item default from
  // getDefaultLayout.
  @Override
  public TariffItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TariffItemModel_ spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TariffItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TariffItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TariffItemModel_ hide() {
    super.hide();
    return this;
  }

  // Returns every attribute and listener to its field default and clears the bit set, so addTo
  // fails again until the required attributes are set anew. Text attributes get fresh
  // StringAttributeData objects, and cost again starts from R.string.empty.
  @Override
  public TariffItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    clickListener_tariffitemtab_Function0 = null;
    detailParams_tariffitemtab_List = null;
    internetParam_Param = null;
    isExpanded_tariffitemtab_TariffItemState = null;
    current_Boolean = false;
    title_StringAttributeData = new StringAttributeData();
    description_StringAttributeData = new StringAttributeData();
    cost_StringAttributeData = new StringAttributeData(R.string.empty);
    super.reset();
    return this;
  }

  // Always takes the full row. In a grid of 3 spans it returns 3 for any position or item count.
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.tariff_item;
  }

  // Epoxy's diffing relies on this equality, so changing any attribute marks the item as changed.
  // Listeners count only by presence, so swapping one non-null listener for another leaves two
  // models equal.
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TariffItemModel_)) return false;
    // State held by EpoxyModel itself must match before any of this class's fields are compared.
    if (!super.equals(o)) return false;

    TariffItemModel_ that = (TariffItemModel_) o;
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
    if ((clickListener_tariffitemtab_Function0 == null) != (that.clickListener_tariffitemtab_Function0 == null)) {
      return false;
    }
    if ((detailParams_tariffitemtab_List != null ? !detailParams_tariffitemtab_List.equals(that.detailParams_tariffitemtab_List) : that.detailParams_tariffitemtab_List != null)) {
      return false;
    }
    if ((internetParam_Param != null ? !internetParam_Param.equals(that.internetParam_Param) : that.internetParam_Param != null)) {
      return false;
    }
    if ((isExpanded_tariffitemtab_TariffItemState != null ? !isExpanded_tariffitemtab_TariffItemState.equals(that.isExpanded_tariffitemtab_TariffItemState) : that.isExpanded_tariffitemtab_TariffItemState != null)) {
      return false;
    }
    if (current_Boolean != that.current_Boolean) {
      return false;
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      return false;
    }
    if ((description_StringAttributeData != null ? !description_StringAttributeData.equals(that.description_StringAttributeData) : that.description_StringAttributeData != null)) {
      return false;
    }
    if ((cost_StringAttributeData != null ? !cost_StringAttributeData.equals(that.cost_StringAttributeData) : that.cost_StringAttributeData != null)) {
      return false;
    }

    return true;
  }

  // Mirrors equals field by field using the usual 31 multiplier. Each listener adds only 1 or 0,
  // so models that differ only in which non-null click lambda they hold hash the same, which is
  // consistent with equals.
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener_tariffitemtab_Function0 != null ? 1 : 0);
    result = 31 * result + (detailParams_tariffitemtab_List != null ? detailParams_tariffitemtab_List.hashCode() : 0);
    result = 31 * result + (internetParam_Param != null ? internetParam_Param.hashCode() : 0);
    result = 31 * result + (isExpanded_tariffitemtab_TariffItemState != null ? isExpanded_tariffitemtab_TariffItemState.hashCode() : 0);
    result = 31 * result + (current_Boolean ? 1 : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (description_StringAttributeData != null ? description_StringAttributeData.hashCode() : 0);
    result = 31 * result + (cost_StringAttributeData != null ? cost_StringAttributeData.hashCode() : 0);
    return result;
  }

  // Lists the attributes but leaves out all listeners, then appends the base model's text.
  @Override
  public String toString() {
    return "TariffItemModel_{" +
        "detailParams_List=" + detailParams_tariffitemtab_List +
        ", internetParam_ParamRest=" + internetParam_Param +
        ", isExpanded_TariffItemState=" + isExpanded_tariffitemtab_TariffItemState +
        ", current_Boolean=" + current_Boolean +
        ", title_StringAttributeData=" + title_StringAttributeData +
        ", description_StringAttributeData=" + description_StringAttributeData +
        ", cost_StringAttributeData=" + cost_StringAttributeData +
        "}" + super.toString();
  }
}
