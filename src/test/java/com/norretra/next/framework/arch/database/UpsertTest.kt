/*
 * Checks the upsert helpers of the in-memory Room database on two DAOs. First the settings row is
 * inserted, then replaced, and its Flowable emits the new row. Then a list upsert on the
 * additional-numbers DAO is expected to leave only the rows of the latest list. Each test builds a
 * fresh database in open and closes it in close, so no rows carry over from one test to the next.
 */
package com.norretra.next.framework.arch.database

import android.app.Application
import androidx.room.Room
import com.norretra.next.data.SettingEntity
import com.norretra.next.data.additionalnumbers.AdditionalNumbersEntity
import com.norretra.next.environment.datasources.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpsertTest {
    private lateinit var db: AppDatabase

    private val settings = SettingEntity("a@example.com", true, null, false, null, null)

    @Before
    fun open() {
        // allowMainThreadQueries lets the blocking DAO calls run on the test's thread, since Room
        // otherwise rejects queries made on the main thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() = db.close()

    @Test
    fun upsertInsertsThenUpdatesAndTheFlowableEmits() {
        val dao = db.settingDao()
        dao.upsert(settings)
        assertEquals(settings, dao.maybe().blockingGet())

        // Subscribing and waiting for the first emission before the change makes emission index 1
        // the one caused by the upsert, not the initial row.
        val watched = dao.subscribe().test()
        watched.awaitCount(1)
        val changed = settings.copy(email = "b@example.com", spendings_amount = 300)
        // This goes through the top-level upsert with the DAO, unlike the DAO's own upsert used
        // for the first insert.
        upsert(dao, changed)
        assertEquals(changed, dao.maybe().blockingGet())
        watched.awaitCount(2).assertValueAt(1, changed)
        watched.dispose()
    }

    @Test
    fun listUpsertMirrorsTheList() {
        val dao = db.additionalNumbersDao()
        val a = AdditionalNumbersEntity("A", "79000000001", "t1", false)
        val b = AdditionalNumbersEntity("B", "79000000002", "t2", false)
        dao.upsert(listOf(a, b))
        // The second list holds only B, renamed; the assertions below expect A to be gone from the
        // subscribed list and B's name replaced.
        dao.upsert(listOf(b.copy(additionalName = "B2")))
        // current is set after the upsert, so both expected values carry current = true.
        dao.updateCurrentPhone(b.phone)
        assertEquals(b.copy(additionalName = "B2", current = true), dao.getAdditionalCurrentNumber())
        assertEquals(listOf(b.copy(additionalName = "B2", current = true)), dao.subscribe().blockingFirst())
    }
}
