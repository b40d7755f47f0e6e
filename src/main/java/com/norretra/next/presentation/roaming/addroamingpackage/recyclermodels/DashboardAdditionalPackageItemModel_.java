/*
 * Binds cost, amount and an optional click callback onto a DashboardAdditionalPackageItem view for
 * an Epoxy list, and checks that the list is built correctly. Callers fill the model through the
 * chained setters, which record in a bit set which attributes were given, and addTo refuses to add
 * the model unless cost and amount are both present. When Epoxy binds, the full bind pushes every
 * value, while the diffing bind compares with the previously bound model and only touches values
 * that changed. Setters and listener registrations call onMutation first, and handlePreBind and
 * handlePostBind check that the model was not changed after it was added or while it was bound.
 * equals and hashCode use the same fields, so Epoxy can tell when a rebind is needed.
 */
package com.norretra.next.presentation.roaming.addroamingpackage.recyclermodels;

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

public class DashboardAdditionalPackageItemModel_ extends EpoxyModel<DashboardAdditionalPackageItem> implements GeneratedModel<DashboardAdditionalPackageItem>, DashboardAdditionalPackageItemModelBuilder {
  private OnModelBoundListener<DashboardAdditionalPackageItemModel_, DashboardAdditionalPackageItem> onBindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DashboardAdditionalPackageItemModel_, DashboardAdditionalPackageItem> onUnbindListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DashboardAdditionalPackageItemModel_, DashboardAdditionalPackageItem> onVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DashboardAdditionalPackageItemModel_, DashboardAdditionalPackageItem> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 marks clickListener, bit 1 marks cost and bit 2 marks amount as set; addTo requires only
   * bits 1 and 2, and reset clears all three.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
  @Nullable
  private Function0<Unit> clickListener;
  /**
   * cost and amount hold their text as StringAttributeData, so a value may be a literal, a string
   * resource, a formatted resource or a plural, and it is resolved against the view's Context only
   * at bind time.
   */
  private StringAttributeData costData;
  private StringAttributeData amountData;

  public DashboardAdditionalPackageItemModel_() {
    super();
    // Creating both holders up front keeps costData and amountData non-null, so the setters can
    // write into them directly.
    this.costData = new StringAttributeData();
    this.amountData = new StringAttributeData();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The parent registers the model with the controller first, and the checks that follow throw
    // IllegalStateException if cost or amount was never set; for example, a model given only an id
    // and a clickListener fails with the setCost message.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setCost");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setAmount");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DashboardAdditionalPackageItem object, int position) {
    // Compares the model with the state captured when it was added and throws if they differ, so a
    // setter called after addTo is caught before the view is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void bind(DashboardAdditionalPackageItem object) {
    super.bind(object);
    // Each text is resolved against the view's own Context, so resource ids and plurals become
    // final strings here rather than when the setter was called.
    object.setCost(costData.toString(object.getContext()));
    object.setAmount(amountData.toString(object.getContext()));
    // A null clickListener is passed to the view unchanged.
    object.clickListener(clickListener);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void bind(DashboardAdditionalPackageItem object, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to compare against, so the full bind
    // runs.
    if (!(previousModel instanceof DashboardAdditionalPackageItemModel_)) {
      bind(object);
      return;
    }
    DashboardAdditionalPackageItemModel_ that = (DashboardAdditionalPackageItemModel_) previousModel;
    super.bind(object);
    // Only values that differ from the previously bound model are set again on the view; for
    // example, if only amount changed from one plural quantity to another, setCost is skipped and
    // only setAmount runs.
    if ((costData != null ? !costData.equals(that.costData) : that.costData != null)) {
      object.setCost(costData.toString(object.getContext()));
    }
    if ((amountData != null ? !amountData.equals(that.amountData) : that.amountData != null)) {
      object.setAmount(amountData.toString(object.getContext()));
    }
    // The callback is compared only by whether it is null, as in equals, so replacing one non-null
    // callback with another does not reach the view on this path.
    if (((clickListener == null) != (that.clickListener == null))) {
      object.clickListener(clickListener);
    }
  }

  @Override
  public void handlePostBind(final DashboardAdditionalPackageItem object, int position) {
    // The bind listener runs before the second check, so a listener that changes this model makes
    // that check throw.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public DashboardAdditionalPackageItemModel_ onBind(OnModelBoundListener<DashboardAdditionalPackageItemModel_, DashboardAdditionalPackageItem> listener) {
    // onMutation comes before each change so that Epoxy can detect edits made after the model was
    // added to a controller.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DashboardAdditionalPackageItem object) {
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public DashboardAdditionalPackageItemModel_ onUnbind(OnModelUnboundListener<DashboardAdditionalPackageItemModel_, DashboardAdditionalPackageItem> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DashboardAdditionalPackageItem object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public DashboardAdditionalPackageItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DashboardAdditionalPackageItemModel_, DashboardAdditionalPackageItem> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DashboardAdditionalPackageItem object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public DashboardAdditionalPackageItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<DashboardAdditionalPackageItemModel_, DashboardAdditionalPackageItem> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public DashboardAdditionalPackageItemModel_ clickListener(@Nullable Function0<Unit> clickListener) {
    // Unlike the text setters, the click callback is optional: setting bit 0 records it, but addTo
    // never checks that bit.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Nullable
  public Function0<Unit> clickListener() {
    return clickListener;
  }

  /**
   * Resolves the stored cost against the given Context, giving the same text that bind shows.
   */
  public CharSequence getCost(Context context) {
    return costData.toString(context);
  }

  public DashboardAdditionalPackageItemModel_ cost(CharSequence value) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // A null literal is rejected with IllegalArgumentException, and costData keeps its previous
    // value.
    if (value == null) {
      throw new IllegalArgumentException("cost cannot be null");
    }
    this.costData.setValue(value);
    return this;
  }

  public DashboardAdditionalPackageItemModel_ cost(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.costData.setValue(stringRes);
    return this;
  }

  public DashboardAdditionalPackageItemModel_ cost(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.costData.setValue(stringRes, formatArgs);
    return this;
  }

  public DashboardAdditionalPackageItemModel_ costQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // Only the plural id, the quantity and the arguments are stored; the plural form is picked
    // when a Context resolves the text at bind time or in getCost.
    this.costData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getAmount(Context context) {
    return amountData.toString(context);
  }

  public DashboardAdditionalPackageItemModel_ amount(CharSequence value) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    if (value == null) {
      throw new IllegalArgumentException("amount cannot be null");
    }
    this.amountData.setValue(value);
    return this;
  }

  public DashboardAdditionalPackageItemModel_ amount(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.amountData.setValue(stringRes);
    return this;
  }

  public DashboardAdditionalPackageItemModel_ amount(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.amountData.setValue(stringRes, formatArgs);
    return this;
  }

  public DashboardAdditionalPackageItemModel_ amountQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    // Like costQuantityRes, this only stores the plural id, quantity and arguments, and nothing is
    // resolved until a Context is supplied.
    this.amountData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public DashboardAdditionalPackageItemModel_ id(long id) {
    // Each id overload passes its arguments to the parent and returns this type, so a chain of
    // calls keeps access to this model's own setters.
    super.id(id);
    return this;
  }

  @Override
  public DashboardAdditionalPackageItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DashboardAdditionalPackageItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DashboardAdditionalPackageItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DashboardAdditionalPackageItemModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public DashboardAdditionalPackageItemModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public DashboardAdditionalPackageItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DashboardAdditionalPackageItemModel_ spanSizeOverride(
      @Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DashboardAdditionalPackageItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DashboardAdditionalPackageItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DashboardAdditionalPackageItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public DashboardAdditionalPackageItemModel_ reset() {
    // Returns the model to its freshly built state: the listeners and the callback are dropped,
    // the bit set is cleared so addTo again demands cost and amount, and new text holders replace
    // the old ones before the parent resets its own fields.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.clickListener = null;
    this.costData = new StringAttributeData();
    this.amountData = new StringAttributeData();
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DashboardAdditionalPackageItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DashboardAdditionalPackageItemModel_ that = (DashboardAdditionalPackageItemModel_) o;
    // Listeners and the click callback count only by presence, while cost and amount are compared
    // by value, so two models with different lambdas but equal text are equal.
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if (costData != null ? !costData.equals(that.costData) : that.costData != null) {
      return false;
    }
    if (amountData != null ? !amountData.equals(that.amountData) : that.amountData != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each presence flag adds 0 or 1 after a multiply by 31; for example, with a parent hash h and
    // only clickListener set, the four listener steps give h·31^4 and the clickListener step gives
    // h·31^5 + 1, before the two text hashes are folded in.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (costData != null ? costData.hashCode() : 0);
    result = 31 * result + (amountData != null ? amountData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the text holders and the parent's fields are printed; the listeners and the callback
    // are left out.
    return "DashboardAdditionalPackageItemModel_{"
        + "cost_StringAttributeData=" + costData
        + ", amount_StringAttributeData=" + amountData
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // This default applies only when layout(int) was never called; a layout set through
    // layout(int) takes its place.
    return R.layout.dashboard_additional_package_item;
  }

  // The item always spans the full row.
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }
}
