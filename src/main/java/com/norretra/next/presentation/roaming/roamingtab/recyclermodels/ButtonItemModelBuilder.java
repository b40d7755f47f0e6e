package com.norretra.next.presentation.roaming.roamingtab.recyclermodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Epoxy model builder interface for {@link ButtonItemModel_}.
 */
public interface ButtonItemModelBuilder {

    /**
     * @param charSequence Attribute to store on the model until it is bound to a view.
     */
    ButtonItemModelBuilder text(CharSequence charSequence);

    /**
     * @param stringRes Attribute to store on the model until it is bound to a view.
     */
    ButtonItemModelBuilder text(int stringRes);

    /**
     * @param stringRes Attribute to store on the model until it is bound to a view.
     */
    ButtonItemModelBuilder text(int stringRes, Object... objArray);

    /**
     * @param pluralRes Attribute to store on the model until it is bound to a view.
     */
    ButtonItemModelBuilder textQuantityRes(int pluralRes, int quantity, Object... formatArgs);

    /**
     * @param value A model property to use as an identifier for the model. This can be called on
     * multiple parameter overloads.
     * @return this
     */
    ButtonItemModelBuilder id(long value);

    /**
     * @param key A model property to use as an identifier for the model. This can be called on
     * multiple parameter overloads.
     * @return this
     */
    ButtonItemModelBuilder id(CharSequence key);

    /**
     * @param key A model property to use as an identifier for the model. This can be called on
     * multiple parameter overloads.
     * @return this
     */
    ButtonItemModelBuilder id(CharSequence key, long value);

    /**
     * @param key1 A model property to use as an identifier for the model. This can be called on
     * multiple parameter overloads.
     * @return this
     */
    ButtonItemModelBuilder id(CharSequence key1, CharSequence... key2);

    /**
     * @param id A model property to use as an identifier for the model. This can be called on
     * multiple parameter overloads.
     * @return this
     */
    ButtonItemModelBuilder id(Number... id);

    /**
     * @param id1 A model property to use as an identifier for the model. This can be called on
     * multiple parameter overloads.
     * @return this
     */
    ButtonItemModelBuilder id(long id1, long id2);

    /**
     * @param layoutRes Layout resource for this model. The view holder will inflate this layout when
     * needed.
     * @return This model, allowing method chaining.
     */
    ButtonItemModelBuilder layout(int layoutRes);

    /**
     * @param smallDividers Attribute Variant to store on the model until it is bound to a view.
     *
     */
    ButtonItemModelBuilder smallDividers(boolean smallDividers);

    /**
     * Sets the callback invoked when the item is clicked.
     *
     * @param clickListener The click listener;
     * @return this builder for chaining.
     */
    ButtonItemModelBuilder clickListener(Function0<Unit> clickListener);

    /**
     * Register a listener to be called when this model is bound to a view.
     * <p>
     * This will replace a listener if it was previously set.
     */
    ButtonItemModelBuilder onBind(OnModelBoundListener<ButtonItemModel_, ButtonItem> listener);

    /**
     * Register a listener to be called when this model is unbound from a view.
     * <p>
     * This will replace a listener if it was previously set.
     */
    ButtonItemModelBuilder onUnbind(OnModelUnboundListener<ButtonItemModel_, ButtonItem> listener);

    /**
     * Register a listener to be called when the visibility state of this model changes. This will
     * replace a listener if it was previously set.
     */
    ButtonItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ButtonItemModel_, ButtonItem> listener);

    /**
     * Register a listener to be called when the visibility of this model changes. This will replace a
     * listener if it was previously set.
     */
    ButtonItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ButtonItemModel_, ButtonItem> listener);

    /**
     * @param spanSizeCallback See
     * {@link EpoxyModel#spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback)}.
     * @return this builder for chaining.
     */
    ButtonItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
