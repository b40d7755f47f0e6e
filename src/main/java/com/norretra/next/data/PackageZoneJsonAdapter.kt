/*
 * Converts PackageZone to and from a JSON object with a name string and a products array. fromJson
 * collects both keys in any order and skips unknown ones. It builds the zone after endObject only
 * if both keys were present and non-null. toJson writes name, then products. The list adapter is
 * resolved once from the supplied Moshi for a List of Product, so element handling is whatever
 * that Moshi provides for Product.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATED_JAVA_ANNOTATION")
internal class PackageZoneJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PackageZone>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "products")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * The parameterized type asks Moshi for a collection adapter. The cast only states the element
     * type already requested; at runtime it checks just JsonAdapter, because generics are erased.
     */
    private val listOfProductAdapter: JsonAdapter<MutableList<Product>> =
            (moshi.adapter<MutableList<Product>>(Types.newParameterizedType(MutableList::class.java, Product::class.java),
            emptySet(), "products") as JsonAdapter<MutableList<Product>>)

    override fun fromJson(reader: JsonReader): PackageZone {
        var name: String? = null
        var products: MutableList<Product>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
                // An empty array yields an empty list and passes; only a JSON null or a non-array
                // value fails.
                1 -> products = listOfProductAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'products' was null at " +
                                "${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PackageZone(
                name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
                products = products ?: throw JsonDataException("Required property 'products' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: PackageZone?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("products")
        listOfProductAdapter.toJson(writer, value.products)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PackageZone)"
}
