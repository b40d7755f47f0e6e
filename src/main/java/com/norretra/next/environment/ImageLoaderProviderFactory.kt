/*
 * Creates ImageLoaderProvider in the root scope, with the Application and OkHttpClient taken from
 * there. Because hasProvidesSingletonInScopeAnnotation is true, Toothpick keeps the Picasso it
 * provides as one instance in that scope.
 */
package com.norretra.next.environment

import android.app.Application

import okhttp3.OkHttpClient

import toothpick.Factory
import toothpick.Scope

class `ImageLoaderProvider$$Factory` : Factory<ImageLoaderProvider> {
  override fun getTargetScope(scope: Scope?): Scope? = scope!!.rootScope

  override fun hasScopeAnnotation(): Boolean = true

  override fun createInstance(scope: Scope?): ImageLoaderProvider {
    val targetScope = getTargetScope(scope)!!
    return ImageLoaderProvider(
      targetScope.getInstance(Application::class.java),
      targetScope.getInstance(OkHttpClient::class.java)
    )
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = true
}
