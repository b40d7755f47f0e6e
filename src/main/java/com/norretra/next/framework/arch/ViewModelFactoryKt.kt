/*
 * Helpers that resolve VM instances from Toothpick scopes keyed by a fragment's scope tag, or for
 * activities from ViewModelProviders. The creating fragment variants open the scope, install a
 * ViewModelModule for the class and fetch the instance. obtainParentViewModel installs nothing and
 * relies on bindings already present in the parent's scope.
 */
@file:JvmName("ViewModelFactoryKt")

package com.norretra.next.framework.arch

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.norretra.next.framework.delegates.fragment.getScopeTag
import com.norretra.next.module.ViewModelModule
import toothpick.Toothpick

inline fun <reified T : VM> obtainAndBindViewModel(obj: Fragment): T {
    val scopeTag = obj.getScopeTag()
    val scope = Toothpick.openScope(scopeTag)
    scope.installModules(ViewModelModule(T::class.java))
    return scope.getInstance(T::class.java).attachToScope(obj)
}

/**
 * Same lookup without attachToScope, so it leaves onCleared to the caller.
 */
fun <T : VM> nonClearingViewModel(viewModelClass: Class<T>, obj: Fragment): T {
    val scopeTag = obj.getScopeTag()
    val scope = Toothpick.openScope(scopeTag)
    scope.installModules(ViewModelModule(viewModelClass))
    return scope.getInstance(viewModelClass)
}

inline fun <reified T : VM> obtainParentViewModel(parent: Fragment): T {
    val scopeTag: String = parent.getScopeTag()
    val scope = Toothpick.openScope(scopeTag)
    return scope.getInstance(T::class.java)
}

/**
 * All activities share the fixed MAIN_ACTIVITY_SCOPE name, and ViewModelProviders caches instances
 * per activity.
 */
fun <T : ViewModel> obtainViewModel(viewModelClass: Class<T>, obj: FragmentActivity): T =
        ViewModelProviders.of(obj, ViewModelFactory("MAIN_ACTIVITY_SCOPE")).get(viewModelClass)
