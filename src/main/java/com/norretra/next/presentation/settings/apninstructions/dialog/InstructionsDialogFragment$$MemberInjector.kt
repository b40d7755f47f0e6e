/*
 * Sets the fragment's navigator field by looking up AndroidNavigator in the given scope. It is the
 * only field this injector fills.
 */
package com.norretra.next.presentation.settings.apninstructions.dialog

import me.aartikov.alligator.AndroidNavigator

import toothpick.MemberInjector
import toothpick.Scope

@Suppress("unused")
class `InstructionsDialogFragment$$MemberInjector` : MemberInjector<InstructionsDialogFragment> {

  override fun inject(target: InstructionsDialogFragment, scope: Scope) {
    target.navigator = scope.getInstance(AndroidNavigator::class.java)
  }

}
