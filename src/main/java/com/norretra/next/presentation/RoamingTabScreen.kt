/*
 * A screen with no fields. writeToParcel stores only the marker int 1, and CREATOR gives a new
 * RoamingTabScreen for any nonzero marker. A marker of 0 yields null instead of a screen.
 */
package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

class RoamingTabScreen: BaseScreen {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<RoamingTabScreen> {
        override fun createFromParcel(parcel: Parcel): RoamingTabScreen? {
            return if (parcel.readInt()==0) null else {
                RoamingTabScreen()
            }
        }

        override fun newArray(size: Int): Array<out RoamingTabScreen?> {
            return arrayOfNulls<RoamingTabScreen>(size)
        }
    }
}
