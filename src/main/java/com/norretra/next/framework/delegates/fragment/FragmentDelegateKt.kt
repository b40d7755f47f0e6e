@file:JvmName("FragmentDelegateKt")

package com.norretra.next.framework.delegates.fragment

import androidx.fragment.app.Fragment

/**
 * Add this delegate to list and return instance as is
 */
fun <T : FragmentDelegate> MutableList<FragmentDelegate>.to(delegate: T): T {
    // Returns the delegate unchanged so it can be created, registered and assigned in one
    // expression.
    add(delegate)
    return delegate
}

/**
 * Initialises delegates in list order, so earlier ones run onInit first.
 */
fun List<FragmentDelegate>.init(fragment: Fragment) {
    this.forEach { it.init(fragment) }
}
