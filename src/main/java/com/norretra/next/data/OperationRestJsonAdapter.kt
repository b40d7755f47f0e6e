/*
 * Reads and writes OperationRest as a flat JSON object of eight keys. fromJson scans the keys in
 * any order and maps each through the options table to a when branch. Each decoded value is stored
 * in a local nullable. After endObject the six required fields are checked and the object is
 * built, while icon_detail and country stay null when absent. toJson rejects a null input and
 * writes all eight keys in declaration order. The sub-adapters come from the Moshi passed in and
 * are kept for the adapter's lifetime.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.util.Date

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATED_JAVA_ANNOTATION")
internal class OperationRestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<OperationRest>() {
    /**
     * Position in this list is the branch number in fromJson, so reordering or inserting a name
     * requires renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("time", "name",
            "description", "type", "amount", "icon", "icon_detail", "country")

    /**
     * The Date adapter is looked up from the supplied Moshi, so the wire format of time depends on
     * what that instance provides for Date.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java,
            emptySet(), "time")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * Typed String? so that branches 6 and 7 store their results without the null check the
     * required fields get.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "icon_detail")

    override fun fromJson(reader: JsonReader): OperationRest {
        var time: Date? = null
        var name: String? = null
        var description: String? = null
        var type: String? = null
        var amount: String? = null
        var icon: String? = null
        var icon_detail: String? = null
        var country: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> time = dateAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'time' was null at ${reader.path}")
                1 -> name = stringAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
                2 -> description = stringAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'description' was null at ${reader.path}")
                3 -> type = stringAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'type' was null at ${reader.path}")
                4 -> amount = stringAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'amount' was null at ${reader.path}")
                5 -> icon = stringAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'icon' was null at ${reader.path}")
                6 -> icon_detail = nullableStringAdapter.fromJson(reader)
                7 -> country = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required key that never appeared fails here; for example, an object lacking amount
        // throws "Required property 'amount' missing". When several are absent, the first one in
        // this argument order is reported.
        return OperationRest(
                time = time ?: throw JsonDataException("Required property 'time' missing at ${reader.path}"),
                name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
                description = description ?: throw JsonDataException("Required property 'description' missing at ${reader.path}"),
                type = type ?: throw JsonDataException("Required property 'type' missing at ${reader.path}"),
                amount = amount ?: throw JsonDataException("Required property 'amount' missing at ${reader.path}"),
                icon = icon ?: throw JsonDataException("Required property 'icon' missing at ${reader.path}"),
                icon_detail = icon_detail,
                country = country
        )
    }

    override fun toJson(writer: JsonWriter, value: OperationRest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time")
        dateAdapter.toJson(writer, value.time)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("amount")
        stringAdapter.toJson(writer, value.amount)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("icon_detail")
        // Writing a null here goes through the writer's null handling, which may drop the key
        // entirely when nulls aren't serialized.
        nullableStringAdapter.toJson(writer, value.icon_detail)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OperationRest)"
}
