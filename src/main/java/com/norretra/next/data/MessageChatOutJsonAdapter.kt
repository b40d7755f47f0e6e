/*
 * Converts a MessageChatOut to and from a JSON object with the keys channel_id, body and
 * from_client, using one Moshi adapter for each field type. fromJson accepts the keys in any
 * order, skips unknown keys and throws on an explicit null. It requires body, and uses the
 * constructor defaults for channel_id and from_client when they are absent. toJson always writes
 * all three keys in a fixed order.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MessageChatOutJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageChatOut>() {
    /**
     * The index of each name here is what selectName returns, so this order must match the 0, 1
     * and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channel_id", "body", "from_client")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "channel_id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "body")
    private val idHolderAdapter: JsonAdapter<IdHolder> = moshi.adapter(IdHolder::class.java, emptySet(), "from_client")
    override fun fromJson(reader: JsonReader): MessageChatOut {
        var channelId: Int? = null
        var body: String? = null
        var fromClient: IdHolder? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, and that branch discards both the
            // name and its value.
            when (reader.selectName(options)) {
                0 -> channelId = intAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'channel_id' was null at ${reader.path}")

                1 -> body = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'body' was null at ${reader.path}")

                2 -> fromClient = idHolderAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'from_client' was null at ${reader.path}")

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Build with the class defaults first, then override whatever was present in the JSON.
        val result = MessageChatOut(
                body = body ?: throw JsonDataException("Required property 'body' missing at ${reader.path}")
        )
        // The Elvis fallbacks keep a default when its key was absent: the input {"body":"hi"}
        // leaves both locals null, so the copy returns the object built just above unchanged.
        return result.copy(
                channel_id = channelId ?: result.channel_id,
                from_client = fromClient ?: result.from_client
        )
    }

    override fun toJson(writer: JsonWriter, value: MessageChatOut?) {
        if (value == null) {
            // This adapter cannot write null, so callers that need to write null must wrap it with
            // nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channel_id")
        intAdapter.toJson(writer, value.channel_id)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("from_client")
        idHolderAdapter.toJson(writer, value.from_client)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MessageChatOut)"
}
