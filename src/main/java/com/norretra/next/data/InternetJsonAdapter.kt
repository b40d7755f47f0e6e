/*
 * Converts Internet to and from a JSON object with the keys "package" and "per_megabyte", handing
 * each value to the adapter Moshi supplies for InternetPackage or PerMegabyte. Both fields are
 * optional: fromJson leaves any absent key null, and toJson always writes both names in a fixed
 * order.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class InternetJsonAdapter(moshi: Moshi) : JsonAdapter<Internet>() {
    /**
     * The index order here drives the when branches below: 0 is "package" and 1 is "per_megabyte".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("package", "per_megabyte")

    private val nullableInternetPackageAdapter: JsonAdapter<InternetPackage?> =
        moshi.adapter(InternetPackage::class.java, emptySet(), "internetPackage")

    private val nullablePerMegabyteAdapter: JsonAdapter<PerMegabyte?> =
        moshi.adapter(PerMegabyte::class.java, emptySet(), "perMegabyte")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Internet").append(')') }

    override fun fromJson(reader: JsonReader): Internet {
        var internetPackage: InternetPackage? = null
        var perMegabyte: PerMegabyte? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> internetPackage = nullableInternetPackageAdapter.fromJson(reader)
                1 -> perMegabyte = nullablePerMegabyteAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped after the name; otherwise the next loop would try
                    // to read that value as a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Internet(
            internetPackage,
            perMegabyte
        )
    }

    override fun toJson(writer: JsonWriter, value: Internet?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // When the field is null, the writer's serializeNulls setting decides whether this name
        // appears in the output at all.
        writer.name("package")
        nullableInternetPackageAdapter.toJson(writer, value.internetPackage)
        writer.name("per_megabyte")
        nullablePerMegabyteAdapter.toJson(writer, value.perMegabyte)
        writer.endObject()
    }
}
