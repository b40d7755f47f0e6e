/*
 * A named zone holding a mutable list of Product entries.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PackageZone(val name:String, val products: MutableList<Product>)
