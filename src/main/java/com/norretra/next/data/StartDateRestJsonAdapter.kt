/*
 * Reads and writes StartDateRest as a JSON object whose single key start_date is required and
 * non-null; any other key is ignored when reading. Decoding the date is left to whatever Date
 * adapter the supplied Moshi holds.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class StartDateRestJsonAdapter(moshi: Moshi) : JsonAdapter<StartDateRest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("start_date")

    /**
     * Resolved at construction, so building this class fails if the Moshi instance has no adapter
     * for Date.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "start_date")

    override fun fromJson(reader: JsonReader): StartDateRest {
        var start_date: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    start_date = dateAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'start_date' was null at ${reader.path}")
                }
            }
        }
        reader.endObject()
        // A null start_date here means the key never appeared, since an explicit JSON null has
        // already thrown above; for {"other": 1} the result is the missing-property error.
        return start_date?.let {
            StartDateRest(start_date = it)
        } ?: throw JsonDataException("Required property 'start_date' missing at ${reader.path}")
    }

    override fun toJson(writer: JsonWriter, value: StartDateRest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start_date")
        dateAdapter.toJson(writer, value.start_date)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StartDateRest)"
}
