/*
 * Kotlin DSL helpers that let an EpoxyController build one of the three package-row models. Each
 * helper runs the caller's lambda on a fresh model to set its properties, then adds the configured
 * model to the controller.
 */
@file:JvmName("EpoxyModelKotlinExtensionsKt")

package com.norretra.next.presentation.dashboard.addpackage.recyclermodels

import com.airbnb.epoxy.EpoxyController

fun EpoxyController.dashboardAdditionalPackage(modelInitializer: DashboardAdditionalPackageModelBuilder.() -> Unit) {
    DashboardAdditionalPackageModel_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.leftAdditionalPackage(modelInitializer: LeftAdditionalPackageModelBuilder.() -> Unit) {
    LeftAdditionalPackageModel_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.additionalPackage(modelInitializer: AdditionalPackageModelBuilder.() -> Unit) {
    AdditionalPackageModel_().apply(modelInitializer).addTo(this)
}
