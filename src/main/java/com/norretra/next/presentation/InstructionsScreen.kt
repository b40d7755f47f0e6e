/*
 * Screen carrying no data: writeToParcel puts only the int 1 in the Parcel, and createFromParcel
 * returns a new InstructionsScreen for any nonzero int, null for 0.
 */
package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

class InstructionsScreen() : BaseScreen {

    companion object CREATOR : Parcelable.Creator<InstructionsScreen> {
        override fun createFromParcel(parcel: Parcel): InstructionsScreen? {
            return if (parcel.readInt() != 0) InstructionsScreen() else null
        }

        override fun newArray(size: Int): Array<InstructionsScreen?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
}
