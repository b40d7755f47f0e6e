/*
 * Reads and writes PaymentDataGoogle as a JSON object in which amount holds an integer and
 * payment_token holds the paymentToken string. On reading, both keys are required and must be
 * non-null, and unknown keys are skipped. Writing uses the same payment_token key, so this adapter
 * can read its own output back.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentDataGoogleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentDataGoogle>() {
    /**
     * selectName matches the JSON spelling payment_token as index 1, not the Kotlin property name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "payment_token")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "paymentToken")

    override fun fromJson(reader: JsonReader): PaymentDataGoogle {
        var amount: Int? = null
        var paymentToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a null value fails here, before the missing-key check
                // further down is reached.
                0 -> amount = intAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'amount' was null at ${reader.path}")
                1 -> paymentToken = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'paymentToken' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object such as {"amount":100} reaches this point with paymentToken still null and
        // throws a missing-property error that names the reader path.
        return PaymentDataGoogle(
            amount = amount ?: throw JsonDataException("Required property 'amount' missing at ${reader.path}"),
            paymentToken = paymentToken ?: throw JsonDataException(
                "Required property 'paymentToken' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentDataGoogle?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        intAdapter.toJson(writer, value.amount)
        // This key is the same one that fromJson matches, so the output reads back through this
        // adapter.
        writer.name("payment_token")
        stringAdapter.toJson(writer, value.paymentToken)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("PaymentDataGoogle").append(')')
    }
}
