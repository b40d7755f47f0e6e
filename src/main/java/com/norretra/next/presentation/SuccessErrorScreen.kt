/*
 * A success or error page with a status, a title, a description and action buttons. These are
 * written to a Parcel in that order and read back by CREATOR in the same order.
 */
package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

import com.norretra.next.presentation.common.successerror.ActionBtn
import com.norretra.next.presentation.common.successerror.ScreenStatus

class SuccessErrorScreen(
    val screenStatus: ScreenStatus,
    val title: String,
    val description: String,
    val actionBtn: List<ActionBtn>,
): BaseScreen {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The status enum travels as its name and is restored with valueOf, which throws
        // IllegalArgumentException if the name matches no ScreenStatus constant.
        parcel.writeString(screenStatus.name)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeInt(actionBtn.size)

        actionBtn.forEach {
            // Buttons are written without class headers after their count, so ActionBtn.CREATOR
            // reads them back one by one. For example, two buttons store int 2 and then both
            // bodies.
            it.writeToParcel(parcel, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SuccessErrorScreen> {
        override fun createFromParcel(parcel: Parcel): SuccessErrorScreen {
            val status = ScreenStatus.valueOf(parcel.readString()!!)
            val title = parcel.readString()!!
            val description  = parcel.readString()!!
            var size = parcel.readInt()
            val btn = arrayListOf<ActionBtn>()
            while (size != 0){
                btn.add(ActionBtn.CREATOR.createFromParcel(parcel))
                size -= 1
            }
            return SuccessErrorScreen(
                status, title, description, btn
            )
        }

        override fun newArray(size: Int): Array<out SuccessErrorScreen?> {
            return arrayOfNulls<SuccessErrorScreen?>(size)
        }
    }
}
