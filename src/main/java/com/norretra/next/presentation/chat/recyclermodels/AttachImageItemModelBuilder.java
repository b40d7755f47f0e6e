/*
 * Declares the chainable setter contract for the image-picker list model. Every method returns the
 * builder, so id, layout and content calls can be strung together before the model is added to an
 * Epoxy controller. AttachImageItemModel_ implements it; there, isSelected and image must both be
 * set before addTo, while the listener setters add optional hooks around bind, unbind and
 * visibility events.
 */
package com.norretra.next.presentation.chat.recyclermodels;

import com.norretra.next.presentation.chat.Img;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface AttachImageItemModelBuilder {

    AttachImageItemModelBuilder id(long id);

    AttachImageItemModelBuilder id(long id1, long id2);

    AttachImageItemModelBuilder id(CharSequence key);

    AttachImageItemModelBuilder id(CharSequence key1, long id1);

    AttachImageItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

    AttachImageItemModelBuilder id(Number... ids);

    AttachImageItemModelBuilder layout(int layoutId);

    AttachImageItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Takes an Img despite the boolean-sounding name; the implementation rejects null.
     */
    AttachImageItemModelBuilder isSelected(Img isSelected);

    AttachImageItemModelBuilder image(String image);

    /**
     * The callback takes a Boolean. The implementation hands it to the view at bind and clears it
     * from the view on unbind.
     */
    AttachImageItemModelBuilder onClick(Function1<? super Boolean, Unit> onClick);

    AttachImageItemModelBuilder onBind(OnModelBoundListener<AttachImageItemModel_, AttachImageItem> onModelBoundListener);

    AttachImageItemModelBuilder onUnbind(OnModelUnboundListener<AttachImageItemModel_, AttachImageItem> onModelUnboundListener);

    AttachImageItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AttachImageItemModel_, AttachImageItem> onModelVisibilityStateChangedListener);

    AttachImageItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AttachImageItemModel_, AttachImageItem> onModelVisibilityChangedListener);
}
