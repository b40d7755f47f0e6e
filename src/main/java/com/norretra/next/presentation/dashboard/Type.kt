package com.norretra.next.presentation.dashboard

/**
 * How a remaining allowance is shown: with a progress bar, as used up, or as unlimited.
 */
enum class Type {
    /**
     * Only this kind shows a bar, which is filled from Balance.progress.
     */
    Normal,
    Zero,
    Unlimited
}
