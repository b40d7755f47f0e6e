/*
 * Screen with one flag, already, which defaults to false and is parcelled as a single int: 1 for
 * true, 0 for false.
 */
package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

class RequestInviteScreen(val already: Boolean = false) : BaseScreen {
    companion object CREATOR : Parcelable.Creator<RequestInviteScreen> {
        override fun createFromParcel(parcel: Parcel): RequestInviteScreen {
            // Any nonzero int becomes true here, so only a written 0 restores false.
            return RequestInviteScreen(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<RequestInviteScreen?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (already) 1 else 0)
    }
}
