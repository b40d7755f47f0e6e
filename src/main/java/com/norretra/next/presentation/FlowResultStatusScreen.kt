/*
 * Holds the content of a result status screen (status, title, description, action buttons, a
 * monitoring flag, an optional type and toolbar text) and lets it travel as a BaseScreen through a
 * Parcel. writeToParcel and createFromParcel must use the same order: status name, title,
 * description, button count, each button, flag, type marker with its value, then toolbar text.
 */
package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

import com.norretra.next.presentation.common.successerror.ActionBtn
import com.norretra.next.presentation.flowAfterPromo.resultstatus.FlowScreenStatus

class FlowResultStatusScreen(
    val status: FlowScreenStatus,
    val title: String,
    val description: String,
    val actionBtns: List<ActionBtn>,
    val monitorApplicationStatus: Boolean = false,
    val type: Int? = null,
    val toolbarInfo: String = ""
) : BaseScreen {
    companion object CREATOR : Parcelable.Creator<FlowResultStatusScreen> {
        override fun createFromParcel(parcel: Parcel): FlowResultStatusScreen {
            // Each readString()!! throws on a null string, so a null string must not be written in
            // these slots.
            return FlowResultStatusScreen(
                enumValueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                ArrayList<ActionBtn>().apply {
                    // Reads the count written first; a count of 0 makes 1..0 empty, and 2 reads
                    // two ActionBtn records in order.
                    for (i in 1..parcel.readInt()) {
                        add(ActionBtn.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FlowResultStatusScreen?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored by name so enumValueOf can map it back; a name that FlowScreenStatus lacks makes
        // enumValueOf throw.
        parcel.writeString(status.name)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeInt(actionBtns.size)
        actionBtns.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(if (monitorApplicationStatus) 1 else 0)
        // Null type writes a single 0; a value writes 1 then the value, e.g. 5 becomes the ints
        // 1, 5.
        type
            ?.let { status ->
                parcel.writeInt(1)
                parcel.writeInt(status)
            } ?: parcel.writeInt(0)
        parcel.writeString(toolbarInfo)
    }
}
