/*
 * Converts an AdditionalNumberReq to and from a JSON object whose only key is "additional_name",
 * and hands the string value to Moshi's String adapter. Reading matches each key against the
 * prepared options, skips unknown keys, and fails on a null or missing name. Writing refuses a
 * null request.
 */
package com.norretra.next.data.additionalnumbers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AdditionalNumberReqJsonAdapter(moshi: Moshi) :
    JsonAdapter<AdditionalNumberReq>() {
  private val options: JsonReader.Options = JsonReader.Options.of("additional_name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "additionalName")

  override fun fromJson(reader: JsonReader): AdditionalNumberReq {
    var additionalName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "additional_name" and -1 for any other key.
      when (reader.selectName(options)) {
        // If the key appears more than once, the later value overwrites the earlier one.
        0 -> additionalName = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'additionalName' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A name that is missing entirely, as in an empty object {}, fails here after the whole object
    // has been read.
    return AdditionalNumberReq(
        additionalName = additionalName ?: throw JsonDataException("Required property 'additionalName' missing at ${reader.path}")
        )
  }

  override fun toJson(writer: JsonWriter, value: AdditionalNumberReq?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("additional_name")
    stringAdapter.toJson(writer, value.additionalName)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("AdditionalNumberReq").append(')')
  }
}
