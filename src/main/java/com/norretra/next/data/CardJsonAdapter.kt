/*
 * Maps Card to a JSON object with snake_case keys (token, can_delete, default, ext_id,
 * payment_system, bank) through Moshi's streaming API. Reading fills one nullable local per field
 * and then constructs Card. It throws JsonDataException when token, canDelete or default is null
 * or absent, while the other three may be missing or null. Writing visits all six fields in a
 * fixed order.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CardJsonAdapter(moshi: Moshi) : JsonAdapter<Card>() {
  /**
   * The key order sets the selectName indices 0-5 used in fromJson. If you reorder the keys,
   * update the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "can_delete", "default",
      "ext_id", "payment_system", "bank")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "token")

  /**
   * can_delete is decoded as an Int, not a Boolean.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "canDelete")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, setOf(),
      "default")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      setOf(), "extId")

  private val nullablePaymentSystemAdapter: JsonAdapter<PaymentSystem?> =
      moshi.adapter(PaymentSystem::class.java, setOf(), "paymentSystem")

  private val nullableBankAdapter: JsonAdapter<Bank?> = moshi.adapter(Bank::class.java, setOf(),
      "bank")

  public override fun toString(): String = "GeneratedJsonAdapter(Card)"

  public override fun fromJson(reader: JsonReader): Card {
    var token: String? = null
    var canDelete: Int? = null
    var default: Boolean? = null
    var extId: String? = null
    var paymentSystem: PaymentSystem? = null
    var bank: Bank? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys not in the options map to -1 and are skipped along with their values, so extra fields
      // are tolerated.
      when (reader.selectName(options)) {
        0 -> token = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'token' was null at " + reader.path)
        1 -> canDelete = intAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'canDelete' was null at " + reader.path)
        2 -> default = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'default' was null at " + reader.path)
        // For optional fields, a JSON null and a missing key both leave the value null.
        3 -> extId = nullableStringAdapter.fromJson(reader)
        4 -> paymentSystem = nullablePaymentSystemAdapter.fromJson(reader)
        5 -> bank = nullableBankAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required-field checks run only after the whole object is consumed, so the reported path
    // is read after the object is closed. For example, {"token":"a","default":true} throws here
    // for canDelete.
    return Card(
        token = token ?: throw JsonDataException(
            "Required property 'token' missing at " + reader.path),
        canDelete = canDelete ?: throw JsonDataException(
            "Required property 'canDelete' missing at " + reader.path),
        default = default ?: throw JsonDataException(
            "Required property 'default' missing at " + reader.path),
        extId = extId,
        paymentSystem = paymentSystem,
        bank = bank
    )
  }

  public override fun toJson(writer: JsonWriter, value: Card?) {
    // A null Card is rejected. Use nullSafe() to write nullable values.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("can_delete")
    intAdapter.toJson(writer, value.canDelete)
    writer.name("default")
    booleanAdapter.toJson(writer, value.default)
    writer.name("ext_id")
    nullableStringAdapter.toJson(writer, value.extId)
    writer.name("payment_system")
    nullablePaymentSystemAdapter.toJson(writer, value.paymentSystem)
    writer.name("bank")
    nullableBankAdapter.toJson(writer, value.bank)
    writer.endObject()
  }
}
