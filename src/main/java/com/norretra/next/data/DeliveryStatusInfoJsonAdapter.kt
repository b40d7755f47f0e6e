/*
 * Converts DeliveryStatusInfo to and from JSON objects with Moshi. fromJson matches keys against a
 * fixed options list and accepts a null or missing courier or date. It rejects time and address
 * when they are null or absent. toJson always writes all four keys, handing optional values to
 * their nullable adapters, and the nested Courier is handled by an adapter obtained from Moshi.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ClassName", "NullableBooleanElvis")
class DeliveryStatusInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryStatusInfo>() {
    /**
     * Indexes 0 to 3 feed the when branches in fromJson, so the order of these names matters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("courier", "date", "time",
        "address")

    private val nullableCourierAdapter: JsonAdapter<DeliveryStatusInfo.Courier?> =
        moshi.adapter(DeliveryStatusInfo.Courier::class.java, emptySet(), "courier")

    /**
     * Same String type as stringAdapter, but results from this one are stored without a null
     * check, while stringAdapter's results are checked by the caller.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "date")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "time")

    public override fun fromJson(reader: JsonReader): DeliveryStatusInfo {
        var courier: DeliveryStatusInfo.Courier? = null
        var date: String? = null
        var time: String? = null
        var address: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // No null check here, so a JSON null and a missing courier key both leave
                    // courier null and cannot be told apart afterwards.
                    courier = nullableCourierAdapter.fromJson(reader)
                }
                1 -> {
                    date = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    // A present but null time fails here, while an absent time fails at
                    // construction.
                    time = stringAdapter.fromJson(reader) ?: throw
                            JsonDataException("Non-null value 'time' was null at ${reader.path}")
                }
                3 -> {
                    address = stringAdapter.fromJson(reader) ?: throw
                            JsonDataException("Non-null value 'address' was null at ${reader.path}")
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // courier and date pass through as read; only time and address need the elvis check, so
        // {"time":"10:00"} throws "Required property 'address' missing".
        return DeliveryStatusInfo(
            courier = courier,
            date = date,
            time = time ?: throw JsonDataException("Required property 'time' missing at ${reader.path}"),
            address = address ?: throw JsonDataException("Required property 'address' missing at ${reader.path}")
        )
    }

    /**
     * Like the Delivery adapter, this refuses a null value instead of writing JSON null.
     */
    public override fun toJson(writer: JsonWriter, value: DeliveryStatusInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("courier")
        nullableCourierAdapter.toJson(writer, value.courier)
        writer.name("date")
        nullableStringAdapter.toJson(writer, value.date)
        writer.name("time")
        stringAdapter.toJson(writer, value.time)
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.endObject()
    }

    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("DeliveryStatusInfo").append(')')
    }
}
