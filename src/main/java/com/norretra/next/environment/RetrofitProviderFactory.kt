/*
 * Creates RetrofitProvider in the root scope, taking Application and OkHttpClient from it. The
 * provider flag keeps the NextApi it returns as one instance there.
 */
package com.norretra.next.environment

import android.app.Application

import okhttp3.OkHttpClient

import toothpick.Factory
import toothpick.Scope

class `RetrofitProvider$$Factory` : Factory<RetrofitProvider> {
  override fun getTargetScope(scope: Scope?): Scope? = scope!!.rootScope

  override fun hasScopeAnnotation(): Boolean = true

  override fun createInstance(scope: Scope?): RetrofitProvider {
    val targetScope = getTargetScope(scope)!!
    return RetrofitProvider(
      targetScope.getInstance(Application::class.java),
      targetScope.getInstance(OkHttpClient::class.java)
    )
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = true
}
