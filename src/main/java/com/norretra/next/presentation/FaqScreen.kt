/*
 * A stateless screen that writes only the marker int 1. CREATOR rebuilds it when that marker is
 * non-zero.
 */
package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

class FaqScreen : BaseScreen {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<FaqScreen> {
        override fun createFromParcel(source: Parcel): FaqScreen? {
            // A 0 marker returns null instead of a screen.
            return if (source.readInt() != 0) FaqScreen() else null
        }

        override fun newArray(size: Int): Array<FaqScreen?> {
            return arrayOfNulls(size)
        }
    }
}
