/*
 * Converts between JSON objects and RoamingRes.Country instances using Moshi, mapping the
 * snake_case keys in options to the camelCase constructor parameters. The constructor fetches one
 * delegate adapter per value type from the Moshi instance, and fromJson and toJson reuse each
 * adapter for every field of that type. fromJson fills nullable local holders while it scans the
 * object, then checks which ones were found before it builds the Country. toJson writes every key
 * in a fixed order.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RoamingRes_CountryJsonAdapter(moshi: Moshi) : JsonAdapter<RoamingRes.Country>() {
  /**
   * Key order fixes the indices that selectName returns: 0 is name and 10 is per_megabyte. The
   * when branches in fromJson must keep the same numbering if a key is inserted or moved.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "id", "zone",
      "tariffs_name", "code", "without_roaming", "comment", "calls", "sms", "internet",
      "per_megabyte")

  /**
   * One String adapter serves name, tariffs_name, code and comment. The trailing argument only
   * labels the property in Moshi lookup errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "withoutRoaming")

  /**
   * Shared by calls, sms and internet, each decoded as a JSON array of
   * Country.Tariff.ValueUnitCurrency.
   */
  private val listOfValueUnitCurrencyAdapter:
      JsonAdapter<List<Country.Tariff.ValueUnitCurrency>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Country.Tariff.ValueUnitCurrency::class.java), emptySet(), "calls")

  private val nullablePerMegabyteAdapter: JsonAdapter<PerMegabyte?> =
      moshi.adapter(PerMegabyte::class.java, emptySet(), "perMegabyte")

  override fun toString(): String = "GeneratedJsonAdapter(RoamingRes.Country)"

  override fun fromJson(reader: JsonReader): RoamingRes.Country {
    // Each holder stays null until its key is seen, which later tells a missing key from a present
    // one; a repeated key simply overwrites the earlier value.
    var name: String? = null
    var id: Int? = null
    var zone: Int? = null
    var tariffsName: String? = null
    var code: String? = null
    var withoutRoaming: Boolean? = null
    var comment: String? = null
    var calls: List<Country.Tariff.ValueUnitCurrency>? = null
    var sms: List<Country.Tariff.ValueUnitCurrency>? = null
    var internet: List<Country.Tariff.ValueUnitCurrency>? = null
    var perMegabyte: PerMegabyte? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for any field except per_megabyte fails at once, before the missing-key checks
      // below run; for example, a null name throws with the path $.name.
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
        1 -> id = intAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
        2 -> zone = intAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'zone' was null at ${reader.path}")
        3 -> tariffsName = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'tariffsName' was null at ${reader.path}")
        4 -> code = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'code' was null at ${reader.path}")
        5 -> withoutRoaming = booleanAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'withoutRoaming' was null at ${reader.path}")
        6 -> comment = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'comment' was null at ${reader.path}")
        7 -> calls = listOfValueUnitCurrencyAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'calls' was null at ${reader.path}")
        8 -> sms = listOfValueUnitCurrencyAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'sms' was null at ${reader.path}")
        9 -> internet = listOfValueUnitCurrencyAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'internet' was null at ${reader.path}")
        // There is no null check here, so whatever the nullable adapter returns is stored,
        // including null; an absent key also leaves perMegabyte null.
        10 -> perMegabyte = nullablePerMegabyteAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only after the object is closed, and the first missing one in
    // argument order is reported; for example, an object with only name present fails on id.
    return RoamingRes.Country(
        name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
        id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
        zone = zone ?: throw JsonDataException("Required property 'zone' missing at ${reader.path}"),
        tariffsName = tariffsName
            ?: throw JsonDataException("Required property 'tariffsName' missing at ${reader.path}"),
        code = code ?: throw JsonDataException("Required property 'code' missing at ${reader.path}"),
        comment = comment
            ?: throw JsonDataException("Required property 'comment' missing at ${reader.path}"),
        calls = calls
            ?: throw JsonDataException("Required property 'calls' missing at ${reader.path}"),
        sms = sms ?: throw JsonDataException("Required property 'sms' missing at ${reader.path}"),
        internet = internet
            ?: throw JsonDataException("Required property 'internet' missing at ${reader.path}"),
        perMegabyte = perMegabyte,
        // without_roaming keeps its default when the key is absent, rather than failing like the
        // other fields.
        withoutRoaming = withoutRoaming ?: false
    )
  }

  override fun toJson(writer: JsonWriter, value: RoamingRes.Country?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including without_roaming and per_megabyte, so output read back by
    // fromJson supplies all required fields; a null perMegabyte is passed to its adapter as null.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("zone")
    intAdapter.toJson(writer, value.zone)
    writer.name("tariffs_name")
    stringAdapter.toJson(writer, value.tariffsName)
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("without_roaming")
    booleanAdapter.toJson(writer, value.withoutRoaming)
    writer.name("comment")
    stringAdapter.toJson(writer, value.comment)
    writer.name("calls")
    listOfValueUnitCurrencyAdapter.toJson(writer, value.calls)
    writer.name("sms")
    listOfValueUnitCurrencyAdapter.toJson(writer, value.sms)
    writer.name("internet")
    listOfValueUnitCurrencyAdapter.toJson(writer, value.internet)
    writer.name("per_megabyte")
    nullablePerMegabyteAdapter.toJson(writer, value.perMegabyte)
    writer.endObject()
  }
}
