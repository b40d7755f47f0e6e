/*
 * Converts TariffRest to and from a JSON object whose five keys are all required and non-null.
 * fromJson stores each recognised value in a nullable local and throws at once when a value is
 * JSON null. After the object ends, it checks that every local was filled before building the
 * result. toJson writes the five keys in the same order as the options table. The parameters list
 * is read through an adapter for List<ParamRest>, which uses Moshi's adapter for ParamRest for
 * each element.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TariffRestJsonAdapter(moshi: Moshi) : JsonAdapter<TariffRest>() {
    /**
     * Positions 0 to 4 here are the branch numbers in fromJson, so the two must be edited
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "code", "active", "order", "parameters")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * The primitive boolean and int types match the non-null properties of TariffRest.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "active")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "order")

    /**
     * Types.newParameterizedType keeps the element type, so each array element is read as a
     * ParamRest; an empty array gives an empty list, which passes the null checks.
     */
    private val listOfParamRestAdapter: JsonAdapter<List<ParamRest>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ParamRest::class.java), emptySet(), "parameters")

    override fun fromJson(reader: JsonReader): TariffRest {
        var name: String? = null
        var code: String? = null
        var active: Boolean? = null
        var order: Int? = null
        var parameters: List<ParamRest>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
                }
                1 -> {
                    code = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'code' was null at ${reader.path}")
                }
                2 -> {
                    active = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'active' was null at ${reader.path}")
                }
                3 -> {
                    order = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'order' was null at ${reader.path}")
                }
                4 -> {
                    parameters = listOfParamRestAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'parameters' was null at ${reader.path}")
                }
            }
        }
        reader.endObject()
        // The nested checks run from name inward, so only the first missing property is reported:
        // with both name and order absent, the error names 'name'.
        return name?.let {
            code?.let {
                active?.let {
                    order?.let {
                        parameters?.let {
                            TariffRest(
                                    name = name,
                                    code = code,
                                    active = active,
                                    order = order,
                                    parameters = parameters)
                        } ?: throw JsonDataException("Required property 'parameters' missing at ${reader.path}")
                    } ?: throw JsonDataException("Required property 'order' missing at ${reader.path}")
                } ?: throw JsonDataException("Required property 'active' missing at ${reader.path}")
            } ?: throw JsonDataException("Required property 'code' missing at ${reader.path}")
        } ?: throw JsonDataException("Required property 'name' missing at ${reader.path}")
    }

    override fun toJson(writer: JsonWriter, value: TariffRest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("active")
        booleanAdapter.toJson(writer, value.active)
        writer.name("order")
        intAdapter.toJson(writer, value.order)
        writer.name("parameters")
        listOfParamRestAdapter.toJson(writer, value.parameters)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TariffRest)"
}
