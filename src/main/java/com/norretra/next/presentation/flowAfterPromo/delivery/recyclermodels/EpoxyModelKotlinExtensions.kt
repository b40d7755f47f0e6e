/*
 * Extension functions that let an EpoxyController build the three delivery row models from a
 * builder lambda.
 */
package com.norretra.next.presentation.flowAfterPromo.delivery.recyclermodels

import com.airbnb.epoxy.EpoxyController

inline fun EpoxyController.deliveryParamItem(
    modelInitializer: DeliveryParamItemModelBuilder.() -> Unit
) {
    // Each call creates a fresh generated model and runs the initializer on it. addTo comes last,
    // so the controller receives a fully set model.
    DeliveryParamItemModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.roundImageItem(
    modelInitializer: RoundImageItemModelBuilder.() -> Unit
) {
    RoundImageItemModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.deliveryMessageItem(
    modelInitializer: DeliveryMessageItemModelBuilder.() -> Unit
) {
    DeliveryMessageItemModel_().apply(modelInitializer).addTo(this)
}
