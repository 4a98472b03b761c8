package com.go.tou.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.monitoring.dao.ActiveMonitoringDao;
import app.monitoring.dao.ActiveMonitoringDaoImpl;
import app.monitoring.dao.CurrentReservationDao;
import app.monitoring.dao.CurrentReservationDaoImpl;
import app.monitoring.dao.MapFilterDao;
import app.monitoring.dao.MapFilterDaoImpl;
import app.monitoring.dao.ReservationDao;
import app.monitoring.dao.ReservationDaoImpl;
import app.monitoring.dao.SingleRowDao;
import app.monitoring.dao.UserDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Holds the UserDaoImpl created in reservationsDao().
  private volatile SingleRowDao reservationsDao;

  // Holds the ReservationDaoImpl created in getFourthDao().
  private volatile ReservationDao currentReservationsDao;

  // Holds the CurrentReservationDaoImpl created in getSecondDao().
  private volatile CurrentReservationDao activeMonitoringDao;

  // Holds the ActiveMonitoringDaoImpl created in getFirstDao().
  private volatile ActiveMonitoringDao mapFilterDao;

  // Holds the MapFilterDaoImpl created in getThirdDao().
  private volatile MapFilterDao userDao;

  // Builds the callback that creates, drops and checks the five tables. It hands that callback,
  // with config.context and config.name, to config.sqliteOpenHelperFactory to get the returned helper.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The two strings after the callback close this call. The first is the same literal that createAllTables()
    // writes into room_master_table, so any schema change must update both places together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(29) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Every column, type and NOT NULL here must match the "user" map built in onValidateSchema(), or the
        // check there fails on a freshly created database.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`userId` INTEGER NOT NULL, `firebaseId` TEXT, `firstName` TEXT, `lastName` TEXT, `avatarUrl` TEXT, `email` TEXT, `phoneNumber` TEXT, `plateNumber` TEXT, `carBrand` TEXT, `carModel` TEXT, `dateOfBirth` TEXT, `socialNetwork` TEXT, `socialNetworkId` TEXT, `level` REAL NOT NULL, `helpChooseEV` INTEGER NOT NULL, `bonusBalance` INTEGER NOT NULL, `countryId` INTEGER, `languageId` INTEGER NOT NULL, `country` TEXT, `sendBilling` INTEGER, `customerWallet` TEXT, `subscribedCount` INTEGER, `invitationCode` TEXT, `becomePartner` INTEGER, PRIMARY KEY(`userId`))");
        // reservations and currentReservations share 35 columns but are not identical. Only this
        // table has downtimeMinMaxTariff, only currentReservations has possibleAdditionalPayment,
        // and paymentUrl and paymentType sit in swapped positions. Edit each one separately.
        db.execSQL("CREATE TABLE IF NOT EXISTS `reservations` (`id` INTEGER NOT NULL, `locationId` INTEGER NOT NULL, `reservationStart` INTEGER NOT NULL, `reservationEnd` INTEGER NOT NULL, `reservationStatus` TEXT NOT NULL, `estimateCost` REAL, `locationName` TEXT, `locationAddress` TEXT, `locationLatitude` REAL NOT NULL, `locationLongitude` REAL NOT NULL, `chargerId` INTEGER NOT NULL, `chargerImageUrl` TEXT, `bookingComLink` TEXT, `orderNumber` INTEGER, `orderNumberId` TEXT, `chargerOperatorName` TEXT, `downtimeCostPerMin` INTEGER, `reservationType` TEXT, `isDiamondClub` INTEGER, `isSteve` INTEGER, `vip` INTEGER, `powerId` INTEGER, `powerDesc` REAL, `powerValueRange` TEXT, `connectors` TEXT, `timeZone` TEXT, `checkins` TEXT NOT NULL, `chargeDetailsDTO` TEXT, `batteryCapacity` REAL, `locationImageUrl` TEXT, `paymentUrl` TEXT, `endPayTime` INTEGER, `paymentType` TEXT, `currencyString` TEXT, `downtimeMinMaxTariff` TEXT, `plugAndCharge` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `currentReservations` (`id` INTEGER NOT NULL, `locationId` INTEGER NOT NULL, `reservationStart` INTEGER NOT NULL, `reservationEnd` INTEGER NOT NULL, `reservationStatus` TEXT NOT NULL, `estimateCost` REAL, `locationName` TEXT, `locationAddress` TEXT, `locationLatitude` REAL NOT NULL, `locationLongitude` REAL NOT NULL, `chargerId` INTEGER NOT NULL, `chargerImageUrl` TEXT, `bookingComLink` TEXT, `orderNumber` INTEGER, `orderNumberId` TEXT, `chargerOperatorName` TEXT, `downtimeCostPerMin` INTEGER, `reservationType` TEXT, `isDiamondClub` INTEGER, `isSteve` INTEGER, `vip` INTEGER, `powerId` INTEGER, `powerDesc` REAL, `powerValueRange` TEXT, `connectors` TEXT, `timeZone` TEXT, `checkins` TEXT NOT NULL, `chargeDetailsDTO` TEXT, `batteryCapacity` REAL, `locationImageUrl` TEXT, `paymentType` TEXT, `endPayTime` INTEGER, `paymentUrl` TEXT, `currencyString` TEXT, `plugAndCharge` INTEGER NOT NULL, `possibleAdditionalPayment` INTEGER, PRIMARY KEY(`id`))");
        // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after rows are
        // deleted. It is the only table here whose key is not supplied by the caller.
        db.execSQL("CREATE TABLE IF NOT EXISTS `activeMonitoring` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `location` TEXT NOT NULL, `connectors` TEXT NOT NULL, `endsIn` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `mapFilter` (`customerId` INTEGER NOT NULL, `customerEVConfigurationId` INTEGER, `connectors` TEXT, `powerTypes` TEXT, `categories` TEXT, `operators` TEXT, `locationTypes` TEXT, `hideLocationsOnRepair` INTEGER NOT NULL, `onlyPayAtThePump` INTEGER NOT NULL, `onlyTwentyFourSeven` INTEGER NOT NULL, PRIMARY KEY(`customerId`))");
        // IF NOT EXISTS together with INSERT OR REPLACE on the fixed id 42 keeps room_master_table
        // at a single row, even if this runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd89018d0e62db30ba791f36eef10fb14')");
      }

      // Drops all five tables and then notifies each registered callback in mCallbacks. mCallbacks may be null, and
      // the loop is skipped when it is.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // The DROP list must name the same tables as the CREATE statements in createAllTables(). A table left
        // out here would survive into the next create, where IF NOT EXISTS would keep its old
        // shape.
        db.execSQL("DROP TABLE IF EXISTS `user`");
        db.execSQL("DROP TABLE IF EXISTS `reservations`");
        db.execSQL("DROP TABLE IF EXISTS `currentReservations`");
        db.execSQL("DROP TABLE IF EXISTS `activeMonitoring`");
        db.execSQL("DROP TABLE IF EXISTS `mapFilter`");
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // The handle is stored in this.mDatabase before internalInitInvalidationTracker(db) and before the callbacks run, so anything they
      // call through this object already sees the opened database.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        AppDatabase_Impl.this.mDatabase = db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Intentionally does nothing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Checks the tables one at a time in the order user, reservations, currentReservations,
      // activeMonitoring, mapFilter. It returns on the first mismatch, so later tables are not
      // checked, and the failure message names only that table with its expected and found
      // descriptions. It returns success with a null message only when all five match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The capacity equals the column count. A HashMap of 24 rounds up to 32 slots with a
        // resize threshold of 24, so all 24 puts fit without rehashing. The map is keyed by name,
        // so the order of the puts has no meaning. What must agree with the CREATE statement is
        // each column's name, type and flags.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(24);
        // In every map the third argument is true exactly for columns declared NOT NULL, and the
        // fourth is 1 only for the primary key column.
        _columnsUser.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
        _columnsUser.put("firebaseId", new TableInfo.Column("firebaseId", "TEXT", false, 0, null, 1));
        _columnsUser.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        _columnsUser.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
        _columnsUser.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, 1));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsUser.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
        _columnsUser.put("plateNumber", new TableInfo.Column("plateNumber", "TEXT", false, 0, null, 1));
        _columnsUser.put("carBrand", new TableInfo.Column("carBrand", "TEXT", false, 0, null, 1));
        _columnsUser.put("carModel", new TableInfo.Column("carModel", "TEXT", false, 0, null, 1));
        _columnsUser.put("dateOfBirth", new TableInfo.Column("dateOfBirth", "TEXT", false, 0, null, 1));
        _columnsUser.put("socialNetwork", new TableInfo.Column("socialNetwork", "TEXT", false, 0, null, 1));
        _columnsUser.put("socialNetworkId", new TableInfo.Column("socialNetworkId", "TEXT", false, 0, null, 1));
        _columnsUser.put("level", new TableInfo.Column("level", "REAL", true, 0, null, 1));
        _columnsUser.put("helpChooseEV", new TableInfo.Column("helpChooseEV", "INTEGER", true, 0, null, 1));
        _columnsUser.put("bonusBalance", new TableInfo.Column("bonusBalance", "INTEGER", true, 0, null, 1));
        _columnsUser.put("countryId", new TableInfo.Column("countryId", "INTEGER", false, 0, null, 1));
        _columnsUser.put("languageId", new TableInfo.Column("languageId", "INTEGER", true, 0, null, 1));
        _columnsUser.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsUser.put("sendBilling", new TableInfo.Column("sendBilling", "INTEGER", false, 0, null, 1));
        _columnsUser.put("customerWallet", new TableInfo.Column("customerWallet", "TEXT", false, 0, null, 1));
        _columnsUser.put("subscribedCount", new TableInfo.Column("subscribedCount", "INTEGER", false, 0, null, 1));
        _columnsUser.put("invitationCode", new TableInfo.Column("invitationCode", "TEXT", false, 0, null, 1));
        _columnsUser.put("becomePartner", new TableInfo.Column("becomePartner", "INTEGER", false, 0, null, 1));
        // No table declares foreign keys or indices, so these sets stay empty. Adding either to a
        // CREATE statement means adding it here too.
        final HashSet _foreignKeysUser = new HashSet(0);
        final HashSet _indicesUser = new HashSet(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(db, "user");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(com.go.tou.data.database.UserEntity).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // 36 columns give 64 slots with a threshold of 48, so the map never rehashes.
        final HashMap<String, TableInfo.Column> _columnsReservations = new HashMap<String, TableInfo.Column>(36);
        _columnsReservations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsReservations.put("locationId", new TableInfo.Column("locationId", "INTEGER", true, 0, null, 1));
        _columnsReservations.put("reservationStart", new TableInfo.Column("reservationStart", "INTEGER", true, 0, null, 1));
        _columnsReservations.put("reservationEnd", new TableInfo.Column("reservationEnd", "INTEGER", true, 0, null, 1));
        _columnsReservations.put("reservationStatus", new TableInfo.Column("reservationStatus", "TEXT", true, 0, null, 1));
        _columnsReservations.put("estimateCost", new TableInfo.Column("estimateCost", "REAL", false, 0, null, 1));
        _columnsReservations.put("locationName", new TableInfo.Column("locationName", "TEXT", false, 0, null, 1));
        _columnsReservations.put("locationAddress", new TableInfo.Column("locationAddress", "TEXT", false, 0, null, 1));
        _columnsReservations.put("locationLatitude", new TableInfo.Column("locationLatitude", "REAL", true, 0, null, 1));
        _columnsReservations.put("locationLongitude", new TableInfo.Column("locationLongitude", "REAL", true, 0, null, 1));
        _columnsReservations.put("chargerId", new TableInfo.Column("chargerId", "INTEGER", true, 0, null, 1));
        _columnsReservations.put("chargerImageUrl", new TableInfo.Column("chargerImageUrl", "TEXT", false, 0, null, 1));
        _columnsReservations.put("bookingComLink", new TableInfo.Column("bookingComLink", "TEXT", false, 0, null, 1));
        _columnsReservations.put("orderNumber", new TableInfo.Column("orderNumber", "INTEGER", false, 0, null, 1));
        _columnsReservations.put("orderNumberId", new TableInfo.Column("orderNumberId", "TEXT", false, 0, null, 1));
        _columnsReservations.put("chargerOperatorName", new TableInfo.Column("chargerOperatorName", "TEXT", false, 0, null, 1));
        _columnsReservations.put("downtimeCostPerMin", new TableInfo.Column("downtimeCostPerMin", "INTEGER", false, 0, null, 1));
        _columnsReservations.put("reservationType", new TableInfo.Column("reservationType", "TEXT", false, 0, null, 1));
        _columnsReservations.put("isDiamondClub", new TableInfo.Column("isDiamondClub", "INTEGER", false, 0, null, 1));
        _columnsReservations.put("isSteve", new TableInfo.Column("isSteve", "INTEGER", false, 0, null, 1));
        _columnsReservations.put("vip", new TableInfo.Column("vip", "INTEGER", false, 0, null, 1));
        _columnsReservations.put("powerId", new TableInfo.Column("powerId", "INTEGER", false, 0, null, 1));
        _columnsReservations.put("powerDesc", new TableInfo.Column("powerDesc", "REAL", false, 0, null, 1));
        _columnsReservations.put("powerValueRange", new TableInfo.Column("powerValueRange", "TEXT", false, 0, null, 1));
        _columnsReservations.put("connectors", new TableInfo.Column("connectors", "TEXT", false, 0, null, 1));
        _columnsReservations.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0, null, 1));
        _columnsReservations.put("checkins", new TableInfo.Column("checkins", "TEXT", true, 0, null, 1));
        _columnsReservations.put("chargeDetailsDTO", new TableInfo.Column("chargeDetailsDTO", "TEXT", false, 0, null, 1));
        _columnsReservations.put("batteryCapacity", new TableInfo.Column("batteryCapacity", "REAL", false, 0, null, 1));
        _columnsReservations.put("locationImageUrl", new TableInfo.Column("locationImageUrl", "TEXT", false, 0, null, 1));
        _columnsReservations.put("paymentUrl", new TableInfo.Column("paymentUrl", "TEXT", false, 0, null, 1));
        _columnsReservations.put("endPayTime", new TableInfo.Column("endPayTime", "INTEGER", false, 0, null, 1));
        _columnsReservations.put("paymentType", new TableInfo.Column("paymentType", "TEXT", false, 0, null, 1));
        _columnsReservations.put("currencyString", new TableInfo.Column("currencyString", "TEXT", false, 0, null, 1));
        // downtimeMinMaxTariff exists only in reservations. Do not copy it into the
        // currentReservations map.
        _columnsReservations.put("downtimeMinMaxTariff", new TableInfo.Column("downtimeMinMaxTariff", "TEXT", false, 0, null, 1));
        _columnsReservations.put("plugAndCharge", new TableInfo.Column("plugAndCharge", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysReservations = new HashSet(0);
        final HashSet _indicesReservations = new HashSet(0);
        final TableInfo _infoReservations = new TableInfo("reservations", _columnsReservations, _foreignKeysReservations, _indicesReservations);
        final TableInfo _existingReservations = TableInfo.read(db, "reservations");
        if (!_infoReservations.equals(_existingReservations)) {
          return new RoomOpenHelper.ValidationResult(false, "reservations(com.go.tou.domain.entities.reservations.Reservation).\n"
                  + " Expected:\n" + _infoReservations + "\n"
                  + " Found:\n" + _existingReservations);
        }
        // The same size as reservations (36), but with a different column set. See the note on the
        // CREATE statements.
        final HashMap<String, TableInfo.Column> _columnsCurrentReservations = new HashMap<String, TableInfo.Column>(36);
        _columnsCurrentReservations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCurrentReservations.put("locationId", new TableInfo.Column("locationId", "INTEGER", true, 0, null, 1));
        _columnsCurrentReservations.put("reservationStart", new TableInfo.Column("reservationStart", "INTEGER", true, 0, null, 1));
        _columnsCurrentReservations.put("reservationEnd", new TableInfo.Column("reservationEnd", "INTEGER", true, 0, null, 1));
        _columnsCurrentReservations.put("reservationStatus", new TableInfo.Column("reservationStatus", "TEXT", true, 0, null, 1));
        _columnsCurrentReservations.put("estimateCost", new TableInfo.Column("estimateCost", "REAL", false, 0, null, 1));
        _columnsCurrentReservations.put("locationName", new TableInfo.Column("locationName", "TEXT", false, 0, null, 1));
        _columnsCurrentReservations.put("locationAddress", new TableInfo.Column("locationAddress", "TEXT", false, 0, null, 1));
        _columnsCurrentReservations.put("locationLatitude", new TableInfo.Column("locationLatitude", "REAL", true, 0, null, 1));
        _columnsCurrentReservations.put("locationLongitude", new TableInfo.Column("locationLongitude", "REAL", true, 0, null, 1));
        _columnsCurrentReservations.put("chargerId", new TableInfo.Column("chargerId", "INTEGER", true, 0, null, 1));
        _columnsCurrentReservations.put("chargerImageUrl", new TableInfo.Column("chargerImageUrl", "TEXT", false, 0, null, 1));
        _columnsCurrentReservations.put("bookingComLink", new TableInfo.Column("bookingComLink", "TEXT", false, 0, null, 1));
        _columnsCurrentReservations.put("orderNumber", new TableInfo.Column("orderNumber", "INTEGER", false, 0, null, 1));
        _columnsCurrentReservations.put("orderNumberId", new TableInfo.Column("orderNumberId", "TEXT", false, 0, null, 1));
        _columnsCurrentReservations.put("chargerOperatorName", new TableInfo.Column("chargerOperatorName", "TEXT", false, 0, null, 1));
        _columnsCurrentReservations.put("downtimeCostPerMin", new TableInfo.Column("downtimeCostPerMin", "INTEGER", false, 0, null, 1));
        _columnsCurrentReservations.put("reservationType", new TableInfo.Column("reservationType", "TEXT", false, 0, null, 1));
        _columnsCurrentReservations.put("isDiamondClub", new TableInfo.Column("isDiamondClub", "INTEGER", false, 0, null, 1));
        _columnsCurrentReservations.put("isSteve", new TableInfo.Column("isSteve", "INTEGER", false, 0, null, 1));
        _columnsCurrentReservations.put("vip", new TableInfo.Column("vip", "INTEGER", false, 0, null, 1));
        _columnsCurrentReservations.put("powerId", new TableInfo.Column("powerId", "INTEGER", false, 0, null, 1));
        _columnsCurrentReservations.put("powerDesc", new TableInfo.Column("powerDesc", "REAL", false, 0, null, 1));
        _columnsCurrentReservations.put("powerValueRange", new TableInfo.Column("powerValueRange", "TEXT", false, 0, null, 1));
        _columnsCurrentReservations.put("connectors", new TableInfo.Column("connectors", "TEXT", false, 0, null, 1));
        _columnsCurrentReservations.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0, null, 1));
        _columnsCurrentReservations.put("checkins", new TableInfo.Column("checkins", "TEXT", true, 0, null, 1));
        _columnsCurrentReservations.put("chargeDetailsDTO", new TableInfo.Column("chargeDetailsDTO", "TEXT", false, 0, null, 1));
        _columnsCurrentReservations.put("batteryCapacity", new TableInfo.Column("batteryCapacity", "REAL", false, 0, null, 1));
        _columnsCurrentReservations.put("locationImageUrl", new TableInfo.Column("locationImageUrl", "TEXT", false, 0, null, 1));
        _columnsCurrentReservations.put("paymentType", new TableInfo.Column("paymentType", "TEXT", false, 0, null, 1));
        _columnsCurrentReservations.put("endPayTime", new TableInfo.Column("endPayTime", "INTEGER", false, 0, null, 1));
        _columnsCurrentReservations.put("paymentUrl", new TableInfo.Column("paymentUrl", "TEXT", false, 0, null, 1));
        _columnsCurrentReservations.put("currencyString", new TableInfo.Column("currencyString", "TEXT", false, 0, null, 1));
        _columnsCurrentReservations.put("plugAndCharge", new TableInfo.Column("plugAndCharge", "INTEGER", true, 0, null, 1));
        // possibleAdditionalPayment exists only in currentReservations.
        _columnsCurrentReservations.put("possibleAdditionalPayment", new TableInfo.Column("possibleAdditionalPayment", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysCurrentReservations = new HashSet(0);
        final HashSet _indicesCurrentReservations = new HashSet(0);
        final TableInfo _infoCurrentReservations = new TableInfo("currentReservations", _columnsCurrentReservations, _foreignKeysCurrentReservations, _indicesCurrentReservations);
        final TableInfo _existingCurrentReservations = TableInfo.read(db, "currentReservations");
        if (!_infoCurrentReservations.equals(_existingCurrentReservations)) {
          return new RoomOpenHelper.ValidationResult(false, "currentReservations(com.go.tou.domain.entities.reservations.CurrentReservation).\n"
                  + " Expected:\n" + _infoCurrentReservations + "\n"
                  + " Found:\n" + _existingCurrentReservations);
        }
        final HashMap<String, TableInfo.Column> _columnsActiveMonitoring = new HashMap<String, TableInfo.Column>(4);
        // The AUTOINCREMENT key still appears as an INTEGER primary key here. The keyword itself
        // is not part of the column description.
        _columnsActiveMonitoring.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsActiveMonitoring.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, 1));
        _columnsActiveMonitoring.put("connectors", new TableInfo.Column("connectors", "TEXT", true, 0, null, 1));
        _columnsActiveMonitoring.put("endsIn", new TableInfo.Column("endsIn", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysActiveMonitoring = new HashSet(0);
        final HashSet _indicesActiveMonitoring = new HashSet(0);
        final TableInfo _infoActiveMonitoring = new TableInfo("activeMonitoring", _columnsActiveMonitoring, _foreignKeysActiveMonitoring, _indicesActiveMonitoring);
        final TableInfo _existingActiveMonitoring = TableInfo.read(db, "activeMonitoring");
        if (!_infoActiveMonitoring.equals(_existingActiveMonitoring)) {
          return new RoomOpenHelper.ValidationResult(false, "activeMonitoring(com.go.tou.domain.entities.monitoring.ActiveMonitoringResponseBody).\n"
                  + " Expected:\n" + _infoActiveMonitoring + "\n"
                  + " Found:\n" + _existingActiveMonitoring);
        }
        final HashMap<String, TableInfo.Column> _columnsMapFilter = new HashMap<String, TableInfo.Column>(10);
        _columnsMapFilter.put("customerId", new TableInfo.Column("customerId", "INTEGER", true, 1, null, 1));
        _columnsMapFilter.put("customerEVConfigurationId", new TableInfo.Column("customerEVConfigurationId", "INTEGER", false, 0, null, 1));
        _columnsMapFilter.put("connectors", new TableInfo.Column("connectors", "TEXT", false, 0, null, 1));
        _columnsMapFilter.put("powerTypes", new TableInfo.Column("powerTypes", "TEXT", false, 0, null, 1));
        _columnsMapFilter.put("categories", new TableInfo.Column("categories", "TEXT", false, 0, null, 1));
        _columnsMapFilter.put("operators", new TableInfo.Column("operators", "TEXT", false, 0, null, 1));
        _columnsMapFilter.put("locationTypes", new TableInfo.Column("locationTypes", "TEXT", false, 0, null, 1));
        _columnsMapFilter.put("hideLocationsOnRepair", new TableInfo.Column("hideLocationsOnRepair", "INTEGER", true, 0, null, 1));
        _columnsMapFilter.put("onlyPayAtThePump", new TableInfo.Column("onlyPayAtThePump", "INTEGER", true, 0, null, 1));
        _columnsMapFilter.put("onlyTwentyFourSeven", new TableInfo.Column("onlyTwentyFourSeven", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysMapFilter = new HashSet(0);
        final HashSet _indicesMapFilter = new HashSet(0);
        final TableInfo _infoMapFilter = new TableInfo("mapFilter", _columnsMapFilter, _foreignKeysMapFilter, _indicesMapFilter);
        final TableInfo _existingMapFilter = TableInfo.read(db, "mapFilter");
        if (!_infoMapFilter.equals(_existingMapFilter)) {
          return new RoomOpenHelper.ValidationResult(false, "mapFilter(com.go.tou.data.network.rest.responsebody.mapFilter.SavedMapFilter).\n"
                  + " Expected:\n" + _infoMapFilter + "\n"
                  + " Found:\n" + _existingMapFilter);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d89018d0e62db30ba791f36eef10fb14", "6b06ad626a6c622480c3c64c7513b57a");
    // The helper is built from config, not from this object, so config must be complete before
    // this method runs.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Registers the five table names for change tracking by Room. The names must match the created
  // tables exactly, including case. There are no shadow tables or views, so both maps are empty.
  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","reservations","currentReservations","activeMonitoring","mapFilter");
  }

  // Deletes every row of the five tables in one transaction; the tables themselves stay.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `reservations`");
      _db.execSQL("DELETE FROM `currentReservations`");
      _db.execSQL("DELETE FROM `activeMonitoring`");
      _db.execSQL("DELETE FROM `mapFilter`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  // Ignores its argument and always returns a new, empty list.
  @Override
  public List getAutoMigrations(Map autoMigrationSpecs) {
    return new ArrayList<>();
  }

  // Always returns a new, empty set.
  @Override
  public Set getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  // One entry per DAO interface that has a getter below, keyed by that interface. The values come
  // from static methods on each implementation class.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _daoList = new HashMap<Class<?>, List<Class<?>>>();
    // SingleRowDao is paired with UserDaoImpl, the same class that reservationsDao() instantiates.
    _daoList.put(SingleRowDao.class, UserDaoImpl.emptyUserList());
    _daoList.put(ReservationDao.class, ReservationDaoImpl.getRequiredConverters());
    _daoList.put(CurrentReservationDao.class, CurrentReservationDaoImpl.getRequiredConverters());
    _daoList.put(ActiveMonitoringDao.class, ActiveMonitoringDaoImpl.emptyList());
    _daoList.put(MapFilterDao.class, MapFilterDaoImpl.emptyList());
    return _daoList;
  }

  // Double-checked lazy creation. The unsynchronized read is the fast path once the field is set.
  // The second null check inside the lock stops two threads that both saw null from each building
  // an instance. Each getter below follows the same pattern, and all of them lock on this.
  @Override
  public SingleRowDao reservationsDao() {
    if (reservationsDao != null) {
      return reservationsDao;
    } else {
      synchronized(this) {
        if(reservationsDao == null) {
          // The DAO receives this database. It is created at most once per database instance, and
          // every call after that returns the same object.
          reservationsDao = new UserDaoImpl(this);
        }
        return reservationsDao;
      }
    }
  }

  // Returns a ReservationDaoImpl, stored in the field named currentReservationsDao.
  @Override
  public ReservationDao getFourthDao() {
    if (currentReservationsDao != null) {
      return currentReservationsDao;
    } else {
      synchronized(this) {
        if(currentReservationsDao == null) {
          currentReservationsDao = new ReservationDaoImpl(this);
        }
        return currentReservationsDao;
      }
    }
  }

  // Returns a CurrentReservationDaoImpl, stored in the field named activeMonitoringDao.
  @Override
  public CurrentReservationDao getSecondDao() {
    if (activeMonitoringDao != null) {
      return activeMonitoringDao;
    } else {
      synchronized(this) {
        if(activeMonitoringDao == null) {
          activeMonitoringDao = new CurrentReservationDaoImpl(this);
        }
        return activeMonitoringDao;
      }
    }
  }

  // Returns an ActiveMonitoringDaoImpl, stored in the field named mapFilterDao.
  @Override
  public ActiveMonitoringDao getFirstDao() {
    if (mapFilterDao != null) {
      return mapFilterDao;
    } else {
      synchronized(this) {
        if(mapFilterDao == null) {
          mapFilterDao = new ActiveMonitoringDaoImpl(this);
        }
        return mapFilterDao;
      }
    }
  }

  // Returns a MapFilterDaoImpl, stored in the field named userDao.
  @Override
  public MapFilterDao getThirdDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new MapFilterDaoImpl(this);
        }
        return userDao;
      }
    }
  }
}
