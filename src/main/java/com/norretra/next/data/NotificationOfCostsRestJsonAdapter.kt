/*
 * Converts NotificationOfCostsRest to and from a JSON object with the keys isOn and threshold.
 * Reading walks the object once and matches each key against the options table by index. Values go
 * to the Boolean and Int adapters taken from the given Moshi. The object is built only after
 * endObject, once both fields are known to be present. Writing rejects a null value and emits both
 * keys in a fixed order.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATED_JAVA_ANNOTATION")
internal class NotificationOfCostsRestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationOfCostsRest>() {
  /**
   * The index order here is what the when branches in fromJson rely on: 0 is isOn and 1 is
   * threshold.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isOn", "threshold")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isOn")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "threshold")

  override fun fromJson(reader: JsonReader): NotificationOfCostsRest {
    var isOn: Boolean? = null
    var threshold: Int? = null
    reader.beginObject()
    // Example: {"threshold":5,"x":[1],"isOn":true} selects 1, -1, 0 in turn, so key order doesn't
    // matter, and a repeated key keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isOn = booleanAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'isOn' was null at ${reader.path}")
        1 -> threshold = intAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'threshold' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NotificationOfCostsRest(
        isOn = isOn ?: throw JsonDataException("Required property 'isOn' missing at ${reader.path}"),
        threshold = threshold ?:
            throw JsonDataException("Required property 'threshold' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: NotificationOfCostsRest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isOn")
    booleanAdapter.toJson(writer, value.isOn)
    writer.name("threshold")
    intAdapter.toJson(writer, value.threshold)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(NotificationOfCostsRest)"
}
