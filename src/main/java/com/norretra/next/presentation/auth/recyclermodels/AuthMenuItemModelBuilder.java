package com.norretra.next.presentation.auth.recyclermodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.jvm.functions.Function0;

/**
 * A Builder for defining the attributes of AuthMenuItemModel_
 */
public interface AuthMenuItemModelBuilder {

    /**
     * Identifier for this model.
     *
     * @param key Used to identify this item in calculating changes between old and new lists.
     */
    AuthMenuItemModelBuilder id(long key);

    /**
     * Identifier for this model.
     *
     * @param key        Used to identify this item in calculating changes between old and new lists.
     * @param identifier Secondary identifier used to uniquely identify this item if there are other
     *                   items that share the same key.
     */
    AuthMenuItemModelBuilder id(long key, long identifier);

    /**
     * Identifier for this model.
     *
     * @param key Used to identify this item in calculating changes between old and new lists.
     */
    AuthMenuItemModelBuilder id(CharSequence key);

    /**
     * Identifier for this model.
     *
     * @param key        Used to identify this item in calculating changes between old and new lists.
     * @param identifier Secondary identifier used to uniquely identify this item if there are other
     *                   items that share the same key.
     */
    AuthMenuItemModelBuilder id(CharSequence key, long identifier);

    /**
     * Identifier for this model.
     *
     * @param key         Used to identify this item in calculating changes between old and new lists.
     * @param otherKeys   Further identifiers used to uniquely identify this item if there are other
     *                    items that share the same key.
     */
    AuthMenuItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Identifier for this model.
     *
     * @param key Used to identify this item in calculating changes between old and new lists.
     */
    AuthMenuItemModelBuilder id(Number... key);

    /**
     * Layout resource for this model.
     *
     * @param layoutRes Layout resource
     */
    AuthMenuItemModelBuilder layout(int layoutRes);

    /**
     * Set a listener to be called when an item in the set becomes visible, or invisible.
     * This will clear any previous value set.
     * <p>
     * The listener will be called each time the visibility changes, even if the View's appearance is
     * exactly the same for two successive calls, like VISIBLE -> GONE -> VISIBLE
     */
    AuthMenuItemModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<AuthMenuItemModel_, AuthMenuItem> listener);

    /**
     * Set a listener to be called when the visible area of the item changes.
     * This will clear any previous value set.
     */
    AuthMenuItemModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<AuthMenuItemModel_, AuthMenuItem> listener);

    /**
     * Specify the number of spans this item should occupy, in a {@code GridLayoutManager}.
     */
    AuthMenuItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * resource id
     */
    AuthMenuItemModelBuilder icon(int icon);

    /**
     * is ui color white
     */
    AuthMenuItemModelBuilder isUiWhite(boolean isUiWhite);

    /**
     * Only whether a listener is set counts when models are compared, so replacing one non-null
     * listener with another neither changes equality nor rebinds the view.
     */
    AuthMenuItemModelBuilder clickListener(Function0<?> clickListener);

    /**
     * Setting a title marks the required attribute; adding the model to a controller without any
     * of the title setters throws.
     */
    AuthMenuItemModelBuilder title(CharSequence title);

    /**
     * The string resource is resolved against the view's context at bind time, not when this is
     * called.
     */
    AuthMenuItemModelBuilder title(int stringRes);

    /**
     * Format arguments are held with the resource id and applied when the title is resolved during
     * bind.
     */
    AuthMenuItemModelBuilder title(int stringRes, Object... formatArgs);

    /**
     * Quantity picks the plural form when the title is resolved during bind; format arguments are
     * applied the same way as for the single-string resource.
     */
    AuthMenuItemModelBuilder titleQuantityRes(int stringRes, int quantity,
                                              Object... formatArgs);

    /**
     * Replaces any earlier bind listener; only whether one is set affects model equality.
     */
    AuthMenuItemModelBuilder onBind(
            OnModelBoundListener<AuthMenuItemModel_, AuthMenuItem> listener);

    /**
     * Replaces any earlier unbind listener; the listener runs after the base unbind.
     */
    AuthMenuItemModelBuilder onUnbind(
            OnModelUnboundListener<AuthMenuItemModel_, AuthMenuItem> listener);
}
