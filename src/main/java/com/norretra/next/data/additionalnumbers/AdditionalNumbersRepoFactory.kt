/*
 * Builds AdditionalNumbersRepo instances for Toothpick and resolves every constructor dependency
 * from the root scope.
 */
package com.norretra.next.data.additionalnumbers

import com.norretra.next.data.history.HistoryDetailRepo
import com.norretra.next.data.history.HistoryRepo
import com.norretra.next.data.roaming.RoamingRepo
import com.norretra.next.data.tariff.TariffServiceRepo
import com.norretra.next.environment.datasources.AppDatabase
import com.norretra.next.environment.datasources.NextApi

import toothpick.Factory
import toothpick.Scope

class `AdditionalNumbersRepo$$Factory` : Factory<AdditionalNumbersRepo> {
    /**
     * The root scope is used whatever scope is passed in, so dependencies never come from a child
     * scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope.rootScope

    override fun createInstance(scope: Scope): AdditionalNumbersRepo {
        val scope2 = getTargetScope(scope)
        // AppDatabase is requested twice because the constructor takes it as both db and
        // appDatabase.
        return AdditionalNumbersRepo(scope2.getInstance(AppDatabase::class.java), scope2.getInstance(NextApi::class.java), scope2.getInstance(AppDatabase::class.java), scope2.getInstance(HistoryRepo::class.java), scope2.getInstance(HistoryDetailRepo::class.java), scope2.getInstance(RoamingRepo::class.java), scope2.getInstance(TariffServiceRepo::class.java))
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    /**
     * Reports a scope annotation on the class, while no singleton-provision annotation is
     * reported.
     */
    override fun hasScopeAnnotation(): Boolean = true

}
