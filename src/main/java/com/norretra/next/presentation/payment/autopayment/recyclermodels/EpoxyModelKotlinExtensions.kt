/*
 * Kotlin builder functions let an EpoxyController declare the three auto-payment models inside a
 * block. Each one creates the matching generated model, runs the caller's initializer on it, then
 * adds it to the controller.
 */
package com.norretra.next.presentation.payment.autopayment.recyclermodels

import com.airbnb.epoxy.EpoxyController

public inline fun EpoxyController.autoPaymentInputSimpleItem(modelInitializer: AutoPaymentInputSimpleItemModelBuilder.() -> Unit) {
  AutoPaymentInputSimpleItemModel_().apply {
    modelInitializer()
    // The add comes last because Epoxy rejects changes to a model once it has been added to a
    // controller.
    addTo(this@autoPaymentInputSimpleItem)
  }
}

public inline fun EpoxyController.autoPaymentHeaderItem(modelInitializer: AutoPaymentHeaderItemModelBuilder.() -> Unit) {
  AutoPaymentHeaderItemModel_().apply {
    modelInitializer()
    addTo(this@autoPaymentHeaderItem)
  }
}

public inline fun EpoxyController.autoPaymentInputItem(modelInitializer: AutoPaymentInputItemModelBuilder.() -> Unit) {
  AutoPaymentInputItemModel_().apply {
    modelInitializer()
    addTo(this@autoPaymentInputItem)
  }
}
