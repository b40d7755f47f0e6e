/*
 * Kotlin DSL helpers that let an EpoxyController add dashboard rows inside its buildModels. Each
 * helper creates a new Epoxy model for one @ModelView view and runs the caller's lambda on that
 * model's builder interface to set the id and props. It then adds the model to the controller.
 * Because addTo runs only after apply returns, every prop set in the block is in place before the
 * model is added.
 */
package com.norretra.next.presentation.dashboard.recyclermodels

import com.airbnb.epoxy.EpoxyController

/**
 * Rows appear in the order these helpers are called, and Epoxy allows adding models only while the
 * controller is building them.
 */
fun EpoxyController.messageItem(modelInitializer: MessageItemModelBuilder.() -> Unit) {
    MessageItemModel_().apply(modelInitializer).addTo(this)
}

/**
 * Epoxy drops the "set" prefix from setter names, so a call looks like dashboardItemZero {
 * id("zero"); title("Data"); cache(false) }.
 */
fun EpoxyController.dashboardItemZero(modelInitializer: DashboardItemZeroModelBuilder.() -> Unit) {
    DashboardItemZeroModel_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.dashboardItemMeasure(modelInitializer: DashboardItemMeasureModelBuilder.() -> Unit) {
    DashboardItemMeasureModel_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.tripleDashItem(modelInitializer: TripleDashItemModelBuilder.() -> Unit) {
    TripleDashItemModel_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.miniDashItem(modelInitializer: MiniDashItemModelBuilder.() -> Unit) {
    MiniDashItemModel_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.invitesButtonItem(modelInitializer: InvitesButtonItemModelBuilder.() -> Unit) {
    InvitesButtonItemModel_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.dashboardItemUnlimited(modelInitializer: DashboardItemUnlimitedModelBuilder.() -> Unit) {
    DashboardItemUnlimitedModel_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.balanceItem(modelInitializer: BalanceItemModelBuilder.() -> Unit) {
    BalanceItemModel_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.dashboardPayAsYouGo(modelInitializer: DashboardPayAsYouGoModelBuilder.() -> Unit) {
    DashboardPayAsYouGoModel_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.dashboardRoamingCountry(modelInitializer: DashboardRoamingCountryModelBuilder.() -> Unit) {
    DashboardRoamingCountryModel_().apply(modelInitializer).addTo(this)
}
