/*
 * Holds the state of a country tariff screen, with the tariff data, the per-megabyte price and a
 * switching action each wrapped in a Resource. The nested TariffData is written to and rebuilt
 * from an Android Parcel in one fixed field order.
 */
package com.norretra.next.presentation.roaming.domestictariff

import android.os.Parcel
import android.os.Parcelable

import com.norretra.next.data.Country.Tariff.ValueUnitCurrency
import com.norretra.next.data.PerMegabyte
import com.norretra.next.framework.data.Resource
import com.norretra.next.presentation.roaming.roamingtab.RoamPackageState

import kotlin.Unit

/**
 * The data starts as Resource.Loading, while perMegabyte and switching start as Resource.Empty.
 */
data class TariffCountryViewState(
    val data: Resource<TariffData> = Resource.Loading,
    var zone: String = "",
    var currency: String = "",
    var roamPackage: RoamPackageState? = null,
    var tariffMsg: String = "",
    var withoutRoaming : Boolean = false,
    var countryId: CountryTariff? = null,
    var perMegabyte: Resource<PerMegabyte> = Resource.Empty,
    val switching: Resource<Unit> = Resource.Empty
) {
    class TariffData(
        val title: String,
        val description: String,
        val calls: List<ValueUnitCurrency>,
        val sms: List<ValueUnitCurrency>,
        val internet: List<ValueUnitCurrency>,
        val countryCode: String? = null
    ) : Parcelable {
        /**
         * Fields are written in the exact order that createFromParcel reads them back, so both
         * methods must change together.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(description)
            // Each list is preceded by its size so the reader knows how many items follow; two
            // calls write 2 and then two items.
            parcel.writeInt(calls.size)
            calls.forEach { it.writeToParcel(parcel, 0) }
            parcel.writeInt(sms.size)
            sms.forEach { it.writeToParcel(parcel, 0) }
            parcel.writeInt(internet.size)
            internet.forEach { it.writeToParcel(parcel, 0) }
            parcel.writeString(countryCode)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TariffData> {
            override fun createFromParcel(parcel: Parcel): TariffData {
                val title = parcel.readString()!!
                val description = parcel.readString()!!
                // A count of 0 gives the empty range 1..0, so the list is empty; a count of 3
                // reads three items.
                val calls = (1..parcel.readInt()).map { ValueUnitCurrency.CREATOR.createFromParcel(parcel) }
                val sms = (1..parcel.readInt()).map { ValueUnitCurrency.CREATOR.createFromParcel(parcel) }
                val internet = (1..parcel.readInt()).map { ValueUnitCurrency.CREATOR.createFromParcel(parcel) }
                // Only countryCode is read without a non-null assertion, because it is the one
                // field that may be null.
                val countryCode = parcel.readString()
                return TariffData(title, description, calls, sms, internet, countryCode)
            }

            override fun newArray(size: Int): Array<TariffData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
