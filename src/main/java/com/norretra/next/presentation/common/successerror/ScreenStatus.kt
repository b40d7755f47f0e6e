/*
 * The outcome shown by the result screen. It is made Parcelable by writing its constant name and
 * restoring that name through valueOf.
 */
package com.norretra.next.presentation.common.successerror

import android.os.Parcel
import android.os.Parcelable

enum class ScreenStatus: Parcelable {
    SUCCESS,
    ERROR;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ScreenStatus> {
        override fun createFromParcel(parcel: Parcel): ScreenStatus {
            // A missing name throws on the non-null assertion. An unknown name makes valueOf throw
            // IllegalArgumentException.
            return ScreenStatus.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ScreenStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScreenStatus> = Creator()
    }
}
