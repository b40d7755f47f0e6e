/*
 * Maps InternetPerMbReq to and from a JSON object with the optional string keys "zone" and
 * "country". One nullable string adapter handles both fields, so a missing or null key yields null
 * and never throws.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class InternetPerMbReqJsonAdapter(moshi: Moshi) : JsonAdapter<InternetPerMbReq>() {
    private val options: JsonReader.Options = JsonReader.Options.of("zone", "country")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "zone")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("InternetPerMbReq").append(')') }

    override fun fromJson(reader: JsonReader): InternetPerMbReq {
        var zone: String? = null
        var country: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> zone = nullableStringAdapter.fromJson(reader)
                // Duplicate keys overwrite: {"country":"a","country":"b"} yields a country of "b".
                1 -> country = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, so the caller's reader continues after this
        // object.
        reader.endObject()
        return InternetPerMbReq(
            zone,
            country
        )
    }

    override fun toJson(writer: JsonWriter, value: InternetPerMbReq?) {
        // Writing a null instance is refused; a caller that needs to write null must wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("zone")
        nullableStringAdapter.toJson(writer, value.zone)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.endObject()
    }
}
