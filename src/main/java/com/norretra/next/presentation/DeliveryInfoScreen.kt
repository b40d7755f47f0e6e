/*
 * Wraps one DeliveryData and writes its fields straight into this screen's parcel, with no
 * presence flag or class name.
 */
package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

import com.norretra.next.presentation.flowAfterPromo.delivery.DeliveryData

class DeliveryInfoScreen(val deliveryData: DeliveryData) : BaseScreen {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        deliveryData.writeToParcel(parcel, 0)
    }

    companion object CREATOR : Parcelable.Creator<DeliveryInfoScreen> {
        override fun createFromParcel(source: Parcel): DeliveryInfoScreen {
            // With nothing marking presence or type, reading must go through DeliveryData.CREATOR
            // at the same parcel position. deliveryData therefore cannot be null.
            return DeliveryInfoScreen(
                DeliveryData.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<DeliveryInfoScreen?> {
            return arrayOfNulls(size)
        }
    }
}
