/*
 * State for the payment card screen (whether back is allowed, an optional price and an optional
 * message), written to a Parcel in the order createFromParcel reads it.
 */
package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

class PaymentCardScreen(val canGoBack: Boolean = true, val price: Int? = null, val message: String? = null) : BaseScreen {

    companion object CREATOR : Parcelable.Creator<PaymentCardScreen> {
        override fun createFromParcel(parcel: Parcel): PaymentCardScreen {
            return PaymentCardScreen(parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString())
        }

        override fun newArray(size: Int): Array<PaymentCardScreen?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (canGoBack) 1 else 0)
        // Price goes out as a presence int then the value, so 300 becomes 1, 300 and null becomes
        // just 0.
        parcel.writeInt(if (price != null) 1 else 0); if (price != null) parcel.writeInt(price)
        // writeString accepts null and readString returns it, so a null message comes back as
        // null.
        parcel.writeString(message)
    }
}
