/*
 * Field-free screen whose parcel form is the single int 1; reading back gives a new HistoryScreen
 * when that int is nonzero, otherwise null.
 */
package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

class HistoryScreen() : BaseScreen {

    companion object CREATOR : Parcelable.Creator<HistoryScreen> {
        override fun createFromParcel(parcel: Parcel): HistoryScreen? {
            return if (parcel.readInt() != 0) HistoryScreen() else null
        }

        override fun newArray(size: Int): Array<HistoryScreen?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
}
