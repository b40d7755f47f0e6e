package com.norretra.next.framework.arch

/**
 * Interface to mark ViewModels clearing logic.
 *
 * Every ViewModel should know, how to clear resources.
 *
 * Views (Fragments and Activities) shouldn't delegate the ViewModels clearing logic - they don't
 * know those details.
 */

interface VM {
    /**
     * Called once the owning fragment is finally destroyed, not on configuration changes.
     */
    fun onCleared()
}
