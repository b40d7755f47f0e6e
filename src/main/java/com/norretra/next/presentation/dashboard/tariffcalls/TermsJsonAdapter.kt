/*
 * Converts Terms to and from a JSON object with the string fields title and price, using one
 * shared String adapter for both fields.
 */
package com.norretra.next.presentation.dashboard.tariffcalls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A JSON adapter for [Terms].
 */
internal class TermsJsonAdapter(moshi: Moshi) : JsonAdapter<Terms>() {
  /**
   * Index 0 is title and 1 is price, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "price")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  /**
   * If a key repeats, the last value read wins.
   */
  override fun fromJson(reader: JsonReader): Terms {
    var title: String? = null
    var price: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws right away instead of leaving the field unset.
        0 -> title = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'title' was null at ${reader.path}")
        1 -> price = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'price' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped, so {"title":"A","price":"1","x":2} gives Terms("A", "1").
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws only after the whole object has been read.
    return Terms(
        title = title ?: throw JsonDataException("Required property 'title' missing at ${reader.path}"),
        price = price ?: throw JsonDataException("Required property 'price' missing at ${reader.path}")
    )
  }

  /**
   * A null Terms throws here, so callers must wrap the adapter with nullSafe to write nulls.
   */
  override fun toJson(writer: JsonWriter, value: Terms?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("price")
    stringAdapter.toJson(writer, value.price)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Terms)"
}
