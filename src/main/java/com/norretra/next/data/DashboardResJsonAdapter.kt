/*
 * Converts between JSON objects and DashboardRes values, reading a "dashboard" object and a
 * "products" array. Nested values go to adapters for DashboardRest and for a list of Product, both
 * resolved once from the constructor's Moshi. Reading collects both values into nullable locals
 * and skips unknown keys. It throws JsonDataException when either key is null or missing. Writing
 * rejects a null value and emits both keys in order.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DashboardResJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DashboardRes>() {
  /**
   * Index 0 is dashboard and 1 is products, matching the branches in fromJson; reordering these
   * breaks that mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dashboard", "products")

  private val dashboardRestAdapter: JsonAdapter<DashboardRest> =
      moshi.adapter<DashboardRest>(DashboardRest::class.java, emptySet(), "dashboard")

  /**
   * Types.newParameterizedType builds the List<Product> type, so Moshi supplies a list adapter
   * whose elements go through the Product adapter rather than one for a raw List.
   */
  private val listOfProductAdapter: JsonAdapter<List<Product>> =
      moshi.adapter<List<Product>>(Types.newParameterizedType(List::class.java, Product::class.java),
      emptySet(), "products")

  override fun fromJson(reader: JsonReader): DashboardRes? {
    var dashboard: DashboardRest? = null
    var products: List<Product>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> dashboard = dashboardRestAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'dashboard' was null at " + reader.path)
        1 -> products = listOfProductAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'products' was null at " + reader.path)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both properties are required: input like {"dashboard":{...}} reaches here with products
    // unset and throws "Required property 'products' missing".
    return DashboardRes(
        dashboard = dashboard ?: throw JsonDataException(
            "Required property 'dashboard' missing at " + reader.path),
        products = products ?: throw JsonDataException(
            "Required property 'products' missing at " + reader.path)
    )
  }

  override fun toJson(writer: JsonWriter, value: DashboardRes?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dashboard")
    dashboardRestAdapter.toJson(writer, value.dashboard)
    writer.name("products")
    listOfProductAdapter.toJson(writer, value.products)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("DashboardRes").append(')')
    }
}
