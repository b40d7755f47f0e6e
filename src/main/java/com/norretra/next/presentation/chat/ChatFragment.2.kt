package com.norretra.next.presentation.chat

import android.webkit.MimeTypeMap

/**
 * Returns null when the URL has no extension or the extension has no known MIME type; the caller
 * then passes a null type to the intent.
 */
fun getMimeType(url: String): String? {
    var type: String? = null
    val extension = MimeTypeMap.getFileExtensionFromUrl(url)
    if (extension != null) {
        val mime = MimeTypeMap.getSingleton()
        type = mime.getMimeTypeFromExtension(extension)
    }
    return type
}
