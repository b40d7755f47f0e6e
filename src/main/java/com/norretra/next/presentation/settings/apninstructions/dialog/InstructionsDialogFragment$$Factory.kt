/*
 * Creates an InstructionsDialogFragment for Toothpick with its no-argument constructor, then fills
 * its injected fields through the member injector. No scope annotation is reported, so every call
 * makes a new fragment in the scope it is asked for.
 */
package com.norretra.next.presentation.settings.apninstructions.dialog

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

@Suppress("unused")
class `InstructionsDialogFragment$$Factory` : Factory<InstructionsDialogFragment> {
  private val memberInjector: MemberInjector<InstructionsDialogFragment> = `InstructionsDialogFragment$$MemberInjector`()

  override fun hasScopeAnnotation(): Boolean = false
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): InstructionsDialogFragment {
    val targetScope = getTargetScope(scope)
    val instructionsDialogFragment = InstructionsDialogFragment()
    memberInjector.inject(instructionsDialogFragment, targetScope)
    return instructionsDialogFragment
  }
}
