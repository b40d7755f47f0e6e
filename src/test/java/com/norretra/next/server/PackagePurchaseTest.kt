package com.norretra.next.server

import com.norretra.next.AppTest
import com.norretra.next.data.ServiceReq
import org.junit.Assert.assertEquals
import org.junit.Test

/** Buying a package (POST products/) lowers the balance the dashboard reports, through the app's NextApi. */
class PackagePurchaseTest : AppTest() {

    private val api get() = appApi

    @Test
    fun buyingAPackageLowersTheBalanceAndAddsItsAllowance() {
        signIn()
        val before = api.getDashboardInfo().blockingGet()
        assertEquals("350,00", before.dashboard.balance)
        val pkg = before.products.single { it.code == "pkg_5gb" }
        assertEquals("300", pkg.value)
        val internet = before.dashboard.remaining.groups.internet!!

        api.enableService(ServiceReq(pkg.code)).blockingAwait()

        val after = api.getDashboardInfo().blockingGet().dashboard
        assertEquals("50,00", after.balance)
        assertEquals(internet.base!! + 5, after.remaining.groups.internet!!.base)
        assertEquals(internet.remain!! + 5, after.remaining.groups.internet!!.remain)
        assertEquals(50.0, server.state().balance(PHONE), 0.001)

        // Not enough left for another: refused, and the balance stays.
        val refused = refusal { api.enableService(ServiceReq(pkg.code)).blockingAwait() }
        assertEquals(400, refused.http)
        assertEquals("not_enough_money", refused.code)
        assertEquals("50,00", api.getDashboardInfo().blockingGet().dashboard.balance)
    }
}
