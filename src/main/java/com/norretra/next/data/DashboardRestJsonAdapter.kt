/*
 * Converts between JSON objects and DashboardRest by hand with Moshi. fromJson reads keys in any
 * order into local nullable slots and hands each value to a per-type adapter fetched once at
 * construction. It then checks the required fields while building the object. toJson writes every
 * field back under the same snake_case keys, and fromJson skips unknown keys.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Moshi adapter for [DashboardRest]. A missing `currency` falls back to the
 * data class default.
 */
class DashboardRestJsonAdapter(moshi: Moshi) : JsonAdapter<DashboardRest>() {

    /**
     * Key table for selectName: each name's index is its branch number in fromJson, so reordering
     * or inserting entries must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "balance",
        "currency",
        "free_usage_until",
        "payment_notification",
        "calls",
        "remaining",
        "invites",
        "packages_update",
        "roaming",
        "tariff"
    )
    /**
     * Shared by balance and currency; a null it returns is turned into an error by the checks in
     * fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "balance")
    /**
     * Reused for both nullable string fields, freeUsageUntil and packagesUpdate.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "freeUsageUntil")
    private val nullablePaymentNotificationAdapter: JsonAdapter<PaymentNotification?> =
        moshi.adapter(PaymentNotification::class.java, emptySet(), "paymentNotification")
    /**
     * Built from the parameterized List<Call> type so Moshi resolves the element adapter for Call.
     */
    private val listOfCallAdapter: JsonAdapter<List<Call>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Call::class.java), emptySet(), "calls")
    private val remainingAdapter: JsonAdapter<Remaining> =
        moshi.adapter(Remaining::class.java, emptySet(), "remaining")
    private val nullableInvitesAdapter: JsonAdapter<Invites?> =
        moshi.adapter(Invites::class.java, emptySet(), "invites")
    private val nullableRoamingAdapter: JsonAdapter<Roaming?> =
        moshi.adapter(Roaming::class.java, emptySet(), "roaming")
    private val serviceEntityAdapter: JsonAdapter<ServiceEntity> =
        moshi.adapter(ServiceEntity::class.java, emptySet(), "tariff")

    /**
     * Each key fills its slot, so a repeated key overwrites the earlier value and the last
     * occurrence wins.
     */
    override fun fromJson(reader: JsonReader): DashboardRest {
        // All slots start null, so after the loop null means the key never appeared or, for
        // nullable fields, held JSON null.
        var balance: String? = null
        var currency: String? = null
        var freeUsageUntil: String? = null
        var paymentNotification: PaymentNotification? = null
        var calls: List<Call>? = null
        var remaining: Remaining? = null
        var invites: Invites? = null
        var packagesUpdate: String? = null
        var roaming: Roaming? = null
        var tariff: ServiceEntity? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not in the table,
            // whose name and whole value are then skipped.
            when (reader.selectName(options)) {
                0 -> { balance = stringAdapter.fromJson(reader) ?: throw nonNull("balance", reader) }
                // An explicit "currency": null fails here with a path such as $.currency, while an
                // absent key falls back to the default below.
                1 -> { currency = stringAdapter.fromJson(reader) ?: throw nonNull("currency", reader) }
                2 -> freeUsageUntil = nullableStringAdapter.fromJson(reader)
                3 -> paymentNotification = nullablePaymentNotificationAdapter.fromJson(reader)
                4 -> { calls = listOfCallAdapter.fromJson(reader) ?: throw nonNull("calls", reader) }
                5 -> { remaining = remainingAdapter.fromJson(reader) ?: throw nonNull("remaining", reader) }
                6 -> invites = nullableInvitesAdapter.fromJson(reader)
                7 -> packagesUpdate = nullableStringAdapter.fromJson(reader)
                8 -> roaming = nullableRoamingAdapter.fromJson(reader)
                9 -> { tariff = serviceEntityAdapter.fromJson(reader) ?: throw nonNull("tariff", reader) }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        // Closes the object before building the result so the reader sits past it for the caller.
        reader.endObject()

        // Required fields are checked in argument order, so an object holding only balance fails
        // on calls first; the currency fallback matches the data class default.
        return DashboardRest(
            balance = balance ?: throw missingProperty("balance", reader),
            currency = currency ?: "₽",
            freeUsageUntil = freeUsageUntil,
            paymentNotification = paymentNotification,
            calls = calls ?: throw missingProperty("calls", reader),
            remaining = remaining ?: throw missingProperty("remaining", reader),
            invites = invites,
            packagesUpdate = packagesUpdate,
            roaming = roaming,
            tariff = tariff ?: throw missingProperty("tariff", reader)
        )
    }

    /**
     * Writes all ten keys in the same order as options, passing nullable fields to their adapters
     * even when null.
     */
    override fun toJson(writer: JsonWriter, value: DashboardRest?) {
        // Accepts only non-null values; callers that need null must wrap the adapter with
        // nullSafe().
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("balance"); stringAdapter.toJson(writer, value.balance)
        writer.name("currency"); stringAdapter.toJson(writer, value.currency)
        writer.name("free_usage_until"); nullableStringAdapter.toJson(writer, value.freeUsageUntil)
        writer.name("payment_notification"); nullablePaymentNotificationAdapter.toJson(writer, value.paymentNotification)
        writer.name("calls"); listOfCallAdapter.toJson(writer, value.calls)
        writer.name("remaining"); remainingAdapter.toJson(writer, value.remaining)
        writer.name("invites"); nullableInvitesAdapter.toJson(writer, value.invites)
        writer.name("packages_update"); nullableStringAdapter.toJson(writer, value.packagesUpdate)
        writer.name("roaming"); nullableRoamingAdapter.toJson(writer, value.roaming)
        writer.name("tariff"); serviceEntityAdapter.toJson(writer, value.tariff)
        writer.endObject()
    }

    /**
     * Label returned when the adapter is printed or logged.
     */
    override fun toString(): String = "GeneratedJsonAdapter(DashboardRest)"

    /**
     * Error for a key present with JSON null where the field is non-null; reader.path points at
     * that value.
     */
    private fun nonNull(prop: String, reader: JsonReader): JsonDataException =
        JsonDataException("Non-null value '$prop' was null at ${reader.path}")

    /**
     * Error for a required key absent from the object; it is built after endObject, so the path is
     * read once the object is closed.
     */
    private fun missingProperty(prop: String, reader: JsonReader): JsonDataException =
        JsonDataException("Required property '$prop' missing at ${reader.path}")
}
