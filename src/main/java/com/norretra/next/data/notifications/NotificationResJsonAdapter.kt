/*
 * Converts NotificationRes to and from JSON by dispatching on the seven wire keys. The constructor
 * looks up one delegate adapter per property type from the given Moshi instance, so building this
 * class fails if any lookup, the Date one included, cannot be resolved. fromJson collects keys in
 * any order into nullable locals and checks the required ones after the object closes. toJson
 * writes all seven keys in a fixed order through the same delegates.
 */
package com.norretra.next.data.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class NotificationResJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationRes>() {
    /**
     * Key order here fixes the indices that selectName returns and fromJson matches, 0 for
     * created_at through 6 for title. Reordering this list without reordering the when branches
     * would send values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("created_at", "deeplink", "id",
            "is_read", "message", "notification_type", "title")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "createdAt")

    /**
     * Shared by deeplink and title, the two non-null String properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "deeplink")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isRead")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    private val notificationTypeAdapter: JsonAdapter<NotificationType> =
            moshi.adapter(NotificationType::class.java, emptySet(), "notificationType")

    /**
     * A key given twice keeps its last value, because each branch simply reassigns. For example,
     * {"id":1,"id":2} yields id 2.
     */
    override fun fromJson(reader: JsonReader): NotificationRes {
        var createdAt: Date? = null
        var deeplink: String? = null
        var id: Int? = null
        var isRead: Boolean? = null
        var message: String? = null
        var notificationType: NotificationType? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null on a required key fails here at once, while an absent key
                // fails only later, when the result is built.
                0 -> createdAt = dateAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'createdAt' was null at ${reader.path}")
                1 -> deeplink = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'deeplink' was null at ${reader.path}")
                2 -> id = intAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'id' was null at ${reader.path}")
                3 -> isRead = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'isRead' was null at ${reader.path}")
                // A JSON null and an absent key both leave message null.
                4 -> message = nullableStringAdapter.fromJson(reader)
                5 -> notificationType = notificationTypeAdapter.fromJson(reader)
                        ?: throw JsonDataException(
                                "Non-null value 'notificationType' was null at ${reader.path}")
                6 -> title = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'title' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returned -1 for an unlisted key, so its name and value must both
                    // be consumed before the next key can be read. An extra "priority" key, for
                    // example, is dropped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required local still null here was never present in the object, so its error names
        // the missing property. Only message may pass through as null.
        return NotificationRes(
                createdAt = createdAt ?: throw JsonDataException(
                        "Required property 'createdAt' missing at ${reader.path}"),
                deeplink = deeplink ?: throw JsonDataException(
                        "Required property 'deeplink' missing at ${reader.path}"),
                id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
                isRead = isRead ?: throw JsonDataException(
                        "Required property 'isRead' missing at ${reader.path}"),
                message = message,
                notificationType = notificationType ?: throw JsonDataException(
                        "Required property 'notificationType' missing at ${reader.path}"),
                title = title ?: throw JsonDataException(
                        "Required property 'title' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationRes?) {
        // A null value is rejected rather than written as JSON null; wrapping this adapter with
        // nullSafe() is the way to allow it.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("created_at")
        dateAdapter.toJson(writer, value.createdAt)
        writer.name("deeplink")
        stringAdapter.toJson(writer, value.deeplink)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("is_read")
        booleanAdapter.toJson(writer, value.isRead)
        writer.name("message")
        // message is written even when null, which leaves the output for null to the delegate
        // adapter and the writer's settings.
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("notification_type")
        notificationTypeAdapter.toJson(writer, value.notificationType)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    /**
     * Produces GeneratedJsonAdapter(NotificationRes); the 45 only presizes the builder.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("NotificationRes").append(')')
    }
}
