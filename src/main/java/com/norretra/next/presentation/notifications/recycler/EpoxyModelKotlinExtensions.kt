package com.norretra.next.presentation.notifications.recycler

import com.airbnb.epoxy.EpoxyController

/**
 * Adds a [NotificationsItemModel_] configured by [modelInitializer] to this controller.
 */
inline fun EpoxyController.notificationsItem(
    modelInitializer: NotificationsItemModelBuilder.() -> Unit
) {
    // The builder's settings are applied before the model is added, so the controller receives it
    // fully configured.
    NotificationsItemModel_().apply(modelInitializer).addTo(this)
}
