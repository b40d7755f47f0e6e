/*
 * Kotlin builder helpers that let an EpoxyController declare each row model inside a lambda. Each
 * helper creates a fresh generated model and runs the caller's block on it to set its id and
 * props. It then adds the model to the controller. As with any Epoxy model added this way, the
 * helpers are meant to be called while the controller is building its models.
 */
package com.norretra.next.presentation.payment.paymentcard.recyclermodels

import com.airbnb.epoxy.EpoxyController

fun EpoxyController.paymentCardItem(modelInitializer: PaymentCardItemModelBuilder.() -> Unit) {
    val model = PaymentCardItemModel_()
    modelInitializer(model)
    model.addTo(this)
}

fun EpoxyController.paymentAddCard(modelInitializer: PaymentAddCardModelBuilder.() -> Unit) {
    val model = PaymentAddCardModel_()
    modelInitializer(model)
    model.addTo(this)
}

fun EpoxyController.autoPaymentCardItem(modelInitializer: AutoPaymentCardItemModelBuilder.() -> Unit) {
    val model = AutoPaymentCardItemModel_()
    modelInitializer(model)
    model.addTo(this)
}

fun EpoxyController.dialogSelectorItem(modelInitializer: DialogSelectorItemModelBuilder.() -> Unit) {
    val model = DialogSelectorItemModel_()
    modelInitializer(model)
    model.addTo(this)
}

fun EpoxyController.paymentOtherMethodItem(modelInitializer: PaymentOtherMethodItemModelBuilder.() -> Unit) {
    val model = PaymentOtherMethodItemModel_()
    modelInitializer(model)
    model.addTo(this)
}
