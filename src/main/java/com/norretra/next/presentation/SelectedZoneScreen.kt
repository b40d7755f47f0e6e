/*
 * A screen holding an operator zone and a country. The Parcel holds the zone's own fields first,
 * then the country with its class header.
 */
package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

import com.norretra.next.data.RoamingRes
import com.norretra.next.presentation.roaming.OperatorZone

class SelectedZoneScreen(
    val operatorZone: OperatorZone,
    val country: RoamingRes.Country

): BaseScreen {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The zone is written without a class header. It must therefore come first and be read
        // back directly by OperatorZone.CREATOR before the country is read.
        operatorZone.writeToParcel(parcel, 0)
        parcel.writeParcelable(country, flags)
    }

    companion object CREATOR : Parcelable.Creator<SelectedZoneScreen> {
        override fun createFromParcel(parcel: Parcel): SelectedZoneScreen {
            return SelectedZoneScreen(
                OperatorZone.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<RoamingRes.Country>(SelectedZoneScreen::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<out SelectedZoneScreen?> {
            return arrayOfNulls<SelectedZoneScreen?>(size)
        }
    }
}
