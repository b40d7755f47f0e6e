/*
 * Moshi-annotated pair of dashboard and products, served by a dedicated adapter class.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DashboardRes(val dashboard: DashboardRest, val products: List<Product>)
