/*
 * Builds an InstructionsViewModel for Toothpick by resolving the UI actions, the navigator and the
 * instructions repository from the given scope, then passing them to the constructor. No scope
 * annotation is reported, so each call makes a new instance in the scope it is asked for.
 */
package com.norretra.next.presentation.settings.apninstructions

import com.norretra.next.data.instructions.InstructionsRepo
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive

import me.aartikov.alligator.AndroidNavigator

import toothpick.Factory
import toothpick.Scope

@Suppress("unused")
class `InstructionsViewModel$$Factory` : Factory<InstructionsViewModel> {

  override fun hasScopeAnnotation(): Boolean = false
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): InstructionsViewModel {
    val targetScope = getTargetScope(scope)
    val uiActions = targetScope.getInstance(UiActionsLive::class.java) as UiActionsLive
    val navigator = targetScope.getInstance(AndroidNavigator::class.java) as AndroidNavigator
    val repository = targetScope.getInstance(InstructionsRepo::class.java) as InstructionsRepo
    return InstructionsViewModel(uiActions, navigator, repository)
  }
}
