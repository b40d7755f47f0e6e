/*
 * Reads and writes TokenRest as a JSON object with the keys token, max_attempts and
 * current_attempt. Moshi supplies one String adapter and one Int adapter, and the Int adapter is
 * shared by both counts. fromJson collects values into nullable locals in any key order and skips
 * unknown keys. It throws JsonDataException when a key is null or absent. toJson writes the keys
 * in a fixed order and rejects a null value.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TokenRestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TokenRest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token", "max_attempts", "current_attempt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  /**
   * Shared by both counts, so any change to how one count is parsed applies to the other too.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "maxAttempts")

  public override fun toString(): String = "GeneratedJsonAdapter(TokenRest)"

  public override fun fromJson(reader: JsonReader): TokenRest {
    var token: String? = null
    var maxAttempts: Int? = null
    var currentAttempt: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow the order in options: 0 is token, 1 is max_attempts and 2 is
      // current_attempt, so reordering that list would swap fields.
      when (reader.selectName(options)) {
        0 -> {
          // token was declared non-null so failure to parse JSON will throw an exception.
          token = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'token' was null at ${reader.path}")
        }
        1 -> {
          // maxAttempts was declared non-null so failure to parse JSON will throw an exception.
          maxAttempts = intAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'maxAttempts' was null at ${reader.path}")
        }
        2 -> {
          // currentAttempt was declared non-null so failure to parse JSON will throw an exception.
          currentAttempt = intAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'currentAttempt' was null at ${reader.path}")
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are detected only after the object ends, so {"token":"a","max_attempts":3}
    // fails on currentAttempt.
    return TokenRest(
        token = token ?: throw JsonDataException("Required property 'token' missing at ${reader.path}"),
        maxAttempts = maxAttempts ?: throw JsonDataException(
            "Required property 'maxAttempts' missing at ${reader.path}"),
        currentAttempt = currentAttempt ?: throw JsonDataException(
            "Required property 'currentAttempt' missing at ${reader.path}")
    )
  }

  public override fun toJson(writer: JsonWriter, value: TokenRest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("max_attempts")
    intAdapter.toJson(writer, value.maxAttempts)
    writer.name("current_attempt")
    intAdapter.toJson(writer, value.currentAttempt)
    writer.endObject()
  }
}
