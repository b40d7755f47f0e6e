/*
 * Converts ServiceRest to and from a JSON object keyed by name, code, order, description, active
 * and status. Reading walks the object once, matching each key by index against a prebuilt options
 * table and handing its value to a per-type adapter fetched from Moshi at construction, while
 * unknown keys are skipped. Each field waits in a nullable local until the object closes, so a
 * JSON null fails at once but an absent key fails only when ServiceRest is built. Writing always
 * emits all six keys in the same fixed order.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ServiceRestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServiceRest>() {

    /**
     * The order here must match the when branches in fromJson: selectName returns 0 for "name"
     * through 5 for "status", and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "code", "order", "description", "active", "status"
    )
    /**
     * One string adapter serves name, code and description; the last argument only labels the
     * property in lookup error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "name")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "order")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "active")
    private val serviceStatusAdapter: JsonAdapter<ServiceStatus> =
        moshi.adapter<ServiceStatus>(ServiceStatus::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): ServiceRest {
        var name: String? = null
        var code: String? = null
        var order: Int? = null
        var description: String? = null
        var active: Boolean? = null
        var status: ServiceStatus? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice keeps its later value, because each branch just reassigns
            // the local.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
                1 -> code = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'code' was null at ${reader.path}")
                2 -> order = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'order' was null at ${reader.path}")
                3 -> description = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'description' was null at ${reader.path}")
                4 -> active = booleanAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'active' was null at ${reader.path}")
                5 -> status = serviceStatusAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'status' was null at ${reader.path}")
                -1 -> {
                    // Both the unmatched key and its value must be consumed, or the next
                    // selectName would read the value as a key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"name":"x"} passes the loop but throws here for 'code', the first missing
        // property checked.
        return ServiceRest(
            name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
            code = code ?: throw JsonDataException("Required property 'code' missing at ${reader.path}"),
            order = order ?: throw JsonDataException("Required property 'order' missing at ${reader.path}"),
            description = description ?: throw JsonDataException(
                "Required property 'description' missing at ${reader.path}"
            ),
            active = active ?: throw JsonDataException("Required property 'active' missing at ${reader.path}"),
            status = status ?: throw JsonDataException("Required property 'status' missing at ${reader.path}"),
        )
    }

    override fun toJson(writer: JsonWriter, value: ServiceRest?) {
        // Null is refused rather than written as JSON null; callers that need null output wrap
        // this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("order")
        intAdapter.toJson(writer, value.order)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("active")
        booleanAdapter.toJson(writer, value.active)
        writer.name("status")
        serviceStatusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ServiceRest)"
}
