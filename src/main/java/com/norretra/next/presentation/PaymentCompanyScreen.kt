/*
 * Screen with no fields whose parcel form is the int 1; createFromParcel builds a new
 * PaymentCompanyScreen for a nonzero int and returns null when it reads 0.
 */
package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

class PaymentCompanyScreen() : BaseScreen {

    companion object CREATOR : Parcelable.Creator<PaymentCompanyScreen> {
        override fun createFromParcel(parcel: Parcel): PaymentCompanyScreen? {
            return if (parcel.readInt() != 0) PaymentCompanyScreen() else null
        }

        override fun newArray(size: Int): Array<PaymentCompanyScreen?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
}
