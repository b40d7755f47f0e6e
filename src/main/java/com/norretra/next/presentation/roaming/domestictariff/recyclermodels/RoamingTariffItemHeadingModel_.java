/*
 * Epoxy model for a list heading row: it stores a padding flag and a title, then pushes them onto
 * a RoamingTariffItemHeading view when bound. Callers configure it through the chainable setters,
 * add it to an EpoxyController, which rejects it if no title was set, and the library then calls
 * handlePreBind, bind and handlePostBind in that order. When rebinding, the bind overload that
 * takes a previous model touches only the view properties whose stored values changed. Each setter
 * calls onMutation so the base model can check changes against its added state, and equals and
 * hashCode compare the same fields so diffing can tell whether a row changed.
 */
package com.norretra.next.presentation.roaming.domestictariff.recyclermodels;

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

public class RoamingTariffItemHeadingModel_ extends EpoxyModel<RoamingTariffItemHeading>
    implements GeneratedModel<RoamingTariffItemHeading>, RoamingTariffItemHeadingModelBuilder {
  private OnModelBoundListener<RoamingTariffItemHeadingModel_, RoamingTariffItemHeading> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<RoamingTariffItemHeadingModel_, RoamingTariffItemHeading> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<RoamingTariffItemHeadingModel_, RoamingTariffItemHeading> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<RoamingTariffItemHeadingModel_, RoamingTariffItemHeading> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Tracks which attributes were set: bit 0 for withPadding and bit 1 for title. Only bit 1 is
   * checked, in addTo.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private Boolean withPadding_Boolean;

  /**
   * Holds the title in whichever form was given, such as raw text or a resource id with arguments,
   * and turns it into text only when a Context is available.
   */
  private StringAttributeData title_StringAttributeData = new StringAttributeData();

  /**
   * Adding is the point where required attributes are enforced, so a model without a title fails
   * here rather than at bind time.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final RoamingTariffItemHeading object, final int position) {
    // Compares the model's current state with its state when it was added, catching setters called
    // after the model was handed to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(RoamingTariffItemHeading object) {
    super.bind(object);
    // The flag is passed through unchanged, so a null value reaches the view as null.
    object.withPadding(withPadding_Boolean);
    // The title is resolved with the view's own Context, which is needed for resource-based
    // titles.
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
  }

  /**
   * Rebinding against a model of another type falls back to a full bind. Against the same type,
   * each property is pushed only when it differs, so rebinding with an unchanged title skips
   * setTitle.
   */
  @Override
  public void bind(RoamingTariffItemHeading object, EpoxyModel previousModel) {
    if (!(previousModel instanceof RoamingTariffItemHeadingModel_)) {
      bind(object);
      return;
    }
    RoamingTariffItemHeadingModel_ that = (RoamingTariffItemHeadingModel_) previousModel;
    super.bind(object);
    // The comparison is null-aware: null against null counts as unchanged, and null against TRUE
    // counts as changed.
    if ((withPadding_Boolean != null ? !withPadding_Boolean.equals(that.withPadding_Boolean) : that.withPadding_Boolean != null)) {
      object.withPadding(withPadding_Boolean);
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
  }

  /**
   * The bound listener runs after bind, and the state is checked again afterwards so that a
   * listener which mutates the model is caught.
   */
  @Override
  public void handlePostBind(final RoamingTariffItemHeading object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RoamingTariffItemHeadingModel_ onBind(
      OnModelBoundListener<RoamingTariffItemHeadingModel_, RoamingTariffItemHeading> listener) {
    // Every listener setter marks a mutation first, like the attribute setters, because listener
    // presence takes part in equals.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RoamingTariffItemHeading object) {
    // The base unbind runs before the unbound listener is notified.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RoamingTariffItemHeadingModel_ onUnbind(
      OnModelUnboundListener<RoamingTariffItemHeadingModel_, RoamingTariffItemHeading> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      RoamingTariffItemHeading object) {
    // The listener is told about the new visibility state before the base model handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RoamingTariffItemHeadingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RoamingTariffItemHeadingModel_, RoamingTariffItemHeading> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, RoamingTariffItemHeading object) {
    // The listener gets the visible fractions and pixel sizes before the base model handles them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RoamingTariffItemHeadingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RoamingTariffItemHeadingModel_, RoamingTariffItemHeading> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RoamingTariffItemHeadingModel_ withPadding(Boolean withPadding) {
    // The padding bit is set before onMutation, whereas the title setters call onMutation first.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.withPadding_Boolean = withPadding;
    return this;
  }

  public Boolean withPadding() {
    return withPadding_Boolean;
  }

  /**
   * Resolves the stored title on demand, so a resource title needs the caller's Context.
   */
  public CharSequence getTitle(Context context) {
    return title_StringAttributeData.toString(context);
  }

  @Override
  public RoamingTariffItemHeadingModel_ title(CharSequence title) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // A null title is rejected, although bit 1 has already been set and onMutation has already run
    // when the exception is thrown.
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    title_StringAttributeData.setValue(title);
    return this;
  }

  @Override
  public RoamingTariffItemHeadingModel_ title(int titleRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    title_StringAttributeData.setValue(titleRes);
    return this;
  }

  @Override
  public RoamingTariffItemHeadingModel_ title(int titleRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    title_StringAttributeData.setValue(titleRes, formatArgs);
    return this;
  }

  @Override
  public RoamingTariffItemHeadingModel_ titleQuantityRes(int titleQuantityRes,
      int quantity, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    title_StringAttributeData.setValue(titleQuantityRes, quantity, formatArgs);
    return this;
  }

  /**
   * The id, layout, span and visibility overrides delegate to the base model and return this type
   * so chaining keeps the concrete model.
   */
  @Override
  public RoamingTariffItemHeadingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RoamingTariffItemHeadingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RoamingTariffItemHeadingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RoamingTariffItemHeadingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RoamingTariffItemHeadingModel_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public RoamingTariffItemHeadingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RoamingTariffItemHeadingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RoamingTariffItemHeadingModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public RoamingTariffItemHeadingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RoamingTariffItemHeadingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RoamingTariffItemHeadingModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Returns the model to its unset state: listeners are cleared, the assigned bits are cleared so
   * a title is required again, and the title holder is replaced with a new one.
   */
  @Override
  public RoamingTariffItemHeadingModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    withPadding_Boolean = null;
    title_StringAttributeData = new StringAttributeData();
    super.reset();
    return this;
  }

  /**
   * Listeners are compared only by whether they are present, not by identity. A model whose bound
   * listener changes from one lambda to another still counts as equal, while adding or removing a
   * listener makes it differ.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof RoamingTariffItemHeadingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RoamingTariffItemHeadingModel_ that = (RoamingTariffItemHeadingModel_) o;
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
    if ((withPadding_Boolean != null ? !withPadding_Boolean.equals(that.withPadding_Boolean) : that.withPadding_Boolean != null)) {
      return false;
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching equals, which looks only at presence. With all four
    // listeners absent the four steps multiply the base hash by 31 four times and add nothing.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (withPadding_Boolean != null ? withPadding_Boolean.hashCode() : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RoamingTariffItemHeadingModel_{" +
        "withPadding_Boolean=" + withPadding_Boolean +
        ", title_StringAttributeData=" + title_StringAttributeData +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when the caller has not set another layout through layout(int).
    return R.layout.tariff_in_country_item_heading;
  }

  /**
   * The heading always fills the whole row. In a grid of 3 spans it returns 3, whatever its
   * position or the item count.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }
}
