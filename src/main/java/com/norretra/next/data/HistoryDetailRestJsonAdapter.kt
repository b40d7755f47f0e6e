/*
 * Converts HistoryDetailRest to and from a JSON object with keys filter and operations. Both list
 * adapters are obtained from the given Moshi once, at construction, and reused on every call.
 * Reading accepts keys in any order and skips extra ones, but rejects a null or absent list;
 * writing emits both keys in a fixed order and refuses a null value.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HistoryDetailRestJsonAdapter(moshi: Moshi) : JsonAdapter<HistoryDetailRest>() {

    /**
     * selectName returns a key's position in this list, so this order must match the branch
     * numbers in fromJson: 0 is filter, 1 is operations.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("filter", "operations")

    private val listOfFilterRestAdapter: JsonAdapter<List<FilterRest>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FilterRest::class.java),
            emptySet(), "filter")
    private val listOfOperationRestAdapter: JsonAdapter<List<OperationRest>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OperationRest::class.java),
            emptySet(), "operations")

    override fun toString(): String = "GeneratedJsonAdapter(HistoryDetailRest)"

    override fun fromJson(reader: JsonReader): HistoryDetailRest? {
        var filter: List<FilterRest>? = null
        var operations: List<OperationRest>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and an explicit null fails here at
                // once rather than after the loop.
                0 -> filter = listOfFilterRestAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'filter' was null at ${reader.path}")
                1 -> operations = listOfOperationRestAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'operations' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in order, so an empty object {} reports 'filter' missing even
        // though operations is absent too.
        return HistoryDetailRest(
                filter = filter ?: throw JsonDataException("Required property 'filter' missing at ${reader.path}"),
                operations = operations ?: throw JsonDataException("Required property 'operations' missing at ${reader.path}")
            )
    }

    override fun toJson(writer: JsonWriter, value: HistoryDetailRest?) {
        if (value == null) {
            // Null is refused rather than written as JSON null; wrapping with nullSafe() is needed
            // for that.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filter")
        listOfFilterRestAdapter.toJson(writer, value.filter)
        writer.name("operations")
        listOfOperationRestAdapter.toJson(writer, value.operations)
        writer.endObject()
    }
}
