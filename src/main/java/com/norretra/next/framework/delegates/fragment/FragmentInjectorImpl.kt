/*
 * Sets up a fragment's dependency scope when the delegate is initialised, and calls close when the
 * fragment is being removed. The scope tag is stored in the fragment's arguments. A fragment
 * rebuilt with those arguments reuses the stored tag instead of the new random one.
 */
package com.norretra.next.framework.delegates.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.norretra.next.framework.delegates.InjectorDelegate
import com.norretra.next.framework.delegates.InjectorDelegateImpl
import com.norretra.next.module.ScreenModule
import java.util.UUID
import toothpick.config.Module
import unnamed.log

class FragmentInjectorImpl : InjectorDelegate by InjectorDelegateImpl(),
    FragmentDelegate(),
    FragmentInjector {

    override var scopeTag: String = UUID.randomUUID().toString()

    override var modules: MutableList<Module> = mutableListOf(
        ScreenModule()
    )

    /**
     * Uses the parent fragment's scope tag, or the activity scope when there is no parent
     * fragment. It is first read in onInit, after fragmentDelegate is set.
     */
    override var parentScopes: Lazy<List<Any>> = lazy(LazyThreadSafetyMode.NONE) {
        listOf( fragmentDelegate.getParentFragment()?.getScopeTag()
                ?: "MAIN_ACTIVITY_SCOPE")
    }

    override fun onInit(fragment: Fragment) {
        fragment.arguments?.getString(scopeArg)?.also {
            this.scopeTag = it
        } ?: run {
            fragment.arguments = (fragment.arguments ?: Bundle()).apply {
                putString(scopeArg, scopeTag)
            }
        }
        inject(    parentScopes.value, modules, fragment, scopeTag)

        log("CLASS_TO_SCOPE:${fragmentDelegate::class.java.toString()} + $scopeTag")
    }



    override fun onDestroy(owner: LifecycleOwner) {
        // isRemoving is false when the fragment is destroyed only to be recreated, so the scope
        // stays open then.
        if(fragmentDelegate.isRemoving){
            close()
        }
    }
}
