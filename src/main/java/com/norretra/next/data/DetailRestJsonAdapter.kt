/*
 * Converts JSON objects with four string keys to DetailRest and back through Moshi. fromJson reads
 * the keys in any order by matching them against the options table, drops unknown keys, and then
 * builds the object. A key that is missing or set to JSON null makes it throw JsonDataException.
 * toJson always writes all four keys in a fixed order.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DetailRestJsonAdapter(moshi: Moshi) : JsonAdapter<DetailRest>() {
  /**
   * The order of these names sets the indices that selectName returns (start_date=0, end_date=1,
   * email=2, file_type=3), so reordering them needs matching changes in the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("start_date", "end_date", "email",
      "file_type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "start_date")

  override fun fromJson(reader: JsonReader): DetailRest {
    // Each local starts as null, so a null after the loop means the key never appeared.
    var start_date: String? = null
    var end_date: String? = null
    var email: String? = null
    var file_type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null value fails here, so {"start_date":null} throws at once, while {}
        // only throws later when the object is built.
        0 -> start_date = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'start_date' was null at ${reader.path}")
        1 -> end_date = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'end_date' was null at ${reader.path}")
        2 -> email = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'email' was null at ${reader.path}")
        3 -> file_type = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'file_type' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value lets extra server fields pass without breaking
          // the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the last value read wins; any required key still null here throws
    // with the reader's current path.
    return DetailRest(
        start_date = start_date ?: throw JsonDataException(
            "Required property 'start_date' missing at ${reader.path}"),
        end_date = end_date ?: throw JsonDataException(
            "Required property 'end_date' missing at ${reader.path}"),
        email = email ?: throw JsonDataException("Required property 'email' missing at ${reader.path}"),
        file_type = file_type ?: throw JsonDataException(
            "Required property 'file_type' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: DetailRest?) {
    // A null value is refused here; a caller that needs to write null must wrap the adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start_date")
    stringAdapter.toJson(writer, value.start_date)
    writer.name("end_date")
    stringAdapter.toJson(writer, value.end_date)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("file_type")
    stringAdapter.toJson(writer, value.file_type)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DetailRest").append(')') }
}
