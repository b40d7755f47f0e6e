/*
 * Plain holder for a named file link with an optional thumbnail link.
 */
package com.norretra.next.data

data class Attachment(
    val name: String,
    val url: String,
    val thumbUrl: String?
)
