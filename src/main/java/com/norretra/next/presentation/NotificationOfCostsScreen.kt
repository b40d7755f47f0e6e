/*
 * Screen holding no data; its parcel form is the int 1, and createFromParcel yields a new
 * NotificationOfCostsScreen for a nonzero int and null when the int is 0.
 */
package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

class NotificationOfCostsScreen() : BaseScreen {

    companion object CREATOR : Parcelable.Creator<NotificationOfCostsScreen> {
        override fun createFromParcel(parcel: Parcel): NotificationOfCostsScreen? {
            return if (parcel.readInt() != 0) NotificationOfCostsScreen() else null
        }

        override fun newArray(size: Int): Array<NotificationOfCostsScreen?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
}
