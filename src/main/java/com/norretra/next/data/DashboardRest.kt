/*
 * Holds the decoded dashboard payload: balance, currency, call list, remaining amounts and tariff,
 * plus nullable notification, invites, roaming and update fields, with currency defaulting when
 * omitted.
 */
package com.norretra.next.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DashboardRest(
		val balance: String,
		val currency: String = "₽",
		@Json(name = "free_usage_until") val freeUsageUntil: String?,
		@Json(name = "payment_notification") val paymentNotification: PaymentNotification?,
		val calls: List<Call>,
		val remaining: Remaining,
		val invites: Invites?,
		@Json(name = "packages_update") val packagesUpdate: String?,
		val roaming: Roaming?,
		val tariff: ServiceEntity)
