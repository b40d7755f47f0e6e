/*
 * Converts a Product to and from a JSON object with eight keys, where speed_type and period_type
 * may be null and the other six must be present and non-null. fromJson walks the object once,
 * matches each key against the fixed options list, and stores every value in a local variable. It
 * only builds the Product after endObject, when it checks that every required value was seen.
 * toJson writes the same eight keys in a fixed order, using the same three delegate adapters that
 * reading uses.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the 0 to 7
     * branches in fromJson. For example, "speed_type" is index 3 and goes to speedType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "code", "value", "speed_type", "period_type", "type", "unit", "period")
            private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
            /**
             * The boxed Int type lets this adapter hold null, so a JSON null for speed_type is
             * stored rather than rejected.
             */
            private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "speedType")
            private val nullablePackagePeriodTypeAdapter: JsonAdapter<PackagePeriodType?> = moshi.adapter(PackagePeriodType::class.java, emptySet(), "periodType")


            @Suppress("DEPRECATION")
        override fun fromJson(reader: JsonReader): Product? {
            // Every local starts as null, so after the loop a null required local means its key
            // never appeared.
            var name: String? = null
                    var code: String? = null
                    var value: String? = null
                    var speedType: Int? = null
                    var periodType: PackagePeriodType? = null
                    var type: String? = null
                    var unit: String? = null
                    var period: String? = null
                    reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    // An explicit JSON null for a required key fails here, straight away. If a key
                    // is repeated, the later value overwrites the earlier one.
                    0 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
                    1 -> code = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'code' was null at ${reader.path}")
                    2 -> value = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'value_' was null at ${reader.path}")
                    // speed_type and period_type have no null check, so both null and missing end
                    // up as null in the Product.
                    3 -> speedType = nullableIntAdapter.fromJson(reader)
                    4 -> periodType = nullablePackagePeriodTypeAdapter.fromJson(reader)
                    5 -> type = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'type' was null at ${reader.path}")
                    6 -> unit = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'unit' was null at ${reader.path}")
                    7 -> period = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'period' was null at ${reader.path}")
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        // An unknown key and its whole value, including any nested object or
                        // array, are consumed so the loop can carry on with the next key.
                        reader.skipValue()
            }
            }
            }
            // This consumes the closing brace, so the reader is positioned after this object when
            // fromJson returns.
            reader.endObject()
            // Required fields are checked in argument order. For example, {"name":"A","x":1} skips
            // x and then fails on the missing code.
            return Product(
            `name` = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
                    `code` = code ?: throw JsonDataException("Required property 'code' missing at ${reader.path}"),
                    `value` = value ?: throw JsonDataException("Required property 'value_' missing at ${reader.path}"),
                    `speedType` = speedType,

                    `periodType` = periodType,

                    `type` = type ?: throw JsonDataException("Required property 'type' missing at ${reader.path}"),
                    `unit` = unit ?: throw JsonDataException("Required property 'unit' missing at ${reader.path}"),
                    `period` = period ?: throw JsonDataException("Required property 'period' missing at ${reader.path}")
            )
        }

            override fun toJson(writer: JsonWriter, value: Product?) {
            if (value == null) {
                // A null Product is rejected, not written as JSON null. Wrapping the adapter with
                // nullSafe() lets callers write null instead.
                throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("name")
            stringAdapter.toJson(writer, value.name)
            writer.name("code")
            stringAdapter.toJson(writer, value.code)
            writer.name("value")
            stringAdapter.toJson(writer, value.value)
            // The nullable fields are always passed to their adapters. Whether a null value leaves
            // its key in the output depends on the writer's serializeNulls setting.
            writer.name("speed_type")
            nullableIntAdapter.toJson(writer, value.speedType)
            writer.name("period_type")
            nullablePackagePeriodTypeAdapter.toJson(writer, value.periodType)
            writer.name("type")
            stringAdapter.toJson(writer, value.type)
            writer.name("unit")
            stringAdapter.toJson(writer, value.unit)
            writer.name("period")
            stringAdapter.toJson(writer, value.period)
            writer.endObject()
        }

            /**
             * This label only identifies the adapter, for example in logs and error output.
             */
            override fun toString(): String = "GeneratedJsonAdapter(Product)"

            }
