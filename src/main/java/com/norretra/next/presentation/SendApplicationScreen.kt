/*
 * A screen with a single flag, withPhone, stored in a Parcel as one int.
 */
package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

class SendApplicationScreen(
    val withPhone: Boolean = false
): BaseScreen {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (withPhone) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SendApplicationScreen> {
        override fun createFromParcel(parcel: Parcel): SendApplicationScreen {
            // Reads 1 as true and 0 as false; any other nonzero int also gives true. A screen
            // built without arguments starts with false.
            return SendApplicationScreen(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<out SendApplicationScreen?> {
            return arrayOfNulls<SendApplicationScreen?>(size)
        }
    }
}
