/*
 * Value type holding a country tariff's id and title that can travel in a Parcel; writeToParcel
 * and Creator must use the same field order, id then title.
 */
package com.norretra.next.presentation.roaming.domestictariff

import android.os.Parcel
import android.os.Parcelable

data class CountryTariff(val id: Int, val title: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.id)
        parcel.writeString(this.title)
    }

    class Creator : Parcelable.Creator<CountryTariff> {
        override fun createFromParcel(source: Parcel): CountryTariff {
            return CountryTariff(
                source.readInt(), source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CountryTariff?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
