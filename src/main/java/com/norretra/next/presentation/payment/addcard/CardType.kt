/*
 * Card types solveCardType can detect; NONE means no prefix matched.
 */
package com.norretra.next.presentation.payment.addcard

enum class CardType {
    MIR,
    MAESTRO,
    MASTERCARD,
    VISA,
    NONE
}
