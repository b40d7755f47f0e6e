@file:JvmName("ResourcesManagerKt")

package com.norretra.next.presentation.common

import com.norretra.next.NextApplication

/**
 * Uses the application context statically, so it must not run before NextApplication.instance is
 * set.
 */
fun getStringApp(id: Int, vararg args: String): String = NextApplication.instance.getString(id, *args)

/**
 * The same string lookup with the resource id as receiver.
 */
@JvmName("getStringAppOf")
fun Int.getStringApp(vararg args: String): String = getStringApp(this, *args)
