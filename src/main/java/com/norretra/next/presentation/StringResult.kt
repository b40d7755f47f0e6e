/*
 * A screen result that carries one card-number string back from a screen, parcelled as that single
 * string.
 */
package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

import me.aartikov.alligator.ScreenResult

class StringResult(val cardNumber: String): ScreenResult, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardNumber)
    }

    companion object CREATOR : Parcelable.Creator<StringResult> {
        override fun createFromParcel(parcel: Parcel): StringResult {
            // The string is the only field, so reading it rebuilds the whole result. A null read
            // here throws through !! rather than producing a result without a number.
            return StringResult(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<out StringResult?> {
            return arrayOfNulls<StringResult?>(size)
        }
    }
}
