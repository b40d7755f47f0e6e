/*
 * Describes one full-width dashboard row for an Epoxy RecyclerView. Callers chain setters to fill
 * a left text, title, optional time-left text, progress value, cache flag and click callback, then
 * add the model to an EpoxyController. Each setter records its attribute in a bit set and calls
 * onMutation, and addTo rejects the model unless left and title were given. On bind, the stored
 * values are pushed into the DashboardItemMeasure view, either all of them or only those that
 * differ from the previous model, and then setup is called on the view. equals and hashCode cover
 * every stored value, so Epoxy can diff models and detect changes made after adding.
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

/**
 * Generated file. Do not modify! Edit {@link DashboardItemMeasure} instead.
 */
public class DashboardItemMeasureModel_ extends EpoxyModel<DashboardItemMeasure> implements GeneratedModel<DashboardItemMeasure>, DashboardItemMeasureModelBuilder {
  /**
   * Optional lifecycle callbacks. Each is set by its matching on... method and cleared by reset,
   * and equals and hashCode compare it only by whether it is null.
   */
  private OnModelBoundListener<DashboardItemMeasureModel_, DashboardItemMeasure> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DashboardItemMeasureModel_, DashboardItemMeasure> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DashboardItemMeasureModel_, DashboardItemMeasure> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DashboardItemMeasureModel_, DashboardItemMeasure> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Holds one bit per attribute in setter order: 0 clickListener, 1 progress, 2 cache, 3 left, 4
   * title, 5 timeLeft. Only bits 3 and 4 are checked, in addTo.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(6);

  @Nullable
  private Function0<Unit> clickListener_Function0 = null;
  private int progress_Int = 0;
  private boolean cache_Boolean = false;
  /**
   * left and title start empty and must be assigned before addTo succeeds.
   */
  private StringAttributeData left_StringAttributeData = new StringAttributeData();
  private StringAttributeData title_StringAttributeData = new StringAttributeData();
  /**
   * Starts from the R.string.empty resource, so timeLeft need not be set before adding; reset
   * restores this same default.
   */
  private StringAttributeData timeLeft_StringAttributeData = new StringAttributeData(R.string.empty);

  @Override
  public void addTo(EpoxyController controller) {
    // The base registration with the controller runs before the required-attribute checks below.
    super.addTo(controller);
    addWithDebugValidation(controller);

    // Bit 3 is set by any of the four left overloads; without one of them, adding fails at once.
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for setLeft");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(4)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DashboardItemMeasure object,
      final int position) {
    // Epoxy's check that the model's state has not changed since it was added; a setter called in
    // between makes this throw with the message shown.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(DashboardItemMeasure object) {
    super.bind(object);
    // Every attribute is written unconditionally. String attributes are resolved through the
    // view's Context, so resource ids, plurals and format arguments become text only at bind time.
    object.setLeft(left_StringAttributeData.toString(object.getContext()));
    object.setProgress(progress_Int);
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setTimeLeft(timeLeft_StringAttributeData.toString(object.getContext()));
    object.setCache(cache_Boolean);
    object.clickListener(clickListener_Function0);
  }

  @Override
  @SuppressWarnings({"unchecked", "EqualsReplaceableByObjectsCall"})
  public void bind(DashboardItemMeasure object, EpoxyModel previousModel) {
    // A previous model of another type cannot be diffed, so the full bind runs instead.
    if (!(previousModel instanceof DashboardItemMeasureModel_)) {
      bind(object);
      return;
    }
    DashboardItemMeasureModel_ that = (DashboardItemMeasureModel_) previousModel;
    super.bind(object);
    // Each attribute is written only if it differs from the previous model; for example, if only
    // progress went from 40 to 60, setProgress(60) is the single setter call.
    if ((left_StringAttributeData != null ? !left_StringAttributeData.equals(that.left_StringAttributeData) : that.left_StringAttributeData != null)) {
      object.setLeft(left_StringAttributeData.toString(object.getContext()));
    }
    if (progress_Int != that.progress_Int) {
      object.setProgress(progress_Int);
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    if ((timeLeft_StringAttributeData != null ? !timeLeft_StringAttributeData.equals(that.timeLeft_StringAttributeData) : that.timeLeft_StringAttributeData != null)) {
      object.setTimeLeft(timeLeft_StringAttributeData.toString(object.getContext()));
    }
    if (cache_Boolean != that.cache_Boolean) {
      object.setCache(cache_Boolean);
    }
    // Function objects are compared only by nullness, so replacing one non-null listener with
    // another does not call clickListener here; only a switch to or from null does.
    if ((clickListener_Function0 == null) != (that.clickListener_Function0 == null)) {
      object.clickListener(clickListener_Function0);
    }
  }

  @Override
  public void handlePostBind(final DashboardItemMeasure object, final int position) {
    // The bound listener runs before the state check, so a listener that mutates the model
    // triggers the "changed during the bind call" error.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // setup runs after the attribute setters of either bind path and after the bound listener, so
    // every attribute is already applied to the view.
    object.setup();
  }

  public DashboardItemMeasureModel_ onBind(
      OnModelBoundListener<DashboardItemMeasureModel_, DashboardItemMeasure> listener) {
    // Each listener setter calls onMutation first, so Epoxy's debug validation can flag a change
    // made after the model was added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DashboardItemMeasure object) {
    super.unbind(object);
    // The unbind listener runs after the base unbind.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public DashboardItemMeasureModel_ onUnbind(
      OnModelUnboundListener<DashboardItemMeasureModel_, DashboardItemMeasure> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DashboardItemMeasure object) {
    // The registered listener is notified before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public DashboardItemMeasureModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DashboardItemMeasureModel_, DashboardItemMeasure> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DashboardItemMeasure object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public DashboardItemMeasureModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DashboardItemMeasureModel_, DashboardItemMeasure> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public DashboardItemMeasureModel_ clickListener(@Nullable Function0<Unit> clickListener) {
    // Marks the attribute as assigned even when null is passed, since null is an accepted value
    // here.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.clickListener_Function0 = clickListener;
    return this;
  }

  @Nullable
  public Function0<Unit> clickListener() {
    return clickListener_Function0;
  }

  public DashboardItemMeasureModel_ progress(int progress) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.progress_Int = progress;
    return this;
  }

  public int progress() {
    return progress_Int;
  }

  public DashboardItemMeasureModel_ cache(boolean cache) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.cache_Boolean = cache;
    return this;
  }

  public boolean cache() {
    return cache_Boolean;
  }

  /**
   * Resolves the stored text against the given Context, so a value given as a resource id needs a
   * Context to be read back.
   */
  public CharSequence getLeft(Context context) {
    return left_StringAttributeData.toString(context);
  }

  @Override
  public DashboardItemMeasureModel_ left(CharSequence left) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    // A null CharSequence is rejected; the resource overloads below take an id instead.
    if (left == null) {
      throw new IllegalArgumentException("left cannot be null");
    }
    this.left_StringAttributeData.setValue(left);
    return this;
  }

  @Override
  public DashboardItemMeasureModel_ left(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.left_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public DashboardItemMeasureModel_ left(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.left_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public DashboardItemMeasureModel_ leftQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    // Stores the plural resource, quantity and arguments; the plural form is picked only when the
    // text is resolved, so quantity 1 and quantity 3 may yield different wordings.
    this.left_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getTitle(Context context) {
    return title_StringAttributeData.toString(context);
  }

  @Override
  public DashboardItemMeasureModel_ title(CharSequence title) {
    onMutation();
    // Mirrors the left setters, using bit 4, which addTo also requires.
    assignedAttributes_epoxyGeneratedModel.set(4);
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  @Override
  public DashboardItemMeasureModel_ title(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.title_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public DashboardItemMeasureModel_ title(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public DashboardItemMeasureModel_ titleQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getTimeLeft(Context context) {
    return timeLeft_StringAttributeData.toString(context);
  }

  @Override
  public DashboardItemMeasureModel_ timeLeft(CharSequence timeLeft) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    // Unlike left and title, this overload does not reject null; the value goes straight to
    // setValue.
    this.timeLeft_StringAttributeData.setValue(timeLeft);
    return this;
  }

  @Override
  public DashboardItemMeasureModel_ timeLeft(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    this.timeLeft_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public DashboardItemMeasureModel_ timeLeft(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    this.timeLeft_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public DashboardItemMeasureModel_ timeLeftQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    this.timeLeft_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public DashboardItemMeasureModel_ id(long id) {
    // The id, layout, span and visibility overrides delegate to EpoxyModel and only narrow the
    // return type, so chained calls keep this model's setters.
    super.id(id);
    return this;
  }

  @Override
  public DashboardItemMeasureModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DashboardItemMeasureModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DashboardItemMeasureModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DashboardItemMeasureModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public DashboardItemMeasureModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DashboardItemMeasureModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DashboardItemMeasureModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DashboardItemMeasureModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DashboardItemMeasureModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DashboardItemMeasureModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public DashboardItemMeasureModel_ reset() {
    // Returns every listener, the assigned bits and all attributes to their field defaults,
    // including the R.string.empty default for timeLeft, before the base reset. Afterwards, left
    // and title must be set again for addTo to pass.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.assignedAttributes_epoxyGeneratedModel.clear();
    clickListener_Function0 = null;
    progress_Int = 0;
    cache_Boolean = false;
    left_StringAttributeData = new StringAttributeData();
    title_StringAttributeData = new StringAttributeData();
    timeLeft_StringAttributeData = new StringAttributeData(R.string.empty);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DashboardItemMeasureModel_)) {
      return false;
    }
    // Base EpoxyModel fields are compared before this model's own fields.
    if (!super.equals(o)) {
      return false;
    }
    DashboardItemMeasureModel_ that = (DashboardItemMeasureModel_) o;
    // Listeners compare by nullness only, matching hashCode, so two models with different non-null
    // callbacks are equal.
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
    if (progress_Int != that.progress_Int) {
      return false;
    }
    if (cache_Boolean != that.cache_Boolean) {
      return false;
    }
    if ((left_StringAttributeData != null ? !left_StringAttributeData.equals(that.left_StringAttributeData) : that.left_StringAttributeData != null)) {
      return false;
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      return false;
    }
    if ((timeLeft_StringAttributeData != null ? !timeLeft_StringAttributeData.equals(that.timeLeft_StringAttributeData) : that.timeLeft_StringAttributeData != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the same fields that equals checks, using a multiplier of 31. progress is multiplied
    // by 31 four more times, so changing progress by 1 shifts the result by 923521 when nothing
    // else changes.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener_Function0 != null ? 1 : 0);
    result = 31 * result + progress_Int;
    result = 31 * result + (cache_Boolean ? 1 : 0);
    result = 31 * result + (left_StringAttributeData != null ? left_StringAttributeData.hashCode() : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (timeLeft_StringAttributeData != null ? timeLeft_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text; the base model's string follows the closing brace.
    return "DashboardItemMeasureModel_{"
        + "progress_Int=" + progress_Int
        + ", cache_Boolean=" + cache_Boolean
        + ", left_StringAttributeData=" + left_StringAttributeData
        + ", title_StringAttributeData=" + title_StringAttributeData
        + ", timeLeft_StringAttributeData=" + timeLeft_StringAttributeData
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used unless layout(int) sets another one.
    return R.layout.dashboard_item;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes the whole row in a grid; for example, with a span count of 2 it returns 2.
    return totalSpanCount;
  }
}
