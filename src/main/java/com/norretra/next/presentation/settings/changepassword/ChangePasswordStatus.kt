/*
 * Lists the three stages of the change-password flow and makes them Parcelable by writing the
 * constant's name as a string, then reading it back with valueOf.
 */
package com.norretra.next.presentation.settings.changepassword

import android.os.Parcel
import android.os.Parcelable

enum class ChangePasswordStatus: Parcelable {
    INPUT_OLD, INPUT_NEW, REPEAT_NEW;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangePasswordStatus> = Creator()
    }

    class Creator : Parcelable.Creator<ChangePasswordStatus> {
        /**
         * A null string makes !! throw, and an unknown name makes valueOf throw
         * IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel) = ChangePasswordStatus.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<out ChangePasswordStatus?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}
