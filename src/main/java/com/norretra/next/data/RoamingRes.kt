/*
 * Models a roaming-tariffs response that Moshi's generated adapters parse, with snake_case JSON
 * keys mapped through @Json, and lets its nested pieces travel through Android Parcels. Each
 * Parcelable type writes its fields in a fixed order in writeToParcel, and its CREATOR reads them
 * back in that same order, so the two must always change together. BaseCountry writes name and
 * code first. CountryWithPrice and Country call super and then append their own fields, so their
 * creators read name and code before anything else. Strings declared non-null are read back with
 * !!, so a null written in such a slot makes reading throw a NullPointerException.
 */
package com.norretra.next.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The root class and Zone do not implement Parcelable, so only the nested country, package and
 * current types can be put into a Parcel directly.
 */
@JsonClass(generateAdapter = true)
data class RoamingRes(
    val zones: List<Zone>,
    val countries: List<Country>,
    val current: Current?
) {

    /**
     * Open so that subclasses can reuse the name-then-code parcel prefix and the toString
     * behaviour.
     */
    open class BaseCountry(val name: String, val code: String) : Parcelable {
        /**
         * The string form is the name alone, so anything that renders these objects through
         * toString shows no code.
         */
        override fun toString(): String {
            return name
        }

        /**
         * Returning 0 declares that no file descriptors are among the parcelled contents; every
         * describeContents in this file does the same.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Subclasses append after these two strings, and their creators depend on name and code
         * coming first.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(code)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BaseCountry> =
                object : Parcelable.Creator<BaseCountry> {

                    override fun createFromParcel(parcel: Parcel): BaseCountry {
                        // Always builds a plain BaseCountry and reads exactly two strings, so a
                        // subclass parcel read through this creator loses its extra fields and
                        // leaves them unread.
                        return BaseCountry(parcel.readString()!!, parcel.readString()!!)
                    }

                    override fun newArray(size: Int): Array<BaseCountry?> {
                        return arrayOfNulls(size)
                    }

                }

        }
    }

    @JsonClass(generateAdapter = true)
    class CountryWithPrice(name: String, code: String, val price: String?) : BaseCountry(name, code) {
        /**
         * Price is appended after the base fields and may be null, because writeString accepts
         * null and the creator reads it without !!.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeString(price)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CountryWithPrice> =
                object : Parcelable.Creator<CountryWithPrice> {

                    override fun createFromParcel(parcel: Parcel): CountryWithPrice {
                        return CountryWithPrice(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<CountryWithPrice?> {
                        return arrayOfNulls(size)
                    }

                }
        }
    }

    /**
     * The per-unit tariff lists reuse the ValueUnitCurrency type from
     * com.norretra.next.data.Country.Tariff, not a type nested in this file.
     */
    @JsonClass(generateAdapter = true)
    class Country(
        name: String,
        val id: Int,
        val zone: Int,
        @Json(name = "tariffs_name")
        val tariffsName: String,
        code: String,
        @Json(name = "without_roaming")
        val withoutRoaming: Boolean = false,
        val comment: String,
        val calls: List<com.norretra.next.data.Country.Tariff.ValueUnitCurrency>,
        val sms: List<com.norretra.next.data.Country.Tariff.ValueUnitCurrency>,
        val internet: List<com.norretra.next.data.Country.Tariff.ValueUnitCurrency>,
        @Json(name = "per_megabyte")
        val perMegabyte: PerMegabyte?
    ) : BaseCountry(name, code) {
        /**
         * The parcel layout is name, code, id, zone, tariffsName, withoutRoaming, comment, calls,
         * sms, internet, perMegabyte. For example, id 7 and zone 2 occupy the two int slots right
         * after the code string.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeInt(id)
            parcel.writeInt(zone)
            parcel.writeString(tariffsName)
            // The Boolean is stored as an int. The creator turns it back with != 0, so any
            // non-zero value is read as true.
            parcel.writeInt(if (withoutRoaming) 1 else 0)
            parcel.writeString(comment)
            // Each list is written as a count followed by every item's own writeToParcel. The
            // creator reads it with createTypedArrayList and the ValueUnitCurrency CREATOR, in the
            // same calls, sms, internet order.
            parcel.writeTypedList(calls)
            parcel.writeTypedList(sms)
            parcel.writeTypedList(internet)
            // writeParcelable records the concrete class name before the contents, so
            // readParcelable can find its creator through PerMegabyte's class loader. A null value
            // is written as a marker and comes back as null.
            parcel.writeParcelable(perMegabyte, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Country> =
                object : Parcelable.Creator<Country> {

                    // Reads follow BaseCountry's name and code, then this class's fields in the
                    // order writeToParcel writes them.
                    override fun createFromParcel(parcel: Parcel): Country {
                        // Name and code are read into locals first because code's constructor
                        // argument comes after tariffsName, while on the parcel it comes before
                        // id.
                        val name = parcel.readString()!!
                        val code = parcel.readString()!!
                        return Country(
                            name,
                            parcel.readInt(),
                            parcel.readInt(),
                            parcel.readString()!!,
                            code,
                            parcel.readInt() != 0,
                            parcel.readString()!!,
                            parcel.createTypedArrayList(com.norretra.next.data.Country.Tariff.ValueUnitCurrency.CREATOR)!!,
                            parcel.createTypedArrayList(com.norretra.next.data.Country.Tariff.ValueUnitCurrency.CREATOR)!!,
                            parcel.createTypedArrayList(com.norretra.next.data.Country.Tariff.ValueUnitCurrency.CREATOR)!!,
                            parcel.readParcelable(PerMegabyte::class.java.classLoader)
                        )
                    }

                    override fun newArray(size: Int): Array<Country?> {
                        return arrayOfNulls(size)
                    }

                }
        }
    }

    /**
     * When minPricePerMb is absent from the JSON, the generated adapter uses the 0f default. An
     * explicit JSON null still yields null because the type is nullable.
     */
    @JsonClass(generateAdapter = true)
    data class Zone(
        val name: String,
        val id: Int,
        val comment: String,
        val countries: List<CountryInZone>,
        @Json(name = "internet_package")
        val internet: Internet?,
        val calls: List<RoamPackage>,
        val sms: List<RoamPackage>,
        @Json(name = "per_megabyte")
        val perMegabyte: PerMegabyte?,
        val minPricePerMb: Float? = 0f
    ) {

        /**
         * The fields permegabyteEnabled and price are var, so the generated equals and hashCode
         * change after either is reassigned. Such an instance kept in a hash-based collection can
         * stop being found. toString replaces the data class form with the name.
         */
        data class CountryInZone(
            val name: String, val id: Int, val code: String, var permegabyteEnabled: Boolean,
            var price: String
        ) : Parcelable {
            override fun toString(): String {
                return name
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Layout is name, id, code, the flag as 1 or 0, then price. Price is non-null here,
             * and the creator reads it back with !!.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(name)
                parcel.writeInt(id)
                parcel.writeString(code)
                parcel.writeInt(if (permegabyteEnabled) 1 else 0)
                parcel.writeString(price)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<CountryInZone> =
                    object : Parcelable.Creator<CountryInZone> {

                        override fun createFromParcel(parcel: Parcel): CountryInZone {
                            return CountryInZone(
                                parcel.readString()!!,
                                parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readInt() != 0,
                                parcel.readString()!!
                            )
                        }

                        override fun newArray(size: Int): Array<CountryInZone?> {
                            return arrayOfNulls(size)
                        }

                    }
            }
        }

        /**
         * Only unit and renewalWithin are nullable, and both pass through writeString and
         * readString as null. speedType must be present.
         */
        @JsonClass(generateAdapter = true)
        data class Internet(
            val remaining: Float,
            val bases: Float,
            val unit: String?,
            @Json(name = "renewal_within")
            val renewalWithin: String?,
            @Json(name = "speed_type")
            val speedType: String
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * The two floats go first, remaining then bases. Swapping the order on either side
             * would silently exchange their values, since both slots have the same type.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeFloat(remaining)
                parcel.writeFloat(bases)
                parcel.writeString(unit)
                parcel.writeString(renewalWithin)
                parcel.writeString(speedType)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Internet> =
                    object : Parcelable.Creator<Internet> {

                        override fun createFromParcel(parcel: Parcel): Internet {
                            return Internet(
                                parcel.readFloat(),
                                parcel.readFloat(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString()!!
                            )
                        }

                        override fun newArray(size: Int): Array<Internet?> {
                            return arrayOfNulls(size)
                        }

                    }
            }
        }
    }

    /**
     * Both important and isMinimal are parcelled as ints in declaration order. The creator
     * restores each with != 0.
     */
    @JsonClass(generateAdapter = true)
    data class RoamPackage(
        val name: String,
        val price: Float,
        val unit: String,
        val important: Boolean,
        val currency: String,
        @Json(name = "is_minimal")
        val isMinimal: Boolean
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Layout is name, price, unit, important, currency, isMinimal. The creator mirrors this
         * exactly, and the three strings must be non-null to survive the !! reads.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeFloat(price)
            parcel.writeString(unit)
            parcel.writeInt(if (important) 1 else 0)
            parcel.writeString(currency)
            parcel.writeInt(if (isMinimal) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RoamPackage> =
                object : Parcelable.Creator<RoamPackage> {

                    override fun createFromParcel(parcel: Parcel): RoamPackage {
                        return RoamPackage(
                            parcel.readString()!!,
                            parcel.readFloat(),
                            parcel.readString()!!,
                            parcel.readInt() != 0,
                            parcel.readString()!!,
                            parcel.readInt() != 0
                        )
                    }

                    override fun newArray(size: Int): Array<RoamPackage?> {
                        return arrayOfNulls(size)
                    }

                }
        }
    }

    data class Current(
        val name: String,
        val id: Int,
        val zone: Int,
        val code: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes name, id, zone and code in constructor order, so the creator below can pass its
         * reads straight through positionally.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeInt(id)
            parcel.writeInt(zone)
            parcel.writeString(code)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Current> =
                object : Parcelable.Creator<Current> {

                    override fun createFromParcel(parcel: Parcel): Current {
                        return Current(
                            parcel.readString()!!,
                            parcel.readInt(),
                            parcel.readInt(),
                            parcel.readString()!!
                        )
                    }

                    override fun newArray(size: Int): Array<Current?> {
                        return arrayOfNulls(size)
                    }

                }
        }
    }

}
