/*
 * Reads and writes a PaymentForm as a JSON object with the keys id and url, using Moshi's Int and
 * String adapters for the values. fromJson stores each value in a nullable local while it scans
 * the object. It builds the form only after the object is closed, so the keys may come in any
 * order.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentFormJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentForm>() {
  /**
   * selectName returns the index of the matched key in this list, so the order here must match the
   * 0 and 1 branches in fromJson; any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "url")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  override fun fromJson(reader: JsonReader): PaymentForm {
    var id: Int? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null fails here, while a missing key fails only after the loop; if
            // a key appears twice, its last value wins.
            id = intAdapter.fromJson(reader) ?:
                throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
        }
        1 -> {
            url = stringAdapter.fromJson(reader) ?:
                throw JsonDataException("Non-null value 'url' was null at ${reader.path}")
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentForm(
        id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
        url = url ?: throw JsonDataException("Required property 'url' missing at ${reader.path}")
      )
  }

  override fun toJson(writer: JsonWriter, value: PaymentForm?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PaymentForm").append(')') }
}
