/*
 * Reads and writes AttemtsRest for Moshi, mapping max_attempts and current_attempt onto two
 * required ints. fromJson collects each key into a nullable local and skips unknown keys. Only
 * after endObject does it check that both keys were seen. A single int adapter serves both fields.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttemtsRestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AttemtsRest>() {
  /**
   * Position 0 is max_attempts and 1 is current_attempt, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("max_attempts",
      "current_attempt")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "maxAttempts")

  override fun fromJson(reader: JsonReader): AttemtsRest {
    var maxAttempts: Int? = null
    var currentAttempt: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> maxAttempts = intAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'maxAttempts' was null at ${reader.path}")
        // Example: {"max_attempts":3,"current_attempt":null} stops here with a JsonDataException
        // naming currentAttempt.
        1 -> currentAttempt = intAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'currentAttempt' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"max_attempts":3} gets here with currentAttempt still null, so the
    // missing-property exception is thrown.
    return AttemtsRest(
        maxAttempts = maxAttempts ?: throw JsonDataException(
            "Required property 'maxAttempts' missing at ${reader.path}"),
        currentAttempt = currentAttempt ?: throw JsonDataException(
            "Required property 'currentAttempt' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: AttemtsRest?) {
    if (value == null) {
      // Writing a null value is rejected; wrap the adapter with nullSafe to allow it.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("max_attempts")
    intAdapter.toJson(writer, value.maxAttempts)
    writer.name("current_attempt")
    intAdapter.toJson(writer, value.currentAttempt)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AttemtsRest)"
}
