/*
 * Converts ReceiptOfPaymentRest to and from a JSON object with the keys isOn and mail. Both keys
 * are required and neither may be null. fromJson reads each value into a nullable local, skips any
 * other key, and then rejects a missing key once the object is closed. toJson writes both keys in
 * the same order and refuses a null input.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReceiptOfPaymentRestJsonAdapter(moshi: Moshi) : JsonAdapter<ReceiptOfPaymentRest>() {
    /**
     * The JSON keys match the property names, and their order gives the branch indices 0 and 1 in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isOn", "mail")
            /**
             * The delegate reads a JSON boolean. Any other kind of value, such as the string
             * "true", makes the reader throw.
             */
            private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isOn")
            private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mail")

            override fun fromJson(reader: JsonReader): ReceiptOfPaymentRest? {
            // A nullable Boolean is used here so that "never seen" can be told apart from false.
            var isOn: Boolean? = null
                    var mail: String? = null
                    reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    // An explicit null fails here, while a missing key fails later, when the
                    // object is built.
                    0 -> isOn = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'isOn' was null at ${reader.path}")
                    1 -> mail = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'mail' was null at ${reader.path}")
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
            }
            }
            }
            reader.endObject()
            // For example, {"isOn":true} ends the loop with mail still null, so this throws for
            // the missing mail.
            return ReceiptOfPaymentRest(
            `isOn` = isOn ?: throw JsonDataException("Required property 'isOn' missing at ${reader.path}"),
                    `mail` = mail ?: throw JsonDataException("Required property 'mail' missing at ${reader.path}")
            )
        }

            /**
             * A null input throws, so callers that need to write null must wrap the adapter with
             * nullSafe().
             */
            override fun toJson(writer: JsonWriter, value: ReceiptOfPaymentRest?) {
            if (value == null) {
                throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("isOn")
            booleanAdapter.toJson(writer, value.isOn)
            writer.name("mail")
            stringAdapter.toJson(writer, value.mail)
            writer.endObject()
        }

            override fun toString(): String = "GeneratedJsonAdapter(ReceiptOfPaymentRest)"

            }
