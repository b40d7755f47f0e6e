/*
 * Converts between TariffServicesRest and JSON with Moshi, handing each list to a Moshi adapter
 * for lists of TariffRest or ServiceRest. Reading walks the object's keys once, keeps the last
 * value seen for each known key and skips all others. The object is built only after the closing
 * brace, so a missing or null list fails with JsonDataException. Writing emits both keys in a
 * fixed order and rejects a null value.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class TariffServicesRestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TariffServicesRest>() {
  /**
   * Index order matters: selectName returns 0 for tariffs and 1 for services, and the when
   * branches in fromJson rely on those numbers.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tariffs", "services")

  private val listOfTariffRestAdapter: JsonAdapter<List<TariffRest>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TariffRest::class.java), emptySet(),
      "tariffs")

  private val listOfServiceRestAdapter: JsonAdapter<List<ServiceRest>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ServiceRest::class.java), emptySet(),
      "services")

  public override fun toString(): String = "GeneratedJsonAdapter(TariffServicesRest)"

  public override fun fromJson(reader: JsonReader): TariffServicesRest {
    var tariffs: List<TariffRest>? = null
    var services: List<ServiceRest>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier list; two tariffs keys, for example, keep only the
      // second.
      when (reader.selectName(options)) {
        0 -> {
          // tariffs was declared non-null so failure to parse JSON will throw an exception.
          tariffs = listOfTariffRestAdapter.fromJson(reader) ?: throw
              JsonDataException("Non-null value 'tariffs' was null at ${reader.path}")
        }
        1 -> {
          // services was declared non-null so failure to parse JSON will throw an exception.
          services = listOfServiceRestAdapter.fromJson(reader) ?: throw
              JsonDataException("Non-null value 'services' was null at ${reader.path}")
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both lists are checked only here, so an object like {"tariffs": []} fails on services after
    // the whole object has been consumed.
    return TariffServicesRest(
        tariffs = tariffs ?: throw JsonDataException("Required property 'tariffs' missing at ${reader.path}"),
        services = services ?: throw JsonDataException("Required property 'services' missing at ${reader.path}")
    )
  }

  public override fun toJson(writer: JsonWriter, value: TariffServicesRest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tariffs")
    listOfTariffRestAdapter.toJson(writer, value.tariffs)
    writer.name("services")
    listOfServiceRestAdapter.toJson(writer, value.services)
    writer.endObject()
  }
}
