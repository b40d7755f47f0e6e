/*
 * Adds Epoxy builder functions to EpoxyController. Each one creates the generated model, applies
 * the caller's initializer, and adds the model to the controller.
 */
package com.norretra.next.presentation.settings.attachednumbers.recycler

import com.airbnb.epoxy.EpoxyController

fun EpoxyController.additionalNumbersItem(modelInitializer: AdditionalNumbersItemModelBuilder.() -> Unit) {
    AdditionalNumbersItemModel_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.whiteBorderButtonItem(modelInitializer: WhiteBorderButtonItemModelBuilder.() -> Unit) {
    WhiteBorderButtonItemModel_().apply(modelInitializer).addTo(this)
}
