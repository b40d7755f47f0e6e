/*
 * Holds the attributes of one dashboard row, a DashboardPayAsYouGo view in an Epoxy list, and
 * copies them onto that view when it is bound. Each chained setter records its attribute in a bit
 * set and calls onMutation, and addTo rejects the model if no usage cost was set. A first bind
 * pushes every attribute to the view. A rebind against an earlier model of this class pushes only
 * the values that differ, and handlePostBind ends with the view's postBindSetup. equals and
 * hashCode compare attribute values, with listeners compared only by whether they are set, and
 * Epoxy uses them to tell whether the row changed.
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
import kotlin.jvm.functions.Function1;

public class DashboardPayAsYouGoModel_ extends EpoxyModel<DashboardPayAsYouGo>
    implements GeneratedModel<DashboardPayAsYouGo>, DashboardPayAsYouGoModelBuilder {
  private OnModelBoundListener<DashboardPayAsYouGoModel_, DashboardPayAsYouGo> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DashboardPayAsYouGoModel_, DashboardPayAsYouGo> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DashboardPayAsYouGoModel_, DashboardPayAsYouGo> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DashboardPayAsYouGoModel_, DashboardPayAsYouGo> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Records which setters have been called, one bit per attribute: 0 clickListener, 1 infoVisible,
   * 2 fast, 3 enabledPackage, 4 usageCost, 5 infoText and 6 title, so seven bits cover all of
   * them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(7);

  /**
   * Nullable, and it starts as null, so a model that never receives a listener binds the view with
   * null.
   */
  @Nullable
  private Function1<? super Boolean, Unit> clickListener_Function1 = null;
  private boolean infoVisible_Boolean = false;
  private boolean fast_Boolean = false;
  private boolean enabledPackage_Boolean = false;
  /**
   * Usage cost starts with no value. It is the one attribute that addTo insists on.
   */
  private StringAttributeData usageCost_StringAttributeData = new StringAttributeData();
  /**
   * Info text falls back to a string resource. A row that never calls infoText still shows this
   * description once bound.
   */
  private StringAttributeData infoText_StringAttributeData = new StringAttributeData(R.string.dashboard_pay_as_go_desc);
  /**
   * Title falls back to the R.string.empty resource instead of having no value.
   */
  private StringAttributeData title_StringAttributeData = new StringAttributeData(R.string.empty);

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass registers the model with the controller first, and only then is the required
    // attribute checked.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Usage cost is required, so a missing value fails here, when the row is added, and not later
    // during binding. Example: a model with only title and fast set has bit 4 clear and throws
    // here.
    if (!assignedAttributes_epoxyGeneratedModel.get(4)) {
      throw new IllegalStateException("A value is required for setUsageCost");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DashboardPayAsYouGo object,
      final int position) {
    // Compares the model's state with the state recorded when it was added. Together with the
    // onMutation calls in the setters, this catches attributes changed after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(DashboardPayAsYouGo object) {
    super.bind(object);
    // String attributes are resolved against the view's own context at bind time. Resource ids and
    // format arguments therefore become text only at this point.
    object.setInfoText(infoText_StringAttributeData.toString(object.getContext()));
    object.setEnabledPackage(enabledPackage_Boolean);
    object.setUsageCost(usageCost_StringAttributeData.toString(object.getContext()));
    object.setFast(fast_Boolean);
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setInfoVisible(infoVisible_Boolean);
    // The listener is passed even when it is null, so a recycled view drops any listener left from
    // an earlier row.
    object.clickListener(clickListener_Function1);
  }

  @Override
  public void bind(DashboardPayAsYouGo object, EpoxyModel previousModel) {
    // Without an earlier model of this class there is nothing to compare against, so every
    // attribute is bound in full.
    if (!(previousModel instanceof DashboardPayAsYouGoModel_)) {
      bind(object);
      return;
    }
    DashboardPayAsYouGoModel_ that = (DashboardPayAsYouGoModel_) previousModel;
    // Calls the superclass bind directly and not bind(object), which would push every attribute
    // again and cancel the diff below.
    super.bind(object);

    // The null-safe comparison mirrors the one in equals. The text is resolved and set only when
    // the attribute data differs from the previous model's.
    if ((infoText_StringAttributeData != null ? !infoText_StringAttributeData.equals(that.infoText_StringAttributeData) : that.infoText_StringAttributeData != null)) {
      object.setInfoText(infoText_StringAttributeData.toString(object.getContext()));
    }
    if (enabledPackage_Boolean != that.enabledPackage_Boolean) {
      object.setEnabledPackage(enabledPackage_Boolean);
    }
    if ((usageCost_StringAttributeData != null ? !usageCost_StringAttributeData.equals(that.usageCost_StringAttributeData) : that.usageCost_StringAttributeData != null)) {
      object.setUsageCost(usageCost_StringAttributeData.toString(object.getContext()));
    }
    if (fast_Boolean != that.fast_Boolean) {
      object.setFast(fast_Boolean);
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    if (infoVisible_Boolean != that.infoVisible_Boolean) {
      object.setInfoVisible(infoVisible_Boolean);
    }
    // Listeners are compared only by whether they are set, as in equals and hashCode, so the view
    // gets a new listener only when that state changes.
    if ((clickListener_Function1 == null) != (that.clickListener_Function1 == null)) {
      object.clickListener(clickListener_Function1);
    }
  }

  @Override
  public void handlePostBind(final DashboardPayAsYouGo object, final int position) {
    // The bound listener runs before the check below, so a listener that changes this model also
    // fails that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs last, after every setter in bind has been applied to the view.
    object.postBindSetup();
  }

  @Override
  public DashboardPayAsYouGoModel_ onBind(
      OnModelBoundListener<DashboardPayAsYouGoModel_, DashboardPayAsYouGo> listener) {
    // onMutation lets Epoxy reject changes to a model that has already been added to a controller.
    // Every setter in this class calls it for that reason.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DashboardPayAsYouGo object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DashboardPayAsYouGoModel_ onUnbind(
      OnModelUnboundListener<DashboardPayAsYouGoModel_, DashboardPayAsYouGo> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DashboardPayAsYouGo object) {
    // The registered listener runs before the superclass handling of the same visibility event.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DashboardPayAsYouGoModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DashboardPayAsYouGoModel_, DashboardPayAsYouGo> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DashboardPayAsYouGo object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DashboardPayAsYouGoModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DashboardPayAsYouGoModel_, DashboardPayAsYouGo> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DashboardPayAsYouGoModel_ clickListener(@Nullable Function1<? super Boolean, Unit> clickListener) {
    // Setting the bit marks the attribute as assigned even when the listener is null.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.clickListener_Function1 = clickListener;
    return this;
  }

  @Nullable
  public Function1<? super Boolean, Unit> clickListener() {
    return clickListener_Function1;
  }

  @Override
  public DashboardPayAsYouGoModel_ infoVisible(boolean infoVisible) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.infoVisible_Boolean = infoVisible;
    return this;
  }

  public boolean infoVisible() {
    return infoVisible_Boolean;
  }

  @Override
  public DashboardPayAsYouGoModel_ fast(boolean fast) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.fast_Boolean = fast;
    return this;
  }

  public boolean fast() {
    return fast_Boolean;
  }

  @Override
  public DashboardPayAsYouGoModel_ enabledPackage(boolean enabledPackage) {
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.enabledPackage_Boolean = enabledPackage;
    return this;
  }

  public boolean enabledPackage() {
    return enabledPackage_Boolean;
  }

  public CharSequence getUsageCost(Context context) {
    return usageCost_StringAttributeData.toString(context);
  }

  @Override
  public DashboardPayAsYouGoModel_ usageCost(CharSequence usageCost) {
    // A null usage cost is rejected with IllegalArgumentException. infoText and title pass their
    // value to the attribute data without this check.
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    if (usageCost == null) {
      throw new IllegalArgumentException("usageCost cannot be null");
    }
    this.usageCost_StringAttributeData.setValue(usageCost);
    return this;
  }

  @Override
  public DashboardPayAsYouGoModel_ usageCost(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.usageCost_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public DashboardPayAsYouGoModel_ usageCost(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.usageCost_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  /**
   * The quantity selects the plural form of pluralRes, and formatArgs fill its placeholders.
   * Example: quantity 1 and quantity 5 can resolve to different forms of the same resource.
   */
  @Override
  public DashboardPayAsYouGoModel_ usageCostQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.usageCost_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * Returns the default description resource's text until infoText is called.
   */
  public CharSequence getInfoText(Context context) {
    return infoText_StringAttributeData.toString(context);
  }

  @Override
  public DashboardPayAsYouGoModel_ infoText(CharSequence infoText) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    this.infoText_StringAttributeData.setValue(infoText);
    return this;
  }

  @Override
  public DashboardPayAsYouGoModel_ infoText(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    this.infoText_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public DashboardPayAsYouGoModel_ infoText(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    this.infoText_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public DashboardPayAsYouGoModel_ infoTextQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    this.infoText_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * Returns the text of the R.string.empty resource until title is called.
   */
  public CharSequence getTitle(Context context) {
    return title_StringAttributeData.toString(context);
  }

  @Override
  public DashboardPayAsYouGoModel_ title(CharSequence title) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(6);
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  @Override
  public DashboardPayAsYouGoModel_ title(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(6);
    this.title_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public DashboardPayAsYouGoModel_ title(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(6);
    this.title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public DashboardPayAsYouGoModel_ titleQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(6);
    this.title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * The id, layout, spanSizeOverride, show and hide overrides only delegate to the superclass.
   * They narrow the return type so a call chain keeps its access to this class's setters.
   */
  @Override
  public DashboardPayAsYouGoModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DashboardPayAsYouGoModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DashboardPayAsYouGoModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DashboardPayAsYouGoModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DashboardPayAsYouGoModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DashboardPayAsYouGoModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Replaces the layout that getDefaultLayout would otherwise supply.
   */
  @Override
  public DashboardPayAsYouGoModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DashboardPayAsYouGoModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DashboardPayAsYouGoModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DashboardPayAsYouGoModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DashboardPayAsYouGoModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Puts every field back to its declared starting value, including new attribute-data objects and
   * the default resources, and clears the bit set. Afterwards usageCost counts as unset again, so
   * addTo throws until it is set.
   */
  @Override
  public DashboardPayAsYouGoModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    clickListener_Function1 = null;
    infoVisible_Boolean = false;
    fast_Boolean = false;
    enabledPackage_Boolean = false;
    usageCost_StringAttributeData = new StringAttributeData();
    infoText_StringAttributeData = new StringAttributeData(R.string.dashboard_pay_as_go_desc);
    title_StringAttributeData = new StringAttributeData(R.string.empty);
    super.reset();
    return this;
  }

  /**
   * The superclass equality is checked first. Fields are then compared in the same set that bind
   * diffs and hashCode mixes, so these methods must change together.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DashboardPayAsYouGoModel_)) return false;
    if (!super.equals(o)) return false;
    DashboardPayAsYouGoModel_ that = (DashboardPayAsYouGoModel_) o;
    // Only the presence of a listener counts toward equality. Two models holding different
    // non-null listeners are equal.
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
    if (infoVisible_Boolean != that.infoVisible_Boolean) {
      return false;
    }
    if (fast_Boolean != that.fast_Boolean) {
      return false;
    }
    if (enabledPackage_Boolean != that.enabledPackage_Boolean) {
      return false;
    }
    if ((usageCost_StringAttributeData != null ? !usageCost_StringAttributeData.equals(that.usageCost_StringAttributeData) : that.usageCost_StringAttributeData != null)) {
      return false;
    }
    if ((infoText_StringAttributeData != null ? !infoText_StringAttributeData.equals(that.infoText_StringAttributeData) : that.infoText_StringAttributeData != null)) {
      return false;
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in with a multiplier of 31, and booleans and listener presence add 1 or
    // 0. Example: flipping fast from false to true changes the result by 31^4 = 923521, modulo int
    // overflow, because four more multiplications follow it.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener_Function1 != null ? 1 : 0);
    result = 31 * result + (infoVisible_Boolean ? 1 : 0);
    result = 31 * result + (fast_Boolean ? 1 : 0);
    result = 31 * result + (enabledPackage_Boolean ? 1 : 0);
    result = 31 * result + (usageCost_StringAttributeData != null ? usageCost_StringAttributeData.hashCode() : 0);
    result = 31 * result + (infoText_StringAttributeData != null ? infoText_StringAttributeData.hashCode() : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out, and the superclass description is appended after the closing brace.
    return "DashboardPayAsYouGoModel_{" +
        "infoVisible_Boolean=" + infoVisible_Boolean +
        ", fast_Boolean=" + fast_Boolean +
        ", enabledPackage_Boolean=" + enabledPackage_Boolean +
        ", usageCost_StringAttributeData=" + usageCost_StringAttributeData +
        ", infoText_StringAttributeData=" + infoText_StringAttributeData +
        ", title_StringAttributeData=" + title_StringAttributeData +
        "}" +
        super.toString();
  }

  /**
   * Used when layout has not been called on the model.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.dashboard_item_pay_as_go;
  }

  /**
   * Returning the full span count makes the row fill a whole line of a grid. Example: with 3 spans
   * it takes all 3.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }
}
