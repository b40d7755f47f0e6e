/*
 * Describes one big-message row to Epoxy. Callers chain the title, id and listener setters; the
 * controller adds the model and later binds it to a BigMessageItem view. The title stays in a
 * StringAttributeData until bind resolves it with the view's Context, and a diff bind skips the
 * view update when the title has not changed. The bound, unbound and visibility listeners are
 * optional and run around the base class's own handling. Equality, which Epoxy uses when diffing,
 * covers the base fields, the title and which listeners are set.
 */
package com.norretra.next.presentation.dashboard.tariffcalls.recyclermodels;

import android.content.Context;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

import com.norretra.next.R;
import java.util.BitSet;

/**
 * Epoxy model that binds a title onto a BigMessageItem view; the title is required before the model
 * is added to a controller, and it always spans the full row of a grid.
 */
public class BigMessageItemModel_ extends EpoxyModel<BigMessageItem> implements GeneratedModel<BigMessageItem>, BigMessageItemModelBuilder {
  /**
   * Each listener is null until set. equals and hashCode look only at whether a listener is set,
   * so replacing one listener with another does not count as a change.
   */
  private OnModelBoundListener<BigMessageItemModel_, BigMessageItem> onBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<BigMessageItemModel_, BigMessageItem> onUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<BigMessageItemModel_, BigMessageItem> onVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<BigMessageItemModel_, BigMessageItem> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 tracks whether a title setter was called; addTo checks it, and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * Holds the title in whatever form the last setter gave: text, a resource, a formatted resource
   * or a plural. It becomes text only when a Context is supplied.
   */
  private StringAttributeData titleData = new StringAttributeData();

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state when it is added, so the later validate calls can tell whether it
    // was changed afterwards.
    addWithDebugValidation(controller);
    // The bit is checked after the model has already been handed to the controller, so a missing
    // title fails fast at build time rather than binding an empty view.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BigMessageItem object,
      final int position) {
    // Runs before bind, so a model mutated after being added is caught before any view is touched.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void bind(BigMessageItem object) {
    super.bind(object);
    // The title is resolved against the view's own Context, so resource titles follow that view's
    // configuration.
    object.setTitle(titleData.toString(object.getContext()));
  }

  @Override
  public void bind(BigMessageItem object, EpoxyModel previousModel) {
    // A previous model of another type has no title to compare, so a full bind is done instead.
    if (!(previousModel instanceof BigMessageItemModel_)) {
      bind(object);
      return;
    }
    BigMessageItemModel_ that = (BigMessageItemModel_) previousModel;
    super.bind(object);
    // The title is pushed to the view only when it differs from the previous model's.
    if ((titleData != null ? !titleData.equals(that.titleData) : that.titleData != null)) {
      object.setTitle(titleData.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(final BigMessageItem object, int position) {
    if (onBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the check below, so a listener that mutates the model is caught
      // too.
      onBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public BigMessageItemModel_ onBind(
      OnModelBoundListener<BigMessageItemModel_, BigMessageItem> listener) {
    // onMutation comes before the assignment, so Epoxy can reject changes to a model it already
    // holds before any field is altered.
    onMutation();
    this.onBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(BigMessageItem object) {
    super.unbind(object);
    if (onUnboundListener_epoxyGeneratedModel != null) {
      // Called after the base unbind, so the view has already been released by the base class when
      // the listener runs.
      onUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public BigMessageItemModel_ onUnbind(
      OnModelUnboundListener<BigMessageItemModel_, BigMessageItem> listener) {
    onMutation();
    this.onUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BigMessageItem object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener hears the change before the base class handles it.
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public BigMessageItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BigMessageItemModel_, BigMessageItem> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BigMessageItem object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Receives both the percentages and the pixel sizes of the visible area.
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public BigMessageItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BigMessageItemModel_, BigMessageItem> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The title may hold plain text or a string resource, so a Context is needed to resolve it to
   * text.
   */
  public CharSequence getTitle(Context context) {
    return titleData.toString(context);
  }

  @Override
  public BigMessageItemModel_ title(CharSequence title) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    titleData.setValue(title);
    return this;
  }

  @Override
  public BigMessageItemModel_ title(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    // Only the resource id is kept here; the text is looked up at bind time.
    titleData.setValue(stringRes);
    return this;
  }

  @Override
  public BigMessageItemModel_ title(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    // The formatArgs are held with the resource id and applied when the title is resolved.
    titleData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public BigMessageItemModel_ titleQuantityRes(int quantityStringRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    // quantity picks the plural form of the resource, and formatArgs fill its placeholders.
    titleData.setValue(quantityStringRes, quantity, formatArgs);
    return this;
  }

  @Override
  public BigMessageItemModel_ id(long id) {
    // Each id overload delegates to the base class and returns this, so a chain keeps the concrete
    // model type.
    super.id(id);
    return this;
  }

  @Override
  public BigMessageItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BigMessageItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BigMessageItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BigMessageItemModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public BigMessageItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BigMessageItemModel_ layout(int layoutRes) {
    // A layout set here takes the place of the one from getDefaultLayout.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public BigMessageItemModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public BigMessageItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BigMessageItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BigMessageItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public BigMessageItemModel_ reset() {
    // Listeners and the attribute bit are cleared, and a fresh StringAttributeData replaces the old
    // one, so no earlier value survives a reset.
    onBoundListener_epoxyGeneratedModel = null;
    onUnboundListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    titleData = new StringAttributeData();
    // The base reset runs last, after this model's own fields are cleared.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BigMessageItemModel_)) {
      return false;
    }
    // Base fields must match before this model's own fields are compared.
    if (!super.equals(o)) {
      return false;
    }
    BigMessageItemModel_ that = (BigMessageItemModel_) o;
    // Only the presence of each listener is compared, matching how the listeners enter hashCode.
    if ((onBoundListener_epoxyGeneratedModel == null) != (that.onBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnboundListener_epoxyGeneratedModel == null) != (that.onUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Compares the stored title data, not resolved text, since no Context is available here.
    if (titleData != null ? !titleData.equals(that.titleData) : that.titleData != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals so that equal models hash alike. With only onBind set, the four listeners add
    // 1, 0, 0, 0 in turn.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (titleData != null ? titleData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the title is listed here; the base fields follow from the base class's toString.
    return "BigMessageItemModel_{" +
        "title_StringAttributeData=" + titleData +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The model takes every column, e.g. 3 in a three-column grid.
    return totalSpanCount;
  }

  @Override
  protected int getDefaultLayout() {
    // Used whenever no layout was passed to layout(int).
    return R.layout.big_message_item;
  }
}
