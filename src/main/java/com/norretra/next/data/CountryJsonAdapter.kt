/*
 * Converts between JSON objects and Country values with Moshi, reading eight keys and writing them
 * back under the same names. Reading fills one nullable local per key and builds the Country only
 * after the whole object is consumed. So a key that is present but null fails at once, while a key
 * that is absent fails at construction. Child adapters for strings, booleans, ints and tariffs are
 * resolved once from the constructor's Moshi and reused on every call. Writing requires a non-null
 * value and emits every key in a fixed order.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CountryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Country>() {
  /**
   * Order matters: selectName returns the position of the matched key in this list, and fromJson's
   * branches 0 to 7 rely on that position. Inserting or reordering a name here would send every
   * later field's value to the wrong variable.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("current", "expensive", "zone",
      "zone_id", "without_roaming", "comment", "code", "tariff")

  /**
   * One string adapter serves current, zone, comment and code; likewise the boolean adapter below
   * serves both expensive and without_roaming.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "current")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "expensive")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "zone_id")

  private val tariffAdapter: JsonAdapter<Country.Tariff> =
      moshi.adapter<Country.Tariff>(Country.Tariff::class.java, emptySet(), "tariff")

  /**
   * Keys may arrive in any order, and if a key repeats, the later value overwrites the earlier
   * one: {"zone":"A","zone":"B",...} yields zone "B".
   */
  override fun fromJson(reader: JsonReader): Country? {
    var current: String? = null
    var expensive: Boolean? = null
    var zone: String? = null
    var zoneId: Int? = null
    var withoutRoaming: Boolean? = null
    var comment: String? = null
    var code: String? = null
    var tariff: Country.Tariff? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name not in options, such as "price", returns -1, and both the name and its value are
      // skipped, so extra fields in the input do not fail the parse.
      when (reader.selectName(options)) {
        0 -> current = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'current' was null at " + reader.path)
        1 -> expensive = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'expensive' was null at " + reader.path)
        2 -> zone = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'zone' was null at " + reader.path)
        3 -> zoneId = intAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'zone_id' was null at " + reader.path)
        4 -> withoutRoaming = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'withoutRoaming' was null at " + reader.path)
        5 -> comment = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'comment' was null at " + reader.path)
        6 -> code = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'code' was null at " + reader.path)
        7 -> tariff = tariffAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'tariff' was null at " + reader.path)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs first so the reader is left past the closing brace. Any of the eight keys
    // still unset then raises JsonDataException naming that key and the reader path.
    reader.endObject()
    return Country(
        current = current ?: throw JsonDataException(
            "Required property 'current' missing at " + reader.path),
        expensive = expensive ?: throw JsonDataException(
            "Required property 'expensive' missing at " + reader.path),
        zone = zone ?: throw JsonDataException(
            "Required property 'zone' missing at " + reader.path),
        zone_id = zoneId ?: throw JsonDataException(
            "Required property 'zone_id' missing at " + reader.path),
        withoutRoaming = withoutRoaming ?: throw JsonDataException(
            "Required property 'withoutRoaming' missing at " + reader.path),
        comment = comment ?: throw JsonDataException(
            "Required property 'comment' missing at " + reader.path),
        code = code ?: throw JsonDataException(
            "Required property 'code' missing at " + reader.path),
        tariff = tariff ?: throw JsonDataException(
            "Required property 'tariff' missing at " + reader.path)
    )
  }

  /**
   * A null Country is rejected rather than written as JSON null; callers that need nulls must use
   * the nullSafe wrapper the message names.
   */
  override fun toJson(writer: JsonWriter, value: Country?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eight keys are always written under the same names fromJson reads, so its output can be
    // read back by fromJson.
    writer.beginObject()
    writer.name("current")
    stringAdapter.toJson(writer, value.current)
    writer.name("expensive")
    booleanAdapter.toJson(writer, value.expensive)
    writer.name("zone")
    stringAdapter.toJson(writer, value.zone)
    writer.name("zone_id")
    intAdapter.toJson(writer, value.zone_id)
    writer.name("without_roaming")
    booleanAdapter.toJson(writer, value.withoutRoaming)
    writer.name("comment")
    stringAdapter.toJson(writer, value.comment)
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("tariff")
    tariffAdapter.toJson(writer, value.tariff)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Country").append(')')
    }
}
