@file:JvmName("FragmentDelegateKt")

package com.norretra.next.framework.delegates.fragment

import androidx.fragment.app.Fragment

/**
 * Add this delegate to list and return instance as is
 */
fun <T : FragmentDelegate> T.to(list: MutableList<FragmentDelegate>): T {
    // Returns the receiver unchanged so a delegate can be created, registered and assigned in one
    // expression.
    list.add(this)
    return this
}

/**
 * Initialises delegates in list order, so earlier ones run onInit first.
 */
fun List<FragmentDelegate>.init(fragment: Fragment) {
    this.forEach { it.init(fragment) }
}
