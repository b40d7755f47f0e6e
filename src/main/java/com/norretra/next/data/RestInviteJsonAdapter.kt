/*
 * Converts RestInvite to and from JSON objects keyed code, status and phone. Reading walks the
 * object's fields once and matches each name against a fixed options table. The index of the match
 * (0 code, 1 status, 2 phone) picks the when branch, which hands the value to a Moshi sub-adapter
 * built at construction. A required field fails at once on an explicit JSON null, but a missing
 * key fails only after the whole object has been consumed. Writing puts the three keys in a fixed
 * order and rejects a null RestInvite.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RestInviteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RestInvite>() {
    /**
     * The order of these names must match the when branches in fromJson; reordering them would
     * silently swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "status", "phone")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "code")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "phone")

    override fun fromJson(reader: JsonReader): RestInvite {
        var code: String? = null
        var status: Int? = null
        var phone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'code' was null at ${reader.path}")
                1 -> status = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'status' was null at ${reader.path}")
                // There is no null check here, so an explicit null and a missing phone both give
                // null.
                2 -> phone = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RestInvite(
            code = code ?: throw JsonDataException("Required property 'code' missing at ${reader.path}"),
            status = status ?: throw JsonDataException("Required property 'status' missing at ${reader.path}"),
            phone = phone
        )
    }

    override fun toJson(writer: JsonWriter, value: RestInvite?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RestInvite)"
}
