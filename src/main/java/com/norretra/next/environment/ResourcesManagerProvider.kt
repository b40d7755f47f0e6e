/*
 * Supplies a ResourcesManager built on the application context. The provider is root-scoped and
 * marked ProvidesSingletonInScope, so the ResourcesManager it returns is kept as one instance.
 */
package com.norretra.next.environment

import android.app.Application

import com.norretra.next.presentation.common.ResourcesManager

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

import toothpick.ProvidesSingletonInScope

@Singleton
@ProvidesSingletonInScope
class ResourcesManagerProvider @Inject constructor(private val application: Application) : Provider<ResourcesManager> {
    override fun get(): ResourcesManager {
        return ResourcesManager(application.applicationContext)
    }
}
