/*
 * Converts Roaming to and from JSON objects with country, internet, calls and sms keys. fromJson
 * reads one object and sends each known name, by its options index, to a sub-adapter built once at
 * construction. It skips unknown keys along with their values and builds Roaming only after
 * endObject. Every field is required: an explicit null throws as soon as it is read, while a
 * missing key throws after the object closes, with reader.path in the message. toJson writes the
 * four keys in a fixed order and refuses a null Roaming.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RoamingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Roaming>() {
    /**
     * The order of the names fixes the indices 0 to 3 that fromJson's when uses.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("country", "internet", "calls",
        "sms")

    private val countryAdapter: JsonAdapter<Country> = moshi.adapter(Country::class.java, emptySet(),
        "country")

    private val internetAdapter: JsonAdapter<Internet> = moshi.adapter(Internet::class.java,
        emptySet(), "internet")

    /**
     * One String adapter serves both calls and sms; the "calls" argument does not limit it to that
     * field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "calls")

    override fun fromJson(reader: JsonReader): Roaming {
        var country: Country? = null
        var internet: Internet? = null
        var calls: String? = null
        var sms: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> country = countryAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'country' was null at ${reader.path}")
                1 -> internet = internetAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'internet' was null at ${reader.path}")
                2 -> calls = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'calls' was null at ${reader.path}")
                // Index 3 reuses stringAdapter, and a duplicate key overwrites the earlier value,
                // so the last one wins.
                3 -> sms = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'sms' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null here means the key never appeared, since explicit nulls were already rejected
        // inside the loop.
        return Roaming(
            country = country ?: throw JsonDataException("Required property 'country' missing at ${reader.path}"),
            internet = internet ?: throw JsonDataException("Required property 'internet' missing at ${reader.path}"),
            calls = calls ?: throw JsonDataException("Required property 'calls' missing at ${reader.path}"),
            sms = sms ?: throw JsonDataException("Required property 'sms' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: Roaming?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("country")
        countryAdapter.toJson(writer, value.country)
        writer.name("internet")
        internetAdapter.toJson(writer, value.internet)
        writer.name("calls")
        stringAdapter.toJson(writer, value.calls)
        writer.name("sms")
        stringAdapter.toJson(writer, value.sms)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Roaming)"
}
