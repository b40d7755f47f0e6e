/*
 * A stateless screen that parcels only a marker int, 1. CREATOR turns a non-zero marker into a
 * fresh instance.
 */
package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

class CodeEntryScreen: BaseScreen {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR: Parcelable.Creator<CodeEntryScreen> {
        override fun createFromParcel(source: Parcel): CodeEntryScreen? {
            // When the marker is 0, null is returned instead of a screen.
            return if(source.readInt() != 0) CodeEntryScreen() else null
        }

        override fun newArray(size: Int): Array<CodeEntryScreen?> {
            return arrayOfNulls(size)
        }
    }

}
