/*
 * Carries a ChangePasswordStatus and a previous PIN through a Parcel as two strings, with the
 * status written by its enum name.
 */
package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

import com.norretra.next.presentation.settings.changepassword.ChangePasswordStatus

class CreateEntryPasswordScreen(
    val status: ChangePasswordStatus,
    val previousPin: String = ""
): BaseScreen {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status.name)
        parcel.writeString(previousPin)
    }

    companion object CREATOR : Parcelable.Creator<CreateEntryPasswordScreen> {
        /**
         * Reads in write order. valueOf throws IllegalArgumentException for an unknown name, and
         * !! throws if a null string was read.
         */
        override fun createFromParcel(source: Parcel) = CreateEntryPasswordScreen(
            ChangePasswordStatus.valueOf(source.readString()!!),
            source.readString()!!
        )

        override fun newArray(size: Int): Array<CreateEntryPasswordScreen?> {
            return arrayOfNulls(size)
        }
    }

}
