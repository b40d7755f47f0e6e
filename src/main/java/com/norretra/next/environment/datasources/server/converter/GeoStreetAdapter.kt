/*
 * Reads a geocoder JSON answer as a loose tree of maps and lists. It walks the tree by key to each
 * found object's address components, and yields a street plus an optional house per object;
 * writing is not supported.
 */
package com.norretra.next.environment.datasources.server.converter

import com.norretra.next.data.GeoStreet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Reads the geocoder's answer (response.GeoObjectCollection.featureMember[].GeoObject) into the
 * streets it found, with the house where the address has one. Objects without a street are left
 * out.
 */
class GeoStreetAdapter : JsonAdapter<MutableList<GeoStreet>>() {

    override fun fromJson(reader: JsonReader): MutableList<GeoStreet> {
        // A missing step or a node of another type anywhere on the path yields an empty list, not
        // an error.
        val members = (reader.readJsonValue() as? Map<*, *>)
            ?.path("response", "GeoObjectCollection", "featureMember") as? List<*> ?: emptyList<Any>()
        return members.mapNotNullTo(mutableListOf()) { member ->
            val components = (member as? Map<*, *>)?.path(
                "GeoObject", "metaDataProperty", "GeocoderMetaData", "Address", "Components"
            ) as? List<*> ?: return@mapNotNullTo null
            fun part(kind: String) = components.filterIsInstance<Map<*, *>>()
                .firstOrNull { it["kind"] == kind }?.get("name") as? String
            // Splits at the first 'к': "12к3" gives 12 and 3, and without that letter the second
            // part is null.
            val house = part("house")?.split('к', limit = 2)
            part("street")?.let { GeoStreet(it, house?.first(), house?.getOrNull(1)) }
        }
    }

    override fun toJson(writer: JsonWriter, value: MutableList<GeoStreet>?) {
        throw UnsupportedOperationException("Geocoder answers are only read")
    }

    /**
     * Folding through the keys gives null as soon as a node is not a map.
     */
    private fun Map<*, *>.path(vararg keys: String): Any? =
        keys.fold(this as Any?) { node, key -> (node as? Map<*, *>)?.get(key) }
}
