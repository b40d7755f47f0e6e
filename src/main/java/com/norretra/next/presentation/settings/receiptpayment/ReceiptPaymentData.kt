/*
 * Carries the switch state and optional mail text the fragment displays.
 */
package com.norretra.next.presentation.settings.receiptpayment

data class ReceiptPaymentData(val isOn: Boolean, val mail: String?)
