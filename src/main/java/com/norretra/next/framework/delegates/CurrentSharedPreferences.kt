package com.norretra.next.framework.delegates

import android.content.SharedPreferences

/**
 * SharedPreferences that asks source for the preferences at every call, so a property delegate made
 * once (in an object) reads and writes the preferences bound now, not those bound when it was made:
 * a new injection (a new start of the app) is followed at once.
 */
class CurrentSharedPreferences(private val source: () -> SharedPreferences) : SharedPreferences {
    override fun getAll(): MutableMap<String, *> = source().all
    override fun getString(key: String?, defValue: String?): String? = source().getString(key, defValue)
    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String>? =
        source().getStringSet(key, defValues)
    override fun getInt(key: String?, defValue: Int): Int = source().getInt(key, defValue)
    override fun getLong(key: String?, defValue: Long): Long = source().getLong(key, defValue)
    override fun getFloat(key: String?, defValue: Float): Float = source().getFloat(key, defValue)
    override fun getBoolean(key: String?, defValue: Boolean): Boolean = source().getBoolean(key, defValue)
    override fun contains(key: String?): Boolean = source().contains(key)
    override fun edit(): SharedPreferences.Editor = source().edit()
    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) =
        source().registerOnSharedPreferenceChangeListener(listener)
    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) =
        source().unregisterOnSharedPreferenceChangeListener(listener)
}
