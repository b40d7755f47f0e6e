/*
 * Adds a builder to EpoxyController that configures a TariffItemModel_ and adds it to that
 * controller.
 */
package com.norretra.next.presentation.tariffs.tarifftab.recyclermodels

import com.airbnb.epoxy.EpoxyController

fun EpoxyController.tariffItem(modelInitializer: TariffItemModelBuilder.() -> Unit) {
    TariffItemModel_().apply(modelInitializer).addTo(this)
}
