package com.norretra.next.environment

import android.content.SharedPreferences
import toothpick.MemberInjector
import toothpick.Scope

// Toothpick finds this injector by its class name.
class `Prefs$$MemberInjector` : MemberInjector<Prefs> {

    /**
     * Ignores target and writes to the singleton, so any Prefs reference gets the same instance; a
     * null scope throws.
     */
    override fun inject(target: Prefs?, scope: Scope?) {
        Prefs.pref = scope!!.getInstance(SharedPreferences::class.java)
    }
}
