/*
 * Maps ParamRest to and from a JSON object with the keys name, value, currency, unit, order and
 * type, decoding each key with a Moshi adapter that matches its type. Absent keys fall back to the
 * defaults of a no-argument ParamRest, and unknown keys are skipped. Nullable keys record whether
 * they appeared, so an explicit null is kept instead of being replaced by a default.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ParamRestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ParamRest>() {
    /**
     * The positions here must match the when branches in fromJson, with name at 0 and type at 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "value",
        "currency", "unit", "order", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "currency")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "order")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "type")

    override fun fromJson(reader: JsonReader): ParamRest {
        var name: String? = null
        var value_: String? = null
        var currency: String? = null
        var unit: String? = null
        var order: Int? = null
        var type: Int? = null

        // These flags separate a key sent as null from a key not sent at all: {"unit":null} gives
        // unit null, but {} keeps the default "".
        var currency_set = false
        var unit_set = false
        var type_set = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // name, value and order may be left out, but they may not be sent as null, and a
                // null throws with the reader path.
                0 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'name' was null at ${reader.path}")
                1 -> value_ = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'value_' was null at ${reader.path}")
                2 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    currency_set = true
                }
                3 -> {
                    unit = nullableStringAdapter.fromJson(reader)
                    unit_set = true
                }
                4 -> order = intAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'order' was null at ${reader.path}")
                5 -> {
                    type = nullableIntAdapter.fromJson(reader)
                    type_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A default instance supplies every field that was not read, so {"value":"5"} gives name
        // "", currency "", unit "", order 1 and type null.
        val obj = ParamRest()
        // The arguments are positional, so their order has to follow the order of the ParamRest
        // constructor parameters.
        return obj.copy(name ?: obj.name,
            value_ ?: obj.value,
            if (currency_set) currency else obj.currency,
            if (unit_set) unit else obj.unit,
            order ?: obj.order,
            if (type_set) type else obj.type)
    }

    override fun toJson(writer: JsonWriter, value: ParamRest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("value")
        stringAdapter.toJson(writer, value.value)

        // Nullable fields are passed through unchanged, so a null currency, unit or type reaches
        // the writer as a null value.
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currency)

        writer.name("unit")
        nullableStringAdapter.toJson(writer, value.unit)

        writer.name("order")
        intAdapter.toJson(writer, value.order)

        writer.name("type")
        nullableIntAdapter.toJson(writer, value.type)

        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ParamRest").append(')')
    }
}
