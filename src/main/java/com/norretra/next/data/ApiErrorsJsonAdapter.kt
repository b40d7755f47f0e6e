/*
 * Converts ApiErrors to and from JSON objects keyed level, text and extra, handing each value to a
 * per-type adapter taken from the Moshi instance at construction. Reading gathers fields in any
 * order into local nullable slots and skips unknown keys. It builds the object only after the
 * closing brace, so a missing required key is reported once the whole object has been read.
 * Writing emits all three keys in a fixed order.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ApiErrorsJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ApiErrors>() {
    /**
     * The index of each name here is the branch number in fromJson: 0 is level, 1 is text and 2 is
     * extra, so reordering the names means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("level", "text",
            "extra")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "level")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "text")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
            moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
            String::class.java), emptySet(), "extra")

    override fun toString(): String = "GeneratedJsonAdapter(ApiErrors)"

    override fun fromJson(reader: JsonReader): ApiErrors? {
        var level: Int? = null
        var text: String? = null
        var extra: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites its slot, so the last occurrence wins.
            when (reader.selectName(options)) {
                // An explicit JSON null for level or text fails here at once, while an absent key
                // fails only at construction below.
                0 -> level = intAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'level' was null at " +
                        reader.path)
                1 -> text = stringAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'text' was null at " +
                        reader.path)
                // extra accepts null, so an explicit null and an absent key both leave it null.
                2 -> extra = nullableMapOfStringStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName discards the unmatched key and skipValue discards its whole value,
                    // nested objects included, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"text":"x"} leaves level null and throws here with the reader's path.
        return ApiErrors(
                level = level ?: throw JsonDataException("Required property 'level' missing at " +
                        reader.path),
                text = text ?: throw JsonDataException("Required property 'text' missing at " +
                        reader.path),
                extra = extra
        )
    }

    /**
     * A null value is refused rather than written as JSON null; extra is always written, and
     * appears as null when absent.
     */
    override fun toJson(writer: JsonWriter, value: ApiErrors?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("level")
        intAdapter.toJson(writer, value.level)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("extra")
        nullableMapOfStringStringAdapter.toJson(writer, value.extra)
        writer.endObject()
    }
}
