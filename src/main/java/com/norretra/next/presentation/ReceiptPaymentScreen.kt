/*
 * Field-free screen whose Parcel holds only the int 1; createFromParcel gives back a new
 * ReceiptPaymentScreen when the int is nonzero, and null when it is 0.
 */
package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

class ReceiptPaymentScreen() : BaseScreen {

    companion object CREATOR : Parcelable.Creator<ReceiptPaymentScreen> {
        override fun createFromParcel(parcel: Parcel): ReceiptPaymentScreen? {
            return if (parcel.readInt() != 0) ReceiptPaymentScreen() else null
        }

        override fun newArray(size: Int): Array<ReceiptPaymentScreen?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
}
