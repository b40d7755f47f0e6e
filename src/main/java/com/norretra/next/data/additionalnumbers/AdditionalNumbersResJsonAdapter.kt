/*
 * Converts AdditionalNumbersRes to and from a JSON object with the keys additional_name, phone and
 * token. Reading stores each string in a local variable as its key appears. The object is built
 * only after the whole JSON object has been read, so all three keys are required. Writing emits
 * the same three keys in a fixed order through one String adapter.
 */
package com.norretra.next.data.additionalnumbers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdditionalNumbersResJsonAdapter(moshi: Moshi) : JsonAdapter<AdditionalNumbersRes>() {
  /**
   * selectName returns the index of a name in this list, so the order must match the when branches
   * below: 0 is additional_name, 1 is phone and 2 is token.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("additional_name", "phone",
      "token")

  /**
   * A single String adapter serves all three fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "additionalName")

  override fun fromJson(reader: JsonReader): AdditionalNumbersRes {
    var additionalName: String? = null
    var phone: String? = null
    var token: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          additionalName = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'additionalName' was null at ${reader.path}")
        }
        1 -> {
          phone = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'phone' was null at ${reader.path}")
        }
        2 -> {
          token = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'token' was null at ${reader.path}")
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local variable null. For example, an object holding
    // only phone and token fails here on additionalName, and only after the closing brace has been
    // consumed.
    return AdditionalNumbersRes(
        additionalName = additionalName ?: throw JsonDataException("Required property 'additionalName' missing at ${reader.path}"),
        phone = phone ?: throw JsonDataException("Required property 'phone' missing at ${reader.path}"),
        token = token ?: throw JsonDataException("Required property 'token' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: AdditionalNumbersRes?) {
    // A null value is refused instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("additional_name")
    stringAdapter.toJson(writer, value.additionalName)
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AdditionalNumbersRes)"
}
