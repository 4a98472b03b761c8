/*
 * Stores Reservation objects in the reservations table of a Room database and reads them back,
 * mapping each object to 36 columns and each row back to an object. The constructor builds every
 * statement holder once: an insert adapter, an update adapter whose binding reuses the insert
 * binding, a delete-by-id adapter and a shared statement that clears the table. insert and
 * deleteAll run their statements inside explicit transactions on Room's coroutine path, and
 * insertAll delegates to the interface's default body inside a transaction. The three readers run
 * the same SELECT * and map rows identically: fetchAll once as a suspend call, getAll once on the
 * calling thread, and observeAll again each time the table changes. Nested values pass through one
 * shared DbTypeConverter as text, PaymentType through two private switch methods, and nullable
 * booleans as 1, 0 or NULL.
 */
package app.monitoring.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import com.go.tou.data.database.DbTypeConverter;
import com.go.tou.domain.entities.ApiTimeZone;
import com.go.tou.domain.entities.fasttrack.PaymentUrlModel;
import com.go.tou.domain.entities.payment.PaymentType;
import com.go.tou.domain.entities.reservations.ChargeDetailsDTO;
import com.go.tou.domain.entities.reservations.DowntimeMinMaxTariff;
import com.go.tou.domain.entities.reservations.Reservation;
import com.go.tou.presentation.toolbox.utils.ReservationStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Every statement holder in this class is tied to the one database passed to the constructor, so
 * the writes made through them join the transactions that the methods below open on that database.
 */
public final class ReservationDaoImpl implements ReservationDao {
   /**
    * The database that every query, transaction and invalidation subscription in this class goes
    * through. It is set once in the constructor and shared by all of the adapters.
    */
   private final RoomDatabase __db;
   /**
    * Writes whole rows with INSERT OR REPLACE. insert hands it the entire list inside one
    * transaction, and the update adapter calls its bind directly.
    */
   private final EntityInsertionAdapter<Reservation> __insertionAdapterOfReservation;
   /**
    * Removes rows by primary key only. Its bind writes just the id, so the other fields of the
    * Reservation it is given play no part in which row is deleted.
    */
   private final EntityDeletionOrUpdateAdapter<Reservation> __deletionAdapterOfReservation;
   /**
    * Rewrites every column of the row whose id matches. It binds 37 parameters, and the first 36
    * come from the insert adapter's bind.
    */
   private final EntityDeletionOrUpdateAdapter<Reservation> __updateAdapterOfReservation;
   /**
    * Clears the table. Room hands this statement out through acquire, and it must come back
    * through release, which deleteAll does in a finally block.
    */
   private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
   /**
    * One converter instance, used by every bind and every row read in this class.
    * getRequiredConverters returns no entries because the instance is created here rather than
    * supplied to the DAO.
    */
   private final DbTypeConverter __converter = new DbTypeConverter();

   /**
    * Only stores the database and builds the statement holders. The SQL text and the bind order in
    * each holder must stay consistent with the others, because update reuses the insert binding.
    */
   public ReservationDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      // Used by insert to write whole rows; the statement text and the bind order below must agree
      // column for column.
      // Held as its own type too, so the update adapter can bind the same columns.
      final var insertionAdapter = new EntityInsertionAdapter<Reservation>(__db) {
         @Override
         protected String createQuery() {
            // Lists the 36 columns in exactly the order that bind fills parameters 1 to 36. OR
            // REPLACE means a row whose id already exists is replaced instead of causing a
            // constraint failure, so inserting a reservation again acts as an upsert.
            return "INSERT OR REPLACE INTO `reservations` (`id`,`locationId`,`reservationStart`,`reservationEnd`,`reservationStatus`,`estimateCost`,`locationName`,`locationAddress`,`locationLatitude`,`locationLongitude`,`chargerId`,`chargerImageUrl`,`bookingComLink`,`orderNumber`,`orderNumberId`,`chargerOperatorName`,`downtimeCostPerMin`,`reservationType`,`isDiamondClub`,`isSteve`,`vip`,`powerId`,`powerDesc`,`powerValueRange`,`connectors`,`timeZone`,`checkins`,`chargeDetailsDTO`,`batteryCapacity`,`locationImageUrl`,`paymentUrl`,`endPayTime`,`paymentType`,`currencyString`,`downtimeMinMaxTariff`,`plugAndCharge`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(SupportSQLiteStatement stmt, Reservation value) {
            // Parameters 1 to 4 come from primitive getters and need no null check. The status at
            // 5 goes through the converter and straight into bindString with no null branch,
            // unlike the converted columns further down, so the converter has to produce text for
            // every status.
            stmt.bindLong(1, value.getId());
            stmt.bindLong(2, value.getLocationId());
            stmt.bindLong(3, value.getReservationStart());
            stmt.bindLong(4, value.getReservationEnd());
            stmt.bindString(5, ReservationDaoImpl.this.__converter.reservationStatusToString(value.getReservationStatus()));
            // Nullable numbers all follow one pattern: bind NULL when the field is absent,
            // otherwise unbox and widen it. estimateCost is bound as a double here, and the
            // readers turn it back into a Float with getFloat.
            if (value.getEstimateCost() == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindDouble(6, (double)value.getEstimateCost());
            }

            if (value.getLocationName() == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindString(7, value.getLocationName());
            }

            if (value.getLocationAddress() == null) {
               stmt.bindNull(8);
            } else {
               stmt.bindString(8, value.getLocationAddress());
            }

            stmt.bindDouble(9, value.getLocationLatitude());
            stmt.bindDouble(10, value.getLocationLongitude());
            stmt.bindLong(11, value.getChargerId());
            if (value.getChargerImageUrl() == null) {
               stmt.bindNull(12);
            } else {
               stmt.bindString(12, value.getChargerImageUrl());
            }

            if (value.getBookingComLink() == null) {
               stmt.bindNull(13);
            } else {
               stmt.bindString(13, value.getBookingComLink());
            }

            // orderNumber is widened to long for binding. The readers read it back with getInt
            // into an Integer, so a value that came from the entity returns unchanged.
            if (value.getOrderNumber() == null) {
               stmt.bindNull(14);
            } else {
               stmt.bindLong(14, (long)value.getOrderNumber());
            }

            if (value.getOrderNumberId() == null) {
               stmt.bindNull(15);
            } else {
               stmt.bindString(15, value.getOrderNumberId());
            }

            if (value.getChargerOperatorName() == null) {
               stmt.bindNull(16);
            } else {
               stmt.bindString(16, value.getChargerOperatorName());
            }

            // downtimeCostPerMin follows the same widen-on-write, getInt-on-read path as
            // orderNumber.
            if (value.getDowntimeCostPerMin() == null) {
               stmt.bindNull(17);
            } else {
               stmt.bindLong(17, (long)value.getDowntimeCostPerMin());
            }

            // Here the converter's output, not the field itself, decides whether NULL is stored:
            // whatever reservationTypeToString maps to null is written as NULL. The readers skip
            // the converter for NULL and yield a null type.
            String _converted = ReservationDaoImpl.this.__converter.reservationTypeToString(value.getReservationType());
            if (_converted == null) {
               stmt.bindNull(18);
            } else {
               stmt.bindString(18, _converted);
            }

            // _tmpFlag is reused for the three nullable booleans, so unset can be told apart from
            // false. true becomes 1, false becomes 0 and null stays NULL. For example,
            // isDiamondClub = false stores 0 and reads back as false, not null.
            Integer _tmpFlag;
            if (value.isDiamondClub() == null) {
               _tmpFlag = null;
            } else {
               _tmpFlag = value.isDiamondClub() ? 1 : 0;
            }

            if (_tmpFlag == null) {
               stmt.bindNull(19);
            } else {
               stmt.bindLong(19, (long)_tmpFlag.intValue());
            }

            // The same three-way mapping for isSteve at parameter 20, reusing _tmpFlag after
            // parameter 19 has been bound.
            if (value.isSteve() == null) {
               _tmpFlag = null;
            } else {
               _tmpFlag = value.isSteve() ? 1 : 0;
            }

            if (_tmpFlag == null) {
               stmt.bindNull(20);
            } else {
               stmt.bindLong(20, (long)_tmpFlag.intValue());
            }

            // vip at 21 is the last use of _tmpFlag. Its value from isSteve is overwritten before
            // anything reads it.
            if (value.getVip() == null) {
               _tmpFlag = null;
            } else {
               _tmpFlag = value.getVip() ? 1 : 0;
            }

            if (_tmpFlag == null) {
               stmt.bindNull(21);
            } else {
               stmt.bindLong(21, (long)_tmpFlag.intValue());
            }

            if (value.getPowerId() == null) {
               stmt.bindNull(22);
            } else {
               stmt.bindLong(22, value.getPowerId());
            }

            // powerDesc is a nullable float column bound as a double. The readers read it back
            // with getFloat.
            if (value.getPowerDesc() == null) {
               stmt.bindNull(23);
            } else {
               stmt.bindDouble(23, (double)value.getPowerDesc());
            }

            if (value.getPowerValueRange() == null) {
               stmt.bindNull(24);
            } else {
               stmt.bindString(24, value.getPowerValueRange());
            }

            // Connectors are stored as one text value produced by listToStringAlt. The readers
            // parse that text with stringToIntList, so the two converter methods must agree on the
            // format.
            _converted = ReservationDaoImpl.this.__converter.listToStringAlt(value.getConnectors());
            if (_converted == null) {
               stmt.bindNull(25);
            } else {
               stmt.bindString(25, _converted);
            }

            // The time zone is stored as converter text and parsed back by stringToApiTimeZone. A
            // null result from the converter becomes NULL.
            _converted = ReservationDaoImpl.this.__converter.apiTimeZoneToString(value.getTimeZone());
            if (_converted == null) {
               stmt.bindNull(26);
            } else {
               stmt.bindString(26, _converted);
            }

            // checkins has no null branch: the output of checkInResponsesToString goes straight
            // into bindString. On the read side a null parse result throws IllegalStateException,
            // so this column is treated as required in both directions.
            stmt.bindString(27, ReservationDaoImpl.this.__converter.checkInResponsesToString(value.getCheckins()));
            // Charge details are stored as converter text. The readers parse them with
            // stringToChargeDetails only when the column is not NULL.
            _converted = ReservationDaoImpl.this.__converter.chargeDetailsToString(value.getChargeDetailsDTO());
            if (_converted == null) {
               stmt.bindNull(28);
            } else {
               stmt.bindString(28, _converted);
            }

            if (value.getBatteryCapacity() == null) {
               stmt.bindNull(29);
            } else {
               stmt.bindDouble(29, (double)value.getBatteryCapacity());
            }

            if (value.getLocationImageUrl() == null) {
               stmt.bindNull(30);
            } else {
               stmt.bindString(30, value.getLocationImageUrl());
            }

            // paymentUrlToString pairs with toPaymentUrlModel on the read side. A null result is
            // stored as NULL and read back as a null model.
            _converted = ReservationDaoImpl.this.__converter.paymentUrlToString(value.getPaymentUrl());
            if (_converted == null) {
               stmt.bindNull(31);
            } else {
               stmt.bindString(31, _converted);
            }

            if (value.getEndPayTime() == null) {
               stmt.bindNull(32);
            } else {
               stmt.bindLong(32, value.getEndPayTime());
            }

            // The null check comes before the conversion because __PaymentType_enumToString
            // switches on its argument, and a switch on a null enum throws NullPointerException.
            if (value.getPaymentType() == null) {
               stmt.bindNull(33);
            } else {
               stmt.bindString(33, ReservationDaoImpl.this.__PaymentType_enumToString(value.getPaymentType()));
            }

            if (value.getCurrencyString() == null) {
               stmt.bindNull(34);
            } else {
               stmt.bindString(34, value.getCurrencyString());
            }

            // The tariff is stored as converter text and paired with stringToDowntimeTariff when
            // rows are read.
            _converted = ReservationDaoImpl.this.__converter.downtimeTariffToString(value.getDowntimeMinMaxTariff());
            if (_converted == null) {
               stmt.bindNull(35);
            } else {
               stmt.bindString(35, _converted);
            }

            // plugAndCharge is a primitive boolean, so a value is written on every bind, as 1 or
            // 0. The readers map any non-zero value back to true.
            stmt.bindLong(36, (long)(value.getPlugAndCharge() ? 1 : 0));
         }
      };
      // Kept in a field for insert. The same object is also captured by the update adapter below,
      // whose bind delegates to it.
      this.__insertionAdapterOfReservation = insertionAdapter;
      this.__deletionAdapterOfReservation = new EntityDeletionOrUpdateAdapter<Reservation>(__db) {
         @Override
         protected String createQuery() {
            // Matches on id only, so deleting an object removes whatever row currently has that
            // id, even if its other fields differ.
            return "DELETE FROM `reservations` WHERE `id` = ?";
         }
         @Override
         protected void bind(SupportSQLiteStatement stmt, Reservation value) {
            // Parameter 1 is the value of the WHERE id clause.
            stmt.bindLong(1, value.getId());
         }
      };
      this.__updateAdapterOfReservation = new EntityDeletionOrUpdateAdapter<Reservation>(__db) {
         @Override
         protected String createQuery() {
            // SET lists the same 36 columns in the same order as the insert, which is what lets
            // bind reuse the insert binding for parameters 1 to 36. The WHERE id is parameter 37.
            // OR REPLACE resolves a constraint conflict caused by the new values by replacing the
            // conflicting row.
            return "UPDATE OR REPLACE `reservations` SET `id` = ?,`locationId` = ?,`reservationStart` = ?,`reservationEnd` = ?,`reservationStatus` = ?,`estimateCost` = ?,`locationName` = ?,`locationAddress` = ?,`locationLatitude` = ?,`locationLongitude` = ?,`chargerId` = ?,`chargerImageUrl` = ?,`bookingComLink` = ?,`orderNumber` = ?,`orderNumberId` = ?,`chargerOperatorName` = ?,`downtimeCostPerMin` = ?,`reservationType` = ?,`isDiamondClub` = ?,`isSteve` = ?,`vip` = ?,`powerId` = ?,`powerDesc` = ?,`powerValueRange` = ?,`connectors` = ?,`timeZone` = ?,`checkins` = ?,`chargeDetailsDTO` = ?,`batteryCapacity` = ?,`locationImageUrl` = ?,`paymentUrl` = ?,`endPayTime` = ?,`paymentType` = ?,`currencyString` = ?,`downtimeMinMaxTariff` = ?,`plugAndCharge` = ? WHERE `id` = ?";
         }
         @Override
         protected void bind(SupportSQLiteStatement stmt, Reservation value) {
            // Fills parameters 1 to 36 exactly as an insert would. Adding, removing or reordering
            // a column therefore means editing the insert SQL, this SQL and the insert bind
            // together, or values land in the wrong columns.
            insertionAdapter.bind(stmt, value);
            // Binds the key last. For a reservation with id 42, both parameter 1 and parameter 37
            // receive 42, so the matched row keeps its id.
            stmt.bindLong(37, value.getId());
         }
      };
      // Takes no parameters, so deleteAll executes it without binding anything.
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM reservations";
         }
      };
   }

   /**
    * Writes the constant name for each of the three known PaymentType values. Any other constant
    * throws IllegalArgumentException, which aborts the insert or update that was binding it.
    */
   private String __PaymentType_enumToString(PaymentType _value) {
      String _result;
      switch (_value) {
         case CARD:
            _result = "CARD";
            break;
         case PERSONAL_WALLET:
            _result = "PERSONAL_WALLET";
            break;
         case CORPORATE_WALLET:
            _result = "CORPORATE_WALLET";
            break;
         default:
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }

      return _result;
   }

   /**
    * Inverse of __PaymentType_enumToString. The String switch is case-sensitive, so only the exact
    * names written there map back. Any other stored text throws IllegalArgumentException and fails
    * the whole read rather than skipping the row. Callers check for NULL first, because a switch
    * on a null String throws NullPointerException.
    */
   private PaymentType __PaymentType_stringToEnum(String _value) {
      switch (_value) {
         case "CORPORATE_WALLET":
            return PaymentType.CORPORATE_WALLET;
         case "PERSONAL_WALLET":
            return PaymentType.PERSONAL_WALLET;
         case "CARD":
            return PaymentType.CARD;
         default:
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
   }

   /**
    * Returns an empty list because the only converter is created inside this class.
    */
   public static List getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public Object deleteAll(Continuation $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            // Acquired before the transaction and released in the outer finally, so the shared
            // statement is returned even if beginTransaction or the delete throws.
            SupportSQLiteStatement _stmt = ReservationDaoImpl.this.__preparedStmtOfDeleteAll.acquire();

            Unit _result;
            try {
               ReservationDaoImpl.this.__db.beginTransaction();

               try {
                  _stmt.executeUpdateDelete();
                  // Marking the transaction successful before endTransaction is what commits it.
                  // If executeUpdateDelete throws, this step is skipped and endTransaction rolls
                  // the delete back, leaving the table unchanged.
                  ReservationDaoImpl.this.__db.setTransactionSuccessful();
                  _result = Unit.INSTANCE;
               } finally {
                  ReservationDaoImpl.this.__db.endTransaction();
               }
            } finally {
               ReservationDaoImpl.this.__preparedStmtOfDeleteAll.release(_stmt);
            }

            return _result;
         }
      }, $completion);
   }

   @Override
   public Object insertAll(List data, Continuation $completion) {
      // Runs the interface's default implementation inside a database transaction.
      return RoomDatabaseKt.withTransaction(this.__db, __cont -> ReservationDao.DefaultImpls.insertAll(ReservationDaoImpl.this, data, __cont), $completion);
   }

   @Override
   public LiveData observeAll() {
      // Acquired once for the lifetime of the LiveData rather than once per run, because the
      // callable below executes it again on every invalidation.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM reservations", 0);
      return this.__db.getInvalidationTracker().createLiveData(new String[]{"reservations"}, false, new Callable<List<Reservation>>() {
         @Override
         public List<Reservation> call() {
            // A fresh cursor is opened on each run and closed in finally, even when converting a
            // row throws. The statement is not released here, because later runs reuse it.
            Cursor _cursor = DBUtil.query(ReservationDaoImpl.this.__db, _statement, false, (CancellationSignal)null);

            try {
               // Column positions are looked up by name once per run, so the mapping does not
               // depend on the column order that SELECT * returns. A missing column throws
               // IllegalArgumentException before any row is read.
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
               int _cursorIndexOfReservationStart = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationStart");
               int _cursorIndexOfReservationEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationEnd");
               int _cursorIndexOfReservationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationStatus");
               int _cursorIndexOfEstimateCost = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateCost");
               int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
               int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAddress");
               int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLatitude");
               int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLongitude");
               int _cursorIndexOfChargerId = CursorUtil.getColumnIndexOrThrow(_cursor, "chargerId");
               int _cursorIndexOfChargerImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "chargerImageUrl");
               int _cursorIndexOfBookingComLink = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingComLink");
               int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
               int _cursorIndexOfOrderNumberId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumberId");
               int _cursorIndexOfChargerOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "chargerOperatorName");
               int _cursorIndexOfDowntimeCostPerMin = CursorUtil.getColumnIndexOrThrow(_cursor, "downtimeCostPerMin");
               int _cursorIndexOfReservationType = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationType");
               int _cursorIndexOfIsDiamondClub = CursorUtil.getColumnIndexOrThrow(_cursor, "isDiamondClub");
               int _cursorIndexOfIsSteve = CursorUtil.getColumnIndexOrThrow(_cursor, "isSteve");
               int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
               int _cursorIndexOfPowerId = CursorUtil.getColumnIndexOrThrow(_cursor, "powerId");
               int _cursorIndexOfPowerDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "powerDesc");
               int _cursorIndexOfPowerValueRange = CursorUtil.getColumnIndexOrThrow(_cursor, "powerValueRange");
               int _cursorIndexOfConnectors = CursorUtil.getColumnIndexOrThrow(_cursor, "connectors");
               int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
               int _cursorIndexOfCheckins = CursorUtil.getColumnIndexOrThrow(_cursor, "checkins");
               int _cursorIndexOfChargeDetailsDTO = CursorUtil.getColumnIndexOrThrow(_cursor, "chargeDetailsDTO");
               int _cursorIndexOfBatteryCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryCapacity");
               int _cursorIndexOfLocationImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "locationImageUrl");
               int _cursorIndexOfPaymentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentUrl");
               int _cursorIndexOfEndPayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endPayTime");
               int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
               int _cursorIndexOfCurrencyString = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyString");
               int _cursorIndexOfDowntimeMinMaxTariff = CursorUtil.getColumnIndexOrThrow(_cursor, "downtimeMinMaxTariff");
               int _cursorIndexOfPlugAndCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "plugAndCharge");
               // Presized to the row count. An empty table gives an empty list, never null.
               List<Reservation> _result2 = new ArrayList<>(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  long _tmpId = _cursor.getLong(_cursorIndexOfId);
                  long _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
                  long _tmpReservationStart = _cursor.getLong(_cursorIndexOfReservationStart);
                  long _tmpReservationEnd = _cursor.getLong(_cursorIndexOfReservationEnd);
                  // reservationStatus is read without an isNull check. If the converter returns
                  // null, the run fails with IllegalStateException instead of returning a partial
                  // list.
                  String _tmp = _cursor.getString(_cursorIndexOfReservationStatus);
                  ReservationStatus _tmpReservationStatus = ReservationDaoImpl.this.__converter.toReservationStatus(_tmp);
                  if (_tmpReservationStatus == null) {
                     throw new IllegalStateException("Expected NON-NULL 'com.go.tou.presentation.toolbox.utils.ReservationStatus', but it was NULL.");
                  }

                  // Nullable columns are checked with isNull before reading, because the primitive
                  // cursor getters cannot return null. A stored NULL becomes null, and a stored
                  // 12.5 comes back as 12.5f.
                  Float _tmpEstimateCost;
                  if (_cursor.isNull(_cursorIndexOfEstimateCost)) {
                     _tmpEstimateCost = null;
                  } else {
                     _tmpEstimateCost = _cursor.getFloat(_cursorIndexOfEstimateCost);
                  }

                  String _tmpLocationName;
                  if (_cursor.isNull(_cursorIndexOfLocationName)) {
                     _tmpLocationName = null;
                  } else {
                     _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
                  }

                  String _tmpLocationAddress;
                  if (_cursor.isNull(_cursorIndexOfLocationAddress)) {
                     _tmpLocationAddress = null;
                  } else {
                     _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
                  }

                  // Latitude, longitude and chargerId map to primitive fields and are read
                  // directly, with no NULL check.
                  double _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
                  double _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
                  long _tmpChargerId = _cursor.getLong(_cursorIndexOfChargerId);
                  String _tmpChargerImageUrl;
                  if (_cursor.isNull(_cursorIndexOfChargerImageUrl)) {
                     _tmpChargerImageUrl = null;
                  } else {
                     _tmpChargerImageUrl = _cursor.getString(_cursorIndexOfChargerImageUrl);
                  }

                  String _tmpBookingComLink;
                  if (_cursor.isNull(_cursorIndexOfBookingComLink)) {
                     _tmpBookingComLink = null;
                  } else {
                     _tmpBookingComLink = _cursor.getString(_cursorIndexOfBookingComLink);
                  }

                  Integer _tmpOrderNumber;
                  if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
                     _tmpOrderNumber = null;
                  } else {
                     _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
                  }

                  String _tmpOrderNumberId;
                  if (_cursor.isNull(_cursorIndexOfOrderNumberId)) {
                     _tmpOrderNumberId = null;
                  } else {
                     _tmpOrderNumberId = _cursor.getString(_cursorIndexOfOrderNumberId);
                  }

                  String _tmpChargerOperatorName;
                  if (_cursor.isNull(_cursorIndexOfChargerOperatorName)) {
                     _tmpChargerOperatorName = null;
                  } else {
                     _tmpChargerOperatorName = _cursor.getString(_cursorIndexOfChargerOperatorName);
                  }

                  Integer _tmpDowntimeCostPerMin;
                  if (_cursor.isNull(_cursorIndexOfDowntimeCostPerMin)) {
                     _tmpDowntimeCostPerMin = null;
                  } else {
                     _tmpDowntimeCostPerMin = _cursor.getInt(_cursorIndexOfDowntimeCostPerMin);
                  }

                  // _tmp is reused for each text column that needs conversion. The converter runs
                  // only for non-NULL text, so a NULL type column yields a null type without
                  // calling toReservationType.
                  Reservation.ReservationType _tmpReservationType;
                  if (_cursor.isNull(_cursorIndexOfReservationType)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getString(_cursorIndexOfReservationType);
                  }

                  if (_tmp == null) {
                     _tmpReservationType = null;
                  } else {
                     _tmpReservationType = ReservationDaoImpl.this.__converter.toReservationType(_tmp);
                  }

                  // Nullable booleans are rebuilt in two steps: NULL becomes null first, then any
                  // non-zero integer becomes true. Stored 1 gives true, 0 gives false, and NULL
                  // gives null.
                  Integer _tmpIsDiamondClubInt;
                  if (_cursor.isNull(_cursorIndexOfIsDiamondClub)) {
                     _tmpIsDiamondClubInt = null;
                  } else {
                     _tmpIsDiamondClubInt = _cursor.getInt(_cursorIndexOfIsDiamondClub);
                  }

                  Boolean _tmpIsDiamondClub;
                  if (_tmpIsDiamondClubInt == null) {
                     _tmpIsDiamondClub = null;
                  } else {
                     _tmpIsDiamondClub = _tmpIsDiamondClubInt != 0;
                  }

                  Integer _tmpIsSteveInt;
                  if (_cursor.isNull(_cursorIndexOfIsSteve)) {
                     _tmpIsSteveInt = null;
                  } else {
                     _tmpIsSteveInt = _cursor.getInt(_cursorIndexOfIsSteve);
                  }

                  Boolean _tmpIsSteve;
                  if (_tmpIsSteveInt == null) {
                     _tmpIsSteve = null;
                  } else {
                     _tmpIsSteve = _tmpIsSteveInt != 0;
                  }

                  Integer _tmpVipInt;
                  if (_cursor.isNull(_cursorIndexOfVip)) {
                     _tmpVipInt = null;
                  } else {
                     _tmpVipInt = _cursor.getInt(_cursorIndexOfVip);
                  }

                  Boolean _tmpVip;
                  if (_tmpVipInt == null) {
                     _tmpVip = null;
                  } else {
                     _tmpVip = _tmpVipInt != 0;
                  }

                  Long _tmpPowerId;
                  if (_cursor.isNull(_cursorIndexOfPowerId)) {
                     _tmpPowerId = null;
                  } else {
                     _tmpPowerId = _cursor.getLong(_cursorIndexOfPowerId);
                  }

                  Float _tmpPowerDesc;
                  if (_cursor.isNull(_cursorIndexOfPowerDesc)) {
                     _tmpPowerDesc = null;
                  } else {
                     _tmpPowerDesc = _cursor.getFloat(_cursorIndexOfPowerDesc);
                  }

                  String _tmpPowerValueRange;
                  if (_cursor.isNull(_cursorIndexOfPowerValueRange)) {
                     _tmpPowerValueRange = null;
                  } else {
                     _tmpPowerValueRange = _cursor.getString(_cursorIndexOfPowerValueRange);
                  }

                  // Connector text is parsed only when present, so a NULL column leaves connectors
                  // null rather than producing an empty list.
                  List _tmpConnectors;
                  if (_cursor.isNull(_cursorIndexOfConnectors)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getString(_cursorIndexOfConnectors);
                  }

                  if (_tmp == null) {
                     _tmpConnectors = null;
                  } else {
                     _tmpConnectors = ReservationDaoImpl.this.__converter.stringToIntList(_tmp);
                  }

                  ApiTimeZone _tmpTimeZone;
                  if (_cursor.isNull(_cursorIndexOfTimeZone)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getString(_cursorIndexOfTimeZone);
                  }

                  if (_tmp == null) {
                     _tmpTimeZone = null;
                  } else {
                     _tmpTimeZone = ReservationDaoImpl.this.__converter.stringToApiTimeZone(_tmp);
                  }

                  // checkins gets no isNull check. The text is passed to stringToCheckInResponses
                  // as read, and a null result aborts the run with IllegalStateException.
                  _tmp = _cursor.getString(_cursorIndexOfCheckins);
                  List _tmpCheckins = ReservationDaoImpl.this.__converter.stringToCheckInResponses(_tmp);
                  if (_tmpCheckins == null) {
                     throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.go.tou.domain.entities.reservations.CheckInResponse>', but it was NULL.");
                  }

                  ChargeDetailsDTO _tmpChargeDetailsDTO;
                  if (_cursor.isNull(_cursorIndexOfChargeDetailsDTO)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getString(_cursorIndexOfChargeDetailsDTO);
                  }

                  if (_tmp == null) {
                     _tmpChargeDetailsDTO = null;
                  } else {
                     _tmpChargeDetailsDTO = ReservationDaoImpl.this.__converter.stringToChargeDetails(_tmp);
                  }

                  Float _tmpBatteryCapacity;
                  if (_cursor.isNull(_cursorIndexOfBatteryCapacity)) {
                     _tmpBatteryCapacity = null;
                  } else {
                     _tmpBatteryCapacity = _cursor.getFloat(_cursorIndexOfBatteryCapacity);
                  }

                  String _tmpLocationImageUrl;
                  if (_cursor.isNull(_cursorIndexOfLocationImageUrl)) {
                     _tmpLocationImageUrl = null;
                  } else {
                     _tmpLocationImageUrl = _cursor.getString(_cursorIndexOfLocationImageUrl);
                  }

                  PaymentUrlModel _tmpPaymentUrl;
                  if (_cursor.isNull(_cursorIndexOfPaymentUrl)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getString(_cursorIndexOfPaymentUrl);
                  }

                  if (_tmp == null) {
                     _tmpPaymentUrl = null;
                  } else {
                     _tmpPaymentUrl = ReservationDaoImpl.this.__converter.toPaymentUrlModel(_tmp);
                  }

                  Long _tmpEndPayTime;
                  if (_cursor.isNull(_cursorIndexOfEndPayTime)) {
                     _tmpEndPayTime = null;
                  } else {
                     _tmpEndPayTime = _cursor.getLong(_cursorIndexOfEndPayTime);
                  }

                  // Checked for NULL first because __PaymentType_stringToEnum would throw on a
                  // null switch argument. Unknown text still throws from inside that method.
                  PaymentType _tmpPaymentType;
                  if (_cursor.isNull(_cursorIndexOfPaymentType)) {
                     _tmpPaymentType = null;
                  } else {
                     _tmpPaymentType = ReservationDaoImpl.this.__PaymentType_stringToEnum(_cursor.getString(_cursorIndexOfPaymentType));
                  }

                  String _tmpCurrencyString;
                  if (_cursor.isNull(_cursorIndexOfCurrencyString)) {
                     _tmpCurrencyString = null;
                  } else {
                     _tmpCurrencyString = _cursor.getString(_cursorIndexOfCurrencyString);
                  }

                  DowntimeMinMaxTariff _tmpDowntimeMinMaxTariff;
                  if (_cursor.isNull(_cursorIndexOfDowntimeMinMaxTariff)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getString(_cursorIndexOfDowntimeMinMaxTariff);
                  }

                  if (_tmp == null) {
                     _tmpDowntimeMinMaxTariff = null;
                  } else {
                     _tmpDowntimeMinMaxTariff = ReservationDaoImpl.this.__converter.stringToDowntimeTariff(_tmp);
                  }

                  // Read as a non-null integer. Any non-zero value gives true, mirroring the 1 or
                  // 0 written by the insert bind.
                  boolean _tmpPlugAndCharge = _cursor.getInt(_cursorIndexOfPlugAndCharge) != 0;
                  // The argument order matches the column order used by insert, column for column.
                  // If a parameter moves in the Reservation constructor, it must move here and in
                  // the other two readers as well.
                  _result2.add(new Reservation(_tmpId, _tmpLocationId, _tmpReservationStart, _tmpReservationEnd, _tmpReservationStatus, _tmpEstimateCost, _tmpLocationName, _tmpLocationAddress, _tmpLocationLatitude, _tmpLocationLongitude, _tmpChargerId, _tmpChargerImageUrl, _tmpBookingComLink, _tmpOrderNumber, _tmpOrderNumberId, _tmpChargerOperatorName, _tmpDowntimeCostPerMin, _tmpReservationType, _tmpIsDiamondClub, _tmpIsSteve, _tmpVip, _tmpPowerId, _tmpPowerDesc, _tmpPowerValueRange, _tmpConnectors, _tmpTimeZone, _tmpCheckins, _tmpChargeDetailsDTO, _tmpBatteryCapacity, _tmpLocationImageUrl, _tmpPaymentUrl, _tmpEndPayTime, _tmpPaymentType, _tmpCurrencyString, _tmpDowntimeMinMaxTariff, _tmpPlugAndCharge));
               }

               return _result2;
            } finally {
               _cursor.close();
            }
         }

         // The statement is released only when the callable is finalized, because the LiveData may
         // run the query again for as long as the callable is still reachable.
         @Override
         protected void finalize() {
            _statement.release();
         }
      });
   }

   @Override
   public Object fetchAll(Continuation $completion) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM reservations", 0);
      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      Callable<List<Reservation>> _callable = new Callable<List<Reservation>>() {
         @Override
         public List<Reservation> call() {
            // Maps rows exactly as observeAll does. Since this callable runs only once, the
            // statement is released together with the cursor.
            Cursor _cursor = DBUtil.query(ReservationDaoImpl.this.__db, _statement, false, (CancellationSignal)null);

            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
               int _cursorIndexOfReservationStart = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationStart");
               int _cursorIndexOfReservationEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationEnd");
               int _cursorIndexOfReservationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationStatus");
               int _cursorIndexOfEstimateCost = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateCost");
               int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
               int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAddress");
               int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLatitude");
               int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLongitude");
               int _cursorIndexOfChargerId = CursorUtil.getColumnIndexOrThrow(_cursor, "chargerId");
               int _cursorIndexOfChargerImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "chargerImageUrl");
               int _cursorIndexOfBookingComLink = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingComLink");
               int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
               int _cursorIndexOfOrderNumberId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumberId");
               int _cursorIndexOfChargerOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "chargerOperatorName");
               int _cursorIndexOfDowntimeCostPerMin = CursorUtil.getColumnIndexOrThrow(_cursor, "downtimeCostPerMin");
               int _cursorIndexOfReservationType = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationType");
               int _cursorIndexOfIsDiamondClub = CursorUtil.getColumnIndexOrThrow(_cursor, "isDiamondClub");
               int _cursorIndexOfIsSteve = CursorUtil.getColumnIndexOrThrow(_cursor, "isSteve");
               int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
               int _cursorIndexOfPowerId = CursorUtil.getColumnIndexOrThrow(_cursor, "powerId");
               int _cursorIndexOfPowerDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "powerDesc");
               int _cursorIndexOfPowerValueRange = CursorUtil.getColumnIndexOrThrow(_cursor, "powerValueRange");
               int _cursorIndexOfConnectors = CursorUtil.getColumnIndexOrThrow(_cursor, "connectors");
               int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
               int _cursorIndexOfCheckins = CursorUtil.getColumnIndexOrThrow(_cursor, "checkins");
               int _cursorIndexOfChargeDetailsDTO = CursorUtil.getColumnIndexOrThrow(_cursor, "chargeDetailsDTO");
               int _cursorIndexOfBatteryCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryCapacity");
               int _cursorIndexOfLocationImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "locationImageUrl");
               int _cursorIndexOfPaymentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentUrl");
               int _cursorIndexOfEndPayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endPayTime");
               int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
               int _cursorIndexOfCurrencyString = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyString");
               int _cursorIndexOfDowntimeMinMaxTariff = CursorUtil.getColumnIndexOrThrow(_cursor, "downtimeMinMaxTariff");
               int _cursorIndexOfPlugAndCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "plugAndCharge");
               List<Reservation> _result2 = new ArrayList<>(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  long _tmpId = _cursor.getLong(_cursorIndexOfId);
                  long _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
                  long _tmpReservationStart = _cursor.getLong(_cursorIndexOfReservationStart);
                  long _tmpReservationEnd = _cursor.getLong(_cursorIndexOfReservationEnd);
                  String _tmp = _cursor.getString(_cursorIndexOfReservationStatus);
                  ReservationStatus _tmpReservationStatus = ReservationDaoImpl.this.__converter.toReservationStatus(_tmp);
                  if (_tmpReservationStatus == null) {
                     throw new IllegalStateException("Expected NON-NULL 'com.go.tou.presentation.toolbox.utils.ReservationStatus', but it was NULL.");
                  }

                  Float _tmpEstimateCost;
                  if (_cursor.isNull(_cursorIndexOfEstimateCost)) {
                     _tmpEstimateCost = null;
                  } else {
                     _tmpEstimateCost = _cursor.getFloat(_cursorIndexOfEstimateCost);
                  }

                  String _tmpLocationName;
                  if (_cursor.isNull(_cursorIndexOfLocationName)) {
                     _tmpLocationName = null;
                  } else {
                     _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
                  }

                  String _tmpLocationAddress;
                  if (_cursor.isNull(_cursorIndexOfLocationAddress)) {
                     _tmpLocationAddress = null;
                  } else {
                     _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
                  }

                  double _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
                  double _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
                  long _tmpChargerId = _cursor.getLong(_cursorIndexOfChargerId);
                  String _tmpChargerImageUrl;
                  if (_cursor.isNull(_cursorIndexOfChargerImageUrl)) {
                     _tmpChargerImageUrl = null;
                  } else {
                     _tmpChargerImageUrl = _cursor.getString(_cursorIndexOfChargerImageUrl);
                  }

                  String _tmpBookingComLink;
                  if (_cursor.isNull(_cursorIndexOfBookingComLink)) {
                     _tmpBookingComLink = null;
                  } else {
                     _tmpBookingComLink = _cursor.getString(_cursorIndexOfBookingComLink);
                  }

                  Integer _tmpOrderNumber;
                  if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
                     _tmpOrderNumber = null;
                  } else {
                     // orderNumber comes back through getInt. This is the counterpart of the long
                     // bind in insert, and a NULL column stays null.
                     _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
                  }

                  String _tmpOrderNumberId;
                  if (_cursor.isNull(_cursorIndexOfOrderNumberId)) {
                     _tmpOrderNumberId = null;
                  } else {
                     _tmpOrderNumberId = _cursor.getString(_cursorIndexOfOrderNumberId);
                  }

                  String _tmpChargerOperatorName;
                  if (_cursor.isNull(_cursorIndexOfChargerOperatorName)) {
                     _tmpChargerOperatorName = null;
                  } else {
                     _tmpChargerOperatorName = _cursor.getString(_cursorIndexOfChargerOperatorName);
                  }

                  Integer _tmpDowntimeCostPerMin;
                  if (_cursor.isNull(_cursorIndexOfDowntimeCostPerMin)) {
                     _tmpDowntimeCostPerMin = null;
                  } else {
                     _tmpDowntimeCostPerMin = _cursor.getInt(_cursorIndexOfDowntimeCostPerMin);
                  }

                  Reservation.ReservationType _tmpReservationType;
                  if (_cursor.isNull(_cursorIndexOfReservationType)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getString(_cursorIndexOfReservationType);
                  }

                  if (_tmp == null) {
                     _tmpReservationType = null;
                  } else {
                     _tmpReservationType = ReservationDaoImpl.this.__converter.toReservationType(_tmp);
                  }

                  Integer _tmpIsDiamondClubInt;
                  if (_cursor.isNull(_cursorIndexOfIsDiamondClub)) {
                     _tmpIsDiamondClubInt = null;
                  } else {
                     _tmpIsDiamondClubInt = _cursor.getInt(_cursorIndexOfIsDiamondClub);
                  }

                  Boolean _tmpIsDiamondClub;
                  if (_tmpIsDiamondClubInt == null) {
                     _tmpIsDiamondClub = null;
                  } else {
                     _tmpIsDiamondClub = _tmpIsDiamondClubInt != 0;
                  }

                  Integer _tmpIsSteveInt;
                  if (_cursor.isNull(_cursorIndexOfIsSteve)) {
                     _tmpIsSteveInt = null;
                  } else {
                     _tmpIsSteveInt = _cursor.getInt(_cursorIndexOfIsSteve);
                  }

                  Boolean _tmpIsSteve;
                  if (_tmpIsSteveInt == null) {
                     _tmpIsSteve = null;
                  } else {
                     _tmpIsSteve = _tmpIsSteveInt != 0;
                  }

                  Integer _tmpVipInt;
                  if (_cursor.isNull(_cursorIndexOfVip)) {
                     _tmpVipInt = null;
                  } else {
                     _tmpVipInt = _cursor.getInt(_cursorIndexOfVip);
                  }

                  Boolean _tmpVip;
                  if (_tmpVipInt == null) {
                     _tmpVip = null;
                  } else {
                     _tmpVip = _tmpVipInt != 0;
                  }

                  Long _tmpPowerId;
                  if (_cursor.isNull(_cursorIndexOfPowerId)) {
                     _tmpPowerId = null;
                  } else {
                     // powerId is the one nullable long identifier. Boxing it into a Long keeps
                     // NULL distinct from 0.
                     _tmpPowerId = _cursor.getLong(_cursorIndexOfPowerId);
                  }

                  Float _tmpPowerDesc;
                  if (_cursor.isNull(_cursorIndexOfPowerDesc)) {
                     _tmpPowerDesc = null;
                  } else {
                     _tmpPowerDesc = _cursor.getFloat(_cursorIndexOfPowerDesc);
                  }

                  String _tmpPowerValueRange;
                  if (_cursor.isNull(_cursorIndexOfPowerValueRange)) {
                     _tmpPowerValueRange = null;
                  } else {
                     _tmpPowerValueRange = _cursor.getString(_cursorIndexOfPowerValueRange);
                  }

                  List _tmpConnectors;
                  if (_cursor.isNull(_cursorIndexOfConnectors)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getString(_cursorIndexOfConnectors);
                  }

                  if (_tmp == null) {
                     _tmpConnectors = null;
                  } else {
                     _tmpConnectors = ReservationDaoImpl.this.__converter.stringToIntList(_tmp);
                  }

                  ApiTimeZone _tmpTimeZone;
                  if (_cursor.isNull(_cursorIndexOfTimeZone)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getString(_cursorIndexOfTimeZone);
                  }

                  if (_tmp == null) {
                     _tmpTimeZone = null;
                  } else {
                     _tmpTimeZone = ReservationDaoImpl.this.__converter.stringToApiTimeZone(_tmp);
                  }

                  _tmp = _cursor.getString(_cursorIndexOfCheckins);
                  List _tmpCheckins = ReservationDaoImpl.this.__converter.stringToCheckInResponses(_tmp);
                  if (_tmpCheckins == null) {
                     throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.go.tou.domain.entities.reservations.CheckInResponse>', but it was NULL.");
                  }

                  ChargeDetailsDTO _tmpChargeDetailsDTO;
                  if (_cursor.isNull(_cursorIndexOfChargeDetailsDTO)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getString(_cursorIndexOfChargeDetailsDTO);
                  }

                  if (_tmp == null) {
                     _tmpChargeDetailsDTO = null;
                  } else {
                     _tmpChargeDetailsDTO = ReservationDaoImpl.this.__converter.stringToChargeDetails(_tmp);
                  }

                  Float _tmpBatteryCapacity;
                  if (_cursor.isNull(_cursorIndexOfBatteryCapacity)) {
                     _tmpBatteryCapacity = null;
                  } else {
                     _tmpBatteryCapacity = _cursor.getFloat(_cursorIndexOfBatteryCapacity);
                  }

                  String _tmpLocationImageUrl;
                  if (_cursor.isNull(_cursorIndexOfLocationImageUrl)) {
                     _tmpLocationImageUrl = null;
                  } else {
                     _tmpLocationImageUrl = _cursor.getString(_cursorIndexOfLocationImageUrl);
                  }

                  PaymentUrlModel _tmpPaymentUrl;
                  if (_cursor.isNull(_cursorIndexOfPaymentUrl)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getString(_cursorIndexOfPaymentUrl);
                  }

                  if (_tmp == null) {
                     _tmpPaymentUrl = null;
                  } else {
                     _tmpPaymentUrl = ReservationDaoImpl.this.__converter.toPaymentUrlModel(_tmp);
                  }

                  Long _tmpEndPayTime;
                  if (_cursor.isNull(_cursorIndexOfEndPayTime)) {
                     _tmpEndPayTime = null;
                  } else {
                     // endPayTime is likewise boxed, so a reservation with no stored pay time
                     // reads back as null rather than zero.
                     _tmpEndPayTime = _cursor.getLong(_cursorIndexOfEndPayTime);
                  }

                  PaymentType _tmpPaymentType;
                  if (_cursor.isNull(_cursorIndexOfPaymentType)) {
                     _tmpPaymentType = null;
                  } else {
                     _tmpPaymentType = ReservationDaoImpl.this.__PaymentType_stringToEnum(_cursor.getString(_cursorIndexOfPaymentType));
                  }

                  String _tmpCurrencyString;
                  if (_cursor.isNull(_cursorIndexOfCurrencyString)) {
                     _tmpCurrencyString = null;
                  } else {
                     _tmpCurrencyString = _cursor.getString(_cursorIndexOfCurrencyString);
                  }

                  DowntimeMinMaxTariff _tmpDowntimeMinMaxTariff;
                  if (_cursor.isNull(_cursorIndexOfDowntimeMinMaxTariff)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getString(_cursorIndexOfDowntimeMinMaxTariff);
                  }

                  if (_tmp == null) {
                     _tmpDowntimeMinMaxTariff = null;
                  } else {
                     _tmpDowntimeMinMaxTariff = ReservationDaoImpl.this.__converter.stringToDowntimeTariff(_tmp);
                  }

                  boolean _tmpPlugAndCharge = _cursor.getInt(_cursorIndexOfPlugAndCharge) != 0;
                  _result2.add(new Reservation(_tmpId, _tmpLocationId, _tmpReservationStart, _tmpReservationEnd, _tmpReservationStatus, _tmpEstimateCost, _tmpLocationName, _tmpLocationAddress, _tmpLocationLatitude, _tmpLocationLongitude, _tmpChargerId, _tmpChargerImageUrl, _tmpBookingComLink, _tmpOrderNumber, _tmpOrderNumberId, _tmpChargerOperatorName, _tmpDowntimeCostPerMin, _tmpReservationType, _tmpIsDiamondClub, _tmpIsSteve, _tmpVip, _tmpPowerId, _tmpPowerDesc, _tmpPowerValueRange, _tmpConnectors, _tmpTimeZone, _tmpCheckins, _tmpChargeDetailsDTO, _tmpBatteryCapacity, _tmpLocationImageUrl, _tmpPaymentUrl, _tmpEndPayTime, _tmpPaymentType, _tmpCurrencyString, _tmpDowntimeMinMaxTariff, _tmpPlugAndCharge));
               }

               return _result2;
            } finally {
               _cursor.close();
               // Released here, unlike in observeAll, because nothing runs this query again after
               // the first call.
               _statement.release();
            }
         }
      };
      // The cancellation signal is handed to Room together with the callable. false again keeps
      // the read outside a transaction.
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, _callable, $completion);
   }

   @Override
   public List getAll() {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM reservations", 0);
      // Checked before the query opens, so a call from the main thread fails fast, subject to the
      // database's main-thread setting, instead of blocking.
      this.__db.assertNotMainThread();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, (CancellationSignal)null);

      try {
         // Positions are resolved once, before the loop, and reused for every row of this single
         // query.
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
         int _cursorIndexOfReservationStart = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationStart");
         int _cursorIndexOfReservationEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationEnd");
         int _cursorIndexOfReservationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationStatus");
         int _cursorIndexOfEstimateCost = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateCost");
         int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
         int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAddress");
         int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLatitude");
         int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLongitude");
         int _cursorIndexOfChargerId = CursorUtil.getColumnIndexOrThrow(_cursor, "chargerId");
         int _cursorIndexOfChargerImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "chargerImageUrl");
         int _cursorIndexOfBookingComLink = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingComLink");
         int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
         int _cursorIndexOfOrderNumberId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumberId");
         int _cursorIndexOfChargerOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "chargerOperatorName");
         int _cursorIndexOfDowntimeCostPerMin = CursorUtil.getColumnIndexOrThrow(_cursor, "downtimeCostPerMin");
         int _cursorIndexOfReservationType = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationType");
         int _cursorIndexOfIsDiamondClub = CursorUtil.getColumnIndexOrThrow(_cursor, "isDiamondClub");
         int _cursorIndexOfIsSteve = CursorUtil.getColumnIndexOrThrow(_cursor, "isSteve");
         int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
         int _cursorIndexOfPowerId = CursorUtil.getColumnIndexOrThrow(_cursor, "powerId");
         int _cursorIndexOfPowerDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "powerDesc");
         int _cursorIndexOfPowerValueRange = CursorUtil.getColumnIndexOrThrow(_cursor, "powerValueRange");
         int _cursorIndexOfConnectors = CursorUtil.getColumnIndexOrThrow(_cursor, "connectors");
         int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
         int _cursorIndexOfCheckins = CursorUtil.getColumnIndexOrThrow(_cursor, "checkins");
         int _cursorIndexOfChargeDetailsDTO = CursorUtil.getColumnIndexOrThrow(_cursor, "chargeDetailsDTO");
         int _cursorIndexOfBatteryCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryCapacity");
         int _cursorIndexOfLocationImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "locationImageUrl");
         int _cursorIndexOfPaymentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentUrl");
         int _cursorIndexOfEndPayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endPayTime");
         int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
         int _cursorIndexOfCurrencyString = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyString");
         int _cursorIndexOfDowntimeMinMaxTariff = CursorUtil.getColumnIndexOrThrow(_cursor, "downtimeMinMaxTariff");
         int _cursorIndexOfPlugAndCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "plugAndCharge");
         List<Reservation> _result2 = new ArrayList<>(_cursor.getCount());

         while(_cursor.moveToNext()) {
            long _tmpId = _cursor.getLong(_cursorIndexOfId);
            long _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
            long _tmpReservationStart = _cursor.getLong(_cursorIndexOfReservationStart);
            long _tmpReservationEnd = _cursor.getLong(_cursorIndexOfReservationEnd);
            String _tmp = _cursor.getString(_cursorIndexOfReservationStatus);
            // This method calls the converter through this, since it runs directly in the DAO
            // rather than in a callable.
            ReservationStatus _tmpReservationStatus = this.__converter.toReservationStatus(_tmp);
            if (_tmpReservationStatus == null) {
               throw new IllegalStateException("Expected NON-NULL 'com.go.tou.presentation.toolbox.utils.ReservationStatus', but it was NULL.");
            }

            Float _tmpEstimateCost;
            if (_cursor.isNull(_cursorIndexOfEstimateCost)) {
               _tmpEstimateCost = null;
            } else {
               _tmpEstimateCost = _cursor.getFloat(_cursorIndexOfEstimateCost);
            }

            String _tmpLocationName;
            if (_cursor.isNull(_cursorIndexOfLocationName)) {
               _tmpLocationName = null;
            } else {
               _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            }

            String _tmpLocationAddress;
            if (_cursor.isNull(_cursorIndexOfLocationAddress)) {
               _tmpLocationAddress = null;
            } else {
               _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
            }

            double _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
            double _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
            long _tmpChargerId = _cursor.getLong(_cursorIndexOfChargerId);
            String _tmpChargerImageUrl;
            if (_cursor.isNull(_cursorIndexOfChargerImageUrl)) {
               _tmpChargerImageUrl = null;
            } else {
               _tmpChargerImageUrl = _cursor.getString(_cursorIndexOfChargerImageUrl);
            }

            String _tmpBookingComLink;
            if (_cursor.isNull(_cursorIndexOfBookingComLink)) {
               _tmpBookingComLink = null;
            } else {
               _tmpBookingComLink = _cursor.getString(_cursorIndexOfBookingComLink);
            }

            Integer _tmpOrderNumber;
            if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
               _tmpOrderNumber = null;
            } else {
               _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
            }

            String _tmpOrderNumberId;
            if (_cursor.isNull(_cursorIndexOfOrderNumberId)) {
               _tmpOrderNumberId = null;
            } else {
               _tmpOrderNumberId = _cursor.getString(_cursorIndexOfOrderNumberId);
            }

            String _tmpChargerOperatorName;
            if (_cursor.isNull(_cursorIndexOfChargerOperatorName)) {
               _tmpChargerOperatorName = null;
            } else {
               _tmpChargerOperatorName = _cursor.getString(_cursorIndexOfChargerOperatorName);
            }

            Integer _tmpDowntimeCostPerMin;
            if (_cursor.isNull(_cursorIndexOfDowntimeCostPerMin)) {
               _tmpDowntimeCostPerMin = null;
            } else {
               _tmpDowntimeCostPerMin = _cursor.getInt(_cursorIndexOfDowntimeCostPerMin);
            }

            Reservation.ReservationType _tmpReservationType;
            if (_cursor.isNull(_cursorIndexOfReservationType)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfReservationType);
            }

            if (_tmp == null) {
               _tmpReservationType = null;
            } else {
               _tmpReservationType = this.__converter.toReservationType(_tmp);
            }

            Integer _tmpIsDiamondClubInt;
            if (_cursor.isNull(_cursorIndexOfIsDiamondClub)) {
               _tmpIsDiamondClubInt = null;
            } else {
               _tmpIsDiamondClubInt = _cursor.getInt(_cursorIndexOfIsDiamondClub);
            }

            Boolean _tmpIsDiamondClub;
            if (_tmpIsDiamondClubInt == null) {
               _tmpIsDiamondClub = null;
            } else {
               _tmpIsDiamondClub = _tmpIsDiamondClubInt != 0;
            }

            Integer _tmpIsSteveInt;
            if (_cursor.isNull(_cursorIndexOfIsSteve)) {
               _tmpIsSteveInt = null;
            } else {
               _tmpIsSteveInt = _cursor.getInt(_cursorIndexOfIsSteve);
            }

            Boolean _tmpIsSteve;
            if (_tmpIsSteveInt == null) {
               _tmpIsSteve = null;
            } else {
               _tmpIsSteve = _tmpIsSteveInt != 0;
            }

            Integer _tmpVipInt;
            if (_cursor.isNull(_cursorIndexOfVip)) {
               _tmpVipInt = null;
            } else {
               _tmpVipInt = _cursor.getInt(_cursorIndexOfVip);
            }

            Boolean _tmpVip;
            if (_tmpVipInt == null) {
               _tmpVip = null;
            } else {
               _tmpVip = _tmpVipInt != 0;
            }

            Long _tmpPowerId;
            if (_cursor.isNull(_cursorIndexOfPowerId)) {
               _tmpPowerId = null;
            } else {
               _tmpPowerId = _cursor.getLong(_cursorIndexOfPowerId);
            }

            Float _tmpPowerDesc;
            if (_cursor.isNull(_cursorIndexOfPowerDesc)) {
               _tmpPowerDesc = null;
            } else {
               _tmpPowerDesc = _cursor.getFloat(_cursorIndexOfPowerDesc);
            }

            String _tmpPowerValueRange;
            if (_cursor.isNull(_cursorIndexOfPowerValueRange)) {
               _tmpPowerValueRange = null;
            } else {
               _tmpPowerValueRange = _cursor.getString(_cursorIndexOfPowerValueRange);
            }

            List _tmpConnectors;
            if (_cursor.isNull(_cursorIndexOfConnectors)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfConnectors);
            }

            if (_tmp == null) {
               _tmpConnectors = null;
            } else {
               _tmpConnectors = this.__converter.stringToIntList(_tmp);
            }

            ApiTimeZone _tmpTimeZone;
            if (_cursor.isNull(_cursorIndexOfTimeZone)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfTimeZone);
            }

            if (_tmp == null) {
               _tmpTimeZone = null;
            } else {
               _tmpTimeZone = this.__converter.stringToApiTimeZone(_tmp);
            }

            // As in the other readers, checkins is required: a null parse result throws
            // IllegalStateException and no list is returned.
            _tmp = _cursor.getString(_cursorIndexOfCheckins);
            List _tmpCheckins = this.__converter.stringToCheckInResponses(_tmp);
            if (_tmpCheckins == null) {
               throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.go.tou.domain.entities.reservations.CheckInResponse>', but it was NULL.");
            }

            ChargeDetailsDTO _tmpChargeDetailsDTO;
            if (_cursor.isNull(_cursorIndexOfChargeDetailsDTO)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfChargeDetailsDTO);
            }

            if (_tmp == null) {
               _tmpChargeDetailsDTO = null;
            } else {
               _tmpChargeDetailsDTO = this.__converter.stringToChargeDetails(_tmp);
            }

            Float _tmpBatteryCapacity;
            if (_cursor.isNull(_cursorIndexOfBatteryCapacity)) {
               _tmpBatteryCapacity = null;
            } else {
               _tmpBatteryCapacity = _cursor.getFloat(_cursorIndexOfBatteryCapacity);
            }

            String _tmpLocationImageUrl;
            if (_cursor.isNull(_cursorIndexOfLocationImageUrl)) {
               _tmpLocationImageUrl = null;
            } else {
               _tmpLocationImageUrl = _cursor.getString(_cursorIndexOfLocationImageUrl);
            }

            PaymentUrlModel _tmpPaymentUrl;
            if (_cursor.isNull(_cursorIndexOfPaymentUrl)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfPaymentUrl);
            }

            if (_tmp == null) {
               _tmpPaymentUrl = null;
            } else {
               _tmpPaymentUrl = this.__converter.toPaymentUrlModel(_tmp);
            }

            Long _tmpEndPayTime;
            if (_cursor.isNull(_cursorIndexOfEndPayTime)) {
               _tmpEndPayTime = null;
            } else {
               _tmpEndPayTime = _cursor.getLong(_cursorIndexOfEndPayTime);
            }

            PaymentType _tmpPaymentType;
            if (_cursor.isNull(_cursorIndexOfPaymentType)) {
               _tmpPaymentType = null;
            } else {
               // Text that is not one of the three names written by __PaymentType_enumToString
               // throws here and ends the whole call.
               _tmpPaymentType = this.__PaymentType_stringToEnum(_cursor.getString(_cursorIndexOfPaymentType));
            }

            String _tmpCurrencyString;
            if (_cursor.isNull(_cursorIndexOfCurrencyString)) {
               _tmpCurrencyString = null;
            } else {
               _tmpCurrencyString = _cursor.getString(_cursorIndexOfCurrencyString);
            }

            DowntimeMinMaxTariff _tmpDowntimeMinMaxTariff;
            if (_cursor.isNull(_cursorIndexOfDowntimeMinMaxTariff)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfDowntimeMinMaxTariff);
            }

            if (_tmp == null) {
               _tmpDowntimeMinMaxTariff = null;
            } else {
               _tmpDowntimeMinMaxTariff = this.__converter.stringToDowntimeTariff(_tmp);
            }

            // plugAndCharge is mapped last, and any non-zero integer counts as true.
            boolean _tmpPlugAndCharge = _cursor.getInt(_cursorIndexOfPlugAndCharge) != 0;
            _result2.add(new Reservation(_tmpId, _tmpLocationId, _tmpReservationStart, _tmpReservationEnd, _tmpReservationStatus, _tmpEstimateCost, _tmpLocationName, _tmpLocationAddress, _tmpLocationLatitude, _tmpLocationLongitude, _tmpChargerId, _tmpChargerImageUrl, _tmpBookingComLink, _tmpOrderNumber, _tmpOrderNumberId, _tmpChargerOperatorName, _tmpDowntimeCostPerMin, _tmpReservationType, _tmpIsDiamondClub, _tmpIsSteve, _tmpVip, _tmpPowerId, _tmpPowerDesc, _tmpPowerValueRange, _tmpConnectors, _tmpTimeZone, _tmpCheckins, _tmpChargeDetailsDTO, _tmpBatteryCapacity, _tmpLocationImageUrl, _tmpPaymentUrl, _tmpEndPayTime, _tmpPaymentType, _tmpCurrencyString, _tmpDowntimeMinMaxTariff, _tmpPlugAndCharge));
         }

         return _result2;
      } finally {
         // Both the cursor and the statement are freed in finally, so an exception thrown while
         // mapping a row still releases them.
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public Object insert(List reservations, Continuation $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            // The explicit transaction wraps the whole list. Without it, an exception partway
            // through would leave the rows before it committed.
            ReservationDaoImpl.this.__db.beginTransaction();
            try {
               // Each element goes through the insertion adapter's INSERT OR REPLACE. Two entries
               // with the same id therefore leave only the later one in the table.
               ReservationDaoImpl.this.__insertionAdapterOfReservation.insert(reservations);
               // Reached only if every row was written. Without this call, endTransaction in the
               // finally block rolls back the rows inserted so far.
               ReservationDaoImpl.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               ReservationDaoImpl.this.__db.endTransaction();
            }
         }
      }, $completion);
   }
}
