/*
 * Pairs an optional description with a list of AutoPayment entries.
 */
package com.norretra.next.data

data class AutoPaymentHolder(val description: String?, val payments: List<AutoPayment>)
