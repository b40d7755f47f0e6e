/*
 * Helpers that turn JSON text into Kotlin values and back with Moshi. Each of the four string
 * helpers builds a new Moshi on every call, with Date read and written as RFC 3339 text. The two
 * type helpers only describe List<E>, so a Moshi held elsewhere can build the adapter.
 */
package com.norretra.next.environment.datasources

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.lang.reflect.ParameterizedType
import java.util.Date

/**
 * The reified default lets callers write moshi.listAdapter<Foo>(); a parameterized type is needed
 * because List::class.java alone erases the element type.
 */
inline fun <reified E> Moshi.listAdapter(
    elementType: Class<E> = E::class.java
): JsonAdapter<List<E>> {
    val type: ParameterizedType = Types.newParameterizedType(List::class.java, elementType)
    return adapter(type)
}

inline fun <reified E> listType(
    elementType: Class<E> = E::class.java
): ParameterizedType {
    return Types.newParameterizedType(List::class.java, elementType)
}

inline fun <reified T> fromJson(value: String): T {
    val moshi: Moshi = Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter())
        .build()
    // Moshi returns null for the JSON literal null, so !! turns that input into a
    // NullPointerException.
    return moshi.adapter(T::class.java).fromJson(value)!!
}

inline fun <reified T> toJson(value: T): String {
    val moshi: Moshi = Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter())
        .build()
    return moshi.adapter(T::class.java).toJson(value)
}

inline fun <reified T> toJsonL(value: List<T>, bl: (Moshi.Builder) -> Unit = {}): String {
    val moshi: Moshi = Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter())
        .build()
    return moshi.adapter<Any>(Types.newParameterizedType(List::class.java, T::class.java)).toJson(value)
}

inline fun <reified T> fromJsonL(value: String): List<T> {
    val moshi: Moshi = Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter())
        .build()
    return moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, T::class.java)).fromJson(value)!!
}
