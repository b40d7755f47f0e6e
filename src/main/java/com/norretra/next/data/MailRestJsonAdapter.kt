/*
 * Reads and writes MailRest as a JSON object with the single string field mail. fromJson scans
 * every name, keeps only "mail" at option index 0, skips other names along with their values, and
 * throws if mail was null or never seen. toJson writes the one field and throws on a null value.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MailRestJsonAdapter(moshi: Moshi) : JsonAdapter<MailRest>() {

  private val options: JsonReader.Options = JsonReader.Options.of("mail")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mail")

  override fun toString(): String = "GeneratedJsonAdapter(MailRest)"

  override fun fromJson(reader: JsonReader): MailRest {
    var mail: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated "mail" key overwrites the earlier value, so the last one wins.
          mail = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'mail' was null at ${reader.path}")
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MailRest(
        mail = mail ?: throw JsonDataException("Required property 'mail' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: MailRest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mail")
    stringAdapter.toJson(writer, value.mail)
    writer.endObject()
  }
}
