/*
 * Wires the roaming-package DAO, the getRoamingPackages endpoint and the PackagesRoaming-to-entity
 * mapping into one shared ObservableRepository, and adds a call that enables a package by code.
 */
package com.norretra.next.data.roaming

import com.norretra.next.data.PackagesRoaming
import com.norretra.next.data.PackagesRoamingEntity
import com.norretra.next.data.ServiceReq
import com.norretra.next.environment.datasources.AppDatabase
import com.norretra.next.environment.datasources.NextApi
import com.norretra.next.framework.arch.ObservableRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RoamAddPackageRepo @Inject constructor(
        private val db: AppDatabase, private val restApi: NextApi
) : ObservableRepository<PackagesRoamingEntity, PackagesRoaming, IRoamPackage>
(db.roamPackageDao(), restApi::getRoamingPackages, PackagesRoaming::map) {

    /**
     * Wraps the code in ServiceReq and calls enableService directly, without touching the DAO.
     */
    fun addPackage(code: String) = restApi.enableService(ServiceReq(code))
}

fun PackagesRoaming.map(): PackagesRoamingEntity {
    return PackagesRoamingEntity(zones)
}
