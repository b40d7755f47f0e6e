/*
 * Converts PromoRest to and from a JSON object with the keys tariff and invites. Both keys are
 * required and must not be null. fromJson collects both values in one pass, skips any other key,
 * and checks for missing keys only after the object is closed. toJson writes both keys in a fixed
 * order and refuses a null PromoRest.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PromoRestJsonAdapter(moshi: Moshi) : JsonAdapter<PromoRest>() {
    /**
     * Index 1, "invites", fills the codes property, because the JSON key and the property name
     * differ.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tariff", "invites")
            private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tariff")
            /**
             * The element type is built at run time, so the list adapter reads each element as a
             * RestInvite.
             */
            private val listOfRestInviteAdapter: JsonAdapter<List<RestInvite>> = moshi.adapter(Types.newParameterizedType(List::class.java, RestInvite::class.java), emptySet(), "codes")

            override fun fromJson(reader: JsonReader): PromoRest? {
            var tariff: String? = null
                    var codes: List<RestInvite>? = null
                    reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    // Each branch overwrites its local, so a repeated key keeps its last value.
                    0 -> tariff = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'tariff' was null at ${reader.path}")
                    1 -> codes = listOfRestInviteAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'codes' was null at ${reader.path}")
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        // Any key other than tariff or invites is skipped together with its value.
                        reader.skipValue()
            }
            }
            }
            reader.endObject()
            // An empty invites array passes this check, because only a missing key or a null value
            // is rejected.
            return PromoRest(
            `tariff` = tariff ?: throw JsonDataException("Required property 'tariff' missing at ${reader.path}"),
                    `codes` = codes ?: throw JsonDataException("Required property 'codes' missing at ${reader.path}")
            )
        }

            override fun toJson(writer: JsonWriter, value: PromoRest?) {
            if (value == null) {
                throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("tariff")
            stringAdapter.toJson(writer, value.tariff)
            // The list is written back under "invites", so reading the output again gives an equal
            // list.
            writer.name("invites")
            listOfRestInviteAdapter.toJson(writer, value.codes)
            writer.endObject()
        }

            override fun toString(): String = "GeneratedJsonAdapter(PromoRest)"

            }
