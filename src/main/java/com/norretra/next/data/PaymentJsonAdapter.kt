/*
 * Reads and writes a Payment as a JSON object with an int amount and an optional string binding.
 * amount must be present and non-null. binding may be null or absent, and fromJson uses a flag to
 * tell those two cases apart.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentJsonAdapter(moshi: Moshi) : JsonAdapter<Payment>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "binding")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "amount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "binding")

  override fun fromJson(reader: JsonReader): Payment {
    var amount: Int? = null
    var binding: String? = null
    // Set whenever the binding key appears, even with a null value; for example {"amount": 5}
    // keeps Payment's default binding, while {"amount": 5, "binding": null} copies it with binding
    // set to null.
    var binding_set: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null amount fails at once; a missing amount fails only after the whole object
            // has been read.
            amount = intAdapter.fromJson(reader) ?:
                throw JsonDataException("Non-null value 'amount' was null at ${reader.path}")
        }
        1 -> {
            binding = nullableStringAdapter.fromJson(reader)
            binding_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keep the default binding unless the JSON contained one.
    return Payment(
        amount = amount ?: throw JsonDataException("Required property 'amount' missing at ${reader.path}")
      ).let { it.copy(binding = if (binding_set) binding else it.binding) }
  }

  override fun toJson(writer: JsonWriter, value: Payment?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    intAdapter.toJson(writer, value.amount)
    writer.name("binding")
    nullableStringAdapter.toJson(writer, value.binding)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("Payment").append(')') }
}
