/*
 * Holds a phone number, a code and an additional-number flag, written and read back in that fixed
 * order as two strings and an int.
 */
package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

class AuthScreen(
    val phoneNumber: String = "",
    val code: String = "",
    val isAdditionalNumber: Boolean = false
) : BaseScreen {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumber)
        parcel.writeString(code)
        parcel.writeInt(if (isAdditionalNumber) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AuthScreen> {
        /**
         * readString()!! throws NullPointerException on a null string. The defaults are "", so a
         * screen built with defaults round-trips. Any non-zero int reads back as true.
         */
        override fun createFromParcel(source: Parcel) = AuthScreen(
            source.readString()!!,
            source.readString()!!,
            source.readInt() != 0
        )


        override fun newArray(size: Int): Array<AuthScreen?> {
            return arrayOfNulls(size)
        }
    }
}
