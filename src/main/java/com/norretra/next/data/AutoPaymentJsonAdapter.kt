/*
 * Converts AutoPayment objects to and from JSON objects for Moshi. Reading walks the object key by
 * key, keeps what it finds in local variables, then builds the result from the required type and
 * overlays only the integer fields that were present. Writing emits all five keys in a fixed
 * order.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class AutoPaymentJsonAdapter(moshi: Moshi) : JsonAdapter<AutoPayment>() {

  /**
   * selectName returns a key's index in this list, so each branch number in fromJson must match
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "type",
      "amount",
      "day",
      "low_balance_amount",
      "limit")

  private val autoPaymentTypeAdapter: JsonAdapter<AutoPaymentType> =
      moshi.adapter(AutoPaymentType::class.java, emptySet(), "type")

  /**
   * One boxed Int adapter serves all four integer fields, so an explicit JSON null decodes to
   * null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "amount")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): AutoPayment {
    var type: AutoPaymentType? = null
    var amount: Int? = null
    var day: Int? = null
    var low_balance_amount: Int? = null
    var limit: Int? = null
    // These flags tell an absent key apart from an explicit null. For example,
    // {"type":"monthly","day":null} sets day to null, while amount keeps the constructor's value.
    var amount_set = false
    var day_set = false
    var low_balance_amount_set = false
    var limit_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // type is the only field that rejects null; a null type fails right here.
        0 -> type = autoPaymentTypeAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'type' was null at ${reader.path}")
        1 -> {
          amount = nullableIntAdapter.fromJson(reader)
          amount_set = true
        }
        2 -> {
          day = nullableIntAdapter.fromJson(reader)
          day_set = true
        }
        3 -> {
          low_balance_amount = nullableIntAdapter.fromJson(reader)
          low_balance_amount_set = true
        }
        4 -> {
          limit = nullableIntAdapter.fromJson(reader)
          limit_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped with their whole value, nested objects included, so new
          // server fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only type is passed here; the other four fields start from AutoPayment's own defaults.
    val result = AutoPayment(
        type = type ?: throw JsonDataException("Required property 'type' missing at ${reader.path}")
    )
    // For each integer field, a key that appeared wins, even if its value was null; otherwise the
    // default from result stays.
    return result.copy(amount = if (amount_set) amount else result.amount, day = if (day_set) day
        else result.day, lowBalanceAmount = if (low_balance_amount_set) low_balance_amount else
        result.lowBalanceAmount, limit = if (limit_set) limit else result.limit)
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: AutoPayment?) {
    if (value == null) {
      // This adapter rejects a null value instead of writing a JSON null.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    autoPaymentTypeAdapter.toJson(writer, value.type)
    writer.name("amount")
    nullableIntAdapter.toJson(writer, value.amount)
    writer.name("day")
    nullableIntAdapter.toJson(writer, value.day)
    writer.name("low_balance_amount")
    nullableIntAdapter.toJson(writer, value.lowBalanceAmount)
    writer.name("limit")
    nullableIntAdapter.toJson(writer, value.limit)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AutoPayment").append(')') }
}
