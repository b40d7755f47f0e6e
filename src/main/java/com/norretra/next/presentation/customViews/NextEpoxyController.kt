/*
 * An Epoxy controller whose models come from a replaceable callback, which is empty by default.
 */
package com.norretra.next.presentation.customViews

import com.airbnb.epoxy.EpoxyController

class NextEpoxyController : EpoxyController() {
    var buildModelsCallback: EpoxyController.() -> Unit = {}

    override fun buildModels() {
        buildModelsCallback()
    }


}
