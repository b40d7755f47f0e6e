/*
 * Holds a per-megabyte option with an active flag and three strings, and lets it travel in a
 * Parcel. The fields are read back in the order they are written.
 */
package com.norretra.next.data

import android.os.Parcel
import android.os.Parcelable

data class PerMegabyte(
    var active: Boolean,
    val code: String,
    val display: String,
    val price: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean is stored as 1 or 0, and reading treats any non-zero int as true.
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeString(code)
        parcel.writeString(display)
        parcel.writeString(price)
    }

    companion object CREATOR : Parcelable.Creator<PerMegabyte> {
        override fun createFromParcel(parcel: Parcel): PerMegabyte {
            val active = parcel.readInt() != 0
            // A null string here throws, because every string field is non-null.
            val code = parcel.readString()!!
            val display = parcel.readString()!!
            val price = parcel.readString()!!
            return PerMegabyte(active, code, display, price)
        }

        override fun newArray(size: Int): Array<PerMegabyte?> {
            return arrayOfNulls(size)
        }
    }
}
