package com.norretra.next.presentation

import me.aartikov.alligator.AndroidNavigator

import toothpick.MemberInjector
import toothpick.Scope

@Suppress("unused")
class `MainActivity$$MemberInjector` : MemberInjector<MainActivity> {

  override fun inject(target: MainActivity, scope: Scope) {
    target.navigator = scope.getInstance(AndroidNavigator::class.java)
  }

}
