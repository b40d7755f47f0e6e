/*
 * Describes one full-width, checkable country row in an Epoxy list, holding a click callback, an
 * enabled flag, a usage-cost string and a title string that are pushed into a CountryCheckableItem
 * view on bind. Each chained setter calls onMutation and records its attribute in a bit set, and
 * addTo refuses the model unless usage cost and click listener were set. On rebinding against an
 * earlier model of the same type, only the attributes that differ are written to the view. The
 * equals and hashCode methods, which compare listeners only by whether they are null, decide which
 * attributes count as different.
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

public class CountryCheckableItemModel_ extends EpoxyModel<CountryCheckableItem>
    implements GeneratedModel<CountryCheckableItem>, CountryCheckableItemModelBuilder {
  private OnModelBoundListener<CountryCheckableItemModel_, CountryCheckableItem> onModelBoundListener;
  private OnModelUnboundListener<CountryCheckableItemModel_, CountryCheckableItem> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<CountryCheckableItemModel_, CountryCheckableItem> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<CountryCheckableItemModel_, CountryCheckableItem> onModelVisibilityChangedListener;

  /**
   * Bit 0 marks clickListener, bit 1 enabledPackage, bit 2 usageCost and bit 3 title; reset clears
   * every bit.
   */
  private final BitSet assignedAttributes = new BitSet(4);

  private boolean enabledPackage;

  private StringAttributeData usageCost;

  private StringAttributeData title;

  private Function0<Unit> clickListener;

  /**
   * Defaults: disabled package, an empty usage cost, and a title from the R.string.empty resource,
   * so an unset title still resolves to that resource.
   */
  public CountryCheckableItemModel_() {
    super();
    this.enabledPackage = false;
    this.usageCost = new StringAttributeData();
    this.title = new StringAttributeData(R.string.empty);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Only bits 2 and 0 are checked, so enabledPackage and title may be left at their defaults,
    // while a model added without usageCost or clickListener throws IllegalStateException.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(2)) {
      throw new IllegalStateException("A value is required for setUsageCost");
    }
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for clickListener");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CountryCheckableItem object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(CountryCheckableItem object) {
    super.bind(object);
    object.setEnabledPackage(enabledPackage);
    // String attributes are resolved against the view's context at bind time, so resource and
    // plural values follow the current locale and quantity.
    object.setUsageCost(usageCost.toString(object.getContext()));
    object.setTitle(title.toString(object.getContext()));
    object.clickListener(clickListener);
  }

  @Override
  public void bind(CountryCheckableItem object, EpoxyModel previousModel) {
    // Any other previous model type falls back to a full bind of all four attributes.
    if (!(previousModel instanceof CountryCheckableItemModel_)) {
      bind(object);
      return;
    }
    CountryCheckableItemModel_ that = (CountryCheckableItemModel_) previousModel;
    super.bind(object);
    if (enabledPackage != that.enabledPackage) {
      object.setEnabledPackage(enabledPackage);
    }
    if ((usageCost != null ? !usageCost.equals(that.usageCost) : that.usageCost != null)) {
      object.setUsageCost(usageCost.toString(object.getContext()));
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      object.setTitle(title.toString(object.getContext()));
    }
    // The click listener is compared only by whether it is null, so replacing one non-null
    // callback with another does not reach the view on this path.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.clickListener(clickListener);
    }
  }

  @Override
  public void handlePostBind(final CountryCheckableItem object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.postBindSetup();
  }

  public CountryCheckableItemModel_ onBind(
      OnModelBoundListener<CountryCheckableItemModel_, CountryCheckableItem> listener) {
    // As in every setter here, onMutation is called so the base class can detect changes made
    // after the model was added to a controller, which is what the pre- and post-bind checks
    // report.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(CountryCheckableItem object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  public CountryCheckableItemModel_ onUnbind(
      OnModelUnboundListener<CountryCheckableItemModel_, CountryCheckableItem> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CountryCheckableItem object) {
    // The listener is told before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public CountryCheckableItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CountryCheckableItemModel_, CountryCheckableItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CountryCheckableItem object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }

    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public CountryCheckableItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CountryCheckableItemModel_, CountryCheckableItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  public CountryCheckableItemModel_ clickListener(Function0<Unit> clickListener) {
    // A null callback is rejected immediately, so bit 0 is only set for a real listener.
    if (clickListener == null) {throw new IllegalArgumentException("clickListener cannot be null");}
    assignedAttributes.set(0);
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public Function0<Unit> clickListener() {
    return clickListener;
  }

  public CountryCheckableItemModel_ enabledPackage(boolean enabledPackage) {
    assignedAttributes.set(1);
    onMutation();
    this.enabledPackage = enabledPackage;
    return this;
  }

  public boolean enabledPackage() {
    return enabledPackage;
  }

  public CharSequence getUsageCost(Context context) {
    return usageCost.toString(context);
  }

  /**
   * Null text throws IllegalArgumentException; the int overloads below store a resource id,
   * optionally with format arguments or a plural quantity, resolved later through a Context.
   */
  public CountryCheckableItemModel_ usageCost(CharSequence usageCost) {
    onMutation();
    assignedAttributes.set(2);
    if (usageCost == null) {throw new IllegalArgumentException("usageCost cannot be null");}
    this.usageCost.setValue(usageCost);
    return this;
  }

  public CountryCheckableItemModel_ usageCost(int stringRes) {
    onMutation();
    assignedAttributes.set(2);
    this.usageCost.setValue(stringRes);
    return this;
  }

  public CountryCheckableItemModel_ usageCost(int stringRes,
      Object... formatArgs) {
    onMutation();
    assignedAttributes.set(2);
    this.usageCost.setValue(stringRes, formatArgs);
    return this;
  }

  public CountryCheckableItemModel_ usageCostQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes.set(2);
    this.usageCost.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getTitle(Context context) {
    return title.toString(context);
  }

  /**
   * Unlike usageCost, a null title is passed on to the attribute without a check.
   */
  public CountryCheckableItemModel_ title(CharSequence title) {
    onMutation();
    assignedAttributes.set(3);
    this.title.setValue(title);
    return this;
  }

  public CountryCheckableItemModel_ title(int stringRes) {
    onMutation();
    assignedAttributes.set(3);
    this.title.setValue(stringRes);
    return this;
  }

  public CountryCheckableItemModel_ title(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes.set(3);
    this.title.setValue(stringRes, formatArgs);
    return this;
  }

  public CountryCheckableItemModel_ titleQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes.set(3);
    this.title.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * These overrides only narrow the return type to this class so chained calls keep access to the
   * item-specific setters.
   */
  @Override
  public CountryCheckableItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CountryCheckableItemModel_ id(Number... arg) {
    super.id(arg);
    return this;
  }

  @Override
  public CountryCheckableItemModel_ id(long arg1, long arg2) {
    super.id(arg1, arg2);
    return this;
  }

  @Override
  public CountryCheckableItemModel_ id(CharSequence arg) {
    super.id(arg);
    return this;
  }

  @Override
  public CountryCheckableItemModel_ id(CharSequence arg1, CharSequence... arg2) {
    super.id(arg1, arg2);
    return this;
  }

  @Override
  public CountryCheckableItemModel_ id(CharSequence arg1, long arg2) {
    super.id(arg1, arg2);
    return this;
  }

  @Override
  public CountryCheckableItemModel_ layout(int arg) {
    super.layout(arg);
    return this;
  }

  @Override
  public CountryCheckableItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback arg) {
    super.spanSizeOverride(arg);
    return this;
  }

  @Override
  public CountryCheckableItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CountryCheckableItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CountryCheckableItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public CountryCheckableItemModel_ reset() {
    // Restores the same defaults as the constructor, including fresh StringAttributeData objects
    // for both strings, then lets the base class reset its own state.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    clickListener = null;
    this.enabledPackage = false;
    this.usageCost = new StringAttributeData();
    this.title = new StringAttributeData(R.string.empty);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CountryCheckableItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CountryCheckableItemModel_ that = (CountryCheckableItemModel_) o;
    // Listeners are compared by presence only, matching hashCode, which adds 1 or 0 for each; two
    // models with different non-null callbacks are therefore equal.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if (enabledPackage != that.enabledPackage) {
      return false;
    }
    if ((usageCost != null ? !usageCost.equals(that.usageCost) : that.usageCost != null)) {
      return false;
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field folds in as result = 31 * result + value; with every listener and flag absent,
    // each of the first six steps just multiplies by 31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (enabledPackage ? 1 : 0);
    result = 31 * result + (usageCost != null ? usageCost.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CountryCheckableItemModel_{"
        + "enabledPackage_Boolean=" + enabledPackage
        + ", usageCost_StringAttributeData=" + usageCost
        + ", title_StringAttributeData=" + title
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used unless layout(int) supplies a different layout resource.
    return R.layout.item_country_checkable;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the full row: in a grid with totalSpanCount 3, each item takes all 3 spans.
    return totalSpanCount;
  }
}
