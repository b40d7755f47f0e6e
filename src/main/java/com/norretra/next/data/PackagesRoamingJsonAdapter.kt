/*
 * Converts PackagesRoaming to and from a JSON object with one required key, zones. The zones array
 * is read and written through a list adapter taken from the supplied Moshi instance. Reading
 * rejects a null or absent zones value and skips every other key, while writing refuses a null
 * root value.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PackagesRoamingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PackagesRoaming>() {
    /**
     * selectName returns index 0 for zones and -1 for any other key, so this list must stay in
     * step with the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("zones")

    private val listOfPackageZoneAdapter: JsonAdapter<List<PackageZone>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PackageZone::class.java),
            emptySet(), "zones")

    override fun fromJson(reader: JsonReader): PackagesRoaming {
        var zones: List<PackageZone>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> zones = listOfPackageZoneAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'zones' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without a zones key, such as {} or {"other":1}, reaches this point with zones
        // still null and fails with the reader path.
        return PackagesRoaming(
            zones = zones ?: throw JsonDataException("Required property 'zones' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: PackagesRoaming?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("zones")
        listOfPackageZoneAdapter.toJson(writer, value.zones)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PackagesRoaming").append(')')
    }
}
