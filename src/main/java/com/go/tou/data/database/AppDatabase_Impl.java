package com.go.tou.data.database;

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

import s4.v_2;
import u4.d_2;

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
  // with config.a and config.b, to config.c to get the returned helper.
  @Override
  protected w4.h_2 h(s4.h_2 config) {
    // The two strings after the callback close this call. The first is the same literal that a()
    // writes into room_master_table, so any schema change must update both places together.
    final v_2 _openCallback = new v_2(config, new v_2.b_2(29) {
      @Override
      public void a(w4.g_2 db) {
        // Every column, type and NOT NULL here must match the "user" map built in g(), or the
        // check there fails on a freshly created database.
        db.r("CREATE TABLE IF NOT EXISTS `user` (`userId` INTEGER NOT NULL, `firebaseId` TEXT, `firstName` TEXT, `lastName` TEXT, `avatarUrl` TEXT, `email` TEXT, `phoneNumber` TEXT, `plateNumber` TEXT, `carBrand` TEXT, `carModel` TEXT, `dateOfBirth` TEXT, `socialNetwork` TEXT, `socialNetworkId` TEXT, `level` REAL NOT NULL, `helpChooseEV` INTEGER NOT NULL, `bonusBalance` INTEGER NOT NULL, `countryId` INTEGER, `languageId` INTEGER NOT NULL, `country` TEXT, `sendBilling` INTEGER, `customerWallet` TEXT, `subscribedCount` INTEGER, `invitationCode` TEXT, `becomePartner` INTEGER, PRIMARY KEY(`userId`))");
        // reservations and currentReservations share 35 columns but are not identical. Only this
        // table has downtimeMinMaxTariff, only currentReservations has possibleAdditionalPayment,
        // and paymentUrl and paymentType sit in swapped positions. Edit each one separately.
        db.r("CREATE TABLE IF NOT EXISTS `reservations` (`id` INTEGER NOT NULL, `locationId` INTEGER NOT NULL, `reservationStart` INTEGER NOT NULL, `reservationEnd` INTEGER NOT NULL, `reservationStatus` TEXT NOT NULL, `estimateCost` REAL, `locationName` TEXT, `locationAddress` TEXT, `locationLatitude` REAL NOT NULL, `locationLongitude` REAL NOT NULL, `chargerId` INTEGER NOT NULL, `chargerImageUrl` TEXT, `bookingComLink` TEXT, `orderNumber` INTEGER, `orderNumberId` TEXT, `chargerOperatorName` TEXT, `downtimeCostPerMin` INTEGER, `reservationType` TEXT, `isDiamondClub` INTEGER, `isSteve` INTEGER, `vip` INTEGER, `powerId` INTEGER, `powerDesc` REAL, `powerValueRange` TEXT, `connectors` TEXT, `timeZone` TEXT, `checkins` TEXT NOT NULL, `chargeDetailsDTO` TEXT, `batteryCapacity` REAL, `locationImageUrl` TEXT, `paymentUrl` TEXT, `endPayTime` INTEGER, `paymentType` TEXT, `currencyString` TEXT, `downtimeMinMaxTariff` TEXT, `plugAndCharge` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.r("CREATE TABLE IF NOT EXISTS `currentReservations` (`id` INTEGER NOT NULL, `locationId` INTEGER NOT NULL, `reservationStart` INTEGER NOT NULL, `reservationEnd` INTEGER NOT NULL, `reservationStatus` TEXT NOT NULL, `estimateCost` REAL, `locationName` TEXT, `locationAddress` TEXT, `locationLatitude` REAL NOT NULL, `locationLongitude` REAL NOT NULL, `chargerId` INTEGER NOT NULL, `chargerImageUrl` TEXT, `bookingComLink` TEXT, `orderNumber` INTEGER, `orderNumberId` TEXT, `chargerOperatorName` TEXT, `downtimeCostPerMin` INTEGER, `reservationType` TEXT, `isDiamondClub` INTEGER, `isSteve` INTEGER, `vip` INTEGER, `powerId` INTEGER, `powerDesc` REAL, `powerValueRange` TEXT, `connectors` TEXT, `timeZone` TEXT, `checkins` TEXT NOT NULL, `chargeDetailsDTO` TEXT, `batteryCapacity` REAL, `locationImageUrl` TEXT, `paymentType` TEXT, `endPayTime` INTEGER, `paymentUrl` TEXT, `currencyString` TEXT, `plugAndCharge` INTEGER NOT NULL, `possibleAdditionalPayment` INTEGER, PRIMARY KEY(`id`))");
        // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after rows are
        // deleted. It is the only table here whose key is not supplied by the caller.
        db.r("CREATE TABLE IF NOT EXISTS `activeMonitoring` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `location` TEXT NOT NULL, `connectors` TEXT NOT NULL, `endsIn` INTEGER NOT NULL)");
        db.r("CREATE TABLE IF NOT EXISTS `mapFilter` (`customerId` INTEGER NOT NULL, `customerEVConfigurationId` INTEGER, `connectors` TEXT, `powerTypes` TEXT, `categories` TEXT, `operators` TEXT, `locationTypes` TEXT, `hideLocationsOnRepair` INTEGER NOT NULL, `onlyPayAtThePump` INTEGER NOT NULL, `onlyTwentyFourSeven` INTEGER NOT NULL, PRIMARY KEY(`customerId`))");
        // IF NOT EXISTS together with INSERT OR REPLACE on the fixed id 42 keeps room_master_table
        // at a single row, even if this runs again.
        db.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd89018d0e62db30ba791f36eef10fb14')");
      }

      // Drops all five tables and then notifies each registered callback in h. h may be null, and
      // the loop is skipped when it is.
      @Override
      public void b(w4.g_2 db) {
        // The DROP list must name the same tables as the CREATE statements in a(). A table left
        // out here would survive into the next create, where IF NOT EXISTS would keep its old
        // shape.
        db.r("DROP TABLE IF EXISTS `user`");
        db.r("DROP TABLE IF EXISTS `reservations`");
        db.r("DROP TABLE IF EXISTS `currentReservations`");
        db.r("DROP TABLE IF EXISTS `activeMonitoring`");
        db.r("DROP TABLE IF EXISTS `mapFilter`");
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).b(db);
          }
        }
      }

      @Override
      public void c(w4.g_2 db) {
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).a(db);
          }
        }
      }

      // The handle is stored in this.a before x(db) and before the callbacks run, so anything they
      // call through this object already sees the opened database.
      @Override
      public void d(w4.g_2 db) {
        AppDatabase_Impl.this.a = db;
        AppDatabase_Impl.this.x(db);
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).c(db);
          }
        }
      }

      // Intentionally does nothing.
      @Override
      public void e(w4.g_2 db) {
      }

      @Override
      public void f(w4.g_2 db) {
        u4.b_2.b(db);
      }

      // Checks the tables one at a time in the order user, reservations, currentReservations,
      // activeMonitoring, mapFilter. It returns on the first mismatch, so later tables are not
      // checked, and the failure message names only that table with its expected and found
      // descriptions. It returns success with a null message only when all five match.
      @Override
      public v_2.c_2 g(w4.g_2 db) {
        // The capacity equals the column count. A HashMap of 24 rounds up to 32 slots with a
        // resize threshold of 24, so all 24 puts fit without rehashing. The map is keyed by name,
        // so the order of the puts has no meaning. What must agree with the CREATE statement is
        // each column's name, type and flags.
        final HashMap<String, d_2.a_2> _columnsUser = new HashMap<String, d_2.a_2>(24);
        // In every map the third argument is true exactly for columns declared NOT NULL, and the
        // fourth is 1 only for the primary key column.
        _columnsUser.put("userId", new d_2.a_2("userId", "INTEGER", true, 1, null, 1));
        _columnsUser.put("firebaseId", new d_2.a_2("firebaseId", "TEXT", false, 0, null, 1));
        _columnsUser.put("firstName", new d_2.a_2("firstName", "TEXT", false, 0, null, 1));
        _columnsUser.put("lastName", new d_2.a_2("lastName", "TEXT", false, 0, null, 1));
        _columnsUser.put("avatarUrl", new d_2.a_2("avatarUrl", "TEXT", false, 0, null, 1));
        _columnsUser.put("email", new d_2.a_2("email", "TEXT", false, 0, null, 1));
        _columnsUser.put("phoneNumber", new d_2.a_2("phoneNumber", "TEXT", false, 0, null, 1));
        _columnsUser.put("plateNumber", new d_2.a_2("plateNumber", "TEXT", false, 0, null, 1));
        _columnsUser.put("carBrand", new d_2.a_2("carBrand", "TEXT", false, 0, null, 1));
        _columnsUser.put("carModel", new d_2.a_2("carModel", "TEXT", false, 0, null, 1));
        _columnsUser.put("dateOfBirth", new d_2.a_2("dateOfBirth", "TEXT", false, 0, null, 1));
        _columnsUser.put("socialNetwork", new d_2.a_2("socialNetwork", "TEXT", false, 0, null, 1));
        _columnsUser.put("socialNetworkId", new d_2.a_2("socialNetworkId", "TEXT", false, 0, null, 1));
        _columnsUser.put("level", new d_2.a_2("level", "REAL", true, 0, null, 1));
        _columnsUser.put("helpChooseEV", new d_2.a_2("helpChooseEV", "INTEGER", true, 0, null, 1));
        _columnsUser.put("bonusBalance", new d_2.a_2("bonusBalance", "INTEGER", true, 0, null, 1));
        _columnsUser.put("countryId", new d_2.a_2("countryId", "INTEGER", false, 0, null, 1));
        _columnsUser.put("languageId", new d_2.a_2("languageId", "INTEGER", true, 0, null, 1));
        _columnsUser.put("country", new d_2.a_2("country", "TEXT", false, 0, null, 1));
        _columnsUser.put("sendBilling", new d_2.a_2("sendBilling", "INTEGER", false, 0, null, 1));
        _columnsUser.put("customerWallet", new d_2.a_2("customerWallet", "TEXT", false, 0, null, 1));
        _columnsUser.put("subscribedCount", new d_2.a_2("subscribedCount", "INTEGER", false, 0, null, 1));
        _columnsUser.put("invitationCode", new d_2.a_2("invitationCode", "TEXT", false, 0, null, 1));
        _columnsUser.put("becomePartner", new d_2.a_2("becomePartner", "INTEGER", false, 0, null, 1));
        // No table declares foreign keys or indices, so these sets stay empty. Adding either to a
        // CREATE statement means adding it here too.
        final HashSet _foreignKeysUser = new HashSet(0);
        final HashSet _indicesUser = new HashSet(0);
        final d_2 _infoUser = new d_2("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final d_2 _existingUser = d_2.a(db, "user");
        if (!_infoUser.equals(_existingUser)) {
          return new v_2.c_2(false, "user(com.go.tou.data.database.UserEntity).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // 36 columns give 64 slots with a threshold of 48, so the map never rehashes.
        final HashMap<String, d_2.a_2> _columnsReservations = new HashMap<String, d_2.a_2>(36);
        _columnsReservations.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsReservations.put("locationId", new d_2.a_2("locationId", "INTEGER", true, 0, null, 1));
        _columnsReservations.put("reservationStart", new d_2.a_2("reservationStart", "INTEGER", true, 0, null, 1));
        _columnsReservations.put("reservationEnd", new d_2.a_2("reservationEnd", "INTEGER", true, 0, null, 1));
        _columnsReservations.put("reservationStatus", new d_2.a_2("reservationStatus", "TEXT", true, 0, null, 1));
        _columnsReservations.put("estimateCost", new d_2.a_2("estimateCost", "REAL", false, 0, null, 1));
        _columnsReservations.put("locationName", new d_2.a_2("locationName", "TEXT", false, 0, null, 1));
        _columnsReservations.put("locationAddress", new d_2.a_2("locationAddress", "TEXT", false, 0, null, 1));
        _columnsReservations.put("locationLatitude", new d_2.a_2("locationLatitude", "REAL", true, 0, null, 1));
        _columnsReservations.put("locationLongitude", new d_2.a_2("locationLongitude", "REAL", true, 0, null, 1));
        _columnsReservations.put("chargerId", new d_2.a_2("chargerId", "INTEGER", true, 0, null, 1));
        _columnsReservations.put("chargerImageUrl", new d_2.a_2("chargerImageUrl", "TEXT", false, 0, null, 1));
        _columnsReservations.put("bookingComLink", new d_2.a_2("bookingComLink", "TEXT", false, 0, null, 1));
        _columnsReservations.put("orderNumber", new d_2.a_2("orderNumber", "INTEGER", false, 0, null, 1));
        _columnsReservations.put("orderNumberId", new d_2.a_2("orderNumberId", "TEXT", false, 0, null, 1));
        _columnsReservations.put("chargerOperatorName", new d_2.a_2("chargerOperatorName", "TEXT", false, 0, null, 1));
        _columnsReservations.put("downtimeCostPerMin", new d_2.a_2("downtimeCostPerMin", "INTEGER", false, 0, null, 1));
        _columnsReservations.put("reservationType", new d_2.a_2("reservationType", "TEXT", false, 0, null, 1));
        _columnsReservations.put("isDiamondClub", new d_2.a_2("isDiamondClub", "INTEGER", false, 0, null, 1));
        _columnsReservations.put("isSteve", new d_2.a_2("isSteve", "INTEGER", false, 0, null, 1));
        _columnsReservations.put("vip", new d_2.a_2("vip", "INTEGER", false, 0, null, 1));
        _columnsReservations.put("powerId", new d_2.a_2("powerId", "INTEGER", false, 0, null, 1));
        _columnsReservations.put("powerDesc", new d_2.a_2("powerDesc", "REAL", false, 0, null, 1));
        _columnsReservations.put("powerValueRange", new d_2.a_2("powerValueRange", "TEXT", false, 0, null, 1));
        _columnsReservations.put("connectors", new d_2.a_2("connectors", "TEXT", false, 0, null, 1));
        _columnsReservations.put("timeZone", new d_2.a_2("timeZone", "TEXT", false, 0, null, 1));
        _columnsReservations.put("checkins", new d_2.a_2("checkins", "TEXT", true, 0, null, 1));
        _columnsReservations.put("chargeDetailsDTO", new d_2.a_2("chargeDetailsDTO", "TEXT", false, 0, null, 1));
        _columnsReservations.put("batteryCapacity", new d_2.a_2("batteryCapacity", "REAL", false, 0, null, 1));
        _columnsReservations.put("locationImageUrl", new d_2.a_2("locationImageUrl", "TEXT", false, 0, null, 1));
        _columnsReservations.put("paymentUrl", new d_2.a_2("paymentUrl", "TEXT", false, 0, null, 1));
        _columnsReservations.put("endPayTime", new d_2.a_2("endPayTime", "INTEGER", false, 0, null, 1));
        _columnsReservations.put("paymentType", new d_2.a_2("paymentType", "TEXT", false, 0, null, 1));
        _columnsReservations.put("currencyString", new d_2.a_2("currencyString", "TEXT", false, 0, null, 1));
        // downtimeMinMaxTariff exists only in reservations. Do not copy it into the
        // currentReservations map.
        _columnsReservations.put("downtimeMinMaxTariff", new d_2.a_2("downtimeMinMaxTariff", "TEXT", false, 0, null, 1));
        _columnsReservations.put("plugAndCharge", new d_2.a_2("plugAndCharge", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysReservations = new HashSet(0);
        final HashSet _indicesReservations = new HashSet(0);
        final d_2 _infoReservations = new d_2("reservations", _columnsReservations, _foreignKeysReservations, _indicesReservations);
        final d_2 _existingReservations = d_2.a(db, "reservations");
        if (!_infoReservations.equals(_existingReservations)) {
          return new v_2.c_2(false, "reservations(com.go.tou.domain.entities.reservations.Reservation).\n"
                  + " Expected:\n" + _infoReservations + "\n"
                  + " Found:\n" + _existingReservations);
        }
        // The same size as reservations (36), but with a different column set. See the note on the
        // CREATE statements.
        final HashMap<String, d_2.a_2> _columnsCurrentReservations = new HashMap<String, d_2.a_2>(36);
        _columnsCurrentReservations.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsCurrentReservations.put("locationId", new d_2.a_2("locationId", "INTEGER", true, 0, null, 1));
        _columnsCurrentReservations.put("reservationStart", new d_2.a_2("reservationStart", "INTEGER", true, 0, null, 1));
        _columnsCurrentReservations.put("reservationEnd", new d_2.a_2("reservationEnd", "INTEGER", true, 0, null, 1));
        _columnsCurrentReservations.put("reservationStatus", new d_2.a_2("reservationStatus", "TEXT", true, 0, null, 1));
        _columnsCurrentReservations.put("estimateCost", new d_2.a_2("estimateCost", "REAL", false, 0, null, 1));
        _columnsCurrentReservations.put("locationName", new d_2.a_2("locationName", "TEXT", false, 0, null, 1));
        _columnsCurrentReservations.put("locationAddress", new d_2.a_2("locationAddress", "TEXT", false, 0, null, 1));
        _columnsCurrentReservations.put("locationLatitude", new d_2.a_2("locationLatitude", "REAL", true, 0, null, 1));
        _columnsCurrentReservations.put("locationLongitude", new d_2.a_2("locationLongitude", "REAL", true, 0, null, 1));
        _columnsCurrentReservations.put("chargerId", new d_2.a_2("chargerId", "INTEGER", true, 0, null, 1));
        _columnsCurrentReservations.put("chargerImageUrl", new d_2.a_2("chargerImageUrl", "TEXT", false, 0, null, 1));
        _columnsCurrentReservations.put("bookingComLink", new d_2.a_2("bookingComLink", "TEXT", false, 0, null, 1));
        _columnsCurrentReservations.put("orderNumber", new d_2.a_2("orderNumber", "INTEGER", false, 0, null, 1));
        _columnsCurrentReservations.put("orderNumberId", new d_2.a_2("orderNumberId", "TEXT", false, 0, null, 1));
        _columnsCurrentReservations.put("chargerOperatorName", new d_2.a_2("chargerOperatorName", "TEXT", false, 0, null, 1));
        _columnsCurrentReservations.put("downtimeCostPerMin", new d_2.a_2("downtimeCostPerMin", "INTEGER", false, 0, null, 1));
        _columnsCurrentReservations.put("reservationType", new d_2.a_2("reservationType", "TEXT", false, 0, null, 1));
        _columnsCurrentReservations.put("isDiamondClub", new d_2.a_2("isDiamondClub", "INTEGER", false, 0, null, 1));
        _columnsCurrentReservations.put("isSteve", new d_2.a_2("isSteve", "INTEGER", false, 0, null, 1));
        _columnsCurrentReservations.put("vip", new d_2.a_2("vip", "INTEGER", false, 0, null, 1));
        _columnsCurrentReservations.put("powerId", new d_2.a_2("powerId", "INTEGER", false, 0, null, 1));
        _columnsCurrentReservations.put("powerDesc", new d_2.a_2("powerDesc", "REAL", false, 0, null, 1));
        _columnsCurrentReservations.put("powerValueRange", new d_2.a_2("powerValueRange", "TEXT", false, 0, null, 1));
        _columnsCurrentReservations.put("connectors", new d_2.a_2("connectors", "TEXT", false, 0, null, 1));
        _columnsCurrentReservations.put("timeZone", new d_2.a_2("timeZone", "TEXT", false, 0, null, 1));
        _columnsCurrentReservations.put("checkins", new d_2.a_2("checkins", "TEXT", true, 0, null, 1));
        _columnsCurrentReservations.put("chargeDetailsDTO", new d_2.a_2("chargeDetailsDTO", "TEXT", false, 0, null, 1));
        _columnsCurrentReservations.put("batteryCapacity", new d_2.a_2("batteryCapacity", "REAL", false, 0, null, 1));
        _columnsCurrentReservations.put("locationImageUrl", new d_2.a_2("locationImageUrl", "TEXT", false, 0, null, 1));
        _columnsCurrentReservations.put("paymentType", new d_2.a_2("paymentType", "TEXT", false, 0, null, 1));
        _columnsCurrentReservations.put("endPayTime", new d_2.a_2("endPayTime", "INTEGER", false, 0, null, 1));
        _columnsCurrentReservations.put("paymentUrl", new d_2.a_2("paymentUrl", "TEXT", false, 0, null, 1));
        _columnsCurrentReservations.put("currencyString", new d_2.a_2("currencyString", "TEXT", false, 0, null, 1));
        _columnsCurrentReservations.put("plugAndCharge", new d_2.a_2("plugAndCharge", "INTEGER", true, 0, null, 1));
        // possibleAdditionalPayment exists only in currentReservations.
        _columnsCurrentReservations.put("possibleAdditionalPayment", new d_2.a_2("possibleAdditionalPayment", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysCurrentReservations = new HashSet(0);
        final HashSet _indicesCurrentReservations = new HashSet(0);
        final d_2 _infoCurrentReservations = new d_2("currentReservations", _columnsCurrentReservations, _foreignKeysCurrentReservations, _indicesCurrentReservations);
        final d_2 _existingCurrentReservations = d_2.a(db, "currentReservations");
        if (!_infoCurrentReservations.equals(_existingCurrentReservations)) {
          return new v_2.c_2(false, "currentReservations(com.go.tou.domain.entities.reservations.CurrentReservation).\n"
                  + " Expected:\n" + _infoCurrentReservations + "\n"
                  + " Found:\n" + _existingCurrentReservations);
        }
        final HashMap<String, d_2.a_2> _columnsActiveMonitoring = new HashMap<String, d_2.a_2>(4);
        // The AUTOINCREMENT key still appears as an INTEGER primary key here. The keyword itself
        // is not part of the column description.
        _columnsActiveMonitoring.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsActiveMonitoring.put("location", new d_2.a_2("location", "TEXT", true, 0, null, 1));
        _columnsActiveMonitoring.put("connectors", new d_2.a_2("connectors", "TEXT", true, 0, null, 1));
        _columnsActiveMonitoring.put("endsIn", new d_2.a_2("endsIn", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysActiveMonitoring = new HashSet(0);
        final HashSet _indicesActiveMonitoring = new HashSet(0);
        final d_2 _infoActiveMonitoring = new d_2("activeMonitoring", _columnsActiveMonitoring, _foreignKeysActiveMonitoring, _indicesActiveMonitoring);
        final d_2 _existingActiveMonitoring = d_2.a(db, "activeMonitoring");
        if (!_infoActiveMonitoring.equals(_existingActiveMonitoring)) {
          return new v_2.c_2(false, "activeMonitoring(com.go.tou.domain.entities.monitoring.ActiveMonitoringResponseBody).\n"
                  + " Expected:\n" + _infoActiveMonitoring + "\n"
                  + " Found:\n" + _existingActiveMonitoring);
        }
        final HashMap<String, d_2.a_2> _columnsMapFilter = new HashMap<String, d_2.a_2>(10);
        _columnsMapFilter.put("customerId", new d_2.a_2("customerId", "INTEGER", true, 1, null, 1));
        _columnsMapFilter.put("customerEVConfigurationId", new d_2.a_2("customerEVConfigurationId", "INTEGER", false, 0, null, 1));
        _columnsMapFilter.put("connectors", new d_2.a_2("connectors", "TEXT", false, 0, null, 1));
        _columnsMapFilter.put("powerTypes", new d_2.a_2("powerTypes", "TEXT", false, 0, null, 1));
        _columnsMapFilter.put("categories", new d_2.a_2("categories", "TEXT", false, 0, null, 1));
        _columnsMapFilter.put("operators", new d_2.a_2("operators", "TEXT", false, 0, null, 1));
        _columnsMapFilter.put("locationTypes", new d_2.a_2("locationTypes", "TEXT", false, 0, null, 1));
        _columnsMapFilter.put("hideLocationsOnRepair", new d_2.a_2("hideLocationsOnRepair", "INTEGER", true, 0, null, 1));
        _columnsMapFilter.put("onlyPayAtThePump", new d_2.a_2("onlyPayAtThePump", "INTEGER", true, 0, null, 1));
        _columnsMapFilter.put("onlyTwentyFourSeven", new d_2.a_2("onlyTwentyFourSeven", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysMapFilter = new HashSet(0);
        final HashSet _indicesMapFilter = new HashSet(0);
        final d_2 _infoMapFilter = new d_2("mapFilter", _columnsMapFilter, _foreignKeysMapFilter, _indicesMapFilter);
        final d_2 _existingMapFilter = d_2.a(db, "mapFilter");
        if (!_infoMapFilter.equals(_existingMapFilter)) {
          return new v_2.c_2(false, "mapFilter(com.go.tou.data.network.rest.responsebody.mapFilter.SavedMapFilter).\n"
                  + " Expected:\n" + _infoMapFilter + "\n"
                  + " Found:\n" + _existingMapFilter);
        }
        return new v_2.c_2(true, null);
      }
    }, "d89018d0e62db30ba791f36eef10fb14", "6b06ad626a6c622480c3c64c7513b57a");
    // The helper is built from config, not from this object, so config must be complete before
    // this method runs.
    final w4.h_2.b_2 _sqliteConfig = w4.h_2.b_2.a(config.a).d(config.b).c(_openCallback).b();
    final w4.h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  // Registers the five table names for change tracking by Room. The names must match the created
  // tables exactly, including case. There are no shadow tables or views, so both maps are empty.
  @Override
  protected androidx.room.InvalidationTracker g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","reservations","currentReservations","activeMonitoring","mapFilter");
  }

  // Ignores its argument and always returns a new, empty list.
  @Override
  public List j(Map autoMigrationSpecs) {
    return new ArrayList<>();
  }

  // Always returns a new, empty set.
  @Override
  public Set p() {
    return new HashSet<>();
  }

  // One entry per DAO interface that has a getter below, keyed by that interface. The values come
  // from static methods on each implementation class.
  @Override
  protected Map<Class<?>, List<Class<?>>> q() {
    final HashMap<Class<?>, List<Class<?>>> _daoList = new HashMap<Class<?>, List<Class<?>>>();
    // SingleRowDao is paired with UserDaoImpl, the same class that reservationsDao() instantiates.
    _daoList.put(SingleRowDao.class, UserDaoImpl.emptyUserList());
    _daoList.put(ReservationDao.class, ReservationDaoImpl.emptyReservations());
    _daoList.put(CurrentReservationDao.class, CurrentReservationDaoImpl.emptyReservations());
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
