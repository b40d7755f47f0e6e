/*
 * Screen with no fields: writeToParcel writes only the int 1, and createFromParcel returns a fresh
 * HistoryDetailScreen for a nonzero int and null for 0.
 */
package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

class HistoryDetailScreen() : BaseScreen {

    companion object CREATOR : Parcelable.Creator<HistoryDetailScreen> {
        override fun createFromParcel(parcel: Parcel): HistoryDetailScreen? {
            return if (parcel.readInt() != 0) HistoryDetailScreen() else null
        }

        override fun newArray(size: Int): Array<HistoryDetailScreen?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
}
