/*
 * Reads and writes a HistoryRest as a JSON object whose only known key is "history", and hands the
 * list body to the Moshi adapter for List<HistoryRestData>. fromJson walks the object once, and
 * toJson writes that same single key, so the two directions stay symmetric.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class HistoryRestJsonAdapter(moshi: Moshi) : JsonAdapter<HistoryRest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("history")

    private val nullableListOfHistoryRestDataAdapter: JsonAdapter<List<HistoryRestData>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, HistoryRestData::class.java),
        emptySet(), "history")

    /**
     * Capacity 33 fits the built text exactly: 21 characters of "GeneratedJsonAdapter(", 11 of
     * "HistoryRest" and one closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("HistoryRest").append(')') }

    override fun fromJson(reader: JsonReader): HistoryRest {
        // Stays null when the key is absent or its value is JSON null; if the key repeats, the
        // last value wins.
        var history: List<HistoryRestData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> history = nullableListOfHistoryRestDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HistoryRest(
            history
        )
    }

    override fun toJson(writer: JsonWriter, value: HistoryRest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("history")
        nullableListOfHistoryRestDataAdapter.toJson(writer, value.history)
        writer.endObject()
    }
}
