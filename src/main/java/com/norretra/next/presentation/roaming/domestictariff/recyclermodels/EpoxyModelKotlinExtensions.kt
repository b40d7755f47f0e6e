/*
 * Each builder creates a fresh generated Epoxy model, runs the caller's lambda on it to set its
 * properties, and then adds that model to the controller.
 */
package com.norretra.next.presentation.roaming.domestictariff.recyclermodels

import com.airbnb.epoxy.EpoxyController

fun EpoxyController.roamingTariffItemHeading(
    modelInitializer: RoamingTariffItemHeadingModelBuilder.() -> Unit) {

    val model_ =   RoamingTariffItemHeadingModel_()
    model_.modelInitializer()
    // The model is added only after the lambda has configured it, so the controller receives it
    // fully set up.
    model_.addTo(this)
}

fun EpoxyController.roamingTariffItemParam(
    modelInitializer: RoamingTariffItemParamModelBuilder.() -> Unit) {

    val model_ =   RoamingTariffItemParamModel_()
    model_.modelInitializer()
    model_.addTo(this)
}
