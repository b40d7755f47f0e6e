/*
 * Reads and writes FileUrlRest JSON through Moshi, where only url is required. When type is
 * absent, the data class default is kept.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FileUrlRestJsonAdapter(moshi: Moshi) : JsonAdapter<FileUrlRest>() {
  /**
   * Index 0 is url and index 1 is type.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  override fun fromJson(reader: JsonReader): FileUrlRest {
    var url: String? = null
    // type stays null when its key is absent, which later selects the constructor default.
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'url' was null at ${reader.path}")
        // An explicit null type throws and does not fall back to the default, so
        // {"url":"a","type":null} fails.
        1 -> type = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'type' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Building the object with url alone lets the constructor default apply, and copy then
    // replaces type only if one was read: {"url":"a"} gives "vector", while
    // {"url":"a","type":"raster"} gives "raster".
    return FileUrlRest(
        url = url ?: throw JsonDataException("Required property 'url' missing at ${reader.path}")
    ).run {
      copy(type = type ?: this.type)
    }
  }

  override fun toJson(writer: JsonWriter, value: FileUrlRest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("type")
    // type is always written, so an object holding the default still emits "vector".
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("FileUrlRest").append(')') }
}
