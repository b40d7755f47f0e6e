/*
 * Holds one country's roaming entry as Moshi's generated adapter parses it. The tariff nests
 * display text, optional allowances under russia, and per-service price lists for calls, internet
 * and SMS. Only the two leaf types, ValueUnit and ValueUnitCurrency, implement Parcelable. Each
 * writes its fields in a fixed order that its Parcel constructor reads back in the same order, so
 * these can travel through Android parcels on their own while Country and Tariff cannot.
 */
package com.norretra.next.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Country(
    val current: String,
    val expensive: Boolean,
    val zone: String,
    val zone_id: Int,
    @Json(name = "without_roaming") val withoutRoaming: Boolean,
    val comment: String,
    val code: String,
    val tariff: Tariff) {
    data class Tariff(
        val display: String,
        val russia: Russia,
        val calls: List<ValueUnitCurrency>,
        val internet: List<ValueUnitCurrency>,
        val sms: List<ValueUnitCurrency>
    ) {
        data class Russia(
            val calls: ValueUnit?,
            val internet: ValueUnit?,
            val sms: ValueUnit?,
            val products: List<Product>?
        ) {
            data class ValueUnit(
                val value: Float,
                val unit: String
            ) : Parcelable {
                /**
                 * Reads value and then unit, the order writeToParcel writes them; changing the
                 * order on one side only would corrupt decoding.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readFloat(),
                    parcel.readString()!!) {
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeFloat(value)
                    parcel.writeString(unit)
                }

                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Android looks up a static CREATOR on Parcelable classes; naming the companion
                 * object CREATOR provides it.
                 */
                companion object CREATOR : Parcelable.Creator<ValueUnit> {
                    override fun createFromParcel(parcel: Parcel): ValueUnit {
                        return ValueUnit(parcel)
                    }

                    override fun newArray(size: Int): Array<ValueUnit?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        data class ValueUnitCurrency(
            val name: String,
            val value: String = "",
            val price: String?,
            val unit: String,
            val currency: String
        ) : Parcelable {
            /**
             * Reads the five strings in writeToParcel's order; only price may come back null, and
             * any other null throws at !!.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(name)
                parcel.writeString(value)
                parcel.writeString(price)
                parcel.writeString(unit)
                parcel.writeString(currency)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<ValueUnitCurrency> {
                override fun createFromParcel(parcel: Parcel): ValueUnitCurrency {
                    return ValueUnitCurrency(parcel)
                }

                override fun newArray(size: Int): Array<ValueUnitCurrency?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
