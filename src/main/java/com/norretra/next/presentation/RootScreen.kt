/*
 * A screen without state, parcelled as one marker int of 1. CREATOR reads that int and creates a
 * new RootScreen, or returns null when the int is 0.
 */
package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

class RootScreen: BaseScreen {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<RootScreen> {
        override fun createFromParcel(parcel: Parcel): RootScreen? {
            return if (parcel.readInt()==0) null else {
                RootScreen()
            }
        }

        override fun newArray(size: Int): Array<out RootScreen?> {
            return arrayOfNulls<RootScreen>(size)
        }
    }
}
