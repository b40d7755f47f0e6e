/*
 * A screen without fields. It writes only a marker int 1 and reads back a new TariffScreen, or
 * null if that int is 0.
 */
package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

class TariffScreen: BaseScreen {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<TariffScreen> {
        override fun createFromParcel(parcel: Parcel): TariffScreen? {
            return if (parcel.readInt()==0) null else TariffScreen()
        }

        override fun newArray(size: Int): Array<out TariffScreen?> {
            return arrayOfNulls<TariffScreen?>(size)
        }
    }
}
