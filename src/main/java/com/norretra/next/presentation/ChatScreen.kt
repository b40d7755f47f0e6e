/*
 * A screen with no state. Its parcel is just the marker int 1, and createFromParcel reads it to
 * decide whether to build a new instance.
 */
package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

class ChatScreen : BaseScreen {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ChatScreen> {
        override fun createFromParcel(source: Parcel): ChatScreen? {
            // Any 0 marker gives null instead of a screen.
            return if (source.readInt() != 0) ChatScreen() else null
        }

        override fun newArray(size: Int): Array<ChatScreen?> {
            return arrayOfNulls(size)
        }
    }

}
