/*
 * Supplies RxLocation for Toothpick injection, built on the application context; the annotations
 * mark it a singleton, though each get call constructs a new RxLocation.
 */
package com.norretra.next.environment

import android.app.Application
import com.patloew.rxlocation.RxLocation
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import toothpick.ProvidesSingletonInScope

@Singleton
@ProvidesSingletonInScope
class RxLocationProvider @Inject constructor(private val application: Application) :
    Provider<RxLocation> {

    override fun get(): RxLocation {
        return RxLocation(application.applicationContext)
    }
}
