/*
 * A screen carrying no data. Its Parcel form is one int 1, and CREATOR turns any nonzero value
 * back into a new ScanCardScreen and a 0 into null.
 */
package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

class ScanCardScreen: BaseScreen {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ScanCardScreen> {
        override fun createFromParcel(parcel: Parcel): ScanCardScreen? {
            return if (parcel.readInt()==0) null else {
                ScanCardScreen()
            }
        }

        override fun newArray(size: Int): Array<out ScanCardScreen?> {
            return arrayOfNulls<ScanCardScreen>(size)
        }
    }
}
