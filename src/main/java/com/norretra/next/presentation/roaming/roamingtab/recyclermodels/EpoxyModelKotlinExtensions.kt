/*
 * Kotlin builder functions that let an EpoxyController add each of seven generated row models in
 * DSL style, with one function per model class.
 */
package com.norretra.next.presentation.roaming.roamingtab.recyclermodels

import com.airbnb.epoxy.EpoxyController

fun EpoxyController.roamingItemMeasure(modelInitializer: RoamingItemMeasureModelBuilder.() -> Unit) {
    // Each call creates a fresh generated model, runs the caller's setters on it through apply,
    // and only then adds it to the controller, so every prop must be set inside the lambda.
    RoamingItemMeasureModel_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.buttonItem(modelInitializer: ButtonItemModelBuilder.() -> Unit) {
    ButtonItemModel_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.blueButtonItem(modelInitializer: BlueButtonItemModelBuilder.() -> Unit) {
    BlueButtonItemModel_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.countryHeaderItem(modelInitializer: CountryHeaderItemModelBuilder.() -> Unit) {
    CountryHeaderItemModel_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.countryCheckableItem(modelInitializer: CountryCheckableItemModelBuilder.() -> Unit) {
    CountryCheckableItemModel_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.countryItem(modelInitializer: CountryItemModelBuilder.() -> Unit) {
    CountryItemModel_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.roamingItemUnlimited(modelInitializer: RoamingItemUnlimitedModelBuilder.() -> Unit) {
    RoamingItemUnlimitedModel_().apply(modelInitializer).addTo(this)
}
