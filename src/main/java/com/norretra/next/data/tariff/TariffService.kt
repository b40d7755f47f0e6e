/*
 * Pairs the tariff and service lists built from one API response.
 */
package com.norretra.next.data.tariff

import com.norretra.next.data.ServiceEntity
import com.norretra.next.data.TariffEntity

data class TariffService(val tariffEntity: List<TariffEntity>, val serviceEntity: List<ServiceEntity>)
