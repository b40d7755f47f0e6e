/*
 * Holds a dashboard and its products, with an id defaulting to 1.
 */
package com.norretra.next.data

data class DashboardEntity(val dashboard: DashboardRest,
                           val products: List<Product>,
                           val id: Int = 1)
