/*
 * Serialises ClientPushHolder to and from a JSON object with two keys, using Moshi. Both fields
 * are strings, so one String adapter taken from the supplied Moshi instance reads and writes both
 * of them. fromJson collects the values in any key order, ignores unknown keys and builds the
 * holder after the object ends. toJson writes client_id and then push_token.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ClientPushHolderJsonAdapter(moshi: Moshi) : JsonAdapter<ClientPushHolder>() {
    /**
     * The position in this list is the index that selectName returns: 0 for client_id and 1 for
     * push_token.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("client_id", "push_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "clientId")

    override fun toString(): String = "GeneratedJsonAdapter(ClientPushHolder)"

    override fun fromJson(reader: JsonReader): ClientPushHolder {
        var clientId: String? = null
        var pushToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> clientId = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'clientId' was null at ${reader.path}")
                // A null for either key throws immediately, and the message names the Kotlin
                // property rather than the JSON key.
                1 -> pushToken = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'pushToken' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"client_id":"a"} this throws for the missing pushToken, after endObject has already
        // succeeded.
        return ClientPushHolder(
            clientId= clientId ?: throw JsonDataException("Required property 'clientId' missing at ${reader.path}"),
            pushToken=pushToken ?: throw JsonDataException("Required property 'pushToken' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: ClientPushHolder?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client_id")
        stringAdapter.toJson(writer, value.clientId)
        writer.name("push_token")
        stringAdapter.toJson(writer, value.pushToken)
        writer.endObject()
    }
}
