package com.norretra.next.presentation.roaming.roamingtab.recyclermodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Epoxy model builder interface for {@link BlueButtonItemModel_}.
 */
public interface BlueButtonItemModelBuilder {

    /**
     * This attribute is required.
     *
     * @param charSequence Attribute to store on the model until it is bound to a view.
     */
    BlueButtonItemModelBuilder text(CharSequence charSequence);

    /**
     * This attribute is required.
     *
     * @param stringRes Attribute to store on the model until it is bound to a view.
     */
    BlueButtonItemModelBuilder text(int stringRes);

    /**
     * This attribute is required.
     *
     * @param stringRes Attribute to store on the model until it is bound to a view.
     */
    BlueButtonItemModelBuilder text(int stringRes, Object... objArray);

    /**
     * This attribute is required.
     *
     * @param pluralRes Attribute to store on the model until it is bound to a view.
     */
    BlueButtonItemModelBuilder textQuantityRes(int pluralRes, int quantity, Object... formatArgs);

    /**
     * @param value A model property to use as an identifier for the model. This can be called on
     * multiple parameter overloads.
     * @return this
     */
    BlueButtonItemModelBuilder id(long value);

    /**
     * @param key A model property to use as an identifier for the model. This can be called on
     * multiple parameter overloads.
     * @return this
     */
    BlueButtonItemModelBuilder id(CharSequence key);

    /**
     * @param key A model property to use as an identifier for the model. This can be called on
     * multiple parameter overloads.
     * @return this
     */
    BlueButtonItemModelBuilder id(CharSequence key, long value);

    /**
     * @param key1 A model property to use as an identifier for the model. This can be called on
     * multiple parameter overloads.
     * @return this
     */
    BlueButtonItemModelBuilder id(CharSequence key1, CharSequence... key2);

    /**
     * @param id A model property to use as an identifier for the model. This can be called on
     * multiple parameter overloads.
     * @return this
     */
    BlueButtonItemModelBuilder id(Number... id);

    /**
     * @param id1 A model property to use as an identifier for the model. This can be called on
     * multiple parameter overloads.
     * @return this
     */
    BlueButtonItemModelBuilder id(long id1, long id2);

    /**
     * @param layoutRes Layout resource for this model. The view holder will inflate this layout when
     * needed.
     * @return This model, allowing method chaining.
     */
    BlueButtonItemModelBuilder layout(int layoutRes);

    /**
     * Sets the callback invoked when the item is clicked. Changing it between null and non-null
     * marks the model as changed.
     *
     * @param clickListener The click listener;
     * @return this builder for chaining.
     */
    BlueButtonItemModelBuilder clickListener(Function0<Unit> clickListener);

    /**
     * Register a listener to be called when this model is bound to a view.
     * <p>
     * This will replace a listener if it was previously set.
     */
    BlueButtonItemModelBuilder onBind(OnModelBoundListener<BlueButtonItemModel_, BlueButtonItem> listener);

    /**
     * Register a listener to be called when this model is unbound from a view.
     * <p>
     * This will replace a listener if it was previously set.
     */
    BlueButtonItemModelBuilder onUnbind(OnModelUnboundListener<BlueButtonItemModel_, BlueButtonItem> listener);

    /**
     * Register a listener to be called when the visibility state of this model changes. This will
     * replace a listener if it was previously set.
     */
    BlueButtonItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BlueButtonItemModel_, BlueButtonItem> listener);

    /**
     * Register a listener to be called when the visibility of this model changes. This will replace a
     * listener if it was previously set.
     */
    BlueButtonItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BlueButtonItemModel_, BlueButtonItem> listener);

    /**
     * @param spanSizeCallback See
     * {@link EpoxyModel#spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback)}.
     * @return this builder for chaining.
     */
    BlueButtonItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
