/*
 * Declares the chainable setter contract for an attachment list model that shows an icon and a
 * title and takes a click callback with no argument. Every method returns the builder, so id,
 * layout and content calls can be chained before the model is added to a controller. The title can
 * come from a plain CharSequence, a string resource, a string resource with format arguments, or a
 * quantity string resource.
 */
package com.norretra.next.presentation.chat.recyclermodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AttachmentItemModelBuilder {

    /**
     * Takes a boxed Integer, so callers can pass null where a primitive int could not hold that
     * value.
     */
    AttachmentItemModelBuilder icon(Integer icon);

    AttachmentItemModelBuilder title(int titleRes);

    AttachmentItemModelBuilder title(int titleRes,
                                     Object... formatArgs);

    /**
     * A separate name instead of another title overload. The quantity and the format arguments
     * both go with the quantity string resource.
     */
    AttachmentItemModelBuilder titleQuantityRes(int quantityStringRes, int quantity,
                                                Object... formatArgs);

    AttachmentItemModelBuilder title(CharSequence title);

    AttachmentItemModelBuilder id(long id);

    AttachmentItemModelBuilder id(long id1, long id2);

    AttachmentItemModelBuilder id(CharSequence key);

    AttachmentItemModelBuilder id(CharSequence key1, long id1);

    AttachmentItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

    AttachmentItemModelBuilder id(Number... ids);

    AttachmentItemModelBuilder layout(int layoutId);

    AttachmentItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * A Function0 with no argument, unlike the image item's onClick, which receives a Boolean.
     */
    AttachmentItemModelBuilder onClick(Function0<Unit> onClick);

    AttachmentItemModelBuilder onBind(OnModelBoundListener<AttachmentItemModel_, AttachmentItem> onModelBoundListener);

    AttachmentItemModelBuilder onUnbind(OnModelUnboundListener<AttachmentItemModel_, AttachmentItem> onModelUnboundListener);

    AttachmentItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AttachmentItemModel_, AttachmentItem> onModelVisibilityStateChangedListener);

    AttachmentItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AttachmentItemModel_, AttachmentItem> onModelVisibilityChangedListener);
}
