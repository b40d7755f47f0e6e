package com.norretra.next.presentation.history.detailHistory

/**
 * Item count at which the detail list is allowed to scroll.
 */
const val MIN_ITEM_COUNT_TO_ENABLE_SCROLL = 12
