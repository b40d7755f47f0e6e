@file:JvmName("ViewModelOwnerKt")

package com.norretra.next.framework.arch

import androidx.fragment.app.Fragment
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle

fun <T : VM> T.attachToScope(fragment: Fragment): T {
    fragment.lifecycle.addObserver(
        GenericLifecycleObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // ON_DESTROY also fires on configuration changes; clearing only when this fragment
                // or an ancestor is removing, or the hosting activity is finishing, keeps the
                // ViewModel across recreation.
                if (fragment.isRemoving || fragment.anyParentIsRemoving() ||
                    fragment.activity?.isFinishing == true) {
                    this.onCleared()
                }
            }
        }
    )
    return this
}

fun Fragment.anyParentIsRemoving(): Boolean {
    // Walks up all ancestors; a fragment with no parent yields false.
    val parent = parentFragment ?: return false
    return parent.anyParentIsRemoving() || parent.isRemoving
}
