/*
 * Parcelable card fields passed back from the scan screen, with the expiry year holding two
 * digits.
 */
package com.norretra.next.presentation.payment.scancard

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ScanCardResult(
    val cardNumber: String,
    val cardHolderName: String,
    val expiryMonth: String,
    val expiryYear: String
): Parcelable {
}
