/*
 * An Epoxy list model that binds a title string and a price string onto a TariffTerms view in a
 * RecyclerView driven by an EpoxyController. Callers set both values through the fluent setters,
 * each of which calls onMutation and marks one bit of a two-bit set, and addTo refuses the model
 * unless both bits are set. At bind time the text held in each StringAttributeData is resolved
 * against the view's Context, and a rebind against an earlier model of the same class pushes only
 * the values that differ. Optional bound, unbound and visibility listeners are held in fields and
 * called around the base behaviour, while equals and hashCode look only at whether each listener
 * is present, plus the two text values.
 */
package com.norretra.next.presentation.dashboard.tariffcalls.recyclermodels;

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

public class TariffTermsModel_ extends EpoxyModel<TariffTerms> implements GeneratedModel<TariffTerms>, TariffTermsModelBuilder {
  private OnModelBoundListener<TariffTermsModel_, TariffTerms> onBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TariffTermsModel_, TariffTerms> onUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TariffTermsModel_, TariffTerms> onVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TariffTermsModel_, TariffTerms> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that a title was set and bit 1 that a price was set; reset clears both.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  /**
   * Holds a title given as plain text, a string resource, a formatted resource or a quantity
   * resource; it becomes text only once a Context is supplied.
   */
  private StringAttributeData titleData = new StringAttributeData();

  private StringAttributeData priceData = new StringAttributeData();

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The required-value checks run after the model is registered, and the title is checked first,
    // so a model given only price() fails with the setTitle message.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setTitle");
    }

    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setPrice");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TariffTerms object,
      final int position) {
    // Fails with this message if the model's state differs from what it was when added to the
    // controller, naming the position being bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void bind(TariffTerms object) {
    super.bind(object);
    // Both values are resolved with the view's own Context, so resource ids and format arguments
    // turn into strings here, not when they are set.
    object.setTitle(titleData.toString(object.getContext()));
    object.setPrice(priceData.toString(object.getContext()));
  }

  @Override
  public void bind(TariffTerms object, EpoxyModel previousModel) {
    // With no earlier model of this class there is nothing to compare against, so every value is
    // pushed through the full bind.
    if (!(previousModel instanceof TariffTermsModel_)) {
      bind(object);
      return;
    }
    TariffTermsModel_ that = (TariffTermsModel_) previousModel;
    super.bind(object);
    // Only changed values reach the view; if the previous model had the same title but another
    // price, setTitle is skipped and only setPrice runs.
    if ((titleData != null ? !titleData.equals(that.titleData) : that.titleData != null)) {
      object.setTitle(titleData.toString(object.getContext()));
    }
    if ((priceData != null ? !priceData.equals(that.priceData) : that.priceData != null)) {
      object.setPrice(priceData.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(final TariffTerms object, int position) {
    // The listener runs before the post-bind check, so a listener that changes this model during
    // bind is reported by that check.
    if (onBoundListener_epoxyGeneratedModel != null) {
      onBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TariffTermsModel_ onBind(
      OnModelBoundListener<TariffTermsModel_, TariffTerms> listener) {
    // onMutation runs before the field changes, as in every setter here, so the base class can
    // report a change made after the model was added.
    onMutation();
    this.onBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TariffTerms object) {
    super.unbind(object);
    if (onUnboundListener_epoxyGeneratedModel != null) {
      onUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TariffTermsModel_ onUnbind(
      OnModelUnboundListener<TariffTermsModel_, TariffTerms> listener) {
    onMutation();
    this.onUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TariffTerms object) {
    // The listener sees the new state before the base class handles it.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TariffTermsModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TariffTermsModel_, TariffTerms> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TariffTerms object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TariffTermsModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TariffTermsModel_, TariffTerms> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public CharSequence getTitle(Context context) {
    return titleData.toString(context);
  }

  @Override
  public TariffTermsModel_ title(CharSequence title) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    // A null title is rejected; the resource overloads take an int and need no such check.
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    titleData.setValue(title);
    return this;
  }

  @Override
  public TariffTermsModel_ title(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    // Only the resource id is stored here; it is looked up when the model is bound or when
    // getTitle is called.
    titleData.setValue(stringRes);
    return this;
  }

  @Override
  public TariffTermsModel_ title(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    titleData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public TariffTermsModel_ titleQuantityRes(int quantityStringRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    titleData.setValue(quantityStringRes, quantity, formatArgs);
    return this;
  }

  /**
   * Needs a Context because the stored price may be a resource id rather than text.
   */
  public CharSequence getPrice(Context context) {
    return priceData.toString(context);
  }

  @Override
  public TariffTermsModel_ price(CharSequence price) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    if (price == null) {
      throw new IllegalArgumentException("price cannot be null");
    }
    priceData.setValue(price);
    return this;
  }

  @Override
  public TariffTermsModel_ price(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    priceData.setValue(stringRes);
    return this;
  }

  @Override
  public TariffTermsModel_ price(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    priceData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public TariffTermsModel_ priceQuantityRes(int quantityStringRes, int quantity,
      Object... formatArgs) {
    onMutation();
    // Marks the price as set, so addTo no longer fails on the price check.
    assignedAttributes_epoxyGeneratedModel.set(1);
    priceData.setValue(quantityStringRes, quantity, formatArgs);
    return this;
  }

  @Override
  public TariffTermsModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TariffTermsModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TariffTermsModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TariffTermsModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TariffTermsModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public TariffTermsModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TariffTermsModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TariffTermsModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TariffTermsModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TariffTermsModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TariffTermsModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public TariffTermsModel_ reset() {
    // Drops every listener, clears both bits and swaps in empty value holders, so a reset model
    // must get a title and a price again before addTo accepts it.
    onBoundListener_epoxyGeneratedModel = null;
    onUnboundListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    titleData = new StringAttributeData();
    priceData = new StringAttributeData();
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TariffTermsModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TariffTermsModel_ that = (TariffTermsModel_) o;
    // Listeners count only by presence, not identity, so two models with different listener
    // objects but equal texts compare equal and a new listener alone does not make the model
    // differ.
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
    // The value holders decide equality, so a title set from a resource id differs from the same
    // words set as plain text.
    if (titleData != null ? !titleData.equals(that.titleData) : that.titleData != null) {
      return false;
    }
    if (priceData != null ? !priceData.equals(that.priceData) : that.priceData != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 to the hash, matching the presence-only comparison in equals.
    result = 31 * result + (onBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (titleData != null ? titleData.hashCode() : 0);
    result = 31 * result + (priceData != null ? priceData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the two value holders; listeners and the bit set are left out.
    return "TariffTermsModel_{" +
        "title_StringAttributeData=" + titleData +
        ", price_StringAttributeData=" + priceData +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always fills a whole row; in a grid of 3 spans it takes all 3.
    return totalSpanCount;
  }

  @Override
  protected int getDefaultLayout() {
    // Used as the item layout unless layout() is called with another resource.
    return R.layout.tariff_terms;
  }
}
