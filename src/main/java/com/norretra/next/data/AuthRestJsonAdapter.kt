/*
 * Reads and writes AuthRest for Moshi. phone is the only required key; code and client_id may be
 * absent or null. fromJson fills nullable locals as keys arrive in any order and skips unknown
 * names. It then checks phone once the object closes. toJson always emits all three names in a
 * fixed order.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AuthRestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthRest>() {
  /**
   * Index 0 is phone, 1 is code and 2 is client_id, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phone", "code", "client_id")

  /**
   * Non-null adapter used only for phone; code and clientId share the nullable one below.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phone")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "code")

  override fun fromJson(reader: JsonReader): AuthRest {
    var phone: String? = null
    var code: String? = null
    var clientId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null phone fails here; an absent phone fails when the object is built.
        0 -> phone = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'phone' was null at ${reader.path}")
        1 -> code = nullableStringAdapter.fromJson(reader)
        // An absent or null client_id both leave clientId null.
        2 -> clientId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // code and clientId are always passed explicitly, so the constructor defaults are not used;
    // absent keys arrive as null.
    return AuthRest(
        phone = phone ?: throw JsonDataException(
            "Required property 'phone' missing at ${reader.path}"),
        code = code,
        clientId = clientId
    )
  }

  override fun toJson(writer: JsonWriter, value: AuthRest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.name("client_id")
    nullableStringAdapter.toJson(writer, value.clientId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AuthRest)"
}
