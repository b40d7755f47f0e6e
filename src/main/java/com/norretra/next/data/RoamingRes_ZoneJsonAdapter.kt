/*
 * Converts a roaming zone between JSON and RoamingRes.Zone, handing each field to a child adapter
 * obtained from Moshi at construction. fromJson matches each key against options by index and
 * holds the values in local variables. It builds the Zone only after endObject, so a missing
 * required key is reported once the whole object has been read. toJson writes the same nine keys
 * in a fixed order, using snake_case for internet_package and per_megabyte.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RoamingRes_ZoneJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RoamingRes.Zone>() {
  /**
   * selectName returns a key's position in this list, so "sms" yields 6. Reordering these strings
   * without renumbering the when branches would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "id", "comment",
      "countries", "internet_package", "calls", "sms", "per_megabyte", "minPricePerMb")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val listOfCountryInZoneAdapter: JsonAdapter<List<RoamingRes.Zone.CountryInZone>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RoamingRes.Zone.CountryInZone::class.java), emptySet(), "countries")

  private val nullableInternetAdapter: JsonAdapter<RoamingRes.Zone.Internet?> =
      moshi.adapter(RoamingRes.Zone.Internet::class.java, emptySet(), "internet")

  /**
   * One adapter serves both calls and sms, since both are lists of RoamPackage.
   */
  private val listOfRoamPackageAdapter: JsonAdapter<List<RoamingRes.RoamPackage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RoamingRes.RoamPackage::class.java),
      emptySet(), "calls")

  private val nullablePerMegabyteAdapter: JsonAdapter<PerMegabyte?> =
      moshi.adapter(PerMegabyte::class.java, emptySet(), "perMegabyte")

  /**
   * Uses the boxed Float type so that this adapter can return null for an explicit JSON null.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "minPricePerMb")

  override fun fromJson(reader: JsonReader): RoamingRes.Zone {
    var name: String? = null
    var id: Int? = null
    var comment: String? = null
    var countries: List<RoamingRes.Zone.CountryInZone>? = null
    var internet: RoamingRes.Zone.Internet? = null
    var calls: List<RoamingRes.RoamPackage>? = null
    var sms: List<RoamingRes.RoamPackage>? = null
    var perMegabyte: PerMegabyte? = null
    var minPricePerMb: Float? = null
    // Tells an absent key apart from a key present with null, because both cases leave
    // minPricePerMb null.
    var minPricePerMb_set = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a non-null field fails here with the current path, not later
        // as a missing property.
        0 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'name' was null at ${reader.path}")
        1 -> id = intAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'id' was null at ${reader.path}")
        2 -> comment = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'comment' was null at ${reader.path}")
        3 -> countries = listOfCountryInZoneAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'countries' was null at ${reader.path}")
        // internet and perMegabyte accept null and stay null when their keys are absent, so
        // neither raises an error.
        4 -> internet = nullableInternetAdapter.fromJson(reader)
        5 -> calls = listOfRoamPackageAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'calls' was null at ${reader.path}")
        6 -> sms = listOfRoamPackageAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'sms' was null at ${reader.path}")
        7 -> perMegabyte = nullablePerMegabyteAdapter.fromJson(reader)
        8 -> {
          minPricePerMb = nullableFloatAdapter.fromJson(reader)
          minPricePerMb_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next name, so the loop
          // stays aligned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required local still null here means its key never appeared, and that throws a
    // JsonDataException naming the property; for example, an object without "sms" fails even when
    // every other key is present. minPricePerMb is left out of the constructor so its default
    // applies, and copy overrides it only when the flag is set.
    val zone = RoamingRes.Zone(
        name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
        id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
        comment = comment ?: throw JsonDataException(
            "Required property 'comment' missing at ${reader.path}"),
        countries = countries ?: throw JsonDataException(
            "Required property 'countries' missing at ${reader.path}"),
        internet = internet,
        calls = calls ?: throw JsonDataException("Required property 'calls' missing at ${reader.path}"),
        sms = sms ?: throw JsonDataException("Required property 'sms' missing at ${reader.path}"),
        perMegabyte = perMegabyte
    )
    // Keep the constructor default unless the key was present in the JSON.
    return zone.copy(minPricePerMb = if (minPricePerMb_set) minPricePerMb else zone.minPricePerMb)
  }

  /**
   * Throws on a null Zone, so callers holding a nullable value need nullSafe(). Whether null
   * internet, per_megabyte or minPricePerMb values appear in the output depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: RoamingRes.Zone?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("comment")
    stringAdapter.toJson(writer, value.comment)
    writer.name("countries")
    listOfCountryInZoneAdapter.toJson(writer, value.countries)
    writer.name("internet_package")
    nullableInternetAdapter.toJson(writer, value.internet)
    writer.name("calls")
    listOfRoamPackageAdapter.toJson(writer, value.calls)
    writer.name("sms")
    listOfRoamPackageAdapter.toJson(writer, value.sms)
    writer.name("per_megabyte")
    nullablePerMegabyteAdapter.toJson(writer, value.perMegabyte)
    writer.name("minPricePerMb")
    nullableFloatAdapter.toJson(writer, value.minPricePerMb)
    writer.endObject()
  }

  /**
   * The capacity of 40 is only an initial size for the builder that produces this adapter's debug
   * name.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RoamingRes.Zone").append(')') }
}
