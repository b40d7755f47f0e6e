/*
 * Declares the chainable setters for one notification row model: each call stores a value and
 * returns the builder, so read state, type, date, click handlers, title and description can be set
 * in one expression. Title and description may come as plain text, a string resource or a
 * formatted resource. The id, layout, span and listener setters control how the list tracks, sizes
 * and reports the row.
 */
package com.norretra.next.presentation.notifications.recycler;

import com.norretra.next.data.notifications.NotificationType;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface NotificationsItemModelBuilder {
    NotificationsItemModelBuilder isRead(boolean isRead);

    /**
     * Required before the model is added to a controller, and null throws
     * IllegalArgumentException; date follows the same rule.
     */
    NotificationsItemModelBuilder notificationType(NotificationType notificationType);

    NotificationsItemModelBuilder date(Date date);

    /**
     * When models are diffed, a handler is compared only as null or non-null, so replacing one
     * handler with another does not rebind it.
     */
    NotificationsItemModelBuilder onClick(Function0<Unit> onClick);

    NotificationsItemModelBuilder onBtnClick(Function0<Unit> onClick);

    /**
     * One of these title overloads must be called before adding the model, or adding throws
     * IllegalStateException; description has the same requirement.
     */
    NotificationsItemModelBuilder title(CharSequence title);

    NotificationsItemModelBuilder title(int stringRes);

    NotificationsItemModelBuilder title(int stringRes, Object... formatArgs);

    NotificationsItemModelBuilder titleQuantityRes(int quantityRes, int stringRes, Object... formatArgs);

    NotificationsItemModelBuilder description(CharSequence description);

    NotificationsItemModelBuilder description(int stringRes);

    NotificationsItemModelBuilder description(int stringRes, Object... formatArgs);

    NotificationsItemModelBuilder descriptionQuantityRes(int quantityRes, int stringRes, Object... formatArgs);

    NotificationsItemModelBuilder id(long id);

    NotificationsItemModelBuilder id(long id1, long id2);

    NotificationsItemModelBuilder id(CharSequence key);

    NotificationsItemModelBuilder id(CharSequence key1, long id2);

    NotificationsItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

    NotificationsItemModelBuilder id(Number... ids);

    NotificationsItemModelBuilder layout(int layoutRes);

    NotificationsItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Listeners affect model equality only by being present or absent.
     */
    NotificationsItemModelBuilder onBind(OnModelBoundListener<NotificationsItemModel_, NotificationsItem> onModelBoundListener);

    NotificationsItemModelBuilder onUnbind(OnModelUnboundListener<NotificationsItemModel_, NotificationsItem> onModelUnboundListener);

    NotificationsItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<NotificationsItemModel_, NotificationsItem> onModelVisibilityStateChangedListener);

    NotificationsItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<NotificationsItemModel_, NotificationsItem> onModelVisibilityChangedListener);
}
