/*
 * Converts RoamingRes to and from JSON holding zones and countries lists plus an optional current
 * entry. The list adapters are requested from Moshi with parameterized List types, so each element
 * goes through the Zone or Country adapter. fromJson reads one object, dispatches names by options
 * index and skips unknown keys. zones and countries must be present and non-null, while current
 * may be null or absent. toJson writes all three keys in a fixed order.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RoamingResJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoamingRes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("zones", "countries", "current")

    /**
     * Types.newParameterizedType builds List<Zone> at runtime, because a raw List class would lose
     * the element type.
     */
    private val listOfZoneAdapter: JsonAdapter<List<RoamingRes.Zone>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RoamingRes.Zone::class.java), emptySet(), "zones")

    private val listOfCountryAdapter: JsonAdapter<List<RoamingRes.Country>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RoamingRes.Country::class.java), emptySet(),
            "countries")

    private val nullableCurrentAdapter: JsonAdapter<RoamingRes.Current?> = moshi.adapter(RoamingRes.Current::class.java,
        emptySet(), "current")

    override fun fromJson(reader: JsonReader): RoamingRes {
        var zones: List<RoamingRes.Zone>? = null
        var countries: List<RoamingRes.Country>? = null
        var current: RoamingRes.Current? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> zones = listOfZoneAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'zones' was null at ${reader.path}")
                1 -> countries = listOfCountryAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'countries' was null at ${reader.path}")
                // An explicit null and an absent key both leave current null, and neither is an
                // error.
                2 -> current = nullableCurrentAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty list passes; a missing zones or countries key throws here, and an explicit null
        // has already thrown inside the loop.
        return RoamingRes(
            zones = zones ?: throw JsonDataException("Required property 'zones' missing at ${reader.path}"),
            countries = countries ?: throw JsonDataException("Required property 'countries' missing at ${reader.path}"),
            current = current
        )
    }

    override fun toJson(writer: JsonWriter, value: RoamingRes?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("zones")
        listOfZoneAdapter.toJson(writer, value.zones)
        writer.name("countries")
        listOfCountryAdapter.toJson(writer, value.countries)
        writer.name("current")
        nullableCurrentAdapter.toJson(writer, value.current)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RoamingRes)"
}
