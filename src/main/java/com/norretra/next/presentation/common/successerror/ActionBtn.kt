/*
 * A Parcelable button description holding a title, a navigation Direction and an optional target
 * screen. The three fields are written in a fixed order so the button can travel inside a Bundle.
 */
package com.norretra.next.presentation.common.successerror

import android.os.Parcel
import android.os.Parcelable
import com.norretra.next.presentation.BaseScreen

class ActionBtn(val title: String, val direction: Direction = Direction.BACK, val screen: BaseScreen? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The enum is stored by its name, and createFromParcel rebuilds it with valueOf, so writer
        // and reader must agree on the constant names.
        parcel.writeString(direction.name)
        parcel.writeParcelable(screen, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ActionBtn> {
        override fun createFromParcel(parcel: Parcel): ActionBtn {
            // Fields are read in the same order writeToParcel wrote them. A null title or
            // direction string throws on the non-null assertion.
            return ActionBtn(
                parcel.readString()!!,
                Direction.valueOf(parcel.readString()!!),
                parcel.readParcelable(ActionBtn::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ActionBtn?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionBtn> = Creator()
    }
}
