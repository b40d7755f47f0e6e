/*
 * Sets the recycler's model-building callback, replacing any earlier one, then requests a model
 * rebuild.
 */
@file:JvmName("NextEpoxyRecyclerKt")

package com.norretra.next.presentation.customViews

import com.airbnb.epoxy.EpoxyController

fun NextEpoxyRecycler.withModels(buildModelsCallback: EpoxyController.() -> Unit) {
    epoxyController.buildModelsCallback = buildModelsCallback
    epoxyController.requestModelBuild()
}
