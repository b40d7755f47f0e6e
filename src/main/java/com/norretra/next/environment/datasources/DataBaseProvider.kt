/*
 * Supplies the app's Room database, stored under the name "next"; on a schema change with no
 * migration path, Room drops and recreates the tables and loses stored rows. Each get() call
 * builds a new instance.
 */
package com.norretra.next.environment.datasources

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import toothpick.ProvidesSingletonInScope

@Singleton
@ProvidesSingletonInScope
class DataBaseProvider @Inject constructor(
    private val application: Application
) : Provider<AppDatabase> {

    override fun get(): AppDatabase {
        return Room.databaseBuilder(
            application.applicationContext,
            AppDatabase::class.java,
            "next"
        ).fallbackToDestructiveMigration().build()
    }
}
