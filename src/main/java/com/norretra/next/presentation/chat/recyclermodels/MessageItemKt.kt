@file:JvmName("MessageItemKt")

package com.norretra.next.presentation.chat.recyclermodels

import java.net.URI

fun getQueryParameterFromUri(url: String, queryName: String): String {
    // Returns the value after "queryName=" of the first matching query pair, or "" if none
    URI(url).query?.split("&")
        ?.firstOrNull { it.startsWith("$queryName=") }?.let {
            // Skips the name and the "=" sign, e.g. "id=42" with name "id" gives "42". Matching is
            // on the name followed by "=", so "idx=1" does not match "id".
            return it.substring(queryName.length + 1)
        }
    return ""
}
