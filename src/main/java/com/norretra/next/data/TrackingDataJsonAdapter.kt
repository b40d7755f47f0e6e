/*
 * Reads and writes TrackingData as a JSON object whose three fields are all nullable, using
 * nullable Moshi adapters for Int, String and AppTrackingData. fromJson never throws for a missing
 * or null key: each local starts at null and is replaced only when its key appears. Unknown keys
 * are skipped. toJson passes all three fields to their adapters in a fixed order, including fields
 * that are null, and rejects a null value.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TrackingDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TrackingData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "application", "invite_application")

  /**
   * javaObjectType asks for the boxed Integer, so the adapter can hold null instead of a primitive
   * int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "applicationId")

  private val nullableAppTrackingDataAdapter: JsonAdapter<AppTrackingData?> =
      moshi.adapter(AppTrackingData::class.java, emptySet(), "invApplication")

  public override fun toString(): String = "GeneratedJsonAdapter(TrackingData)"

  public override fun fromJson(reader: JsonReader): TrackingData {
    var status: Int? = null
    var applicationId: String? = null
    var invApplication: AppTrackingData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key whose value is JSON null sets the field to null, which gives the same result as
      // leaving the key out.
      when (reader.selectName(options)) {
        0 -> {
          status = nullableIntAdapter.fromJson(reader)
        }
        1 -> {
          applicationId = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          invApplication = nullableAppTrackingDataAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TrackingData(
        status = status,
        applicationId = applicationId,
        invApplication = invApplication
    )
  }

  public override fun toJson(writer: JsonWriter, value: TrackingData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableIntAdapter.toJson(writer, value.status)
    writer.name("application")
    nullableStringAdapter.toJson(writer, value.applicationId)
    writer.name("invite_application")
    nullableAppTrackingDataAdapter.toJson(writer, value.invApplication)
    writer.endObject()
  }
}
