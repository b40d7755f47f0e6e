package com.norretra.next.presentation.dashboard

/**
 * Kind of a message shown above the dashboard; only ExpensiveType4 is drawn in the accent colour.
 */
enum class MessageType {
    /**
     * The numbers are part of the names. Ordinals still start at zero.
     */
    LastUpdated,
    TipsType2,
    NoSimType3,
    ExpensiveType4
}
