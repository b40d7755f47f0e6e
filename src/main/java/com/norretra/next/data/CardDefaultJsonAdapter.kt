/*
 * Converts CardDefault to and from a JSON object holding one "default" boolean, using Moshi's
 * streaming reader and writer. Reading stores the field in a nullable local, skips unknown keys
 * and then builds the object. Writing emits the field every time.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CardDefaultJsonAdapter(moshi: Moshi) : JsonAdapter<CardDefault>() {
  /**
   * selectName returns 0 for "default" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("default")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, setOf(),
      "default")

  public override fun toString(): String = "GeneratedJsonAdapter(CardDefault)"

  public override fun fromJson(reader: JsonReader): CardDefault {
    // The value stays null until the key is seen, so a missing key is reported after endObject. If
    // the key repeats, the later value replaces the earlier one.
    var default: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> default = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'default' was null at " + reader.path)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CardDefault(
        default = default ?: throw JsonDataException(
            "Required property 'default' missing at " + reader.path)
    )
  }

  public override fun toJson(writer: JsonWriter, value: CardDefault?) {
    // A null value is rejected here. Wrap the adapter with nullSafe() to allow null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("default")
    booleanAdapter.toJson(writer, value.default)
    writer.endObject()
  }
}
