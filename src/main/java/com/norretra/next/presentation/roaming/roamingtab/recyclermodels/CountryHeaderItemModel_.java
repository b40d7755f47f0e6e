/*
 * Describes one full-width country header row in an Epoxy list. The model holds a divider flag and
 * a required text value, applies them to a CountryHeaderItem view when bound, and lets callers
 * attach bound, unbound and visibility listeners. Each setter records its attribute in a bit set
 * and calls onMutation, and validation runs before and after binding, so a change made after the
 * model was added to a controller is reported. equals and hashCode compare the attribute values
 * but only whether each listener is present, which lets a previous model be diffed against this
 * one so only changed properties are pushed to the view.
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

public class CountryHeaderItemModel_ extends EpoxyModel<CountryHeaderItem> implements GeneratedModel<CountryHeaderItem>, CountryHeaderItemModelBuilder {
  private OnModelBoundListener<CountryHeaderItemModel_, CountryHeaderItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CountryHeaderItemModel_, CountryHeaderItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CountryHeaderItemModel_, CountryHeaderItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CountryHeaderItemModel_, CountryHeaderItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 marks divider as set and bit 1 marks text as set; only bit 1 is ever checked, in addTo.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private boolean divider_Boolean = false;
  /**
   * Can hold a plain CharSequence, a string resource, a formatted string resource or a plural
   * resource; it is turned into text only when a Context is supplied, at bind time or in getText.
   */
  private StringAttributeData text_StringAttributeData = new StringAttributeData();

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Text is required: a model given only an id and divider(true) throws here when it is added to
    // the controller.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setText");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CountryHeaderItem object, final int position) {
    // Compares the model with its state at the time it was added, so a setter called in between
    // makes binding fail with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(CountryHeaderItem object) {
    super.bind(object);
    object.setDivider(divider_Boolean);
    // The stored text is resolved against the view's own Context, so a resource-based value
    // becomes a string only here.
    object.setText(text_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void bind(CountryHeaderItem object, EpoxyModel previousModel) {
    // Without a previous model of this same type there is nothing to diff against, so every
    // attribute is applied in full.
    if (!(previousModel instanceof CountryHeaderItemModel_)) {
      bind(object);
      return;
    }
    CountryHeaderItemModel_ that = (CountryHeaderItemModel_) previousModel;
    super.bind(object);
    // Only attributes that differ from the previous model reach the view; for example, the same
    // text with divider going from false to true calls setDivider alone.
    if (divider_Boolean != that.divider_Boolean) {
      object.setDivider(divider_Boolean);
    }
    // Text is reapplied only when its attribute data is not equal to the previous model's.
    if ((text_StringAttributeData != null ? !text_StringAttributeData.equals(that.text_StringAttributeData) : that.text_StringAttributeData != null)) {
      object.setText(text_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(CountryHeaderItem object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The bound listener runs before this check, so a listener that changes the model during
    // binding is reported here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CountryHeaderItemModel_ onBind(
      OnModelBoundListener<CountryHeaderItemModel_, CountryHeaderItem> onModelBoundListener_epoxyGeneratedModel) {
    // Like the attribute setters, each listener setter calls onMutation before writing its field.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void unbind(CountryHeaderItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CountryHeaderItemModel_ onUnbind(
      OnModelUnboundListener<CountryHeaderItemModel_, CountryHeaderItem> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CountryHeaderItem object) {
    // The listener is told about the new visibility state before the superclass handler runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CountryHeaderItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CountryHeaderItemModel_, CountryHeaderItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CountryHeaderItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CountryHeaderItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CountryHeaderItemModel_, CountryHeaderItem> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public CountryHeaderItemModel_ divider(boolean divider) {
    // Unlike the text setters, this marks its bit before calling onMutation; divider needs no
    // value, because it defaults to false.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.divider_Boolean = divider;
    return this;
  }

    public boolean divider() {
      return divider_Boolean;
    }

  /**
   * Resolves the stored text against the given Context on every call, so a resource-based value
   * yields the string for that Context.
   */
  public CharSequence getText(Context context) {
    return text_StringAttributeData.toString(context);
  }


  @Override
  public CountryHeaderItemModel_ text(CharSequence text) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // The bit is set and onMutation has run before this check, so text(null) throws
    // IllegalArgumentException with bit 1 already set and the previous value still stored.
    if (text == null) {
      throw new IllegalArgumentException("text cannot be null");
    }
    text_StringAttributeData.setValue(text);
    return this;
  }

  @Override
  public CountryHeaderItemModel_ text(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // Only the resource id is stored here; the lookup happens at bind time or in getText.
    text_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public CountryHeaderItemModel_ text(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    text_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public CountryHeaderItemModel_ textQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // The plural resource, quantity and format arguments are kept together and resolved only when
    // a Context is supplied.
    text_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * The id, layout, span size and show/hide overrides only delegate to EpoxyModel and return this
   * same type, so chained calls keep access to divider and text.
   */
  @Override
  public CountryHeaderItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CountryHeaderItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CountryHeaderItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CountryHeaderItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CountryHeaderItemModel_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public CountryHeaderItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CountryHeaderItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CountryHeaderItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CountryHeaderItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CountryHeaderItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CountryHeaderItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public CountryHeaderItemModel_ reset() {
    // Puts every listener, set bit and attribute back to its default, with a fresh text holder;
    // after a reset, addTo throws until text is set again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    divider_Boolean = false;
    text_StringAttributeData = new StringAttributeData();
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CountryHeaderItemModel_)) return false;
    if (!super.equals(o)) return false;
    CountryHeaderItemModel_ that = (CountryHeaderItemModel_) o;
    // Listeners are compared only by whether they are present, so building a new lambda for each
    // list rebuild does not make otherwise equal models differ.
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
    if (divider_Boolean != that.divider_Boolean) {
      return false;
    }
    if ((text_StringAttributeData != null ? !text_StringAttributeData.equals(that.text_StringAttributeData) : that.text_StringAttributeData != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds only 1 or 0 and the divider adds 1 or 0, so two models
    // with the same text and flags but different listener instances hash alike.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (divider_Boolean ? 1 : 0);
    result = 31 * result + (text_StringAttributeData != null ? text_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CountryHeaderItemModel_{" +
        "divider_Boolean=" + divider_Boolean +
        ", text_StringAttributeData=" + text_StringAttributeData +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used as the row layout unless layout(...) supplies another resource.
    return R.layout.country_header_item;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The header always fills the whole row; in a grid with 3 spans it takes all 3, whatever its
    // position or the item count.
    return totalSpanCount;
  }
}
