/*
 * A screen with no fields whose parcel holds only a marker int, 1. createFromParcel checks that
 * marker before building a fresh instance.
 */
package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

class AutoPaymentScreen : BaseScreen {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<AutoPaymentScreen> {
        override fun createFromParcel(source: Parcel): AutoPaymentScreen? {
            // A 0 marker yields null instead of a screen, which is why this return type is
            // nullable.
            return if (source.readInt() != 0) AutoPaymentScreen() else null
        }

        override fun newArray(size: Int): Array<AutoPaymentScreen?> {
            return arrayOfNulls(size)
        }
    }

}
