/*
 * Screen with one flag, shouldVerifyStatus, which defaults to true and crosses a Parcel as a
 * single int.
 */
package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

class InviteInputScreen(val shouldVerifyStatus: Boolean = true) : BaseScreen {

    companion object CREATOR : Parcelable.Creator<InviteInputScreen> {
        override fun createFromParcel(parcel: Parcel): InviteInputScreen {
            // Any nonzero int reads back as true, so only 0 gives false; writeToParcel writes 1 or
            // 0.
            return InviteInputScreen(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<InviteInputScreen?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if(shouldVerifyStatus) 1 else 0)
    }
}
