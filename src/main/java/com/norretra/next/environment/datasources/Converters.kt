/*
 * Converts between the Room database's text columns and the app's data classes: one enum, several
 * single objects and many lists. The enum is stored by its constant name. Every other type is
 * written as JSON by Moshi, with Date fields handled by Rfc3339DateJsonAdapter. Methods form
 * write/read pairs for each type, and a column written by one method is read back by its partner,
 * so both must use the same format. No state is shared, because each call builds its own Moshi
 * instance and adapter, so calls can run in any order.
 */
package com.norretra.next.environment.datasources

import androidx.room.TypeConverter
import com.norretra.next.data.Attachment
import com.norretra.next.data.AutoPaymentHolder
import com.norretra.next.data.Bank
import com.norretra.next.data.Card
import com.norretra.next.data.CityRest
import com.norretra.next.data.DashboardRest
import com.norretra.next.data.FilterRest
import com.norretra.next.data.HistoryRestData
import com.norretra.next.data.OperationRest
import com.norretra.next.data.PackageZone
import com.norretra.next.data.ParamRest
import com.norretra.next.data.Product
import com.norretra.next.data.RestInvite
import com.norretra.next.data.RoamingRes
import com.norretra.next.data.ServiceStatus
import com.norretra.next.data.instructions.Step
import com.norretra.next.data.notifications.NotificationRes
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter

import java.lang.reflect.Type
import java.util.Date

/**
 * Room chooses a converter by its parameter and return types, not by its name, so the to/from
 * prefixes do not reliably show direction. toServiceStatus writes and fromServiceStatus reads,
 * while toProduct reads and fromProduct writes.
 */
class Converters {
    /**
     * Reads a stored constant name back into ServiceStatus. The match is exact and case-sensitive.
     * A name that no constant has, such as one left in old rows after a rename, makes enumValueOf
     * throw IllegalArgumentException.
     */
    @TypeConverter
    fun fromServiceStatus(value: String):ServiceStatus {
        return enumValueOf(value)
    }

    /**
     * Stores the constant's name rather than its ordinal, so reordering ServiceStatus constants
     * keeps existing rows readable but renaming a constant does not.
     */
    @TypeConverter
    fun toServiceStatus(value: ServiceStatus): String {
        return value.name
    }

    @TypeConverter
    fun toProduct( value: String):List<Product> {
        // Builds the runtime type List<Product>, which generics otherwise erase. Without it, an
        // adapter for Any would decode each element into a plain map instead of a Product.
        val listType: Type = Types.newParameterizedType(MutableList::class.java, Product::class.java)
        // The Date adapter reads and writes Date fields inside each Product as RFC 3339 strings,
        // and fromProduct registers the same adapter so both directions agree on the format.
        val adapter = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter()).build().adapter<Any>(listType)
        // The adapter is typed as Any, so the result is cast unchecked to List<Product>. A stored
        // "[]" gives an empty list. A stored literal null makes fromJson return null, and the !!
        // then throws NullPointerException; malformed text throws inside fromJson itself.
        return adapter.fromJson(value)!! as List<Product>
    }

    @TypeConverter
    fun fromProduct(value: List<Product>):String {
        val listType: Type = Types.newParameterizedType(MutableList::class.java, Product::class.java)
        val adapter = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter()).build().adapter<Any>(listType)
        // Writes a JSON array with one object per element in list order, so a list of two products
        // becomes a two-element array and an empty list becomes "[]".
        return adapter.toJson(value)
    }

    /**
     * Single objects need no parameterized type: the adapter is looked up directly by
     * DashboardRest's class, and the whole object goes into one column as a JSON object.
     */
    @TypeConverter
    fun toDashboardRest( value: String):DashboardRest {
        return Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).build().adapter(DashboardRest::class.java).fromJson(value)!!
    }

    @TypeConverter
    fun fromDashboardRest(value: DashboardRest):String {
        return Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).build().adapter(DashboardRest::class.java).toJson(value)
    }

    /**
     * Uses the same round trip as the Product pair, here for ParamRest. The element class given to
     * newParameterizedType must match the cast; otherwise the erased cast still succeeds and the
     * mismatch only surfaces as a ClassCastException when an element is used.
     */
    @TypeConverter
    fun toParams( value: String):List<ParamRest> {
        val listType: Type = Types.newParameterizedType(MutableList::class.java, ParamRest::class.java)
        val adapter = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter()).build().adapter<Any>(listType)
        return adapter.fromJson(value)!! as List<ParamRest>
    }

    @TypeConverter
    fun fromParams(value: List<ParamRest>):String {
        val listType: Type = Types.newParameterizedType(MutableList::class.java, ParamRest::class.java)
        val adapter = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter()).build().adapter<Any>(listType)
        return adapter.toJson(value)
    }

    /**
     * Instruction steps are stored as one JSON array per row, and fromInstructions writes them
     * back in list order.
     */
    @TypeConverter
    fun toInstructions( value: String):List<Step> {
        val listType: Type = Types.newParameterizedType(MutableList::class.java, Step::class.java)
        val adapter = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter()).build().adapter<Any>(listType)
        return adapter.fromJson(value)!! as List<Step>
    }

    @TypeConverter
    fun fromInstructions(value: List<Step>):String {
        val listType: Type = Types.newParameterizedType(MutableList::class.java, Step::class.java)
        val adapter = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter()).build().adapter<Any>(listType)
        return adapter.toJson(value)
    }





    /**
     * Date fields inside each notification pass through the RFC 3339 adapter, so text written in
     * any other date format fails to parse here.
     */
    @TypeConverter
    fun toNotifications(value: String):List<NotificationRes> {
        val listType: Type = Types.newParameterizedType(MutableList::class.java, NotificationRes::class.java)
        val adapter = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter()).build().adapter<Any>(listType)
        return adapter.fromJson(value)!! as List<NotificationRes>
    }

    @TypeConverter
    fun fromNotifications(value: List<NotificationRes>):String {
        val listType: Type = Types.newParameterizedType(MutableList::class.java, NotificationRes::class.java)
        val adapter = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter()).build().adapter<Any>(listType)
        return adapter.toJson(value)
    }



    /**
     * An empty string in the column, rather than "[]", throws here because empty input is not
     * valid JSON.
     */
    @TypeConverter
    fun toCards(value: String):List<Card> {
        val listType: Type = Types.newParameterizedType(MutableList::class.java, Card::class.java)
        val adapter = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter()).build().adapter<Any>(listType)
        return adapter.fromJson(value)!! as List<Card>
    }

    @TypeConverter
    fun fromCards(value: List<Card>):String {
        val listType: Type = Types.newParameterizedType(MutableList::class.java, Card::class.java)
        val adapter = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter()).build().adapter<Any>(listType)
        return adapter.toJson(value)
    }

    /**
     * AutoPaymentHolder is stored as one JSON object. As with the other single-object readers, a
     * stored literal null fails at the !! instead of giving a null holder.
     */
    @TypeConverter
    fun toAutoPaymentHolder( value: String):AutoPaymentHolder {
        return Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).build().adapter(AutoPaymentHolder::class.java).fromJson(value)!!
    }

    @TypeConverter
    fun fromAutoPaymentHolder(value: AutoPaymentHolder):String {
        return Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).build().adapter(AutoPaymentHolder::class.java).toJson(value)
    }

    /**
     * History entries share a single column as one array, so changing one entry means writing the
     * whole list again through fromHistoryRestData.
     */
    @TypeConverter
    fun toHistoryRestData(value: String):List<HistoryRestData> {
        val listType: Type = Types.newParameterizedType(MutableList::class.java, HistoryRestData::class.java)
        val adapter = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter()).build().adapter<Any>(listType)
        return adapter.fromJson(value)!! as List<HistoryRestData>
    }

    @TypeConverter
    fun fromHistoryRestData(value: List<HistoryRestData>):String {
        val listType: Type = Types.newParameterizedType(MutableList::class.java, HistoryRestData::class.java)
        val adapter = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter()).build().adapter<Any>(listType)
        return adapter.toJson(value)
    }


    /**
     * The element type here is PackageZone; each zone becomes one object in the stored array.
     */
    @TypeConverter
    fun toRoamingPackage(value: String):List<PackageZone> {
        val listType: Type = Types.newParameterizedType(MutableList::class.java, PackageZone::class.java)
        val adapter = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter()).build().adapter<Any>(listType)
        return adapter.fromJson(value)!! as List<PackageZone>
    }

    @TypeConverter
    fun fromRoamingPackage(value: List<PackageZone>):String {
        val listType: Type = Types.newParameterizedType(MutableList::class.java, PackageZone::class.java)
        val adapter = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter()).build().adapter<Any>(listType)
        return adapter.toJson(value)
    }

    /**
     * Each nested RoamingRes type has its own converter pair because Room matches the exact column
     * type. As a result, List<RoamingRes.CountryWithPrice>, List<RoamingRes.Zone> and
     * List<RoamingRes.Country> cannot share one converter.
     */
    @TypeConverter
    fun toCountriesWithPrice(value: String):List<RoamingRes.CountryWithPrice> {
        val listType: Type = Types.newParameterizedType(MutableList::class.java, RoamingRes.CountryWithPrice::class.java)
        val adapter = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter()).build().adapter<Any>(listType)
        return adapter.fromJson(value)!! as List<RoamingRes.CountryWithPrice>
    }

    @TypeConverter
    fun fromCountriesWithPrice(value: List<RoamingRes.CountryWithPrice>):String {
        val listType: Type = Types.newParameterizedType(MutableList::class.java, RoamingRes.CountryWithPrice::class.java)
        val adapter = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter()).build().adapter<Any>(listType)
        return adapter.toJson(value)
    }

    /**
     * Reads zone lists written by fromRoamingZones, which uses the same element class and Date
     * adapter.
     */
    @TypeConverter
    fun toRoamingZones(value: String):List<RoamingRes.Zone> {
        val listType: Type = Types.newParameterizedType(MutableList::class.java, RoamingRes.Zone::class.java)
        val adapter = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter()).build().adapter<Any>(listType)
        return adapter.fromJson(value)!! as List<RoamingRes.Zone>
    }

    @TypeConverter
    fun fromRoamingZones(value: List<RoamingRes.Zone>):String {
        val listType: Type = Types.newParameterizedType(MutableList::class.java, RoamingRes.Zone::class.java)
        val adapter = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter()).build().adapter<Any>(listType)
        return adapter.toJson(value)
    }

    @TypeConverter
    fun toRoamingCountries(value: String):List<RoamingRes.Country> {
        val listType: Type = Types.newParameterizedType(MutableList::class.java, RoamingRes.Country::class.java)
        val adapter = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter()).build().adapter<Any>(listType)
        return adapter.fromJson(value)!! as List<RoamingRes.Country>
    }

    @TypeConverter
    fun fromRoamingCountries(value: List<RoamingRes.Country>):String {
        val listType: Type = Types.newParameterizedType(MutableList::class.java, RoamingRes.Country::class.java)
        val adapter = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter()).build().adapter<Any>(listType)
        return adapter.toJson(value)
    }

    /**
     * RoamingRes.Current is a single object, so it uses the plain class adapter rather than a list
     * type.
     */
    @TypeConverter
    fun toCurrentRest( value: String):RoamingRes.Current {
        return Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).build().adapter(RoamingRes.Current::class.java).fromJson(value)!!
    }

    @TypeConverter
    fun fromCurrentRest(value: RoamingRes.Current):String {
        return Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).build().adapter(RoamingRes.Current::class.java).toJson(value)
    }


    /**
     * Moshi's collection adapter builds a mutable list for the MutableList type, but callers
     * receive it only as a read-only List.
     */
    @TypeConverter
    fun toRestInvite(value: String):List<RestInvite> {
        val listType: Type = Types.newParameterizedType(MutableList::class.java, RestInvite::class.java)
        val adapter = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter()).build().adapter<Any>(listType)
        return adapter.fromJson(value)!! as List<RestInvite>
    }

    @TypeConverter
    fun fromRestInvite(value: List<RestInvite>):String {
        val listType: Type = Types.newParameterizedType(MutableList::class.java, RestInvite::class.java)
        val adapter = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter()).build().adapter<Any>(listType)
        return adapter.toJson(value)
    }

    /**
     * Performs the same single-object round trip as DashboardRest, with the builder chain split
     * over two lines.
     */
    @TypeConverter
    fun toBank(value: String): Bank {
        return Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).build()
            .adapter(Bank::class.java).fromJson(value)!!
    }

    @TypeConverter
    fun fromBank(value: Bank): String {
        return Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).build()
            .adapter(Bank::class.java).toJson(value)
    }

    /**
     * Filters are stored as a JSON array and read back with elements in their stored order.
     */
    @TypeConverter
    fun toFilterRest(value: String):List<FilterRest> {
        val listType: Type = Types.newParameterizedType(MutableList::class.java, FilterRest::class.java)
        val adapter = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter()).build().adapter<Any>(listType)
        return adapter.fromJson(value)!! as List<FilterRest>
    }

    @TypeConverter
    fun fromFilterRest(value: List<FilterRest>):String {
        val listType: Type = Types.newParameterizedType(MutableList::class.java, FilterRest::class.java)
        val adapter = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter()).build().adapter<Any>(listType)
        return adapter.toJson(value)
    }

    /**
     * The writer for this type, fromOperationRest, sits further down. Room pairs converters by
     * type, so their order in the class does not matter.
     */
    @TypeConverter
    fun toOperationRest(value: String):List<OperationRest> {
        val listType: Type = Types.newParameterizedType(MutableList::class.java, OperationRest::class.java)
        val adapter = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter()).build().adapter<Any>(listType)
        return adapter.fromJson(value)!! as List<OperationRest>
    }

    /**
     * City lists round-trip through the same array form, and an empty list is stored as "[]".
     */
    @TypeConverter
    fun toCities(value: String):List<CityRest> {
        val listType: Type = Types.newParameterizedType(MutableList::class.java, CityRest::class.java)
        val adapter = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter()).build().adapter<Any>(listType)
        return adapter.fromJson(value)!! as List<CityRest>
    }

    @TypeConverter
    fun fromCities(value: List<CityRest>):String {
        val listType: Type = Types.newParameterizedType(MutableList::class.java, CityRest::class.java)
        val adapter = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter()).build().adapter<Any>(listType)
        return adapter.toJson(value)
    }


    /**
     * Writes OperationRest lists in the array form that toOperationRest above expects.
     */
    @TypeConverter
    fun fromOperationRest(value: List<OperationRest>):String {
        val listType: Type = Types.newParameterizedType(MutableList::class.java, OperationRest::class.java)
        val adapter = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter()).build().adapter<Any>(listType)
        return adapter.toJson(value)
    }

    /**
     * toAttachment and fromAttachments still form one pair despite the different plural, because
     * Room matches only List<Attachment> against String.
     */
    @TypeConverter
    fun toAttachment(value: String):List<Attachment> {
        val listType: Type = Types.newParameterizedType(MutableList::class.java, Attachment::class.java)
        val adapter = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter()).build().adapter<Any>(listType)
        return adapter.fromJson(value)!! as List<Attachment>
    }

    @TypeConverter
    fun fromAttachments(value: List<Attachment>):String {
        val listType: Type = Types.newParameterizedType(MutableList::class.java, Attachment::class.java)
        val adapter = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter()).build().adapter<Any>(listType)
        return adapter.toJson(value)
    }

}
