/*
 * Holds the seven nullable strings of one delivery and makes them Parcelable by hand, so the
 * object can travel in a Bundle or Intent. writeToParcel and CREATOR.createFromParcel have to use
 * the same field order, because a Parcel stores values by position rather than by name.
 */
package com.norretra.next.presentation.flowAfterPromo.delivery

import android.os.Parcel
import android.os.Parcelable

data class DeliveryData(
    val firstTime: String?,
    val lastTime: String?,
    val address: String?,
    val courierName: String?,
    val courierPhoto: String?,
    val courierContacts: String?,
    val messageBody: String?
) : Parcelable {

    /**
     * Writes the fields in constructor order, and null strings come back as null when read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstTime)
        parcel.writeString(lastTime)
        parcel.writeString(address)
        parcel.writeString(courierName)
        parcel.writeString(courierPhoto)
        parcel.writeString(courierContacts)
        parcel.writeString(messageBody)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryData> = object : Parcelable.Creator<DeliveryData> {
            // Reads seven strings in the order writeToParcel wrote them, so adding a field means
            // changing both places.
            override fun createFromParcel(parcel: Parcel): DeliveryData =
                DeliveryData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<DeliveryData?> = arrayOfNulls(size)
        }
    }
}
