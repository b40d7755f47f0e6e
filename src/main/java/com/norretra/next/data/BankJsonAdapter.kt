/*
 * Converts Bank to and from JSON objects for Moshi. All three fields are required, non-null
 * strings. Reading stores each known key in a local, skips unknown keys, and builds the Bank only
 * after the object closes. It fails if any field is null or missing. Writing emits the three keys
 * in a fixed order.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class BankJsonAdapter(moshi: Moshi) : JsonAdapter<Bank>() {

  /**
   * Branch indices in fromJson follow this order: 0 is color1, 1 is color2 and 2 is name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("color1", "color2", "name")

  /**
   * One String adapter is shared by all three fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "color1")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): Bank {
    var color1: String? = null
    var color2: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails at once, with the current path, before the object ends.
        0 -> color1 = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'color1' was null at ${reader.path}")
        1 -> color2 = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'color2' was null at ${reader.path}")
        2 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'name' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves its local null, so the missing-property error is raised only here,
    // after endObject.
    return Bank(
        color1 = color1 ?: throw JsonDataException("Required property 'color1' missing at ${reader.path}"),
        color2 = color2 ?: throw JsonDataException("Required property 'color2' missing at ${reader.path}"),
        name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}")
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: Bank?) {
    if (value == null) {
      // This adapter rejects a null Bank instead of writing a JSON null.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("color1")
    stringAdapter.toJson(writer, value.color1)
    writer.name("color2")
    stringAdapter.toJson(writer, value.color2)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Bank").append(')') }
}
