package com.norretra.next.presentation.dashboard

import com.norretra.next.data.Invites
import com.norretra.next.data.PaymentNotification
import com.norretra.next.data.ServiceEntity

/**
 * roaming is null at home; then current and products are listed instead.
 */
data class DashboardData(
    val balance: String,
    val currency: String,
    val messageCenter: PaymentNotification?,
    val current: List<Balance>,
    val products: List<ProductData>,
    val packagesUpdate: String,
    val invites: Invites?,
    val roaming: RoamData?,
    val tariff: ServiceEntity
)
