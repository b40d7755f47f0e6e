/*
 * Converts CardRest to and from a JSON object with Moshi. fromJson walks the object's keys once
 * and matches each against a fixed options table. It hands each value to a nested adapter obtained
 * from the Moshi instance at construction, and builds CardRest only after endObject. toJson writes
 * the two keys in a fixed order through the same nested adapters.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class CardRestJsonAdapter(moshi: Moshi) : JsonAdapter<CardRest>() {
    /**
     * The position of each name here is the index that selectName returns, so it must match the
     * when branches in fromJson: 0 is cards and 1 is auto_payments.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cards", "auto_payments")

    private val listOfCardAdapter: JsonAdapter<List<Card>> = 
        moshi.adapter(Types.newParameterizedType(List::class.java, Card::class.java),
        emptySet(), "cards")

    private val autoPaymentHolderAdapter: JsonAdapter<AutoPaymentHolder> = moshi.adapter(AutoPaymentHolder::class.java,
        emptySet(), "autoPayments")

    override fun toString(): String = "GeneratedJsonAdapter(CardRest)"

    override fun fromJson(reader: JsonReader): CardRest {
        var cards: List<Card>? = null
        var autoPayments: AutoPaymentHolder? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but holds null fails at once, while a key that is absent
                // fails later, when CardRest is built.
                0 -> cards = listOfCardAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'cards' was null at ${reader.path}")
                1 -> autoPayments = autoPaymentHolderAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'autoPayments' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The order of keys in the input does not matter, and if either key is missing this throws
        // only after the whole object has been read.
        return CardRest(
            cards = cards ?: throw JsonDataException("Required property 'cards' missing at ${reader.path}"),
            autoPayments = autoPayments ?: throw JsonDataException("Required property 'autoPayments' missing at ${reader.path}")
        )
    }

    /**
     * A null value throws instead of being written as a JSON null.
     */
    override fun toJson(writer: JsonWriter, value: CardRest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cards")
        listOfCardAdapter.toJson(writer, value.cards)
        writer.name("auto_payments")
        autoPaymentHolderAdapter.toJson(writer, value.autoPayments)
        writer.endObject()
    }
}
