/*
 * Screen with no fields: writeToParcel writes only 1, and createFromParcel returns a fresh
 * NotificationsScreen when it reads a nonzero int, otherwise null.
 */
package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

class NotificationsScreen() : BaseScreen {

    companion object CREATOR : Parcelable.Creator<NotificationsScreen> {
        override fun createFromParcel(parcel: Parcel): NotificationsScreen? {
            return if (parcel.readInt() != 0) NotificationsScreen() else null
        }

        override fun newArray(size: Int): Array<NotificationsScreen?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
}
