/*
 * Turns ISO 8601 text into a Date by matching it whole and setting a strict calendar field by
 * field. It writes dates back in UTC with milliseconds.
 */
package com.norretra.next.environment.datasources

import com.squareup.moshi.JsonDataException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

/**
 * ISO 8601 dates as the server writes them: yyyy-MM-dd (midnight, local time) or
 * yyyy-MM-ddTHH:mm[:ss[.SSS]] with Z or an offset.
 */
object Iso8601Utils {
    private val iso = Regex("""(\d{4})-(\d{2})-(\d{2})(?:T(\d{2}):(\d{2})(?::(\d{2})(?:\.(\d{1,9}))?)?(Z|[+-]\d{2}(?::?\d{2})?))?""")

    fun parse(date: String): Date {
        val parts = iso.matchEntire(date)?.groupValues ?: throw JsonDataException("Not an ISO 8601 date: $date")
        // Group 8 is the zone: it is empty for a bare date, so local time applies; +03:00 becomes
        // GMT+03:00.
        val zone = when (val offset = parts[8]) {
            "" -> TimeZone.getDefault()
            "Z" -> TimeZone.getTimeZone("UTC")
            else -> TimeZone.getTimeZone("GMT$offset")
        }
        return GregorianCalendar(zone, Locale.US).apply {
            isLenient = false
            // clear() drops the calendar's current time first, and strict mode makes a month like
            // 13 throw when time is read. Months are 0-based, so 05 sets 4, and fractions keep
            // three digits: .5 gives 500 ms and .123456 gives 123.
            clear()
            set(parts[1].toInt(), parts[2].toInt() - 1, parts[3].toInt(),
                parts[4].toIntOrNull() ?: 0, parts[5].toIntOrNull() ?: 0, parts[6].toIntOrNull() ?: 0)
            set(Calendar.MILLISECOND, parts[7].padEnd(3, '0').take(3).toInt())
        }.time
    }

    fun format(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(date)
}
