/*
 * Gallery preview entry with content URI, file path and selection flag.
 */
package com.norretra.next.presentation.chat

data class Img(var contentUrl: String, var url: String) {
    var selected = false
    var position = 0
}
