/*
 * Kotlin builder helpers for Epoxy: each creates a model, runs the caller's lambda on it to set
 * props, then adds it to the controller.
 */
package com.norretra.next.presentation.dashboard.tariffcalls.recyclermodels

import com.airbnb.epoxy.EpoxyController

fun EpoxyController.bigMessageItem(modelInitializer: BigMessageItemModelBuilder.() -> Unit) {
  BigMessageItemModel_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.tariffTerms(modelInitializer: TariffTermsModelBuilder.() -> Unit) {
  TariffTermsModel_().apply(modelInitializer).addTo(this)
}
