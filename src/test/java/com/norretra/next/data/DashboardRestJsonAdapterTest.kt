/*
 * Feeds hand-written dashboard JSON to DashboardRestJsonAdapter: a full answer must map onto its
 * fields, and one missing a required field must fail with a JsonDataException that names it.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DashboardRestJsonAdapterTest {

    private val adapter = DashboardRestJsonAdapter(Moshi.Builder().build())

    /**
     * A full tariff object shared by both answers, so only the fields under test differ.
     */
    private val tariff = """{"name":"Лайт","code":"light","order":1,"description":"","active":true,"status":"on","id":"light"}"""

    @Test
    fun readsTheDashboardAnswer() {
        val json = """{"balance":"350.50","calls":[{"name":"Звонки","value":"1.5","unit":"мин","period":null,"currency":"₽"}],
            "remaining":{"groups":{"internet":{"base":10.0,"remain":4.5,"unit":"ГБ"},"calls":{"base":300.0,"remain":120.0,"unit":"мин"},"sms":null}},
            "invites":{"link_text":"Пригласить","amount":"3"},"roaming":null,"tariff":$tariff}"""
        val dashboard = adapter.fromJson(json)!!
        assertEquals("350.50", dashboard.balance)
        // The JSON has no top-level currency; the only ₽ is in the calls entry, and the test
        // expects it on dashboard.currency.
        assertEquals("₽", dashboard.currency)
        assertEquals(4.5f, dashboard.remaining.groups.internet!!.remain)
        assertNull(dashboard.remaining.groups.sms)
        assertEquals(ServiceStatus.ON, dashboard.tariff.status)
        assertEquals("3", dashboard.invites!!.amount)
    }

    @Test
    fun refusesAnAnswerWithoutARequiredField() {
        val json = """{"balance":"10","calls":[],"tariff":$tariff}"""
        val error = try { adapter.fromJson(json); null } catch (e: JsonDataException) { e }
        // The answer lacks remaining, and the message must name that field in quotes.
        assertTrue(error!!.message!!.contains("'remaining'"))
    }
}
