/*
 * Reads and writes MessageChat as a JSON object with channel_id, body, from_client and created,
 * handing each field to a Moshi adapter for its type. fromJson gathers the fields into nullable
 * locals while it scans and rejects explicit nulls at once. After the object closes it requires
 * body and created, and lets channel_id and from_client fall back to the class defaults. toJson
 * writes all four fields in a fixed order.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class MessageChatJsonAdapter(moshi: Moshi) : JsonAdapter<MessageChat>() {

  private val options: JsonReader.Options = JsonReader.Options.of("channel_id",
      "body", "from_client", "created")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "channel_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "body")

  private val idHolderAdapter: JsonAdapter<IdHolder> = moshi.adapter(IdHolder::class.java, emptySet(),
      "from_client")

  /**
   * Moshi has no built-in Date adapter, so the Moshi passed in must supply one or this lookup
   * fails.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "created")

  override fun toString(): String = "GeneratedJsonAdapter(MessageChat)"

  override fun fromJson(reader: JsonReader): MessageChat {
    var channel_id: Int? = null
    var body: String? = null
    var from_client: IdHolder? = null
    var created: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          channel_id = intAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'channel_id' was null at ${reader.path}")
        }
        1 -> {
          body = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'body' was null at ${reader.path}")
        }
        2 -> {
          from_client = idHolderAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'from_client' was null at ${reader.path}")
        }
        3 -> {
          created = dateAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'created' was null at ${reader.path}")
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Build with defaults first, then override the optional properties that were present.
    val result = MessageChat(
        body = body ?: throw JsonDataException("Required property 'body' missing at ${reader.path}"),
        created = created ?: throw JsonDataException("Required property 'created' missing at ${reader.path}")
    )
    // copy replaces a default only when the input had that key, because a key present with a null
    // value has already thrown above.
    return result.copy(
        channel_id = channel_id ?: result.channel_id,
        from_client = from_client ?: result.from_client
    )
  }

  override fun toJson(writer: JsonWriter, value: MessageChat?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channel_id")
    // Default values are written as well, so the output always carries all four keys even when the
    // input lacked some.
    intAdapter.toJson(writer, value.channel_id)
    writer.name("body")
    stringAdapter.toJson(writer, value.body)
    writer.name("from_client")
    idHolderAdapter.toJson(writer, value.from_client)
    writer.name("created")
    dateAdapter.toJson(writer, value.created)
    writer.endObject()
  }
}
