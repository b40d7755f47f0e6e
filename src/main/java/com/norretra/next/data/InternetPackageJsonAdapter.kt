/*
 * Parses and emits InternetPackage JSON, requiring base, remain and unit to be present and
 * non-null while renewal_within may be missing or null. Each field is first gathered into a
 * nullable local during a single pass over the object. The required fields are checked only after
 * endObject, so a missing key is reported with the path after the object closes. toJson writes all
 * four keys in declaration order.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class InternetPackageJsonAdapter(moshi: Moshi) : JsonAdapter<InternetPackage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("base", "remain", "unit",
        "renewal_within")

    /**
     * The name argument is "base", but this one adapter is shared by both base and remain.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
        emptySet(), "base")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "unit")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "renewalWithin")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("InternetPackage").append(')') }

    override fun fromJson(reader: JsonReader): InternetPackage {
        var base: Float? = null
        var remain: Float? = null
        var unit: String? = null
        var renewalWithin: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for base fails here with the current path, rather than
                    // later as a missing key.
                    base = floatAdapter.fromJson(reader) ?: throw JsonDataException(
                            "Non-null value 'base' was null at ${reader.path}")
                }
                1 -> {
                    remain = floatAdapter.fromJson(reader) ?: throw JsonDataException(
                            "Non-null value 'remain' was null at ${reader.path}")
                }
                2 -> {
                    unit = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                            "Non-null value 'unit' was null at ${reader.path}")
                }
                // A null or absent renewal_within is accepted and passed through as null.
                3 -> renewalWithin = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the name and then the value keeps the reader aligned when unknown
                    // keys appear.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that was never seen leaves its local null, so an object holding only base and
        // remain, for example, throws for unit here.
        return InternetPackage(
            base = base ?: throw JsonDataException("Required property 'base' missing at ${reader.path}"),
            remain = remain ?: throw JsonDataException("Required property 'remain' missing at ${reader.path}"),
            unit = unit ?: throw JsonDataException("Required property 'unit' missing at ${reader.path}"),
            renewalWithin = renewalWithin
        )
    }

    override fun toJson(writer: JsonWriter, value: InternetPackage?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        floatAdapter.toJson(writer, value.base)
        writer.name("remain")
        floatAdapter.toJson(writer, value.remain)
        writer.name("unit")
        stringAdapter.toJson(writer, value.unit)
        writer.name("renewal_within")
        nullableStringAdapter.toJson(writer, value.renewalWithin)
        writer.endObject()
    }
}
