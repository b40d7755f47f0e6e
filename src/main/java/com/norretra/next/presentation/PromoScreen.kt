/*
 * Screen carrying no data: writeToParcel writes just 1, and createFromParcel returns a new
 * PromoScreen for a nonzero int and null for 0.
 */
package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

class PromoScreen() : BaseScreen {

    companion object CREATOR : Parcelable.Creator<PromoScreen> {
        override fun createFromParcel(parcel: Parcel): PromoScreen? {
            return if (parcel.readInt() != 0) PromoScreen() else null
        }

        override fun newArray(size: Int): Array<PromoScreen?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
}
