/*
 * Converts between JSON objects and RoamingRes.RoamPackage, where all six keys are required and
 * none may be JSON null. The constructor takes String, Float and Boolean delegates from Moshi and
 * reuses each one across the fields of that type. fromJson gathers values into nullable locals and
 * validates them once the object ends. toJson writes the six keys in the same order as options.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RoamingRes_RoamPackageJsonAdapter(moshi: Moshi) : JsonAdapter<RoamingRes.RoamPackage>() {
  /**
   * The indices 0 to 5 that selectName returns follow this order, with is_minimal at 5 mapped to
   * the isMinimal parameter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "price", "unit",
      "important", "currency", "is_minimal")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Price is decoded as a Float, so values with more precision than a Float holds are rounded.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "price")

  /**
   * Shared by important and is_minimal.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "important")

  override fun toString(): String = "GeneratedJsonAdapter(RoamingRes.RoamPackage)"

  override fun fromJson(reader: JsonReader): RoamingRes.RoamPackage {
    var name: String? = null
    var price: Float? = null
    var unit: String? = null
    var important: Boolean? = null
    var currency: String? = null
    var isMinimal: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unlike the Country adapter, both booleans here are strict: a null important or is_minimal
      // throws at its path, and an absent one throws after endObject instead of falling back to a
      // default.
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
        1 -> price = floatAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'price' was null at ${reader.path}")
        2 -> unit = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'unit' was null at ${reader.path}")
        3 -> important = booleanAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'important' was null at ${reader.path}")
        4 -> currency = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'currency' was null at ${reader.path}")
        5 -> isMinimal = booleanAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'isMinimal' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with name, price, unit, important and currency but no is_minimal
    // reaches this point and fails only on the last argument, after the other five pass.
    return RoamingRes.RoamPackage(
        name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
        price = price
            ?: throw JsonDataException("Required property 'price' missing at ${reader.path}"),
        unit = unit ?: throw JsonDataException("Required property 'unit' missing at ${reader.path}"),
        important = important
            ?: throw JsonDataException("Required property 'important' missing at ${reader.path}"),
        currency = currency
            ?: throw JsonDataException("Required property 'currency' missing at ${reader.path}"),
        isMinimal = isMinimal
            ?: throw JsonDataException("Required property 'isMinimal' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: RoamingRes.RoamPackage?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("price")
    floatAdapter.toJson(writer, value.price)
    writer.name("unit")
    stringAdapter.toJson(writer, value.unit)
    writer.name("important")
    booleanAdapter.toJson(writer, value.important)
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.name("is_minimal")
    booleanAdapter.toJson(writer, value.isMinimal)
    writer.endObject()
  }
}
