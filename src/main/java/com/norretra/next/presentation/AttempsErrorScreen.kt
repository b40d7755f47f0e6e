/*
 * Carries an optional ActionBtn through a Parcel. writeToParcel writes a presence flag and then
 * the button's own fields, and CREATOR reads them back in that same order.
 */
package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

import com.norretra.next.presentation.common.successerror.ActionBtn

class AttempsErrorScreen(
    val actionBtn: ActionBtn? = null
): BaseScreen {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 1 means the button's fields follow. 0 means nothing more is written, so the reader must
        // check the flag before calling ActionBtn.CREATOR. The button goes in without its class
        // name.
        if (actionBtn != null) {
            parcel.writeInt(1)
            actionBtn.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<AttempsErrorScreen> {
        override fun createFromParcel(source: Parcel): AttempsErrorScreen {
            return AttempsErrorScreen(
                if (source.readInt() != 0)
                    ActionBtn.CREATOR.createFromParcel(source)
                else null
            )
        }

        override fun newArray(size: Int): Array<AttempsErrorScreen?> {
            return arrayOfNulls(size)
        }
    }

}
