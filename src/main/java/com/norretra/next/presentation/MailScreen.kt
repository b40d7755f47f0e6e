/*
 * Screen without fields, parcelled as the single int 1; createFromParcel builds a new MailScreen
 * when it reads a nonzero int and returns null on 0.
 */
package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

class MailScreen() : BaseScreen {

    companion object CREATOR : Parcelable.Creator<MailScreen> {
        override fun createFromParcel(parcel: Parcel): MailScreen? {
            return if (parcel.readInt() != 0) MailScreen() else null
        }

        override fun newArray(size: Int): Array<MailScreen?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
}
