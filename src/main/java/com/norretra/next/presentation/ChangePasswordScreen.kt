/*
 * Carries a ChangePasswordStatus, a previous PIN and three flags. Both sides must keep one order:
 * status name, PIN, then verifyMode, disableAuth and bio as ints.
 */
package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

import com.norretra.next.presentation.settings.changepassword.ChangePasswordStatus

class ChangePasswordScreen(
    val status: ChangePasswordStatus,
    val previousPin: String = "",
    val verifyMode: Boolean = false,
    val disableAuth: Boolean = false,
    val bio: Boolean = false
): BaseScreen {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum goes out by name and returns through valueOf, which throws
        // IllegalArgumentException for a name that is not a constant.
        parcel.writeString(status.name)
        parcel.writeString(previousPin)
        parcel.writeInt(if(verifyMode) 1 else 0)
        parcel.writeInt(if(disableAuth) 1 else 0)
        // Example: verifyMode true, disableAuth false, bio true writes 1, 0, 1, read back by
        // position into the same fields.
        parcel.writeInt(if(bio) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ChangePasswordScreen> {
        override fun createFromParcel(source: Parcel) = ChangePasswordScreen(
            ChangePasswordStatus.valueOf(source.readString()!!),
            source.readString()!!,
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt() != 0
        )

        override fun newArray(size: Int): Array<ChangePasswordScreen?> {
            return arrayOfNulls(size)
        }
    }

}
