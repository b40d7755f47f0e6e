/*
 * Builds RxLocationProvider for Toothpick, always working in the root scope: createInstance
 * fetches the Application there and passes it to the constructor.
 */
package com.norretra.next.environment

import android.app.Application
import toothpick.Factory
import toothpick.Scope

// Toothpick looks this factory up by its generated class name.
class `RxLocationProvider$$Factory` : Factory<RxLocationProvider> {

    override fun getTargetScope(scope: Scope): Scope {
        return scope.rootScope
    }

    override fun createInstance(scope: Scope): RxLocationProvider {
        val application = getTargetScope(scope).getInstance(Application::class.java)
        return RxLocationProvider(application)
    }

    /**
     * Both flags return true, matching the Singleton and ProvidesSingletonInScope annotations on
     * RxLocationProvider.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = true

    override fun hasScopeAnnotation(): Boolean = true

}
