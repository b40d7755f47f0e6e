package com.norretra.next.presentation.dashboard.recyclermodels

// Keeps the amount and the ruble sign on one line.
fun String.replaceSpaceWithNoBreakingSpaceBeforeCurrency(): String {
    val index = this.indexOf("₽")
    return if(index > 0 && this[index - 1].isWhitespace()) {
        val array = this.toCharArray()
        array[index - 1] = '\u00A0'
        array.joinToString("")
    } else this
}
