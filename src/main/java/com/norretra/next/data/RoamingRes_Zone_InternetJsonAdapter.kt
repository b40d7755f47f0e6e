/*
 * Converts RoamingRes.Zone.Internet between JSON and Kotlin, mapping the snake_case keys
 * renewal_within and speed_type to camelCase properties. fromJson collects values in a key loop,
 * ignores unknown keys, and checks required fields only after the object closes. toJson writes all
 * five keys in a fixed order.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RoamingRes_Zone_InternetJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RoamingRes.Zone.Internet>() {
  /**
   * Positions here match the when branches below, so "unit" yields 2 and "speed_type" yields 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("remaining", "bases", "unit",
      "renewal_within", "speed_type")

  /**
   * Built for primitive Float and shared by remaining and bases, which must both be present and
   * non-null.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
      emptySet(), "remaining")

  /**
   * Shared by the optional unit and renewalWithin, which may be absent or null without error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "unit")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "speedType")

  override fun fromJson(reader: JsonReader): RoamingRes.Zone.Internet {
    var remaining: Float? = null
    var bases: Float? = null
    var unit: String? = null
    var renewalWithin: String? = null
    var speedType: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for remaining, bases or speed_type throws at once, with the reader path in
        // the message.
        0 -> remaining = floatAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'remaining' was null at ${reader.path}")
        1 -> bases = floatAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'bases' was null at ${reader.path}")
        2 -> unit = nullableStringAdapter.fromJson(reader)
        3 -> renewalWithin = nullableStringAdapter.fromJson(reader)
        4 -> speedType = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'speedType' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // remaining, bases and speedType throw if their keys never appeared, while unit and
    // renewalWithin default to null.
    return RoamingRes.Zone.Internet(
        remaining = remaining ?: throw JsonDataException(
            "Required property 'remaining' missing at ${reader.path}"),
        bases = bases ?: throw JsonDataException("Required property 'bases' missing at ${reader.path}"),
        unit = unit,
        renewalWithin = renewalWithin,
        speedType = speedType ?: throw JsonDataException(
            "Required property 'speedType' missing at ${reader.path}")
    )
  }

  /**
   * Throws on null input, so callers holding a possibly null Internet must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: RoamingRes.Zone.Internet?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("remaining")
    floatAdapter.toJson(writer, value.remaining)
    writer.name("bases")
    floatAdapter.toJson(writer, value.bases)
    writer.name("unit")
    nullableStringAdapter.toJson(writer, value.unit)
    writer.name("renewal_within")
    nullableStringAdapter.toJson(writer, value.renewalWithin)
    writer.name("speed_type")
    stringAdapter.toJson(writer, value.speedType)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RoamingRes.Zone.Internet").append(')') }
}
