/*
 * Converts between JSON objects with name, code and price keys and RoamingRes.CountryWithPrice,
 * requiring the first two and treating price as optional. fromJson collects values into nullable
 * locals while scanning, then validates them after endObject. toJson always writes all three keys
 * in that order.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RoamingRes_CountryWithPriceJsonAdapter(moshi: Moshi) :
    JsonAdapter<RoamingRes.CountryWithPrice>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "code", "price")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * The result of this adapter is stored without a null check, so a missing price, or a null the
   * adapter returns, leaves price null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "price")

  override fun toString(): String = "GeneratedJsonAdapter(RoamingRes.CountryWithPrice)"

  override fun fromJson(reader: JsonReader): RoamingRes.CountryWithPrice {
    var name: String? = null
    var code: String? = null
    var price: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
        1 -> code = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'code' was null at ${reader.path}")
        2 -> price = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with only name and code yields a null price, while one that leaves
    // out code throws the required-property error for code.
    return RoamingRes.CountryWithPrice(
        name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
        code = code ?: throw JsonDataException("Required property 'code' missing at ${reader.path}"),
        price = price
    )
  }

  override fun toJson(writer: JsonWriter, value: RoamingRes.CountryWithPrice?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("price")
    // The price name is always written, even when the value is null; whether the null appears in
    // the output is left to the writer.
    nullableStringAdapter.toJson(writer, value.price)
    writer.endObject()
  }
}
