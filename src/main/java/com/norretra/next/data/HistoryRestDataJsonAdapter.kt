/*
 * Converts HistoryRestData to and from a JSON object of six keys. Three adapters are resolved from
 * the given Moshi at construction: one for the Date month, one Int adapter shared by total, fee,
 * other_services and roaming, and one String adapter for currency. fromJson gathers each field
 * into a nullable local, skipping unknown keys, and builds the object only if all six were seen;
 * toJson writes them back in declaration order.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class HistoryRestDataJsonAdapter(moshi: Moshi) : JsonAdapter<HistoryRestData>() {

    /**
     * Indices 0 to 5 drive the branches in fromJson, so inserting a key here shifts every later
     * branch and both must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("month", "total", "fee", "other_services", "roaming", "currency")

    /**
     * The Moshi passed in must be able to supply a Date adapter, since Moshi will not build one
     * for a platform type like Date on its own; the JSON form of month is whatever that adapter
     * reads and writes.
     */
    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "month")
    /**
     * Built for the primitive int type and reused for all four integer fields.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "total")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "currency")

    override fun toString(): String = "GeneratedJsonAdapter(HistoryRestData)"

    override fun fromJson(reader: JsonReader): HistoryRestData? {
        // Each local stays null until its key is read, which is how a missing key is detected
        // after the loop.
        var month: Date? = null
        var total: Int? = null
        var fee: Int? = null
        var otherServices: Int? = null
        var roaming: Int? = null
        var currency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> month = dateAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'month' was null at ${reader.path}")
                1 -> total = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'total' was null at ${reader.path}")
                2 -> fee = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'fee' was null at ${reader.path}")
                // The JSON key other_services fills the local otherServices, which is passed back
                // under the parameter name other_services.
                3 -> otherServices = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'other_services' was null at ${reader.path}")
                4 -> roaming = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'roaming' was null at ${reader.path}")
                5 -> currency = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'currency' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in parameter order, so {"total":5} fails on 'month' first; a full row such as
        // total 120, fee 80, other_services 30, roaming 10 is copied as given, with no arithmetic
        // between the amounts.
        return HistoryRestData(
                month = month ?: throw JsonDataException("Required property 'month' missing at ${reader.path}"),
                total = total ?: throw JsonDataException("Required property 'total' missing at ${reader.path}"),
                fee = fee ?: throw JsonDataException("Required property 'fee' missing at ${reader.path}"),
                other_services = otherServices ?: throw JsonDataException("Required property 'other_services' missing at ${reader.path}"),
                roaming = roaming ?: throw JsonDataException("Required property 'roaming' missing at ${reader.path}"),
                currency = currency ?: throw JsonDataException("Required property 'currency' missing at ${reader.path}")
            )
    }

    override fun toJson(writer: JsonWriter, value: HistoryRestData?) {
        if (value == null) {
            // Writing JSON null needs nullSafe(); otherwise a null row aborts serialization with
            // this exception.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // fromJson matches keys by name, so output in this fixed order reads back through this
        // adapter unchanged.
        writer.beginObject()
        writer.name("month")
        dateAdapter.toJson(writer, value.month)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("fee")
        intAdapter.toJson(writer, value.fee)
        writer.name("other_services")
        intAdapter.toJson(writer, value.other_services)
        writer.name("roaming")
        intAdapter.toJson(writer, value.roaming)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.endObject()
    }
}
