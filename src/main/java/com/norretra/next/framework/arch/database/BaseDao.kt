package com.norretra.next.framework.arch.database

/**
 * The writes every Room DAO of the app offers for its entity.
 */
interface BaseDao<T> {
    fun insert(t: T)

    fun insert(vararg t: T)

    /**
     * Returns the new row id, or -1 when a row with the same key is already there.
     */
    fun insertIgnore(t: T): Long

    fun insertIgnore(vararg t: T): List<Long>

    fun delete(t: T)

    fun update(t: T)

    fun updateIgnore(t: T)

    fun updateIgnore(vararg t: T)

    /**
     * Each item goes through the vararg upsert below, one insert or update per item.
     */
    fun upsert(entity: List<@JvmSuppressWildcards T>) {
        entity.forEach { upsert(it) }
    }
}

/**
 * Inserts the rows that are new and updates those already stored.
 */
fun <T> BaseDao<T>.upsert(vararg entity: T) {
    // Relies on insertIgnore returning -1 for a stored key. The update then overwrites that row
    // with the entity.
    entity.forEach { if (insertIgnore(it) == -1L) update(it) }
}

/**
 * The same upsert with the DAO as first argument; its JVM name differs because the extension above
 * compiles to the same static signature.
 */
@JvmName("upsertInto")
fun <T> upsert(dao: BaseDao<T>, vararg entity: T) = dao.upsert(*entity)
