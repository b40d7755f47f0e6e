/*
 * A Parcelable roaming package entry. writeToParcel and CREATOR must read and write the five
 * fields in the same order, or values land in the wrong properties.
 */
package com.norretra.next.presentation.roaming.roamingtab

import android.os.Parcel
import android.os.Parcelable
import com.norretra.next.presentation.dashboard.Type

data class RoamPackageState(
    val type: Type,
    val name: String,
    val value: String,
    val progress: Int = 0,
    val enabled: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by name and restored with Type.valueOf, which throws if the name
        // matches no constant.
        parcel.writeString(type.name)
        parcel.writeString(name)
        parcel.writeString(value)
        parcel.writeInt(progress)
        // Parcel has no boolean writer used here, so true is written as 1 and false as 0. Any
        // non-zero value reads back as true.
        parcel.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoamPackageState> {
        override fun createFromParcel(parcel: Parcel): RoamPackageState {
            // Fields are read in exactly the written order. The non-null assertions match the
            // non-null strings that writeToParcel always writes.
            return RoamPackageState(
                Type.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RoamPackageState?> {
            return arrayOfNulls(size)
        }
    }
}
