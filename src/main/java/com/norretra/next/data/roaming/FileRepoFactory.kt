/*
 * Builds FileRepo for Toothpick from the root scope's AppDatabase and NextApi; because FileRepo
 * starts its download in init, creating an instance here also starts the network fetch.
 */
package com.norretra.next.data.roaming

import com.norretra.next.environment.datasources.AppDatabase
import com.norretra.next.environment.datasources.NextApi

import toothpick.Factory
import toothpick.Scope

class `FileRepo$$Factory` : Factory<FileRepo> {
  override fun hasScopeAnnotation() = true

  override fun getTargetScope(scope: Scope): Scope = scope.rootScope

  override fun hasProvidesSingletonInScopeAnnotation() = false

  override fun createInstance(scope: Scope): FileRepo {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(AppDatabase::class.java)
    val param2 = targetScope.getInstance(NextApi::class.java)
    return FileRepo(param1, param2)
  }

}
