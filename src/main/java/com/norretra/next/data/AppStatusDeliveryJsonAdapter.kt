/*
 * Reads and writes AppStatusDelivery, translating the keys application and invite_application to
 * the status and invApplication properties. Each nested value is passed to the adapter Moshi
 * provides for AppStatus or AppTrackingData. Because neither property is required, fromJson never
 * throws for missing keys itself. Errors can come only from the nested adapters or from malformed
 * JSON.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppStatusDeliveryJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AppStatusDelivery>() {
    /**
     * These are the JSON names, not the property names; index 0 feeds status and index 1 feeds
     * invApplication.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("application",
            "invite_application")

    private val nullableAppStatusAdapter: JsonAdapter<AppStatus?> =
            moshi.adapter(AppStatus::class.java, emptySet(), "status")

    private val nullableAppTrackingDataAdapter: JsonAdapter<AppTrackingData?> =
            moshi.adapter(AppTrackingData::class.java, emptySet(), "invApplication")

    override fun toString(): String = "GeneratedJsonAdapter(AppStatusDelivery)"

    override fun fromJson(reader: JsonReader): AppStatusDelivery? {
        var status: AppStatus? = null
        var invApplication: AppTrackingData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null here yields null, the same as an absent key.
                0 -> status = nullableAppStatusAdapter.fromJson(reader)
                1 -> invApplication = nullableAppTrackingDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} produces AppStatusDelivery(null, null).
        return AppStatusDelivery(
                status = status,
                invApplication = invApplication
        )
    }

    /**
     * Both keys are always written, with null for an absent nested value.
     */
    override fun toJson(writer: JsonWriter, value: AppStatusDelivery?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("application")
        nullableAppStatusAdapter.toJson(writer, value.status)
        writer.name("invite_application")
        nullableAppTrackingDataAdapter.toJson(writer, value.invApplication)
        writer.endObject()
    }
}
