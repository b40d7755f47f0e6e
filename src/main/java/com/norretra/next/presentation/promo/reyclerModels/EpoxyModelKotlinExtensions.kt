/*
 * Kotlin DSL helpers for an EpoxyController: each one creates a fresh model, runs the caller's
 * builder block on it, then adds it to the controller.
 */
package com.norretra.next.presentation.promo.reyclerModels

import com.airbnb.epoxy.EpoxyController

fun EpoxyController.codeItem(modelInitializer: CodeItemModelBuilder.() -> Unit) {
    CodeItemModel_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.promoMessageItem(modelInitializer: PromoMessageItemModelBuilder.() -> Unit) {
    PromoMessageItemModel_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.codeItemActivated(modelInitializer: CodeItemActivatedModelBuilder.() -> Unit) {
    CodeItemActivatedModel_().apply(modelInitializer).addTo(this)
}
