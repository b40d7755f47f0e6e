/*
 * Converts FilterRest to JSON and back through Moshi, using one adapter for non-null strings and
 * another for nullable ones. name, code and icon must be present and non-null, while icon_detail
 * may be missing or null. Unknown keys are skipped, and toJson writes the four keys in a fixed
 * order.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FilterRestJsonAdapter(moshi: Moshi) : JsonAdapter<FilterRest>() {
  /**
   * Indices: name=0, code=1, icon=2, icon_detail=3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "code", "icon",
      "icon_detail")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * A second adapter typed String? accepts JSON null, which is used only for icon_detail.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "icon_detail")

  override fun fromJson(reader: JsonReader): FilterRest {
    var name: String? = null
    var code: String? = null
    var icon: String? = null
    var icon_detail: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'name' was null at ${reader.path}")
        1 -> code = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'code' was null at ${reader.path}")
        2 -> icon = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'icon' was null at ${reader.path}")
        // There is no null check here, so an explicit null and a missing key both leave
        // icon_detail null.
        3 -> icon_detail = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the three required fields are checked; icon_detail is passed through as it was read.
    return FilterRest(
        name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
        code = code ?: throw JsonDataException("Required property 'code' missing at ${reader.path}"),
        icon = icon ?: throw JsonDataException("Required property 'icon' missing at ${reader.path}"),
        icon_detail = icon_detail
    )
  }

  override fun toJson(writer: JsonWriter, value: FilterRest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("icon")
    stringAdapter.toJson(writer, value.icon)
    writer.name("icon_detail")
    // A null icon_detail is handed to the writer as null, and the writer's serializeNulls setting
    // decides whether the key appears in the output.
    nullableStringAdapter.toJson(writer, value.icon_detail)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("FilterRest").append(')') }
}
