/*
 * Field-free screen parcelled as the single int 1; createFromParcel returns a new OfferScreen when
 * that int is nonzero and null when it is 0.
 */
package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

class OfferScreen() : BaseScreen {

    companion object CREATOR : Parcelable.Creator<OfferScreen> {
        override fun createFromParcel(parcel: Parcel): OfferScreen? {
            return if (parcel.readInt() != 0) OfferScreen() else null
        }

        override fun newArray(size: Int): Array<OfferScreen?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
}
