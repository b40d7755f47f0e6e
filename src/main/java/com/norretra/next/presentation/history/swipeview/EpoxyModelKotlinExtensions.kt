/*
 * Two EpoxyController extensions that each create a generated model, run the caller's builder
 * block on it, then add it to this controller.
 */
package com.norretra.next.presentation.history.swipeview

import com.airbnb.epoxy.EpoxyController

fun EpoxyController.swipeView(
    modelInitializer: SwipeViewModelBuilder.() -> Unit
) {

    SwipeViewModel_()
        .apply(modelInitializer)
        .addTo(this)
}



fun EpoxyController.historyDetailItemMeasure(
    modelInitializer: HistoryDetailItemMeasureModelBuilder.() -> Unit
) {

    HistoryDetailItemMeasureModel_()
        .apply(modelInitializer)
        .addTo(this)
}
