/*
 * Reads a fragment's scope tag from its arguments, throwing if the arguments or the tag are
 * missing.
 */
@file:JvmName("FragmentInjectorKt")

package com.norretra.next.framework.delegates.fragment

import androidx.fragment.app.Fragment

const val scopeArg = "SCOPE_TAG_ARG"

fun Fragment.getScopeTag() = arguments!!.getString(scopeArg)!!

@JvmName("scopeTagOf")
fun getScopeTag(fragment: Fragment) = fragment.getScopeTag()
