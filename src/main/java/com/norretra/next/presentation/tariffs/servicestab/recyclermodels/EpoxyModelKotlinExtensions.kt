/*
 * Lets an Epoxy controller declare a ServiceItemModel_ inline through its builder and add it to
 * the controller.
 */
package com.norretra.next.presentation.tariffs.servicestab.recyclermodels

import com.airbnb.epoxy.EpoxyController

inline fun EpoxyController.serviceItem(
    crossinline modelInitializer: ServiceItemModelBuilder.() -> Unit
) {
    ServiceItemModel_().apply { modelInitializer() }.addTo(this)
}
