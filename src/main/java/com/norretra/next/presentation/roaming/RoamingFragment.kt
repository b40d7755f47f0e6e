package com.norretra.next.presentation.roaming

/**
 * Bundle key for the selected tab position.
 */
private const val TAB_POSITION = "TAB_POSITION"
