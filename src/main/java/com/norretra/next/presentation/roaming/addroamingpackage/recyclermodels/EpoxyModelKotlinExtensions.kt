/*
 * Builder-style helpers for an EpoxyController: each makes a new model of one row type, runs the
 * caller's block on it to set props, then adds it to the controller, so call order is row order.
 */
package com.norretra.next.presentation.roaming.addroamingpackage.recyclermodels

import com.airbnb.epoxy.EpoxyController

inline fun EpoxyController.roamingAdditionalPackage(
    crossinline modelInitializer:
        RoamingAdditionalPackageModelBuilder.() -> Unit
) {
    // The block should set an id on the model, since Epoxy refuses to add a model without one.
    RoamingAdditionalPackageModel_()
        .apply(modelInitializer)
        .addTo(this)
}
inline fun EpoxyController.headingRoamingAdditionalPackage(
    crossinline modelInitializer:
        HeadingRoamingAdditionalPackageModelBuilder.() -> Unit
) {
    HeadingRoamingAdditionalPackageModel_()
        .apply(modelInitializer)
        .addTo(this)
}
inline fun EpoxyController.dashboardAdditionalPackageItem(
    crossinline modelInitializer:
        DashboardAdditionalPackageItemModelBuilder.() -> Unit
) {
    DashboardAdditionalPackageItemModel_()
        .apply(modelInitializer)
        .addTo(this)
}
