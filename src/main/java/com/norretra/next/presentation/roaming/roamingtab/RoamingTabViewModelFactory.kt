/*
 * Toothpick factory that builds RoamingTabViewModel by resolving UiActionsLive, AndroidNavigator
 * and RoamingRepo, in constructor order, from the scope it is given.
 */
package com.norretra.next.presentation.roaming.roamingtab

import com.norretra.next.data.roaming.RoamingRepo
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import me.aartikov.alligator.AndroidNavigator
import toothpick.Factory
import toothpick.Scope

class `RoamingTabViewModel$$Factory` : Factory<RoamingTabViewModel> {
	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}

	override fun createInstance(scope: Scope): RoamingTabViewModel {
		val targetScope = getTargetScope(scope)
		return RoamingTabViewModel(targetScope.getInstance(UiActionsLive::class.java), targetScope.getInstance(AndroidNavigator::class.java), targetScope.getInstance(RoamingRepo::class.java)   )
	}

	/**
	 * Neither scope annotation is set, so the target scope is simply the scope passed in.
	 */
	override fun hasScopeAnnotation(): Boolean {
		return false
	}

	override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
		return false
	}
}
