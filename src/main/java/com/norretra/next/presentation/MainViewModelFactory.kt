/*
 * Toothpick factory that builds MainViewModel from a FileRepo taken from the passed scope. It uses
 * that scope as the target and reports no scope or singleton annotation.
 */
package com.norretra.next.presentation

import com.norretra.next.data.roaming.FileRepo

import toothpick.Factory
import toothpick.Scope

class `MainViewModel$$Factory` : Factory<MainViewModel> {
    override fun createInstance(scope: Scope): MainViewModel {
        val filesRepo = getTargetScope(scope).getInstance(FileRepo::class.java)
        return MainViewModel(filesRepo)
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
