/*
 * Converts Date to and from ISO 8601 strings for Moshi through Iso8601Utils. Both methods are
 * synchronized on the adapter instance.
 */
package com.norretra.next.environment

import com.norretra.next.environment.datasources.Iso8601Utils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import java.io.IOException
import java.util.Date

class Rfc3339DateJsonAdapter : JsonAdapter<Date>() {
    @Synchronized
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Date {
        // A " UTC" suffix becomes "Z", so "12:00:00 UTC" ends as "12:00:00Z".
        val string = reader.nextString().replace(" UTC", "Z")
        return Iso8601Utils.parse(string)
    }

    @Synchronized
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Date?) {
        // A null date is rejected rather than written as JSON null.
        value ?: throw NullPointerException()
        writer.value(Iso8601Utils.format(value))
    }
}
