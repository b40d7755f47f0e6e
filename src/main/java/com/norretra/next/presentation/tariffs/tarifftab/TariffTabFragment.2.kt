package com.norretra.next.presentation.tariffs.tarifftab

import android.os.Bundle

import androidx.core.widget.NestedScrollView

/**
 * Stores scrollX and scrollY as a two-element array under one key; a null bundle stores nothing.
 */
fun NestedScrollView.savePosition(bundle: Bundle?) {
    bundle?.run {
        putIntArray(SCROLL_VIEW_POSITION, intArrayOf(scrollX, scrollY))
    }
}

fun NestedScrollView.restorePosition(bundle: Bundle?) {
    bundle?.run {
        // Scrolling is posted so it runs after layout, when the content height is known and the
        // offset is not clamped to zero.
        getIntArray(SCROLL_VIEW_POSITION)?.let { post { scrollTo(it[0], it[1]) } }
    }
}

private const val SCROLL_VIEW_POSITION = "SCROLL_VIEW_POSITION"
