/*
 * Converts SettingRest to and from a JSON object with six optional keys. fromJson walks the object
 * once, matches each key to its index in the options table, decodes the value with one of three
 * nullable adapters and records that the key was seen. It then copies a default SettingRest,
 * replacing only the properties whose keys were seen. toJson writes all six keys in a fixed order
 * through the same adapters, which are resolved once from the constructor's Moshi and reused on
 * every call.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SettingRestJsonAdapter(moshi: Moshi) : JsonAdapter<SettingRest>() {
    /**
     * selectName returns a key's position in this list, so this order must match the branch
     * numbers 0 to 5 in fromJson; for example "spendings_amount" is position 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "send_paychecks", "email_for_detalization", "spendings_notification", "spendings_amount", "spendings_notification_display")

    /**
     * Shared by all three String? properties, so the property name passed here is only the first
     * of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * javaObjectType asks for the boxed type, so a JSON null decodes to null instead of failing;
     * the Int adapter below works the same way.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "send_paychecks")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "spendings_amount")

    override fun fromJson(reader: JsonReader): SettingRest {
        var email: String? = null
        // Each flag tells a key sent as JSON null apart from an absent key. For {"email": null},
        // email stays null but its flag becomes true, so the result gets null rather than the
        // default.
        var emailParameterSet = false
        var sendPaychecks: Boolean? = null
        var sendPaychecksParameterSet = false
        var emailForDetalization: String? = null
        var emailForDetalizationParameterSet = false
        var spendingsNotification: Boolean? = null
        var spendingsNotificationParameterSet = false
        var spendingsAmount: Int? = null
        var spendingsAmountParameterSet = false
        var spendingsNotificationDisplay: String? = null
        var spendingsNotificationDisplayParameterSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    emailParameterSet = true
                }
                1 -> {
                    sendPaychecks = nullableBooleanAdapter.fromJson(reader)
                    sendPaychecksParameterSet = true
                }
                2 -> {
                    emailForDetalization = nullableStringAdapter.fromJson(reader)
                    emailForDetalizationParameterSet = true
                }
                3 -> {
                    spendingsNotification = nullableBooleanAdapter.fromJson(reader)
                    spendingsNotificationParameterSet = true
                }
                4 -> {
                    spendingsAmount = nullableIntAdapter.fromJson(reader)
                    spendingsAmountParameterSet = true
                }
                5 -> {
                    spendingsNotificationDisplay = nullableStringAdapter.fromJson(reader)
                    spendingsNotificationDisplayParameterSet = true
                }
            }
        }
        reader.endObject()
        // Properties absent from the JSON keep the SettingRest defaults
        val result = SettingRest()
        // copy receives its arguments by position, so they must follow the order of SettingRest's
        // constructor parameters; three of them are String? and could be swapped without a compile
        // error.
        return result.copy(
                if (emailParameterSet) email else result.email,
                if (sendPaychecksParameterSet) sendPaychecks else result.send_paychecks,
                if (emailForDetalizationParameterSet) emailForDetalization else result.email_for_detalization,
                if (spendingsNotificationParameterSet) spendingsNotification else result.spendings_notification,
                if (spendingsAmountParameterSet) spendingsAmount else result.spendings_amount,
                if (spendingsNotificationDisplayParameterSet) spendingsNotificationDisplay else result.spendings_notification_display)
    }

    override fun toJson(writer: JsonWriter, value: SettingRest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each of the six keys is named on every call, whatever its value.
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("send_paychecks")
        nullableBooleanAdapter.toJson(writer, value.send_paychecks)
        writer.name("email_for_detalization")
        nullableStringAdapter.toJson(writer, value.email_for_detalization)
        writer.name("spendings_notification")
        nullableBooleanAdapter.toJson(writer, value.spendings_notification)
        writer.name("spendings_amount")
        nullableIntAdapter.toJson(writer, value.spendings_amount)
        writer.name("spendings_notification_display")
        nullableStringAdapter.toJson(writer, value.spendings_notification_display)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SettingRest)"
}
