/*
 * Declares the app's local Room database as an abstract RoomDatabase subclass with seventeen
 * abstract accessors, one for each data-access interface. Callers obtain a DAO from an instance of
 * this class and run their reads and writes through that DAO.
 */
package com.norretra.next.environment.datasources

import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.norretra.next.data.additionalnumbers.IAdditionalNumbers
import com.norretra.next.data.chat.IMessages
import com.norretra.next.data.creditcard.ICard
import com.norretra.next.data.dashboard.IDashBoard
import com.norretra.next.data.flowpromo.ICities
import com.norretra.next.data.history.IDetailHistory
import com.norretra.next.data.history.IHistory
import com.norretra.next.data.instructions.IInstructions
import com.norretra.next.data.notificationofcosts.INotificationOfCosts
import com.norretra.next.data.notifications.INotifications
import com.norretra.next.data.promo.IPromo
import com.norretra.next.data.roaming.IRoamPackage
import com.norretra.next.data.roaming.IRoaming
import com.norretra.next.data.settings.ISetting
import com.norretra.next.data.tariff.ICountryPrice
import com.norretra.next.data.tariff.IService
import com.norretra.next.data.tariff.ITariff

/**
 * Registering Converters at class level applies its conversions to every entity and DAO of this
 * database. This is what lets list, object and enum fields be stored as text columns.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Each accessor is abstract and its concrete implementation comes from the database subclass,
     * so callers get DAOs only through these methods.
     */
    abstract fun cardDao(): ICard
    abstract fun tariffDao(): ITariff
    abstract fun citiesDao(): ICities
    abstract fun historyDao(): IHistory
    abstract fun notificationsDao(): INotifications
    abstract fun notificationOfCostsDao(): INotificationOfCosts
    abstract fun dashboardDao(): IDashBoard
    abstract fun settingDao(): ISetting
    abstract fun serviceDao(): IService
    abstract fun promoDao(): IPromo
    abstract fun historyDetailDao(): IDetailHistory
    abstract fun roamingDao(): IRoaming
    abstract fun messagesDao(): IMessages
    abstract fun roamPackageDao():IRoamPackage
    abstract fun countryPriceDao():ICountryPrice
    abstract fun instructionsDao(): IInstructions
    abstract fun additionalNumbersDao(): IAdditionalNumbers
}
