/*
 * Reads and writes Delivery objects as JSON objects through Moshi. fromJson walks the object's
 * keys and matches each against a fixed options list, whose index order decides which field gets
 * filled. It gathers the values into local nullables and builds the Delivery only after the object
 * closes. An explicit JSON null fails at once, while a missing key fails only at the end. toJson
 * writes all seven keys in a fixed order, and both directions share one String adapter and one Int
 * adapter taken from the Moshi instance at construction.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ClassName", "NullableBooleanElvis")
class DeliveryJsonAdapter(moshi: Moshi) : JsonAdapter<Delivery>() {
    /**
     * Index order here must match the when branches in fromJson, where city is 0 and time_range is
     * 6; reordering these names without renumbering the branches would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("city", "street",
        "housing", "block", "apartment", "date", "time_range")

    /**
     * Typed as nullable so a JSON null comes back as null and fromJson can raise its own error
     * naming the field; this one adapter serves all six string fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "city")

    /**
     * Boxed Int adapter: a JSON null yields null rather than 0, so a null time_range is rejected
     * instead of silently becoming 0.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.java,
        emptySet(), "time_range")

    public override fun fromJson(reader: JsonReader): Delivery {
        // Each local starts null to mean "not seen yet"; a key that appears twice simply
        // overwrites the earlier value.
        var city: String? = null
        var street: String? = null
        var housing: String? = null
        var block: String? = null
        var apartment: String? = null
        var date: String? = null
        var time_range: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null value fails here with the reader path, so {"city": null}
                    // is rejected before construction is reached.
                    city = stringAdapter.fromJson(reader) ?: throw
                            JsonDataException("Non-null value 'city' was null at ${reader.path}")
                }
                1 -> {
                    street = stringAdapter.fromJson(reader) ?: throw
                            JsonDataException("Non-null value 'street' was null at ${reader.path}")
                }
                2 -> {
                    housing = stringAdapter.fromJson(reader) ?: throw
                            JsonDataException("Non-null value 'housing' was null at ${reader.path}")
                }
                3 -> {
                    block = stringAdapter.fromJson(reader) ?: throw
                            JsonDataException("Non-null value 'block' was null at ${reader.path}")
                }
                4 -> {
                    apartment = stringAdapter.fromJson(reader) ?: throw
                            JsonDataException("Non-null value 'apartment' was null at ${reader.path}")
                }
                5 -> {
                    date = stringAdapter.fromJson(reader) ?: throw
                            JsonDataException("Non-null value 'date' was null at ${reader.path}")
                }
                6 -> {
                    time_range = intAdapter.fromJson(reader) ?: throw
                            JsonDataException("Non-null value 'time_range' was null at ${reader.path}")
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and the value must be skipped so the reader lands on the next
                    // key; extra keys in the payload are thus ignored.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader sits after this object when it is nested in a
        // larger document.
        reader.endObject()
        // The required-field check happens only here, because an absent key leaves its local null;
        // for example, an object without "date" throws "Required property 'date' missing". Any
        // value reaching a field has passed both the null check and the presence check.
        return Delivery(
            city = city ?: throw JsonDataException("Required property 'city' missing at ${reader.path}"),
            street = street ?: throw JsonDataException("Required property 'street' missing at ${reader.path}"),
            housing = housing ?: throw JsonDataException("Required property 'housing' missing at ${reader.path}"),
            block = block ?: throw JsonDataException("Required property 'block' missing at ${reader.path}"),
            apartment = apartment ?: throw JsonDataException("Required property 'apartment' missing at ${reader.path}"),
            date = date ?: throw JsonDataException("Required property 'date' missing at ${reader.path}"),
            time_range =  time_range ?: throw JsonDataException("Required property 'time_range' missing at ${reader.path}"),
        )
    }

    /**
     * A null Delivery is refused rather than written as JSON null; callers that want null output
     * must wrap the adapter with nullSafe(), as the message says.
     */
    public override fun toJson(writer: JsonWriter, value: Delivery?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order whatever order they were read in, so every output
        // object carries all seven keys.
        writer.beginObject()
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("street")
        stringAdapter.toJson(writer, value.street)
        writer.name("housing")
        stringAdapter.toJson(writer, value.housing)
        writer.name("block")
        stringAdapter.toJson(writer, value.block)
        writer.name("apartment")
        stringAdapter.toJson(writer, value.apartment)
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("time_range")
        intAdapter.toJson(writer, value.time_range)
        writer.endObject()
    }

    /**
     * The 44 is only a capacity hint for the builder; the resulting text labels this adapter.
     */
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("Delivery").append(')')
    }
}
