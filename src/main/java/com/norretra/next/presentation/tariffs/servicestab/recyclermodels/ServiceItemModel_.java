/*
 * Holds the data for one service row in an Epoxy list and pushes it into a ServiceItem view. Each
 * setter stores a value and sets a bit in assignedAttributes, and addTo refuses the model unless
 * all four required bits are set. On bind, the full state is written to the view; when the
 * previously bound model is given, only the values that differ are written. Title and description
 * text is resolved with the view's context at that point. Listeners count only by presence in
 * equals and hashCode, so swapping one listener for another does not by itself mark the model as
 * changed.
 */
package com.norretra.next.presentation.tariffs.servicestab.recyclermodels;

import android.content.Context;

import com.norretra.next.R;
import com.norretra.next.data.ServiceEntity;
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
import kotlin.jvm.functions.Function1;

public class ServiceItemModel_ extends EpoxyModel<ServiceItem> implements GeneratedModel<ServiceItem>, ServiceItemModelBuilder {
  private OnModelBoundListener<ServiceItemModel_, ServiceItem> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ServiceItemModel_, ServiceItem> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ServiceItemModel_, ServiceItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ServiceItemModel_, ServiceItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 marks clickListener, 1 serviceEnabled, 2 title and 3 description; reset clears all four.
   */
  private final BitSet assignedAttributes = new BitSet(4);

  private Function1<? super Boolean, Unit> clickListener_Function1 = null;
  private ServiceEntity serviceEnabled_ServiceEntity = null;
  /**
   * Each holds either raw text or a string, formatted or plural resource id, kept unresolved until
   * bind or a getter supplies a context.
   */
  private StringAttributeData title = new StringAttributeData();
  private StringAttributeData description = new StringAttributeData();

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // Checks run in the order serviceEnabled, title, description, clickListener, so the first
    // missing value in that order is the one reported. For example, a model with only a title set
    // fails on setServiceEnabled.
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for setServiceEnabled");
    }
    if (!assignedAttributes.get(2)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
    if (!assignedAttributes.get(3)) {
      throw new IllegalStateException("A value is required for setDescription");
    }
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for clickListener");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ServiceItem object,
      final int position) {
    // Compares the model's current state with the state captured when it was added, and throws if
    // a setter changed it in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ServiceItem object) {
    super.bind(object);
    // A full bind writes all four values unconditionally, and resource ids become strings only
    // here, through the view's context.
    object.setServiceEnabled(serviceEnabled_ServiceEntity);
    object.setTitle(title.toString(object.getContext()));
    object.setDescription(description.toString(object.getContext()));
    object.clickListener(clickListener_Function1);
  }

  @Override
  public void bind(ServiceItem object, EpoxyModel previousModel) {
    // With no previous model of this type to compare against, falls back to the full bind.
    if (!(previousModel instanceof ServiceItemModel_)) {
      bind(object);
      return;
    }
    ServiceItemModel_ that = (ServiceItemModel_) previousModel;
    super.bind(object);
    // Each value is compared null-safely with the previous model and written only if it differs.
    // For example, if only the description changed, just setDescription runs.
    if ((serviceEnabled_ServiceEntity != null ? !serviceEnabled_ServiceEntity.equals(that.serviceEnabled_ServiceEntity) : that.serviceEnabled_ServiceEntity != null)) {
      object.setServiceEnabled(serviceEnabled_ServiceEntity);
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      object.setTitle(title.toString(object.getContext()));
    }
    if ((description != null ? !description.equals(that.description) : that.description != null)) {
      object.setDescription(description.toString(object.getContext()));
    }
    // The listener is compared only by presence, as in equals, so replacing one non-null listener
    // with another does not reach the view through this path.
    if ((clickListener_Function1 == null) != (that.clickListener_Function1 == null)) {
      object.clickListener(clickListener_Function1);
    }
  }

  @Override
  public void handlePostBind(ServiceItem object, int position) {
    // The bound listener runs before the second state check, so a listener that calls a setter
    // here triggers the "during the bind call" error.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs last, after every value from bind has been set and the state check has passed.
    object.postBindSetup();
  }

  @Override
  public ServiceItemModel_ onBind(
      OnModelBoundListener<ServiceItemModel_, ServiceItem> listener) {
    // onMutation runs before the field is replaced, so the base model can reject changes to a
    // model that is already added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ServiceItem object) {
    super.unbind(object);
    // The unbind listener runs only after the base unbind has finished.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ServiceItemModel_ onUnbind(
      OnModelUnboundListener<ServiceItemModel_, ServiceItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      ServiceItem object) {
    // The listener sees the new visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ServiceItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ServiceItemModel_, ServiceItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ServiceItem object) {
    // The listener gets the visible fractions and pixel sizes before the base class handles them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ServiceItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ServiceItemModel_, ServiceItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public ServiceItemModel_ clickListener(
      Function1<? super Boolean, Unit> clickListener) {
    // Null is rejected before the bit is set, so a failed call leaves the required-value state
    // unchanged.
    if (clickListener == null) {
      throw new IllegalArgumentException("clickListener cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.clickListener_Function1 = clickListener;
    return this;
  }

  public Function1<? super Boolean, Unit> clickListener() {
    return clickListener_Function1;
  }

  public ServiceItemModel_ serviceEnabled(ServiceEntity serviceEnabled) {
    if (serviceEnabled == null) {
      throw new IllegalArgumentException("serviceEnabled cannot be null");
    }
    assignedAttributes.set(1);
    onMutation();
    this.serviceEnabled_ServiceEntity = serviceEnabled;
    return this;
  }

  public ServiceEntity serviceEnabled() {
    return serviceEnabled_ServiceEntity;
  }

  /**
   * Resolves the stored title with the given context, the same way bind does with the view's
   * context.
   */
  public CharSequence getTitle(Context context) {
    return this.title.toString(context);
  }

  /**
   * Stores raw text; the int overloads below store a resource id instead, and whichever setter ran
   * last decides what bind shows.
   */
  public ServiceItemModel_ title(CharSequence title) {
    onMutation();
     
    assignedAttributes.set(2);
    if(title == null) {
        throw new IllegalArgumentException("title cannot be null");
     }
    this.title.setValue(title);

    return this;
  }

  /**
   * Any int is accepted here; whether it names a real string resource shows only when it is
   * resolved.
   */
  public ServiceItemModel_ title(int stringRes) {
    onMutation();
     
    assignedAttributes.set(2);
    this.title.setValue(stringRes);
    return this;
  }

  public ServiceItemModel_ title(int stringRes, Object... formatArgs) {
    onMutation();
     
    assignedAttributes.set(2);
    this.title.setValue(stringRes, formatArgs);
    return this;
  }

  /**
   * For example, the same pluralRes with quantity 1 and with quantity 5 may resolve to different
   * plural forms.
   */
  public ServiceItemModel_ titleQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
     
    assignedAttributes.set(2);
    this.title.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getDescription(Context context) {
    return this.description.toString(context);
  }

  /**
   * Same pattern as title: text, plain resource, formatted resource or plural resource, each
   * setting bit 3.
   */
  public ServiceItemModel_ description(CharSequence description) {
    onMutation();
     
    assignedAttributes.set(3);
    if(description == null) {
        throw new IllegalArgumentException("description cannot be null");
     }
    this.description.setValue(description);

    return this;
  }

  public ServiceItemModel_ description(int stringRes) {
    onMutation();
     
    assignedAttributes.set(3);
    this.description.setValue(stringRes);
    return this;
  }

  public ServiceItemModel_ description(int stringRes, Object... formatArgs) {
    onMutation();
     
    assignedAttributes.set(3);
    this.description.setValue(stringRes, formatArgs);
    return this;
  }

  public ServiceItemModel_ descriptionQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
     
    assignedAttributes.set(3);
    this.description.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * Each id overload delegates to the base model and returns this subtype, so chaining keeps this
   * model's own setters in reach.
   */
  @Override
  public ServiceItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ServiceItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ServiceItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ServiceItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ServiceItemModel_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public ServiceItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ServiceItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ServiceItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Stored by the base model; getSpanSize below is what this model itself reports.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ServiceItemModel_ show() {
    // The visibility toggles likewise delegate and return this subtype for chaining.
    super.show();
    return this;
  }

  @Override
  public ServiceItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ServiceItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout() was never called.
    return R.layout.tariff_item_services;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole row: in a 3-span grid this returns 3 whatever the position or item
    // count.
    return totalSpanCount;
  }

  @Override
  public ServiceItemModel_ reset() {
    // Returns the model to its freshly built state. Listeners and values are cleared and fresh
    // text holders are created, so addTo fails again until all four required values are set.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    clickListener_Function1 = null;
    serviceEnabled_ServiceEntity = null;
    title = new StringAttributeData();
    description = new StringAttributeData();
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ServiceItemModel_)) {
      return false;
    }
    // Base equality runs first and covers the state held by the base model before this model's own
    // fields are compared.
    if (!super.equals(o)) {
      return false;
    }
    ServiceItemModel_ that = (ServiceItemModel_) o;
    // Listeners count only by presence here: two models with different non-null bound listeners
    // can still be equal.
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
    if ((clickListener_Function1 == null) != (that.clickListener_Function1 == null)) {
      return false;
    }
    // Content values are compared by their own equals, null-safely.
    if ((serviceEnabled_ServiceEntity != null ? !serviceEnabled_ServiceEntity.equals(that.serviceEnabled_ServiceEntity) : that.serviceEnabled_ServiceEntity != null)) {
      return false;
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    if ((description != null ? !description.equals(that.description) : that.description != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Presence adds 1 and absence 0, matching equals. For example, with only a bound listener set,
    // this step gives 31 × base + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener_Function1 != null ? 1 : 0);
    // Content values contribute their own hash codes, or 0 when null.
    result = 31 * result + (serviceEnabled_ServiceEntity != null ? serviceEnabled_ServiceEntity.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the three content values followed by the base model's text; listeners are left out.
    return "ServiceItemModel_{" +
        "serviceEnabled_ServiceEntity=" + serviceEnabled_ServiceEntity +
        ", title_StringAttributeData=" + title +
        ", description_StringAttributeData=" + description +
        "}" + super.toString();
  }
}
