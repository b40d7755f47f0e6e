/*
 * Adds a configured SimpleTextM row to an EpoxyController in one builder-style call.
 */
package com.norretra.next.presentation.common.simplerecyclermodels

import com.airbnb.epoxy.EpoxyController

inline fun EpoxyController.simpleTextM(modelInitializer: SimpleTextMModelBuilder.() -> Unit) {
    SimpleTextMModel_().apply(modelInitializer).addTo(this)
}
