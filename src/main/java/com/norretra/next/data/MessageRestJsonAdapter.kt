/*
 * Converts a MessageRest to and from a JSON object with the keys id, text and type. fromJson
 * accepts the keys in any order, skips unknown names and throws as soon as a value is an explicit
 * null. Because the class has no defaults, all three keys are checked only after the object
 * closes, and the first one missing raises an error. A single string adapter serves both text and
 * type. toJson writes id, text and type in that fixed order.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MessageRestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageRest>() {
    /**
     * Each index matches a when branch in fromJson (0 is id, 1 is text, 2 is type), so reordering
     * these names would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "text", "type")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "text")
    override fun fromJson(reader: JsonReader): MessageRest {
        var id: Int? = null
        var text: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")

                1 -> text = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'text' was null at ${reader.path}")

                2 -> type = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'type' was null at ${reader.path}")

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in the order id, text, type: {"id":5,"text":"a"} passes the first two and
        // throws "Required property 'type' missing".
        return MessageRest(
            id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
            text = text ?: throw JsonDataException("Required property 'text' missing at ${reader.path}"),
            type = type ?: throw JsonDataException("Required property 'type' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: MessageRest?) {
        // A null value cannot be written here; callers that need to write null must use
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MessageRest)"
}
