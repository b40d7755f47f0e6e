/*
 * A screen describing a country's tariff, zone, currency and bottom message, plus an optional
 * roaming package, a without-roaming flag, an optional per-megabyte price and an optional country
 * tariff. writeToParcel writes the tariff data without a header, then the three strings, then each
 * nullable part behind a presence int of 1 or 0. CREATOR reads all of this back in exactly that
 * sequence.
 */
package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

import com.norretra.next.data.PerMegabyte
import com.norretra.next.presentation.roaming.domestictariff.CountryTariff
import com.norretra.next.presentation.roaming.domestictariff.TariffCountryViewState
import com.norretra.next.presentation.roaming.roamingtab.RoamPackageState

class TariffCountryScreen(
    val tariff: TariffCountryViewState.TariffData,
    val zone: String,
    val currency: String,
    val bottomMessage: String,
    val internet: RoamPackageState? = null,
    val withoutRoaming: Boolean = false,
    val perMb: PerMegabyte? = null,
    val countryTariff: CountryTariff? = null
): BaseScreen {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        tariff.writeToParcel(parcel, 0)
        parcel.writeString(zone)
        parcel.writeString(currency)
        parcel.writeString(bottomMessage)
        // A 0 flag marks a missing part and nothing follows it. For example, with internet null,
        // withoutRoaming false, perMb present and countryTariff null, the tail written is 0, 0, 1,
        // the perMb fields, then 0.
        if (internet != null){
            parcel.writeInt(1)
            internet.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }

        parcel.writeInt(if (withoutRoaming) 1 else 0)

        if (perMb != null){
            parcel.writeInt(1)
            perMb.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }

        if (countryTariff != null){
            parcel.writeInt(1)
            countryTariff.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<TariffCountryScreen> {
        override fun createFromParcel(parcel: Parcel): TariffCountryScreen {
            // Constructor arguments are evaluated left to right, so each readInt here consumes the
            // flag written just before its matching part.
            return TariffCountryScreen(
                TariffCountryViewState.TariffData.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) RoamPackageState.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) true else false,
                if (parcel.readInt() != 0)PerMegabyte.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0)CountryTariff.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<out TariffCountryScreen?> {
            return arrayOfNulls<TariffCountryScreen?>(size)
        }
    }
}
