/*
 * Carries one roaming zone's display data between Android components by flattening it into a
 * Parcel and rebuilding it from one. writeToParcel emits every field in a fixed order: lists as a
 * count followed by their elements, and nullable objects as an int flag (1 present, 0 absent)
 * followed by the object when present. The CREATOR reads back exactly that sequence. The two sides
 * share nothing but this layout, so adding, removing or reordering a field must change both in
 * step or every later read is misaligned.
 */
package com.norretra.next.presentation.roaming

import android.os.Parcel
import android.os.Parcelable
import com.norretra.next.data.PerMegabyte
import com.norretra.next.data.RoamingRes

/**
 * Being a data class, equality compares all twelve constructor values, which RoamingPagerAdapter
 * relies on to skip redundant refreshes.
 */
data class OperatorZone(
    val id: Int,
    val name: String,
    val comment: String,
    val leftPackageInPercents: Int,
    val countries: List<RoamingRes.Zone.CountryInZone>,
    val currency: String,
    val internet: RoamingRes.Zone.Internet?,
    val perMegabyte: PerMegabyte?,
    val calls: List<RoamingRes.RoamPackage>,
    val sms: List<RoamingRes.RoamPackage>,
    val current: RoamingRes.Current?,
    val minPricePerMegabyte: Float
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(comment)
        parcel.writeInt(leftPackageInPercents)
        // A list is written as its size, then its elements, so an empty list costs a single 0 and
        // the reader knows how many entries to consume.
        parcel.writeInt(countries.size)
        for (i in countries) {
            i.writeToParcel(parcel, 0)
        }
        parcel.writeString(currency)
        // The flag lets the reader tell null from a written object; for example internet = null
        // writes only 0, and the reader then moves straight on to the perMegabyte flag.
        if (internet != null) {
            parcel.writeInt(1)
            internet.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (perMegabyte != null) {
            parcel.writeInt(1)
            perMegabyte.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(calls.size)
        for (i in calls) {
            i.writeToParcel(parcel, 0)
        }
        parcel.writeInt(sms.size)
        for (i in sms) {
            i.writeToParcel(parcel, 0)
        }
        if (current != null) {
            parcel.writeInt(1)
            current.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Written last, so it must also be read last in createFromParcel.
        parcel.writeFloat(minPricePerMegabyte)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OperatorZone> {
            // The !! on each readString makes reading throw if a null string was written, so
            // non-null name, comment and currency are a precondition.
            override fun createFromParcel(parcel: Parcel): OperatorZone {
                // Arguments are evaluated in order, matching the layout written by writeToParcel
                return OperatorZone(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt().let { size ->
                        ArrayList<RoamingRes.Zone.CountryInZone>(size).apply {
                            // Consumes exactly the count written before; for example size 3 reads
                            // three CountryInZone records before the currency string.
                            repeat(size) {
                                add(RoamingRes.Zone.CountryInZone.CREATOR.createFromParcel(parcel) as RoamingRes.Zone.CountryInZone)
                            }
                        }
                    },
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) RoamingRes.Zone.Internet.CREATOR.createFromParcel(parcel) as RoamingRes.Zone.Internet else null,
                    if (parcel.readInt() != 0) PerMegabyte.CREATOR.createFromParcel(parcel) else null,
                    parcel.readInt().let { size ->
                        ArrayList<RoamingRes.RoamPackage>(size).apply {
                            // calls and sms share an element type, so only their position tells
                            // them apart: calls first, then sms.
                            repeat(size) {
                                add(RoamingRes.RoamPackage.CREATOR.createFromParcel(parcel) as RoamingRes.RoamPackage)
                            }
                        }
                    },
                    parcel.readInt().let { size ->
                        ArrayList<RoamingRes.RoamPackage>(size).apply {
                            repeat(size) {
                                add(RoamingRes.RoamPackage.CREATOR.createFromParcel(parcel) as RoamingRes.RoamPackage)
                            }
                        }
                    },
                    if (parcel.readInt() != 0) RoamingRes.Current.CREATOR.createFromParcel(parcel) as RoamingRes.Current else null,
                    parcel.readFloat()
                )
            }

            // Used when a typed array of this Parcelable is needed; every slot starts as null.
            override fun newArray(size: Int): Array<OperatorZone?> {
                return arrayOfNulls(size)
            }
        }
    }
}
