/*
 * Sets up the app's SQLite database through Room: it creates, drops, checks and empties the
 * tables, and gives out one data-access object for each area of data. createOpenHelper attaches a
 * RoomOpenHelper delegate to the configured open helper. When the file is first opened, that
 * delegate creates the 19 tables on a fresh file, drops them on a destructive migration and checks
 * every table's shape against what the entities expect. createInvalidationTracker names the same
 * 19 tables so that observers can watch them, and clearAllTables empties them all in one
 * transaction. Each dao accessor builds its implementation around this database on first use and
 * caches it in a volatile field. The table lists in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables must be changed together whenever
 * a table is added, renamed or removed.
 */
package com.norretra.next.environment.datasources;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.norretra.next.data.additionalnumbers.IAdditionalNumbers;
import com.norretra.next.data.additionalnumbers.IAdditionalNumbers_Impl;
import com.norretra.next.data.chat.IMessages;
import com.norretra.next.data.chat.IMessages_Impl;
import com.norretra.next.data.creditcard.ICard;
import com.norretra.next.data.creditcard.ICard_Impl;
import com.norretra.next.data.dashboard.IDashBoard;
import com.norretra.next.data.dashboard.IDashBoard_Impl;
import com.norretra.next.data.flowpromo.ICities;
import com.norretra.next.data.flowpromo.ICities_Impl;
import com.norretra.next.data.history.IDetailHistory;
import com.norretra.next.data.history.IDetailHistory_Impl;
import com.norretra.next.data.history.IHistory;
import com.norretra.next.data.history.IHistory_Impl;
import com.norretra.next.data.instructions.IInstructions;
import com.norretra.next.data.instructions.IInstructions_Impl;
import com.norretra.next.data.notificationofcosts.INotificationOfCosts;
import com.norretra.next.data.notificationofcosts.INotificationOfCosts_Impl;
import com.norretra.next.data.notifications.INotifications;
import com.norretra.next.data.notifications.INotifications_Impl;
import com.norretra.next.data.promo.IPromo;
import com.norretra.next.data.promo.IPromo_Impl;
import com.norretra.next.data.roaming.IRoamPackage;
import com.norretra.next.data.roaming.IRoamPackage_Impl;
import com.norretra.next.data.roaming.IRoaming;
import com.norretra.next.data.roaming.IRoaming_Impl;
import com.norretra.next.data.settings.ISetting;
import com.norretra.next.data.settings.ISetting_Impl;
import com.norretra.next.data.tariff.ICountryPrice;
import com.norretra.next.data.tariff.ICountryPrice_Impl;
import com.norretra.next.data.tariff.IService;
import com.norretra.next.data.tariff.IService_Impl;
import com.norretra.next.data.tariff.ITariff;
import com.norretra.next.data.tariff.ITariff_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each dao field starts null and is assigned only inside its accessor's synchronized block, and
   * only while it is still null. Because the field is volatile, the unlocked first read in the
   * accessor sees either null or a fully built object that another thread has published.
   */
  private volatile IDashBoard _iDashBoard;

  private volatile IInstructions _iInstructions;

  private volatile INotifications _iNotifications;

  private volatile INotificationOfCosts _iNotificationOfCosts;

  private volatile ITariff _iTariff;

  private volatile IService _iService;

  private volatile ICard _iCard;

  /**
   * Kept apart from _iDetailHistory below; historyDao and historyDetailDao each fill only their
   * own field.
   */
  private volatile IHistory _iHistory;

  private volatile IPromo _iPromo;

  private volatile IDetailHistory _iDetailHistory;

  /**
   * Filled by roamPackageDao, while _iRoaming below is filled by roamingDao; the two are cached on
   * their own.
   */
  private volatile IRoamPackage _iRoamPackage;

  private volatile IRoaming _iRoaming;

  private volatile ICities _iCities;

  private volatile ISetting _iSetting;

  private volatile ICountryPrice _iCountryPrice;

  private volatile IMessages _iMessages;

  private volatile IAdditionalNumbers _iAdditionalNumbers;

  /**
   * Room calls this while it sets up the database. It only wires things together: the
   * RoomOpenHelper callback and the helper configuration. The callback methods run later, when the
   * helper first opens the file, for example on the first getWritableDatabase call.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 10 passed to Delegate is the schema version. RoomOpenHelper compares it with the file's
    // stored version to decide whether to create tables, run migrations or just open. The two
    // strings passed after the delegate are the identity hash and the legacy hash. The first must
    // equal the value written into room_master_table in createAllTables. Any change to a table
    // needs a new version, a matching new hash and a migration or a destructive fallback.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      // Runs on a database that has no tables yet, and again after dropAllTables during a
      // destructive migration. IF NOT EXISTS means a statement leaves an existing table with that
      // name alone instead of failing.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Most tables here key on an INTEGER id with no AUTOINCREMENT, so a row's id is whatever
        // the caller writes. Inserting an id that already exists collides with the stored row, and
        // how that is settled depends on the dao's insert strategy.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DashboardEntity` (`dashboard` TEXT NOT NULL, `products` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationOfCostsEntity` (`isOn` INTEGER NOT NULL, `threshold` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReceiptOfPaymentEntity` (`isOn` INTEGER NOT NULL, `mail` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MailEntity` (`mail` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // `order` is quoted with backticks because ORDER is an SQL keyword; without them this
        // statement and any query naming the column would fail to parse. TariffEntity and
        // ServiceEntity key on a TEXT id rather than an integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TariffEntity` (`name` TEXT NOT NULL, `code` TEXT NOT NULL, `active` INTEGER NOT NULL, `order` INTEGER NOT NULL, `parameters` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ServiceEntity` (`name` TEXT NOT NULL, `code` TEXT NOT NULL, `order` INTEGER NOT NULL, `description` TEXT NOT NULL, `active` INTEGER NOT NULL, `status` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // In MessageEntity only name, url and thumbUrl may hold null. Writing null to any other
        // column fails with a NOT NULL constraint error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MessageEntity` (`id` TEXT NOT NULL, `sequentialId` INTEGER NOT NULL, `date` INTEGER NOT NULL, `text` TEXT NOT NULL, `type` TEXT NOT NULL, `sent` INTEGER NOT NULL, `cached` INTEGER NOT NULL, `opName` TEXT NOT NULL, `name` TEXT, `url` TEXT, `thumbUrl` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CardAutoEntity` (`cards` TEXT NOT NULL, `autoPayments` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // In HistoryEntity the history column has no NOT NULL, so a row may hold no history text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryEntity` (`history` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PromoEntity` (`tariff` TEXT NOT NULL, `codes` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // With AUTOINCREMENT, SQLite picks the id for a row inserted without one, and it never
        // reuses the id of a deleted row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryDetailEntity` (`filter` TEXT NOT NULL, `operations` TEXT NOT NULL, `date` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Because this index is unique, no two HistoryDetailEntity rows can share the same date
        // string. A second insert with a date already stored collides, even if its id is new.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_HistoryDetailEntity_date` ON `HistoryDetailEntity` (`date`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PackagesRoamingEntity` (`zones` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoamingEntity` (`zones` TEXT NOT NULL, `countries` TEXT NOT NULL, `current` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CityEntity` (`cities` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // SettingEntity uses snake_case column names, unlike the other tables. Four of its columns
        // are nullable: email, email_for_detalization, spendings_amount and
        // spendings_notification_display.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SettingEntity` (`email` TEXT, `send_paychecks` INTEGER NOT NULL, `email_for_detalization` TEXT, `spendings_notification` INTEGER NOT NULL, `spendings_amount` INTEGER, `spendings_notification_display` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CountryWithPriceEntity` (`countriesWithPrice` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InstructionsEntity` (`products` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationsEntity` (`notifications` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // AdditionalNumbersEntity is keyed by the phone text, not by a numeric id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AdditionalNumbersEntity` (`additionalName` TEXT NOT NULL, `phone` TEXT NOT NULL, `token` TEXT NOT NULL, `current` INTEGER NOT NULL, PRIMARY KEY(`phone`))");
        // onValidateSchema expects this index under exactly this name, so renaming or removing it
        // makes the check fail on the next open after a migration.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_AdditionalNumbersEntity_phone` ON `AdditionalNumbersEntity` (`phone`)");
        // room_master_table is not an entity table, so it is neither dropped, tracked nor cleared
        // by the other methods here. It holds one row under the fixed id 42, and INSERT OR REPLACE
        // overwrites that row instead of adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // On open, RoomOpenHelper reads this stored hash and compares it with the identity hash
        // passed to its constructor. If they differ, the open fails, so both places must always
        // carry the same string.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bf45beeaba67e82c83477f9c673de189')");
      }

      // Used only when a migration path is missing and destructive migration is allowed;
      // afterwards Room runs createAllTables again. All data in the 19 tables is lost.
      // room_master_table survives and is rewritten by createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `DashboardEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `NotificationOfCostsEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ReceiptOfPaymentEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `MailEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `TariffEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ServiceEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `MessageEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `CardAutoEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `HistoryEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PromoEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `HistoryDetailEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PackagesRoamingEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `RoamingEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `CityEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `SettingEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `CountryWithPriceEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `InstructionsEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `NotificationsEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AdditionalNumbersEntity`");
        // mCallbacks is null when no callbacks were configured, so the check avoids a
        // NullPointerException. Callbacks are told about the destructive migration only after
        // every table has been dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a fresh file, so registered callbacks see the complete set
      // of empty tables.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // The order of steps matters. mDatabase is stored and the invalidation tracker is attached
      // to this connection before any registered callback runs, so callbacks that touch the
      // database find it already set up for change tracking.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes Room's FTS content-sync triggers before migrations run so that migrations can
      // change tables freely. The empty shadow-table map in createInvalidationTracker shows that
      // no table here is an FTS table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because there are no FTS triggers or views to rebuild after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // For each table, this builds the expected TableInfo from fixed column, foreign-key and
      // index data. It then reads the actual table with TableInfo.read and compares the two with
      // equals. It stops at the first table that differs and returns false with a message showing
      // the expected and found shapes; RoomOpenHelper then throws instead of opening. Tables are
      // checked in the same order they are created.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // TableInfo.Column takes these arguments in order: name, type, not-null flag, position in
        // the primary key (1 for the only key column, 0 for others), default value (null means
        // none) and origin. For example, id gives ("id", "INTEGER", true, 1, null, ...), which
        // matches `id INTEGER NOT NULL` with PRIMARY KEY(`id`). The HashMap capacity of 3 is just
        // the column count.
        final HashMap<String, TableInfo.Column> _columnsDashboardEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsDashboardEntity.put("dashboard", new TableInfo.Column("dashboard", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardEntity.put("products", new TableInfo.Column("products", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty foreign-key set means the table must have no foreign keys at all. The same
        // holds for every table below, and that is also why clearAllTables can delete tables in
        // any order.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDashboardEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDashboardEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDashboardEntity = new TableInfo("DashboardEntity", _columnsDashboardEntity, _foreignKeysDashboardEntity, _indicesDashboardEntity);
        // If the table is missing, TableInfo.read finds no columns. The comparison then fails and
        // the Found part of the message shows an empty column list.
        final TableInfo _existingDashboardEntity = TableInfo.read(_db, "DashboardEntity");
        // equals compares the table name, every column's fields, the foreign keys and the indices.
        // A column that exists in SQL but not in this map is enough to fail the check.
        if (! _infoDashboardEntity.equals(_existingDashboardEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DashboardEntity(com.norretra.next.data.DashboardEntity).\n"
                  + " Expected:\n" + _infoDashboardEntity + "\n"
                  + " Found:\n" + _existingDashboardEntity);
        }
        // NotificationOfCostsEntity is expected to have two non-null INTEGER data columns plus the
        // integer key, matching its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsNotificationOfCostsEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsNotificationOfCostsEntity.put("isOn", new TableInfo.Column("isOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationOfCostsEntity.put("threshold", new TableInfo.Column("threshold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationOfCostsEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationOfCostsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationOfCostsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationOfCostsEntity = new TableInfo("NotificationOfCostsEntity", _columnsNotificationOfCostsEntity, _foreignKeysNotificationOfCostsEntity, _indicesNotificationOfCostsEntity);
        final TableInfo _existingNotificationOfCostsEntity = TableInfo.read(_db, "NotificationOfCostsEntity");
        if (! _infoNotificationOfCostsEntity.equals(_existingNotificationOfCostsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "NotificationOfCostsEntity(com.norretra.next.data.NotificationOfCostsEntity).\n"
                  + " Expected:\n" + _infoNotificationOfCostsEntity + "\n"
                  + " Found:\n" + _existingNotificationOfCostsEntity);
        }
        // ReceiptOfPaymentEntity's mail column is TEXT NOT NULL here, and that must stay in step
        // with its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsReceiptOfPaymentEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsReceiptOfPaymentEntity.put("isOn", new TableInfo.Column("isOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptOfPaymentEntity.put("mail", new TableInfo.Column("mail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptOfPaymentEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReceiptOfPaymentEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReceiptOfPaymentEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReceiptOfPaymentEntity = new TableInfo("ReceiptOfPaymentEntity", _columnsReceiptOfPaymentEntity, _foreignKeysReceiptOfPaymentEntity, _indicesReceiptOfPaymentEntity);
        final TableInfo _existingReceiptOfPaymentEntity = TableInfo.read(_db, "ReceiptOfPaymentEntity");
        if (! _infoReceiptOfPaymentEntity.equals(_existingReceiptOfPaymentEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ReceiptOfPaymentEntity(com.norretra.next.data.ReceiptOfPaymentEntity).\n"
                  + " Expected:\n" + _infoReceiptOfPaymentEntity + "\n"
                  + " Found:\n" + _existingReceiptOfPaymentEntity);
        }
        // MailEntity has two columns, so the map is sized 2.
        final HashMap<String, TableInfo.Column> _columnsMailEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsMailEntity.put("mail", new TableInfo.Column("mail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMailEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMailEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMailEntity = new TableInfo("MailEntity", _columnsMailEntity, _foreignKeysMailEntity, _indicesMailEntity);
        final TableInfo _existingMailEntity = TableInfo.read(_db, "MailEntity");
        if (! _infoMailEntity.equals(_existingMailEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MailEntity(com.norretra.next.data.MailEntity).\n"
                  + " Expected:\n" + _infoMailEntity + "\n"
                  + " Found:\n" + _existingMailEntity);
        }
        // TariffEntity's key is a TEXT id at primary-key position 1. Changing the key type means
        // editing both this entry and the CREATE statement, or validation fails.
        final HashMap<String, TableInfo.Column> _columnsTariffEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsTariffEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariffEntity.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariffEntity.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariffEntity.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariffEntity.put("parameters", new TableInfo.Column("parameters", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariffEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTariffEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTariffEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTariffEntity = new TableInfo("TariffEntity", _columnsTariffEntity, _foreignKeysTariffEntity, _indicesTariffEntity);
        final TableInfo _existingTariffEntity = TableInfo.read(_db, "TariffEntity");
        if (! _infoTariffEntity.equals(_existingTariffEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TariffEntity(com.norretra.next.data.TariffEntity).\n"
                  + " Expected:\n" + _infoTariffEntity + "\n"
                  + " Found:\n" + _existingTariffEntity);
        }
        // ServiceEntity is expected to have seven columns, including the quoted `order`. The map
        // key is the plain name order, without backticks.
        final HashMap<String, TableInfo.Column> _columnsServiceEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsServiceEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceEntity.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceEntity.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceEntity.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceEntity.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceEntity.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServiceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesServiceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServiceEntity = new TableInfo("ServiceEntity", _columnsServiceEntity, _foreignKeysServiceEntity, _indicesServiceEntity);
        final TableInfo _existingServiceEntity = TableInfo.read(_db, "ServiceEntity");
        if (! _infoServiceEntity.equals(_existingServiceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ServiceEntity(com.norretra.next.data.ServiceEntity).\n"
                  + " Expected:\n" + _infoServiceEntity + "\n"
                  + " Found:\n" + _existingServiceEntity);
        }
        // Here name, url and thumbUrl use false for not-null, matching the missing NOT NULL in the
        // MessageEntity CREATE statement. If the two disagree, validation fails.
        final HashMap<String, TableInfo.Column> _columnsMessageEntity = new HashMap<String, TableInfo.Column>(11);
        _columnsMessageEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageEntity.put("sequentialId", new TableInfo.Column("sequentialId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageEntity.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageEntity.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageEntity.put("sent", new TableInfo.Column("sent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageEntity.put("cached", new TableInfo.Column("cached", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageEntity.put("opName", new TableInfo.Column("opName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageEntity.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageEntity.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageEntity = new TableInfo("MessageEntity", _columnsMessageEntity, _foreignKeysMessageEntity, _indicesMessageEntity);
        final TableInfo _existingMessageEntity = TableInfo.read(_db, "MessageEntity");
        if (! _infoMessageEntity.equals(_existingMessageEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MessageEntity(com.norretra.next.data.MessageEntity).\n"
                  + " Expected:\n" + _infoMessageEntity + "\n"
                  + " Found:\n" + _existingMessageEntity);
        }
        // CardAutoEntity stores its cards and autoPayments as non-null TEXT alongside the integer
        // key.
        final HashMap<String, TableInfo.Column> _columnsCardAutoEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsCardAutoEntity.put("cards", new TableInfo.Column("cards", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardAutoEntity.put("autoPayments", new TableInfo.Column("autoPayments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardAutoEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCardAutoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCardAutoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCardAutoEntity = new TableInfo("CardAutoEntity", _columnsCardAutoEntity, _foreignKeysCardAutoEntity, _indicesCardAutoEntity);
        final TableInfo _existingCardAutoEntity = TableInfo.read(_db, "CardAutoEntity");
        if (! _infoCardAutoEntity.equals(_existingCardAutoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CardAutoEntity(com.norretra.next.data.CardAutoEntity).\n"
                  + " Expected:\n" + _infoCardAutoEntity + "\n"
                  + " Found:\n" + _existingCardAutoEntity);
        }
        // history is marked nullable (false) to match its CREATE column, which has no NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsHistoryEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsHistoryEntity.put("history", new TableInfo.Column("history", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryEntity = new TableInfo("HistoryEntity", _columnsHistoryEntity, _foreignKeysHistoryEntity, _indicesHistoryEntity);
        final TableInfo _existingHistoryEntity = TableInfo.read(_db, "HistoryEntity");
        if (! _infoHistoryEntity.equals(_existingHistoryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "HistoryEntity(com.norretra.next.data.HistoryEntity).\n"
                  + " Expected:\n" + _infoHistoryEntity + "\n"
                  + " Found:\n" + _existingHistoryEntity);
        }
        // PromoEntity's tariff and codes are both non-null TEXT.
        final HashMap<String, TableInfo.Column> _columnsPromoEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsPromoEntity.put("tariff", new TableInfo.Column("tariff", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoEntity.put("codes", new TableInfo.Column("codes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPromoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPromoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPromoEntity = new TableInfo("PromoEntity", _columnsPromoEntity, _foreignKeysPromoEntity, _indicesPromoEntity);
        final TableInfo _existingPromoEntity = TableInfo.read(_db, "PromoEntity");
        if (! _infoPromoEntity.equals(_existingPromoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PromoEntity(com.norretra.next.data.PromoEntity).\n"
                  + " Expected:\n" + _infoPromoEntity + "\n"
                  + " Found:\n" + _existingPromoEntity);
        }
        // The id column is listed as an ordinary INTEGER primary key. Column info carries no
        // AUTOINCREMENT flag, so that keyword is not part of what this check compares.
        final HashMap<String, TableInfo.Column> _columnsHistoryDetailEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsHistoryDetailEntity.put("filter", new TableInfo.Column("filter", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryDetailEntity.put("operations", new TableInfo.Column("operations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryDetailEntity.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryDetailEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryDetailEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryDetailEntity = new HashSet<TableInfo.Index>(1);
        // The expected index must match the CREATE UNIQUE INDEX statement on all three points: its
        // name, its uniqueness and its column list (just date).
        _indicesHistoryDetailEntity.add(new TableInfo.Index("index_HistoryDetailEntity_date", true, Arrays.asList("date")));
        final TableInfo _infoHistoryDetailEntity = new TableInfo("HistoryDetailEntity", _columnsHistoryDetailEntity, _foreignKeysHistoryDetailEntity, _indicesHistoryDetailEntity);
        final TableInfo _existingHistoryDetailEntity = TableInfo.read(_db, "HistoryDetailEntity");
        if (! _infoHistoryDetailEntity.equals(_existingHistoryDetailEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "HistoryDetailEntity(com.norretra.next.data.HistoryDetailEntity).\n"
                  + " Expected:\n" + _infoHistoryDetailEntity + "\n"
                  + " Found:\n" + _existingHistoryDetailEntity);
        }
        // PackagesRoamingEntity has a single TEXT data column, zones, next to the key.
        final HashMap<String, TableInfo.Column> _columnsPackagesRoamingEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsPackagesRoamingEntity.put("zones", new TableInfo.Column("zones", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackagesRoamingEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPackagesRoamingEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPackagesRoamingEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPackagesRoamingEntity = new TableInfo("PackagesRoamingEntity", _columnsPackagesRoamingEntity, _foreignKeysPackagesRoamingEntity, _indicesPackagesRoamingEntity);
        final TableInfo _existingPackagesRoamingEntity = TableInfo.read(_db, "PackagesRoamingEntity");
        if (! _infoPackagesRoamingEntity.equals(_existingPackagesRoamingEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PackagesRoamingEntity(com.norretra.next.data.PackagesRoamingEntity).\n"
                  + " Expected:\n" + _infoPackagesRoamingEntity + "\n"
                  + " Found:\n" + _existingPackagesRoamingEntity);
        }
        // In RoamingEntity only current is nullable; zones and countries are not.
        final HashMap<String, TableInfo.Column> _columnsRoamingEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsRoamingEntity.put("zones", new TableInfo.Column("zones", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoamingEntity.put("countries", new TableInfo.Column("countries", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoamingEntity.put("current", new TableInfo.Column("current", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoamingEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoamingEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoamingEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoamingEntity = new TableInfo("RoamingEntity", _columnsRoamingEntity, _foreignKeysRoamingEntity, _indicesRoamingEntity);
        final TableInfo _existingRoamingEntity = TableInfo.read(_db, "RoamingEntity");
        if (! _infoRoamingEntity.equals(_existingRoamingEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RoamingEntity(com.norretra.next.data.RoamingEntity).\n"
                  + " Expected:\n" + _infoRoamingEntity + "\n"
                  + " Found:\n" + _existingRoamingEntity);
        }
        // CityEntity holds a single non-null TEXT column, cities.
        final HashMap<String, TableInfo.Column> _columnsCityEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsCityEntity.put("cities", new TableInfo.Column("cities", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCityEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCityEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCityEntity = new TableInfo("CityEntity", _columnsCityEntity, _foreignKeysCityEntity, _indicesCityEntity);
        final TableInfo _existingCityEntity = TableInfo.read(_db, "CityEntity");
        if (! _infoCityEntity.equals(_existingCityEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CityEntity(com.norretra.next.data.CityEntity).\n"
                  + " Expected:\n" + _infoCityEntity + "\n"
                  + " Found:\n" + _existingCityEntity);
        }
        // These column names must match the snake_case names in the SettingEntity CREATE statement
        // exactly, and the same four columns are marked nullable.
        final HashMap<String, TableInfo.Column> _columnsSettingEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsSettingEntity.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingEntity.put("send_paychecks", new TableInfo.Column("send_paychecks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingEntity.put("email_for_detalization", new TableInfo.Column("email_for_detalization", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingEntity.put("spendings_notification", new TableInfo.Column("spendings_notification", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingEntity.put("spendings_amount", new TableInfo.Column("spendings_amount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingEntity.put("spendings_notification_display", new TableInfo.Column("spendings_notification_display", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettingEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettingEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSettingEntity = new TableInfo("SettingEntity", _columnsSettingEntity, _foreignKeysSettingEntity, _indicesSettingEntity);
        final TableInfo _existingSettingEntity = TableInfo.read(_db, "SettingEntity");
        if (! _infoSettingEntity.equals(_existingSettingEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SettingEntity(com.norretra.next.data.SettingEntity).\n"
                  + " Expected:\n" + _infoSettingEntity + "\n"
                  + " Found:\n" + _existingSettingEntity);
        }
        // CountryWithPriceEntity has one non-null TEXT column plus the key.
        final HashMap<String, TableInfo.Column> _columnsCountryWithPriceEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsCountryWithPriceEntity.put("countriesWithPrice", new TableInfo.Column("countriesWithPrice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryWithPriceEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountryWithPriceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountryWithPriceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountryWithPriceEntity = new TableInfo("CountryWithPriceEntity", _columnsCountryWithPriceEntity, _foreignKeysCountryWithPriceEntity, _indicesCountryWithPriceEntity);
        final TableInfo _existingCountryWithPriceEntity = TableInfo.read(_db, "CountryWithPriceEntity");
        if (! _infoCountryWithPriceEntity.equals(_existingCountryWithPriceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CountryWithPriceEntity(com.norretra.next.data.CountryWithPriceEntity).\n"
                  + " Expected:\n" + _infoCountryWithPriceEntity + "\n"
                  + " Found:\n" + _existingCountryWithPriceEntity);
        }
        // InstructionsEntity and DashboardEntity both have a products column, but each check reads
        // only its own table.
        final HashMap<String, TableInfo.Column> _columnsInstructionsEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsInstructionsEntity.put("products", new TableInfo.Column("products", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstructionsEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInstructionsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInstructionsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInstructionsEntity = new TableInfo("InstructionsEntity", _columnsInstructionsEntity, _foreignKeysInstructionsEntity, _indicesInstructionsEntity);
        final TableInfo _existingInstructionsEntity = TableInfo.read(_db, "InstructionsEntity");
        if (! _infoInstructionsEntity.equals(_existingInstructionsEntity)) {
          // Some messages name entities in subpackages and others in com.norretra.next.data directly.
          // These strings are only diagnostic text and are not checked against classes.
          return new RoomOpenHelper.ValidationResult(false, "InstructionsEntity(com.norretra.next.data.instructions.InstructionsEntity).\n"
                  + " Expected:\n" + _infoInstructionsEntity + "\n"
                  + " Found:\n" + _existingInstructionsEntity);
        }
        // NotificationsEntity has one non-null TEXT column, notifications.
        final HashMap<String, TableInfo.Column> _columnsNotificationsEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsNotificationsEntity.put("notifications", new TableInfo.Column("notifications", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationsEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationsEntity = new TableInfo("NotificationsEntity", _columnsNotificationsEntity, _foreignKeysNotificationsEntity, _indicesNotificationsEntity);
        final TableInfo _existingNotificationsEntity = TableInfo.read(_db, "NotificationsEntity");
        if (! _infoNotificationsEntity.equals(_existingNotificationsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "NotificationsEntity(com.norretra.next.data.notifications.NotificationsEntity).\n"
                  + " Expected:\n" + _infoNotificationsEntity + "\n"
                  + " Found:\n" + _existingNotificationsEntity);
        }
        // phone has primary-key position 1 here, and none of the other three columns may be null.
        final HashMap<String, TableInfo.Column> _columnsAdditionalNumbersEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsAdditionalNumbersEntity.put("additionalName", new TableInfo.Column("additionalName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdditionalNumbersEntity.put("phone", new TableInfo.Column("phone", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdditionalNumbersEntity.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdditionalNumbersEntity.put("current", new TableInfo.Column("current", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdditionalNumbersEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdditionalNumbersEntity = new HashSet<TableInfo.Index>(1);
        // This must match the index created after the AdditionalNumbersEntity table: unique, on
        // phone, and with the same name.
        _indicesAdditionalNumbersEntity.add(new TableInfo.Index("index_AdditionalNumbersEntity_phone", true, Arrays.asList("phone")));
        final TableInfo _infoAdditionalNumbersEntity = new TableInfo("AdditionalNumbersEntity", _columnsAdditionalNumbersEntity, _foreignKeysAdditionalNumbersEntity, _indicesAdditionalNumbersEntity);
        final TableInfo _existingAdditionalNumbersEntity = TableInfo.read(_db, "AdditionalNumbersEntity");
        if (! _infoAdditionalNumbersEntity.equals(_existingAdditionalNumbersEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AdditionalNumbersEntity(com.norretra.next.data.additionalnumbers.AdditionalNumbersEntity).\n"
                  + " Expected:\n" + _infoAdditionalNumbersEntity + "\n"
                  + " Found:\n" + _existingAdditionalNumbersEntity);
        }
        // Reached only when all 19 tables matched. A null message is allowed because nothing is
        // reported.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "bf45beeaba67e82c83477f9c673de189", "c37bc8c803ac12e08f0b48fa12a1f724");
    // If configuration.name is null, the helper opens an in-memory database; otherwise it opens
    // the named file. The callback built above is what turns that open into create, migrate or
    // validate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from whatever factory the Room builder was given, so the SQLite
    // implementation used is decided by that factory.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * The tracker can only report changes to the tables named here; a table left out cannot be
   * observed, so queries that watch it never refresh. Both maps are empty because the schema has
   * no FTS shadow tables and no views.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DashboardEntity","NotificationOfCostsEntity","ReceiptOfPaymentEntity","MailEntity","TariffEntity","ServiceEntity","MessageEntity","CardAutoEntity","HistoryEntity","PromoEntity","HistoryDetailEntity","PackagesRoamingEntity","RoamingEntity","CityEntity","SettingEntity","CountryWithPriceEntity","InstructionsEntity","NotificationsEntity","AdditionalNumbersEntity");
  }

  /**
   * Deletes every row from the 19 entity tables but keeps the tables, their indexes and
   * room_master_table, so the schema and stored hash stay valid.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Getting the writable database may itself open the file for the first time, with any creation
    // or migration that brings.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is started through RoomDatabase rather than on _db directly, so Room's
      // invalidation bookkeeping is brought up to date first.
      super.beginTransaction();
      // DELETE with no WHERE clause removes all rows. The order of the statements does not matter
      // because no table has a foreign key.
      _db.execSQL("DELETE FROM `DashboardEntity`");
      _db.execSQL("DELETE FROM `NotificationOfCostsEntity`");
      _db.execSQL("DELETE FROM `ReceiptOfPaymentEntity`");
      _db.execSQL("DELETE FROM `MailEntity`");
      _db.execSQL("DELETE FROM `TariffEntity`");
      _db.execSQL("DELETE FROM `ServiceEntity`");
      _db.execSQL("DELETE FROM `MessageEntity`");
      _db.execSQL("DELETE FROM `CardAutoEntity`");
      _db.execSQL("DELETE FROM `HistoryEntity`");
      _db.execSQL("DELETE FROM `PromoEntity`");
      _db.execSQL("DELETE FROM `HistoryDetailEntity`");
      _db.execSQL("DELETE FROM `PackagesRoamingEntity`");
      _db.execSQL("DELETE FROM `RoamingEntity`");
      _db.execSQL("DELETE FROM `CityEntity`");
      _db.execSQL("DELETE FROM `SettingEntity`");
      _db.execSQL("DELETE FROM `CountryWithPriceEntity`");
      _db.execSQL("DELETE FROM `InstructionsEntity`");
      _db.execSQL("DELETE FROM `NotificationsEntity`");
      _db.execSQL("DELETE FROM `AdditionalNumbersEntity`");
      // This is reached only if all 19 deletes succeeded. If any of them throws, endTransaction
      // rolls back every delete and no table is left half-cleared.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not a delete failed: it commits or rolls back, and once the outermost
      // transaction ends, Room refreshes the tracker so observers hear about the change.
      super.endTransaction();
      // Runs a full checkpoint, which copies the write-ahead log into the main file. The result
      // cursor is closed at once because only the side effect is needed. When the database is not
      // in WAL mode, this has no effect.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had an outer transaction open,
      // the inner endTransaction leaves it running, so the vacuum is skipped in that case.
      if (!_db.inTransaction()) {
        // Rebuilds the file so that pages freed by the deletes are returned and the file shrinks.
        // Because this is in the finally block, it also runs after a failed clear, before the
        // exception moves on.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Uses double-checked locking. Once the field is set, the volatile read returns it without
   * taking the lock. Suppose two threads arrive while it is still null: both pass the first check,
   * one builds the instance inside the lock, and the other then sees it set at the second check,
   * so both get the same object. The lock is this database object, so every accessor below shares
   * it and the first creation of different daos happens one at a time.
   */
  @Override
  public IDashBoard dashboardDao() {
    if (_iDashBoard != null) {
      return _iDashBoard;
    } else {
      synchronized(this) {
        if(_iDashBoard == null) {
          _iDashBoard = new IDashBoard_Impl(this);
        }
        return _iDashBoard;
      }
    }
  }

  /**
   * Same pattern as dashboardDao; IInstructions_Impl is given this database, so its work runs on
   * the same connection and tracker.
   */
  @Override
  public IInstructions instructionsDao() {
    if (_iInstructions != null) {
      return _iInstructions;
    } else {
      synchronized(this) {
        if(_iInstructions == null) {
          _iInstructions = new IInstructions_Impl(this);
        }
        return _iInstructions;
      }
    }
  }

  /**
   * The second null check inside the lock keeps two racing threads from each building an
   * INotifications_Impl.
   */
  @Override
  public INotifications notificationsDao() {
    if (_iNotifications != null) {
      return _iNotifications;
    } else {
      synchronized(this) {
        if(_iNotifications == null) {
          _iNotifications = new INotifications_Impl(this);
        }
        return _iNotifications;
      }
    }
  }

  /**
   * Once built, the same INotificationOfCosts instance is returned for as long as this database
   * object exists.
   */
  @Override
  public INotificationOfCosts notificationOfCostsDao() {
    if (_iNotificationOfCosts != null) {
      return _iNotificationOfCosts;
    } else {
      synchronized(this) {
        if(_iNotificationOfCosts == null) {
          _iNotificationOfCosts = new INotificationOfCosts_Impl(this);
        }
        return _iNotificationOfCosts;
      }
    }
  }

  /**
   * Takes the shared lock only until _iTariff is set; later calls return through the first branch
   * without it.
   */
  @Override
  public ITariff tariffDao() {
    if (_iTariff != null) {
      return _iTariff;
    } else {
      synchronized(this) {
        if(_iTariff == null) {
          _iTariff = new ITariff_Impl(this);
        }
        return _iTariff;
      }
    }
  }

  /**
   * The volatile field is written before the lock is released, so a thread that then reads it
   * outside the lock sees a fully constructed IService_Impl.
   */
  @Override
  public IService serviceDao() {
    if (_iService != null) {
      return _iService;
    } else {
      synchronized(this) {
        if(_iService == null) {
          _iService = new IService_Impl(this);
        }
        return _iService;
      }
    }
  }

  /**
   * Built at most once per database object; nothing in this class resets _iCard.
   */
  @Override
  public ICard cardDao() {
    if (_iCard != null) {
      return _iCard;
    } else {
      synchronized(this) {
        if(_iCard == null) {
          _iCard = new ICard_Impl(this);
        }
        return _iCard;
      }
    }
  }

  /**
   * Caches into _iHistory only; historyDetailDao below has its own field and instance.
   */
  @Override
  public IHistory historyDao() {
    if (_iHistory != null) {
      return _iHistory;
    } else {
      synchronized(this) {
        if(_iHistory == null) {
          _iHistory = new IHistory_Impl(this);
        }
        return _iHistory;
      }
    }
  }

  /**
   * Same lazy, lock-guarded creation as the other accessors, here for IPromo_Impl.
   */
  @Override
  public IPromo promoDao() {
    if (_iPromo != null) {
      return _iPromo;
    } else {
      synchronized(this) {
        if(_iPromo == null) {
          _iPromo = new IPromo_Impl(this);
        }
        return _iPromo;
      }
    }
  }

  /**
   * Fills _iDetailHistory rather than _iHistory, even though both accessors have history in their
   * names.
   */
  @Override
  public IDetailHistory historyDetailDao() {
    if (_iDetailHistory != null) {
      return _iDetailHistory;
    } else {
      synchronized(this) {
        if(_iDetailHistory == null) {
          _iDetailHistory = new IDetailHistory_Impl(this);
        }
        return _iDetailHistory;
      }
    }
  }

  /**
   * Caches into _iRoamPackage; roamingDao below returns a separate IRoaming instance.
   */
  @Override
  public IRoamPackage roamPackageDao() {
    if (_iRoamPackage != null) {
      return _iRoamPackage;
    } else {
      synchronized(this) {
        if(_iRoamPackage == null) {
          _iRoamPackage = new IRoamPackage_Impl(this);
        }
        return _iRoamPackage;
      }
    }
  }

  /**
   * The first call builds IRoaming_Impl around this database, and every later call returns that
   * same object.
   */
  @Override
  public IRoaming roamingDao() {
    if (_iRoaming != null) {
      return _iRoaming;
    } else {
      synchronized(this) {
        if(_iRoaming == null) {
          _iRoaming = new IRoaming_Impl(this);
        }
        return _iRoaming;
      }
    }
  }

  /**
   * Creation waits for the shared lock if another accessor is building its own dao at the same
   * moment.
   */
  @Override
  public ICities citiesDao() {
    if (_iCities != null) {
      return _iCities;
    } else {
      synchronized(this) {
        if(_iCities == null) {
          _iCities = new ICities_Impl(this);
        }
        return _iCities;
      }
    }
  }

  /**
   * Same double-checked creation; the ISetting instance is shared by every caller.
   */
  @Override
  public ISetting settingDao() {
    if (_iSetting != null) {
      return _iSetting;
    } else {
      synchronized(this) {
        if(_iSetting == null) {
          _iSetting = new ISetting_Impl(this);
        }
        return _iSetting;
      }
    }
  }

  /**
   * Returns the cached ICountryPrice without locking once it has been built.
   */
  @Override
  public ICountryPrice countryPriceDao() {
    if (_iCountryPrice != null) {
      return _iCountryPrice;
    } else {
      synchronized(this) {
        if(_iCountryPrice == null) {
          _iCountryPrice = new ICountryPrice_Impl(this);
        }
        return _iCountryPrice;
      }
    }
  }

  /**
   * Builds IMessages_Impl on first use only; later calls return the stored instance.
   */
  @Override
  public IMessages messagesDao() {
    if (_iMessages != null) {
      return _iMessages;
    } else {
      synchronized(this) {
        if(_iMessages == null) {
          _iMessages = new IMessages_Impl(this);
        }
        return _iMessages;
      }
    }
  }

  /**
   * Last of the cached accessors; like the others, it passes this database to the implementation
   * and keeps that single instance from then on.
   */
  @Override
  public IAdditionalNumbers additionalNumbersDao() {
    if (_iAdditionalNumbers != null) {
      return _iAdditionalNumbers;
    } else {
      synchronized(this) {
        if(_iAdditionalNumbers == null) {
          _iAdditionalNumbers = new IAdditionalNumbers_Impl(this);
        }
        return _iAdditionalNumbers;
      }
    }
  }
}
