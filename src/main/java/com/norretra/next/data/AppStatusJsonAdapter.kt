/*
 * Reads and writes AppStatus as a JSON object with an integer status and an optional delivery
 * object. The delivery value is delegated to the adapter Moshi supplies for DeliveryStatusInfo, so
 * its own rules apply inside that nested object. status must be present and non-null, or parsing
 * throws a JsonDataException. toJson always writes both keys.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppStatusJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AppStatus>() {
    /**
     * Index 0 selects status and index 1 selects delivery in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "delivery")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "status")

    private val nullableDeliveryStatusInfoAdapter: JsonAdapter<DeliveryStatusInfo?> =
            moshi.adapter(DeliveryStatusInfo::class.java, emptySet(), "delivery")

    override fun toString(): String = "GeneratedJsonAdapter(AppStatus)"

    override fun fromJson(reader: JsonReader): AppStatus? {
        var status: Int? = null
        var delivery: DeliveryStatusInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for status throws immediately, since it maps to a non-null Int.
                0 -> status = intAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'status' was null at " +
                        reader.path)
                // A null or missing delivery leaves the property null without error.
                1 -> delivery = nullableDeliveryStatusInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"delivery":{}} the status slot stays null and this throws "Required property
        // 'status' missing".
        return AppStatus(
                status = status ?: throw JsonDataException("Required property 'status' missing at " +
                        reader.path),
                delivery = delivery
        )
    }

    /**
     * A null AppStatus is refused; delivery is written as JSON null when absent.
     */
    override fun toJson(writer: JsonWriter, value: AppStatus?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("delivery")
        nullableDeliveryStatusInfoAdapter.toJson(writer, value.delivery)
        writer.endObject()
    }
}
