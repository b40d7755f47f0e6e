/*
 * Describes one full-width list row for the Epoxy library that shows two text values, a package
 * type and a package description. Each value is held as a StringAttributeData, so it can be given
 * as plain text, a string resource, a formatted resource or a quantity (plural) resource. Fluent
 * setters call onMutation() first and record which values were assigned in a bit set, and addTo
 * then requires the package type before the model joins a controller. At bind time the stored
 * values are resolved against the view's Context and pushed into the
 * HeadingRoamingAdditionalPackage view. They are either pushed all at once or, when a previous
 * model of this class is given, only the ones that changed. Listeners are stored per model and
 * invoked from the bind, unbind and visibility hooks.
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

public class HeadingRoamingAdditionalPackageModel_ extends EpoxyModel<HeadingRoamingAdditionalPackage> implements GeneratedModel<HeadingRoamingAdditionalPackage>, HeadingRoamingAdditionalPackageModelBuilder {
  /**
   * Optional callbacks, each null until set through its matching on... method; they are run from
   * handlePostBind, unbind and the two visibility hooks, and reset clears them.
   */
  private OnModelBoundListener<HeadingRoamingAdditionalPackageModel_, HeadingRoamingAdditionalPackage> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HeadingRoamingAdditionalPackageModel_, HeadingRoamingAdditionalPackage> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<HeadingRoamingAdditionalPackageModel_, HeadingRoamingAdditionalPackage> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<HeadingRoamingAdditionalPackageModel_, HeadingRoamingAdditionalPackage> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Tracks which attributes a setter has touched: bit 0 for the package type, bit 1 for the
   * description. Only bit 0 is checked, in addTo; the description falls back to its R.string.empty
   * default.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  /**
   * Starts with no value, so one of the packageType setters must run before addTo succeeds.
   */
  private StringAttributeData packageType_StringAttributeData = new StringAttributeData();
  private StringAttributeData packageDescription_StringAttributeData = new StringAttributeData(R.string.empty);

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // A model whose package type was never set by any of the four packageType setters fails here
    // with IllegalStateException when it is added.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setPackageType");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HeadingRoamingAdditionalPackage object,
      final int position) {
    // Checks that the model has not been changed since it was added to the controller; a mutation
    // in between is reported with this position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(HeadingRoamingAdditionalPackage object) {
    super.bind(object);
    // Full bind: both texts are resolved with the view's own Context, so resource-based values are
    // looked up there; the description is pushed before the type.
    object.setPackageDescription(packageDescription_StringAttributeData.toString(object.getContext()));
    object.setPackageType(packageType_StringAttributeData.toString(object.getContext()));
  }

  /**
   * Bind a field from the given HeadingRoamingAdditionalPackage to all of it's attributes
   * @param object the item to bind to this Epoxy Model
   */
  @Override
  public void bind(HeadingRoamingAdditionalPackage object, EpoxyModel previousModel) {
    // Without a previous model of this exact class there is nothing to compare against, so every
    // attribute is pushed through the full bind.
    if (!(previousModel instanceof HeadingRoamingAdditionalPackageModel_)) {
      bind(object);
      return;
    }
    HeadingRoamingAdditionalPackageModel_ that = (HeadingRoamingAdditionalPackageModel_) previousModel;
    super.bind(object);
    // Each text is reset only when its StringAttributeData differs from the previous model's; for
    // example, if only the description changed, setPackageType is not called at all.
    if ((packageDescription_StringAttributeData != null ? !packageDescription_StringAttributeData.equals(that.packageDescription_StringAttributeData) : that.packageDescription_StringAttributeData != null)) {
      object.setPackageDescription(this.packageDescription_StringAttributeData.toString(object.getContext()));
    }
    if ((packageType_StringAttributeData != null ? !packageType_StringAttributeData.equals(that.packageType_StringAttributeData) : that.packageType_StringAttributeData != null)) {
      object.setPackageType(this.packageType_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(final HeadingRoamingAdditionalPackage object, int position) {
    // The bound listener runs before the check below, so changes it makes to this model are
    // covered by that check too.
    if (onModelBoundListener_epoxyGeneratedModel != null)     {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HeadingRoamingAdditionalPackageModel_ onBind(
      OnModelBoundListener<HeadingRoamingAdditionalPackageModel_, HeadingRoamingAdditionalPackage> listener) {
    // onMutation() comes before the assignment so the base class can reject changes to a model
    // that is already added; each listener setter follows this pattern and returns this for
    // chaining.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HeadingRoamingAdditionalPackage object) {
    super.unbind(object);
    // The unbound listener is called after the base unbind has run.
    if (onModelUnboundListener_epoxyGeneratedModel != null)     {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HeadingRoamingAdditionalPackageModel_ onUnbind(
      OnModelUnboundListener<HeadingRoamingAdditionalPackageModel_, HeadingRoamingAdditionalPackage> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      HeadingRoamingAdditionalPackage object) {
    // The listener is told first, then the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null)     {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HeadingRoamingAdditionalPackageModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HeadingRoamingAdditionalPackageModel_, HeadingRoamingAdditionalPackage> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      HeadingRoamingAdditionalPackage object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null)     {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HeadingRoamingAdditionalPackageModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HeadingRoamingAdditionalPackageModel_, HeadingRoamingAdditionalPackage> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Resolves the stored value into text with the given Context, which a resource-based value needs
   * for its lookup.
   */
  public CharSequence getPackageType(Context context) {
    return packageType_StringAttributeData.toString(context);
  }

  @Override
  @SuppressWarnings("unchecked")
  public HeadingRoamingAdditionalPackageModel_ packageType(CharSequence packageType) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    // Null is rejected with IllegalArgumentException, unlike packageDescription(CharSequence),
    // which passes its argument straight to setValue.
    if (packageType == null) {
      throw new IllegalArgumentException("packageType cannot be null");
    }
    this.packageType_StringAttributeData.setValue(packageType);
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public HeadingRoamingAdditionalPackageModel_ packageType(int packageTypeRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    // Stores the resource id itself; it is turned into text at bind time through the view's
    // Context.
    this.packageType_StringAttributeData.setValue(packageTypeRes);
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public HeadingRoamingAdditionalPackageModel_ packageType(int packageTypeRes,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    // The format arguments are kept with the id and applied only when the string is resolved.
    this.packageType_StringAttributeData.setValue(packageTypeRes, formatArgs);
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public HeadingRoamingAdditionalPackageModel_ packageTypeQuantityRes(int packageTypeRes,
      int quantity, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    // quantity picks the plural form of the resource, so quantity 1 and quantity 3 can yield
    // different strings; formatArgs then fill in its placeholders.
    this.packageType_StringAttributeData.setValue(packageTypeRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getPackageDescription(Context context) {
    return packageDescription_StringAttributeData.toString(context);
  }

  @Override
  @SuppressWarnings("unchecked")
  public HeadingRoamingAdditionalPackageModel_ packageDescription(CharSequence packageDescription) {
    onMutation();
    // Marks bit 1; nothing else reads it, and reset clears it along with bit 0.
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.packageDescription_StringAttributeData.setValue(packageDescription);
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public HeadingRoamingAdditionalPackageModel_ packageDescription(int packageDescriptionRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.packageDescription_StringAttributeData.setValue(packageDescriptionRes);
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public HeadingRoamingAdditionalPackageModel_ packageDescription(int packageDescriptionRes,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.packageDescription_StringAttributeData.setValue(packageDescriptionRes, formatArgs);
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public HeadingRoamingAdditionalPackageModel_ packageDescriptionQuantityRes(
      int packageDescriptionRes, int quantity, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.packageDescription_StringAttributeData.setValue(packageDescriptionRes, quantity, formatArgs);
    return this;
  }

  @Override
  public HeadingRoamingAdditionalPackageModel_ id(long id) {
    // The id overloads, like layout, spanSizeOverride, show and hide below, only forward to the
    // base class and narrow the return type so chained calls keep this model's type.
    super.id(id);
    return this;
  }

  @Override
  public HeadingRoamingAdditionalPackageModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HeadingRoamingAdditionalPackageModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HeadingRoamingAdditionalPackageModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HeadingRoamingAdditionalPackageModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HeadingRoamingAdditionalPackageModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HeadingRoamingAdditionalPackageModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HeadingRoamingAdditionalPackageModel_ spanSizeOverride(SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public HeadingRoamingAdditionalPackageModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HeadingRoamingAdditionalPackageModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HeadingRoamingAdditionalPackageModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public HeadingRoamingAdditionalPackageModel_ reset() {
    // Returns the model to its constructed state: listeners dropped, both bits cleared and fresh
    // StringAttributeData objects with the same defaults as the field initializers, then the base
    // reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    packageType_StringAttributeData = new StringAttributeData();
    packageDescription_StringAttributeData = new StringAttributeData(R.string.empty);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HeadingRoamingAdditionalPackageModel_)) return false;
   if (!super.equals(o)) return false;
    HeadingRoamingAdditionalPackageModel_ that = (HeadingRoamingAdditionalPackageModel_) o;
    // Listeners count only by presence: two models whose bound listeners are different non-null
    // objects still compare equal, and hashCode adds 1 or 0 to match, so equal models hash
    // equally.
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
    // The texts are compared through StringAttributeData.equals, which is also what the diffing
    // bind relies on.
    if (packageType_StringAttributeData != null ? !packageType_StringAttributeData.equals(that.packageType_StringAttributeData) : that.packageType_StringAttributeData != null) {
      return false;
    }
    if (packageDescription_StringAttributeData != null ? !packageDescription_StringAttributeData.equals(that.packageDescription_StringAttributeData) : that.packageDescription_StringAttributeData != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Accumulates with the usual multiplier of 31 over the same fields that equals compares,
    // starting from the base hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (packageType_StringAttributeData != null ? packageType_StringAttributeData.hashCode() : 0);
    result = 31 * result + (packageDescription_StringAttributeData != null ? packageDescription_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HeadingRoamingAdditionalPackageModel_{" +
        "packageType_StringAttributeData=" + packageType_StringAttributeData +
        ", packageDescription_StringAttributeData=" + packageDescription_StringAttributeData +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used when none is given through layout(int).
    return R.layout.roaming_additional_package_type;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Spans all columns: in a grid of 3 the row takes all 3 spans, at any position.
    return totalSpanCount;
  }
}
