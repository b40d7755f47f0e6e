/*
 * Builds a TariffViewModel by getting its three constructor dependencies from the given Toothpick
 * scope.
 */
package com.norretra.next.presentation.tariffs

import com.norretra.next.data.tariff.TariffServiceRepo
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import me.aartikov.alligator.AndroidNavigator
import toothpick.Factory
import toothpick.Scope

// Toothpick finds factories by the "$$Factory" class-name suffix.
class `TariffViewModel$$Factory` : Factory<TariffViewModel> {

	/**
	 * Each dependency is looked up in the target scope, which is the scope passed in. The
	 * arguments must follow the order of TariffViewModel's constructor.
	 */
	override fun createInstance(scope: Scope): TariffViewModel {
		val targetScope = getTargetScope(scope)
		val param1 = targetScope.getInstance<UiActionsLive>(UiActionsLive::class.java)
		val param2 = targetScope.getInstance<AndroidNavigator>(AndroidNavigator::class.java)
		val param3 = targetScope.getInstance<TariffServiceRepo>(TariffServiceRepo::class.java)
		return TariffViewModel(param1, param2, param3)
	}

	/**
	 * This and the next method return false, so the class is treated as unscoped and not a
	 * singleton.
	 */
	override fun hasScopeAnnotation(): Boolean {
		return false
	}

	override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
		return false
	}

	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}
}
