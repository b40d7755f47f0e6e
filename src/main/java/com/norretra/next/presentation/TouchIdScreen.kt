/*
 * Screen with no fields whose Parcelable code is written by hand: it writes a single marker int,
 * and its creator reads that int back to build a fresh instance.
 */
package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

class TouchIdScreen : BaseScreen {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<TouchIdScreen?> {
        override fun createFromParcel(source: Parcel): TouchIdScreen? {
            // Any nonzero marker yields a new screen, while zero yields null.
            return if (source.readInt() != 0) TouchIdScreen() else null
        }

        override fun newArray(size: Int): Array<TouchIdScreen?> {
            return arrayOfNulls<TouchIdScreen?>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TouchIdScreen?> = Creator()
    }
}
