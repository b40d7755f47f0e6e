/*
 * Injectable wrapper that formats a string resource with String arguments through the injected
 * Context.
 */
package com.norretra.next.presentation.common

import android.content.Context
import javax.inject.Inject

class ResourcesManager @Inject constructor(private val context: Context) {
    fun getStringApp(id: Int, vararg args: String): String {
        return context.getString(id, *args)
    }
}
