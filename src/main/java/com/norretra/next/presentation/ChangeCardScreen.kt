/*
 * Carries one card number string, written as the parcel's only value and read back by CREATOR.
 */
package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

class ChangeCardScreen(val cardNumber: String) : BaseScreen {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardNumber)
    }

    companion object CREATOR : Parcelable.Creator<ChangeCardScreen> {
        override fun createFromParcel(source: Parcel): ChangeCardScreen {
            // !! throws NullPointerException if the parcel held a null string.
            return ChangeCardScreen(source.readString()!!)
        }

        override fun newArray(size: Int): Array<ChangeCardScreen?> {
            return arrayOfNulls(size)
        }
    }

}
