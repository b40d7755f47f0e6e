/*
 * Builds DashboardViewModel for Toothpick. Each constructor dependency is looked up by class in
 * the scope it is given and passed to the constructor in parameter order. The flag methods report
 * neither a scope annotation nor a singleton-in-scope annotation.
 */
package com.norretra.next.presentation.dashboard

import com.norretra.next.data.additionalnumbers.AdditionalNumbersRepo
import com.norretra.next.data.dashboard.DashboardRepo
import com.norretra.next.data.notifications.NotificationsRepo
import com.norretra.next.data.roaming.RoamingRepo
import com.norretra.next.domain.CheckNextSimInteractor
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.presentation.common.ResourcesManager
import me.aartikov.alligator.AndroidNavigator
import toothpick.Factory
import toothpick.Scope

class `DashboardViewModel$$Factory` : Factory<DashboardViewModel> {
    override fun createInstance(scope: Scope): DashboardViewModel {
        // getTargetScope returns the scope unchanged, so every lookup uses the caller's scope.
        val targetScope: Scope = this.getTargetScope(scope)
        val uiActions = targetScope.getInstance(UiActionsLive::class.java)
        val navigator = targetScope.getInstance(AndroidNavigator::class.java)
        val dashRepo = targetScope.getInstance(DashboardRepo::class.java)
        val roamingRepo = targetScope.getInstance(RoamingRepo::class.java)
        val checkNextSimInteractor = targetScope.getInstance(CheckNextSimInteractor::class.java)
        val additionalNumbersRepo = targetScope.getInstance(AdditionalNumbersRepo::class.java)
        val resourcesManager = targetScope.getInstance(ResourcesManager::class.java)
        val notificationsRepo = targetScope.getInstance(NotificationsRepo::class.java)
        // The argument order must match the constructor, so a new dependency needs both a lookup
        // and a position here.
        return DashboardViewModel(uiActions, navigator, dashRepo, roamingRepo, checkNextSimInteractor, additionalNumbersRepo, resourcesManager, notificationsRepo)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
