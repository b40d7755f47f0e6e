/*
 * Holds one saved payment card and makes it Parcelable, so that it can be put into an Intent and
 * read back as the "card" extra. The Parcel constructor must read values in exactly the order
 * writeToParcel writes them. An int flag comes before each nullable field, where 1 means a value
 * follows and 0 means nothing more was written for it.
 */
package com.norretra.next.presentation.payment.paymentcard

import android.os.Parcel
import android.os.Parcelable
import com.norretra.next.data.Bank
import com.norretra.next.data.PaymentSystem

data class CardData(
    var token: String,
    var extId: String,
    var paymentSystem: PaymentSystem?,
    var default: Boolean,
    var bank: Bank?
) : Parcelable {

    /**
     * Throws a NullPointerException if either leading string is missing. When a flag is 0, the
     * nullable field becomes null and no further bytes are consumed for it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) PaymentSystem.valueOf(parcel.readString()!!) else null,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) Bank.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(extId)
        if (paymentSystem != null) {
            parcel.writeInt(1)
            // The enum is stored by its name and restored with valueOf. A name that no longer
            // exists in PaymentSystem makes unparcelling throw.
            parcel.writeString(paymentSystem!!.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (default) 1 else 0)
        if (bank != null) {
            parcel.writeInt(1)
            // Bank is written inline, and the constructor reads it back through
            // Bank.createFromParcel at the same position.
            bank!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardData> {
        override fun createFromParcel(parcel: Parcel): CardData {
            return CardData(parcel)
        }

        override fun newArray(size: Int): Array<CardData?> {
            return arrayOfNulls(size)
        }
    }
}
