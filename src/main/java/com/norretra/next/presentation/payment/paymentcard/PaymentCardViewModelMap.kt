/*
 * Orders cards with default ones first, since false sorts before true.
 */
package com.norretra.next.presentation.payment.paymentcard

import com.norretra.next.data.Card

internal val defaultFirst = compareBy<Card> { !it.default }
