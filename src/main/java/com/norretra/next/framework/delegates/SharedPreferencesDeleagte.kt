/*
 * Builds property delegates backed by SharedPreferences, one factory per stored type. Each factory
 * passes typed read and write lambdas to one private builder. Every get reads the stored value and
 * falls back to the given default. Every set writes through a new editor and applies it.
 */
package com.norretra.next.framework.delegates

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun SharedPreferences.int(def: Int = 0, key: String? = null) =
    delegate(
        this,
        def,
        key,
        { preferences, key, def -> preferences.getInt(key, def) },
        { editor, key, value -> editor.putInt(key, value) }
    )

fun SharedPreferences.long(def: Long = 0L, key: String? = null) =
    delegate(
        this,
        def,
        key,
        { preferences, key, def -> preferences.getLong(key, def) },
        { editor, key, value -> editor.putLong(key, value) }
    )

fun SharedPreferences.float(def: Float = 0f, key: String? = null) =
    delegate(
        this,
        def,
        key,
        { preferences, key, def -> preferences.getFloat(key, def) },
        { editor, key, value -> editor.putFloat(key, value) }
    )

fun SharedPreferences.boolean(def: Boolean = false, key: String? = null) =
    delegate(
        this,
        def,
        key,
        { preferences, key, def -> preferences.getBoolean(key, def) },
        { editor, key, value -> editor.putBoolean(key, value) }
    )

fun SharedPreferences.stringSet(
    def: Set<String> = emptySet(),
    key: String? = null
) = delegate(
    this,
    def,
    key,
    { preferences, key, def -> preferences.getStringSet(key, def)!! },
    { editor, key, value -> editor.putStringSet(key, value) }
)

fun SharedPreferences.string(def: String = "", key: String? = null) = delegate(
    this,
    def,
    key,
    { preferences, key, def -> preferences.getString(key, def)!! },
    { editor, key, value -> editor.putString(key, value) }
)

// The property name is used as the preference key when no key is given.
private inline fun <T : Any> delegate(
    preferences: SharedPreferences,
    defaultValue: T,
    key: String? = null,
    crossinline getter: (preferences: SharedPreferences, key: String, def: T) -> T,
    crossinline setter: (editor: SharedPreferences.Editor, key: String, value: T) -> SharedPreferences.Editor
): ReadWriteProperty<Any, T> = object : ReadWriteProperty<Any, T> {
    // Nothing is cached, so each read goes back to preferences. For example, prefs.int(5) on a key
    // that was never set returns 5.
    override fun getValue(thisRef: Any, property: KProperty<*>) =
        getter(preferences, key ?: property.name, defaultValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        // apply() updates the in-memory values at once and writes to disk in the background,
        // without blocking the caller.
        setter(preferences.edit(), key ?: property.name, value).apply()
    }
}
