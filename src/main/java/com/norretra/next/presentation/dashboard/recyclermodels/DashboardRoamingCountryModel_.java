/*
 * Models one dashboard list row for Epoxy, bound to a DashboardRoamingCountry view from the
 * dashboard_item_country layout. Setters store a required country name, given as text or as a
 * string, formatted or plural resource, plus an optional string for the view's loadImage. They
 * call onMutation so Epoxy can flag changes made after the model was added. Binding resolves the
 * name with the view's Context and pushes both values, and the diff-aware bind skips values equal
 * to the previous model's. Optional bind, unbind and visibility listeners are stored and called
 * alongside the base class callbacks.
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

public class DashboardRoamingCountryModel_ extends EpoxyModel<DashboardRoamingCountry> implements GeneratedModel<DashboardRoamingCountry>, DashboardRoamingCountryModelBuilder {
  private OnModelBoundListener<DashboardRoamingCountryModel_, DashboardRoamingCountry> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DashboardRoamingCountryModel_, DashboardRoamingCountry> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DashboardRoamingCountryModel_, DashboardRoamingCountry> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DashboardRoamingCountryModel_, DashboardRoamingCountry> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Tracks which attributes were set, with bit 0 for the loadImage string and bit 1 for the
   * country name; only bit 1 is checked, in addTo, so the loadImage string may stay unset.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  /**
   * Passed unchanged to the view's loadImage on bind; it stays null unless set, and a null value
   * is passed on as well.
   */
  @Nullable
  private String loadImage_String = (String) null;

  /**
   * Holds the country name as either text or a string or plural resource with format arguments, so
   * it only becomes text once a Context is available, at bind time or in getCountryName.
   */
  private StringAttributeData countryName_StringAttributeData = new StringAttributeData();

  @Override
  public void addTo(EpoxyController controller) {
    // The base call attaches the model to the controller first; addWithDebugValidation then
    // records the model's state for the checks run in handlePreBind and handlePostBind.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // A model added without any countryName call fails here; each of the four countryName setters
    // sets bit 1.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setCountryName");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DashboardRoamingCountry object, final int position) {
    // Compares against the state recorded in addTo, so a setter called after the model was added
    // but before it is bound raises an error that reports the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(DashboardRoamingCountry object) {
    super.bind(object);
    // The name is resolved with the view's own Context, so a resource id stored earlier becomes
    // localized text only at this point.
    object.setCountryName(countryName_StringAttributeData.toString(object.getContext()));
    // loadImage is called on every full bind, including with null when no value was set.
    object.loadImage(loadImage_String);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void bind(final DashboardRoamingCountry object, EpoxyModel previousModel) {
    // Without a previous model of this same type there is nothing to compare against, so every
    // attribute is applied through the full bind.
    if (!(previousModel instanceof DashboardRoamingCountryModel_)) {
      bind(object);
      return;
    }
    DashboardRoamingCountryModel_ that = (DashboardRoamingCountryModel_) previousModel;
    super.bind(object);
    // Each attribute is pushed only when it differs from the previous model's; for example, if
    // only the loadImage string changed from one value to another, setCountryName is skipped and
    // just loadImage runs.
    if (countryName_StringAttributeData != null ? !countryName_StringAttributeData.equals(that.countryName_StringAttributeData) : that.countryName_StringAttributeData != null) {
      object.setCountryName(countryName_StringAttributeData.toString(object.getContext()));
    }
    if ((loadImage_String != null ? !loadImage_String.equals(that.loadImage_String) : that.loadImage_String != null)) {
      object.loadImage(loadImage_String);
    }
  }

  @Override
  public void handlePostBind(final DashboardRoamingCountry object, final int position) {
    // The bound listener runs before the post-bind check, so a listener that changes this model is
    // caught by the validation that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DashboardRoamingCountryModel_ onBind(
      OnModelBoundListener<DashboardRoamingCountryModel_, DashboardRoamingCountry> onModelBoundListener) {
    // Setting a listener counts as a mutation because whether each listener is present takes part
    // in equals and hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(DashboardRoamingCountry object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DashboardRoamingCountryModel_ onUnbind(
      OnModelUnboundListener<DashboardRoamingCountryModel_, DashboardRoamingCountry> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DashboardRoamingCountry object) {
    // The listener sees the new visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DashboardRoamingCountryModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DashboardRoamingCountryModel_, DashboardRoamingCountry> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DashboardRoamingCountry object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DashboardRoamingCountryModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DashboardRoamingCountryModel_, DashboardRoamingCountry> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public DashboardRoamingCountryModel_ loadImage(@Nullable String loadImage) {
    // Marks the value as set, though addTo never requires it.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.loadImage_String = loadImage;
    return this;
  }

  @Nullable
  public String loadImage() {
    return loadImage_String;
  }

  /**
   * Resolves the stored name with the caller's Context, so a resource-based name yields text for
   * that Context's locale and configuration.
   */
  public CharSequence getCountryName(Context context) {
    return countryName_StringAttributeData.toString(context);
  }

  @Override
  public DashboardRoamingCountryModel_ countryName(CharSequence countryName) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // Null text is rejected with IllegalArgumentException; a name given by id goes through the
    // resource overloads instead.
    if (countryName == null) {
      throw new IllegalArgumentException("countryName cannot be null");
    }
    countryName_StringAttributeData.setValue(countryName);
    return this;
  }

  @Override
  public DashboardRoamingCountryModel_ countryName(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    countryName_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public DashboardRoamingCountryModel_ countryName(int stringRes,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    countryName_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  /**
   * The plural form of pluralRes that fits quantity is chosen at resolution time, with formatArgs
   * filling its placeholders.
   */
  @Override
  public DashboardRoamingCountryModel_ countryNameQuantityRes(int pluralRes,
      int quantity, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    countryName_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * The id overloads and the layout, span, show and hide methods defer to the base class and only
   * narrow the return type, so chained calls keep this model's setters.
   */
  @Override
  public DashboardRoamingCountryModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DashboardRoamingCountryModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DashboardRoamingCountryModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DashboardRoamingCountryModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DashboardRoamingCountryModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public DashboardRoamingCountryModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DashboardRoamingCountryModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DashboardRoamingCountryModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DashboardRoamingCountryModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DashboardRoamingCountryModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DashboardRoamingCountryModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public DashboardRoamingCountryModel_ reset() {
    // Returns the model to its freshly constructed state: listeners dropped, assigned bits
    // cleared, loadImage string null and a new empty name holder. The base class then resets its
    // own fields.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    loadImage_String = (String) null;
    countryName_StringAttributeData = new StringAttributeData();
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Epoxy's diffing relies on this: two models compare equal only when the base fields, the
    // loadImage string and the name data all match.
    if (!(o instanceof DashboardRoamingCountryModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DashboardRoamingCountryModel_ that = (DashboardRoamingCountryModel_) o;
    // Listeners count only by presence, so swapping one non-null listener for another leaves the
    // models equal and that change alone does not cause a rebind.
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
    if (loadImage_String != null ? !loadImage_String.equals(that.loadImage_String) : that.loadImage_String != null) {
      return false;
    }
    if (countryName_StringAttributeData != null ? !countryName_StringAttributeData.equals(that.countryName_StringAttributeData) : that.countryName_StringAttributeData != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals using the usual 31 multiplier, with each listener adding 1 when present and 0
    // when absent; from a base hash h with only a bound listener set, the first two steps give
    // 31h+1 and then 961h+31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (loadImage_String != null ? loadImage_String.hashCode() : 0);
    result = 31 * result + (countryName_StringAttributeData != null ? countryName_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the two attribute values followed by the base class text; listeners are left out.
    return "DashboardRoamingCountryModel_{" +
        "loadImage_String=" + loadImage_String +
        ", countryName_StringAttributeData=" + countryName_StringAttributeData +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used unless layout(int) sets another layout.
    return R.layout.dashboard_item_country;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int totalSpanCount) {
    // Returns its first argument unchanged, so the row takes as many spans as spanCount gives, at
    // any position.
    return spanCount;
  }
}
