package com.norretra.next.framework.arch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import toothpick.Toothpick

/**
 * View models are taken from the Toothpick scope named by [obj]
 */
class ViewModelFactory(private val obj: Any) : ViewModelProvider.NewInstanceFactory() {
    /**
     * The cast is unchecked; it holds because the instance is requested by modelClass itself.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Opens, or creates if missing, the scope named obj and resolves the ViewModel there.
        return Toothpick.openScope(obj).getInstance(modelClass) as T
    }
}
