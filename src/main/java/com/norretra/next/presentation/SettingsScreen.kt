/*
 * A screen with no data, parcelled as the marker int 1. CREATOR returns a new SettingsScreen for a
 * nonzero marker and null when the marker is 0.
 */
package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

class SettingsScreen: BaseScreen {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<SettingsScreen> {
        override fun createFromParcel(parcel: Parcel): SettingsScreen? {
            return if (parcel.readInt()==0) null else {
                SettingsScreen()
            }
        }

        override fun newArray(size: Int): Array<out SettingsScreen?> {
            return arrayOfNulls<SettingsScreen>(size)
        }
    }
}
