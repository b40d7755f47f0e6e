/*
 * Reads and writes AppRange as a JSON object with keys id and range, using Int and String adapters
 * obtained from Moshi. fromJson fills two nullable locals while walking the object, ignores other
 * keys and constructs the result only after endObject. A null or absent id or range is a
 * JsonDataException, so a parsed AppRange always has both. toJson writes id then range.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppRangeJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AppRange>() {
    /**
     * Position 0 maps to the id branch and 1 to the range branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "range")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "range")

    override fun toString(): String = "GeneratedJsonAdapter(AppRange)"

    override fun fromJson(reader: JsonReader): AppRange? {
        var id: Int? = null
        var range: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value is rejected at the key itself, before the rest of the object is
                // read.
                0 -> id = intAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'id' was null at " +
                        reader.path)
                1 -> range = stringAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'range' was null at " +
                        reader.path)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":3,"range":"a","x":1} skips x and returns AppRange(3, "a"), while {"id":3}
        // throws because range is still null.
        return AppRange(
                id = id ?: throw JsonDataException("Required property 'id' missing at " +
                        reader.path),
                range = range ?: throw JsonDataException("Required property 'range' missing at " +
                        reader.path)
        )
    }

    /**
     * Writing a null AppRange throws instead of emitting JSON null.
     */
    override fun toJson(writer: JsonWriter, value: AppRange?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("range")
        stringAdapter.toJson(writer, value.range)
        writer.endObject()
    }
}
