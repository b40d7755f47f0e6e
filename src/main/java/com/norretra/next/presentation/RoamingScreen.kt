/*
 * A screen with no data, parcelled as a single marker int 1. CREATOR rebuilds a fresh
 * RoamingScreen from it, and returns null only when that int reads back as 0.
 */
package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

class RoamingScreen: BaseScreen {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<RoamingScreen> {
        override fun createFromParcel(parcel: Parcel): RoamingScreen? {
            return if (parcel.readInt()==0) null else {
                RoamingScreen()
            }
        }

        override fun newArray(size: Int): Array<out RoamingScreen?> {
            return arrayOfNulls<RoamingScreen>(size)
        }
    }
}
