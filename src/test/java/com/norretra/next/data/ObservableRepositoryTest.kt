package com.norretra.next.data

import com.norretra.next.AppTest
import com.norretra.next.NextApplication
import com.norretra.next.data.dashboard.DashboardRepo
import com.norretra.next.data.promo.PromoRepo
import com.norretra.next.environment.Prefs
import com.norretra.next.environment.datasources.AppDatabase
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import toothpick.Toothpick
import java.util.concurrent.TimeUnit

/**
 * An ObservableRepository's reload hands the server's answer to its subscribers and stores it in the
 * database, with the app's own repositories, database and API from the app scope.
 */
class ObservableRepositoryTest : AppTest() {

    /**
     * Each access opens the scope again; Toothpick returns the already open app scope.
     */
    private val scope get() = Toothpick.openScope(NextApplication.appScope)
    private val db get() = scope.getInstance(AppDatabase::class.java)

    @Test
    fun dashboardReloadReachesSubscribersAndTheDatabase() {
        signIn()
        val repo = scope.getInstance(DashboardRepo::class.java)
        assertSame("one repository for the app", repo, scope.getInstance(DashboardRepo::class.java))
        // Subscribed before the reload, so the first answer is recorded as value 0.
        val subscriber = repo.subject.test()
        // Taken before the reload, so a lastUpdated written by it cannot be earlier.
        val before = System.currentTimeMillis()

        val loaded = repo.reload().blockingGet()
        assertEquals("350,00", loaded.dashboard.balance)
        subscriber.awaitCount(1).assertValueAt(0, loaded)
        assertEquals(loaded, stored { db.dashboardDao().subscribe() })
        assertTrue("the time of the update is kept", Prefs.Dashboard.lastUpdated >= before)
        // Lets the database's re-emission arrive now, so it cannot be taken for the second value.
        echoPasses()

        // The server's state changes: the next reload hands on the new answer and replaces the stored one.
        synchronized(server.state()) { server.state().subscriber(PHONE).balance = 12.5 }
        val reloaded = repo.reload().blockingGet()
        assertEquals("12,50", reloaded.dashboard.balance)
        subscriber.awaitCount(2).assertValueAt(1, reloaded)
        assertEquals(reloaded, stored { db.dashboardDao().subscribe() })

        // Neither the database's echo of an answer nor an equal answer is handed on twice.
        repo.reload().blockingGet()
        echoPasses()
        subscriber.assertValues(loaded, reloaded)
        subscriber.dispose()
    }

    @Test
    fun promoReloadReachesSubscribersAndTheDatabase() {
        signIn()
        val repo = scope.getInstance(PromoRepo::class.java)
        val subscriber = repo.subject.test()
        val loaded = repo.reload().blockingGet()
        assertEquals("Next", loaded.tariff)
        assertEquals(server.state().subscriber(PHONE).invites.map { it.code }, loaded.codes.map { it.code })
        subscriber.awaitCount(1).assertValueAt(0, loaded)
        assertEquals(loaded, stored { db.promoDao().subscribe() })
        echoPasses()

        // Sending an invite changes the answer; the reload brings the new status everywhere.
        val code = loaded.codes.first { it.status == 0 }.code
        repo.shareCode(code).blockingAwait()
        val reloaded = repo.reload().blockingGet()
        assertEquals(1, reloaded.codes.first { it.code == code }.status)
        subscriber.awaitCount(2).assertValueAt(1, reloaded)
        assertEquals(reloaded, stored { db.promoDao().subscribe() })
        echoPasses()
        subscriber.assertValues(loaded, reloaded)
        subscriber.dispose()
    }

    @Test
    fun aRepositoryStartsFromWhatTheDatabaseHolds() {
        signIn()
        val loaded = scope.getInstance(DashboardRepo::class.java).reload().blockingGet()
        // A repository made afresh (as after a restart) gets the stored dashboard before any reload.
        val fresh = DashboardRepo(db, scope.getInstance(com.norretra.next.environment.datasources.NextApi::class.java))
        // The timeout makes a missing stored value fail instead of blocking the test.
        assertEquals(loaded, fresh.subject.timeout(5, TimeUnit.SECONDS).blockingFirst())
    }

    /** Gives the database's echo of the last write time to come back to the repository. */
    private fun echoPasses() = Thread.sleep(300)

    /** What the DAO's stream holds now, read off the main thread. */
    private fun <T> stored(stream: () -> io.reactivex.Flowable<T>): T =
        stream().subscribeOn(Schedulers.io()).timeout(5, TimeUnit.SECONDS).blockingFirst()
}
