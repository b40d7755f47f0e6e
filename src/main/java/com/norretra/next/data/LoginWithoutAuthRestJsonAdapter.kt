/*
 * Converts LoginWithoutAuthRest to and from a JSON object whose string fields phone and token must
 * both be present and non-null. fromJson matches each name against a fixed option list, keeps the
 * values in nullable locals, skips unknown keys, and builds the object only after the JSON object
 * closes. toJson writes both fields in a fixed order and rejects a null value.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LoginWithoutAuthRestJsonAdapter(moshi: Moshi) : JsonAdapter<LoginWithoutAuthRest>() {

  /**
   * The index order matters here: "phone" is 0 and "token" is 1, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phone",
      "token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phone")

  override fun toString(): String = "GeneratedJsonAdapter(LoginWithoutAuthRest)"

  override fun fromJson(reader: JsonReader): LoginWithoutAuthRest {
    var phone: String? = null
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          phone = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'phone' was null at ${reader.path}")
        }
        1 -> {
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
    // A missing field is only detected here, after the whole object has been read, so
    // {"phone":"1"} fails on token.
    return LoginWithoutAuthRest(
        phone = phone ?: throw JsonDataException("Required property 'phone' missing at ${reader.path}"),
        token = token ?: throw JsonDataException("Required property 'token' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: LoginWithoutAuthRest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.endObject()
  }
}
