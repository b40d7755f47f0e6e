/*
 * Converts CardReq to and from JSON whose keys match the Kotlin property names exactly, including
 * the upper-case CVV, using Moshi's streaming API. All four fields are required and non-null.
 * fromJson throws JsonDataException at once on a null value, and on a missing key after the object
 * ends. toJson writes the fields in declaration order.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CardReqJsonAdapter(moshi: Moshi) : JsonAdapter<CardReq>() {
  /**
   * Indices 0-3 in fromJson follow this order. Matching is case-sensitive, so a key spelled "cvv"
   * would be skipped as unknown.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cardNumber", "holderName",
      "expiresAt", "CVV")

  /**
   * One String adapter serves cardNumber, holderName and CVV.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "cardNumber")

  /**
   * expiresAt is decoded as a Long, so fractional or out-of-range numbers raise an error.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, setOf(), "expiresAt")

  public override fun toString(): String = "GeneratedJsonAdapter(CardReq)"

  public override fun fromJson(reader: JsonReader): CardReq {
    var cardNumber: String? = null
    var holderName: String? = null
    var expiresAt: Long? = null
    var CVV: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cardNumber = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'cardNumber' was null at " + reader.path)
        1 -> holderName = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'holderName' was null at " + reader.path)
        // For example, "expiresAt": null throws here at once, not at the missing-property check
        // later.
        2 -> expiresAt = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'expiresAt' was null at " + reader.path)
        3 -> CVV = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'CVV' was null at " + reader.path)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field that was never seen is still null and fails here. A key seen twice keeps its last
    // value.
    return CardReq(
        cardNumber = cardNumber ?: throw JsonDataException(
            "Required property 'cardNumber' missing at " + reader.path),
        holderName = holderName ?: throw JsonDataException(
            "Required property 'holderName' missing at " + reader.path),
        expiresAt = expiresAt ?: throw JsonDataException(
            "Required property 'expiresAt' missing at " + reader.path),
        CVV = CVV ?: throw JsonDataException(
            "Required property 'CVV' missing at " + reader.path)
    )
  }

  public override fun toJson(writer: JsonWriter, value: CardReq?) {
    // Null values are rejected here. nullSafe() is the wrapper for nullable writes.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardNumber")
    stringAdapter.toJson(writer, value.cardNumber)
    writer.name("holderName")
    stringAdapter.toJson(writer, value.holderName)
    writer.name("expiresAt")
    longAdapter.toJson(writer, value.expiresAt)
    writer.name("CVV")
    stringAdapter.toJson(writer, value.CVV)
    writer.endObject()
  }
}
