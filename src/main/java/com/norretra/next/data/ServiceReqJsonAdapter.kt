/*
 * Reads and writes ServiceReq as a JSON object with one required "code" string. fromJson skips any
 * other keys, rejects a null code at once, and rejects an object without code after reading it
 * fully; for example, {"code":"x","extra":1} yields ServiceReq("x"). toJson writes only the code
 * key and throws on a null request.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ServiceReqJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServiceReq>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  override fun fromJson(reader: JsonReader): ServiceReq {
    var code: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'code' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} reaches this point with code still null and throws here.
    return ServiceReq(
        code = code ?: throw JsonDataException("Required property 'code' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: ServiceReq?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.endObject()
  }

  /**
   * The capacity of 31 is only a sizing hint for the builder that produces the adapter's debug
   * name.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ServiceReq").append(')') }
}
