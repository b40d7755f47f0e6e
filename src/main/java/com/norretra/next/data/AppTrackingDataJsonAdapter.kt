/*
 * Converts AppTrackingData to and from JSON for Moshi. fromJson walks the object's keys and
 * matches each one by its position in the option list. It builds the data class only after the
 * whole object has been read. toJson writes both keys in a fixed order, status first.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppTrackingDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppTrackingData>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is status and 1 is application.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status",
      "application")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "applicationId")

  override fun fromJson(reader: JsonReader): AppTrackingData {
    // Kept nullable so that a missing key stays null until the object ends, where it can be
    // rejected.
    var status: Int? = null
    var applicationId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for status fails here, while an absent status key fails later at
        // construction.
        0 -> status = intAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'status' was null at ${reader.path}")
        1 -> applicationId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed along with their values, so extra fields do not break
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AppTrackingData(
        status = status ?: throw JsonDataException(
            "Required property 'status' missing at ${reader.path}"),
        applicationId = applicationId
    )
  }

  override fun toJson(writer: JsonWriter, value: AppTrackingData?) {
    if (value == null) {
      // A null input throws instead of writing null; callers that need null output wrap the
      // adapter with nullSafe.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    intAdapter.toJson(writer, value.status)
    writer.name("application")
    nullableStringAdapter.toJson(writer, value.applicationId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AppTrackingData)"
}
