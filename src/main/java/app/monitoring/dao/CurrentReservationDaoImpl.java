/*
 * Stores and reads reservation records in the currentReservations table, mapping each
 * CurrentReservation to 36 columns and back. Writes go through an insertion adapter whose typed
 * bind sets every column from the entity: enums become their constant names, nullable booleans
 * become 1, 0 or NULL, and nested objects become strings through DbTypeConverter. The update
 * adapter reuses that same bind. Reads run SELECT * and rebuild each row in the matching order,
 * turning NULL columns back into null and strings back into objects. Suspending methods hand their
 * work to CoroutinesRoom.execute or RoomDatabaseKt.withTransaction with the caller's continuation,
 * while getAllReservations returns LiveData that re-queries when the table changes.
 */
package app.monitoring.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import com.go.tou.data.database.DbTypeConverter;
import com.go.tou.domain.entities.ApiTimeZone;
import com.go.tou.domain.entities.fasttrack.PaymentUrlModel;
import com.go.tou.domain.entities.payment.PaymentType;
import com.go.tou.domain.entities.reservations.ChargeDetailsDTO;
import com.go.tou.domain.entities.reservations.CheckInResponse;
import com.go.tou.domain.entities.reservations.CurrentReservation;
import com.go.tou.domain.entities.reservations.CurrentReservation.ReservationType;
import com.go.tou.presentation.toolbox.utils.ReservationStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

/**
 * Implements CurrentReservationDao against the RoomDatabase given to the constructor. Every
 * adapter and the shared delete statement is built once there and reused on each call. The raw
 * EntityInsertionAdapter, EntityDeletionOrUpdateAdapter and List types used below are what the
 * unchecked warning suppression covers.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CurrentReservationDaoImpl implements CurrentReservationDao {
  // The one database that every statement, transaction, cursor query and invalidation tracker in
  // this class goes through. It is set once in the constructor and never replaced.
  private final RoomDatabase __db;

  // Writes a whole CurrentReservation with INSERT OR REPLACE, so a row that clashes with a
  // uniqueness constraint of the table replaces the stored row instead of failing the insert.
  // insertReservation passes one entity to it and insertReservationsList passes a list.
  private final EntityInsertionAdapter __insertionAdapterOfCurrentReservation;

  // Deletes the row whose id matches the entity's id. No other field of the entity passed in takes
  // part in the match.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCurrentReservation;

  // Rewrites all 36 columns of the row whose id matches the entity's id. The new values fill
  // placeholders 1 to 36 and the id for the WHERE clause fills placeholder 37.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCurrentReservation;

  // A single compiled DELETE with no arguments. deleteAll borrows it with acquire and hands it
  // back with release, so repeated calls reuse the same statement instead of compiling a new one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // One converter instance serves the bind code and both read paths. The string forms it writes
  // for status, connectors, time zone, check-ins, charge details and payment URL must be forms its
  // matching read methods accept, or a row can be written that cannot be read back.
  private final DbTypeConverter __typeConverter = new DbTypeConverter();

  // Builds the four statement holders in a fixed order. The update adapter must come after
  // insertionAdapter, because its bind method calls insertionAdapter.bind to fill the first 36
  // placeholders.
  public CurrentReservationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Held as its own type too, so the update adapter can bind the same columns.
    final var insertionAdapter = new EntityInsertionAdapter(__db) {
      @Override
      protected String createQuery() {
        // The 36 columns and 36 placeholders appear in the same order. Each bind index below is
        // the column's position in this list, so adding or moving a column means changing the bind
        // indices, the UPDATE text, the cursor reads and the constructor call together.
        return "INSERT OR REPLACE INTO `currentReservations` (`id`,`locationId`,`reservationStart`,`reservationEnd`,`reservationStatus`,`estimateCost`,`locationName`,`locationAddress`,`locationLatitude`,`locationLongitude`,`chargerId`,`chargerImageUrl`,`bookingComLink`,`orderNumber`,`orderNumberId`,`chargerOperatorName`,`downtimeCostPerMin`,`reservationType`,`isDiamondClub`,`isSteve`,`vip`,`powerId`,`powerDesc`,`powerValueRange`,`connectors`,`timeZone`,`checkins`,`chargeDetailsDTO`,`batteryCapacity`,`locationImageUrl`,`paymentType`,`endPayTime`,`paymentUrl`,`currencyString`,`plugAndCharge`,`possibleAdditionalPayment`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Object value) {
        // The adapter calls this Object overload. The cast routes it to the typed overload below,
        // so passing anything that is not a CurrentReservation fails with ClassCastException
        // before any column is bound.
        bind(statement, (CurrentReservation) value);
      }

      // Binds placeholders 1 to 36 from the entity. Nullable fields bind NULL when absent. The
      // ids, start and end times, coordinates, charger id and plugAndCharge are always bound. The
      // update adapter calls this same method and then binds placeholder 37 itself, so this method
      // must never touch 37.
      protected void bind(SupportSQLiteStatement statement, CurrentReservation value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getLocationId());
        statement.bindLong(3, value.getReservationStart());
        statement.bindLong(4, value.getReservationEnd());
        // Bound with bindString and no null check, so reservationStatusToString must return a
        // non-null string for every entity. On read, a status the converter maps to null makes the
        // whole query throw IllegalStateException.
        statement.bindString(5, __typeConverter.reservationStatusToString(value.getReservationStatus()));
        if (value.getEstimateCost() == null) {
          statement.bindNull(6);
        } else {
          // Written with bindDouble but read back with getFloat into a Float. The value a reader
          // gets is therefore at float precision, whatever precision the column holds.
          statement.bindDouble(6, value.getEstimateCost());
        }
        if (value.getLocationName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getLocationName());
        }
        if (value.getLocationAddress() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getLocationAddress());
        }
        statement.bindDouble(9, value.getLocationLatitude());
        statement.bindDouble(10, value.getLocationLongitude());
        statement.bindLong(11, value.getChargerId());
        if (value.getChargerImageUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getChargerImageUrl());
        }
        if (value.getBookingComLink() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getBookingComLink());
        }
        if (value.getOrderNumber() == null) {
          statement.bindNull(14);
        } else {
          // Written with bindLong but read back with getInt into an Integer.
          statement.bindLong(14, value.getOrderNumber());
        }
        if (value.getOrderNumberId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getOrderNumberId());
        }
        if (value.getChargerOperatorName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getChargerOperatorName());
        }
        if (value.getDowntimeCostPerMin() == null) {
          statement.bindNull(17);
        } else {
          // Like orderNumber, written as a long and read back with getInt.
          statement.bindLong(17, value.getDowntimeCostPerMin());
        }
        if (value.getReservationType() == null) {
          statement.bindNull(18);
        } else {
          // Stored as the constant's name, so PAID is written as the text "PAID". A null type is
          // written as NULL, and reservationTypeFromName reverses the mapping on read.
          statement.bindString(18, reservationTypeName(value.getReservationType()));
        }
        // The nullable boolean passes through an Integer so that all three states survive: true
        // binds 1, false binds 0 and null binds NULL. isSteve, vip and possibleAdditionalPayment
        // follow the same pattern below.
        final Integer _tmp;
        if (value.isDiamondClub() == null) {
          _tmp = null;
        } else {
          _tmp = value.isDiamondClub() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp);
        }
        final Integer _tmp_1;
        if (value.isSteve() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isSteve() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getVip() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getVip() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp_2);
        }
        if (value.getPowerId() == null) {
          statement.bindNull(22);
        } else {
          // Written with bindLong and read back with getLong into a Long, so the full range
          // survives.
          statement.bindLong(22, value.getPowerId());
        }
        if (value.getPowerDesc() == null) {
          statement.bindNull(23);
        } else {
          // Like estimateCost, written as a double and read back with getFloat.
          statement.bindDouble(23, value.getPowerDesc());
        }
        if (value.getPowerValueRange() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getPowerValueRange());
        }
        // The converter is called even when connectors is null. Column 25 becomes NULL only when
        // the converter itself returns null. On read, stringToIntList runs only for a non-NULL
        // column, so whatever listToStringAlt writes must be a form stringToIntList accepts.
        final String _tmp_3 = __typeConverter.listToStringAlt(value.getConnectors());
        if (_tmp_3 == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, _tmp_3);
        }
        // Whether column 26 is NULL depends on the result of apiTimeZoneToString, not on the field
        // itself. On read, stringToApiTimeZone runs only for a non-NULL column.
        final String _tmp_4 = __typeConverter.apiTimeZoneToString(value.getTimeZone());
        if (_tmp_4 == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, _tmp_4);
        }
        // Bound with no null check, so checkInResponsesToString must return a non-null string for
        // every entity. On read this column is converted without an isNull check, and a null
        // result from the converter makes the query throw.
        statement.bindString(27, __typeConverter.checkInResponsesToString(value.getCheckins()));
        // As with time zone, a null converter result leads to NULL in column 28, and
        // stringToChargeDetails runs on read only for a non-NULL column.
        final String _tmp_5 = __typeConverter.chargeDetailsToString(value.getChargeDetailsDTO());
        if (_tmp_5 == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, _tmp_5);
        }
        if (value.getBatteryCapacity() == null) {
          statement.bindNull(29);
        } else {
          // Written as a double and read back with getFloat into a Float.
          statement.bindDouble(29, value.getBatteryCapacity());
        }
        if (value.getLocationImageUrl() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, value.getLocationImageUrl());
        }
        if (value.getPaymentType() == null) {
          statement.bindNull(31);
        } else {
          // The name mapping throws IllegalArgumentException for a payment type outside its
          // switch, which aborts this write. A null payment type never reaches it, because it
          // binds NULL here instead.
          statement.bindString(31, paymentTypeName(value.getPaymentType()));
        }
        if (value.getEndPayTime() == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, value.getEndPayTime());
        }
        // Column 33 gets NULL only when paymentUrlToString returns null. On read,
        // toPaymentUrlModel runs only for a non-NULL column.
        final String _tmp_6 = __typeConverter.paymentUrlToString(value.getPaymentUrl());
        if (_tmp_6 == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, _tmp_6);
        }
        if (value.getCurrencyString() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, value.getCurrencyString());
        }
        // plugAndCharge is a primitive boolean, so it is always bound as 1 or 0 and never as NULL.
        final int _tmp_7 = value.getPlugAndCharge() ? 1 : 0;
        statement.bindLong(35, _tmp_7);
        final Integer _tmp_8;
        if (value.getPossibleAdditionalPayment() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.getPossibleAdditionalPayment() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          statement.bindNull(36);
        } else {
          statement.bindLong(36, _tmp_8);
        }
      }
    };
    // The field holds the adapter as a plain EntityInsertionAdapter. The local variable stays in
    // scope so the update adapter below can call its typed bind.
    this.__insertionAdapterOfCurrentReservation = insertionAdapter;
    // Binds only placeholder 1, taken from getId(). An entity with id 42 runs DELETE … WHERE id =
    // 42 whatever its other fields hold.
    this.__deletionAdapterOfCurrentReservation = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `currentReservations` WHERE `id` = ?";
      }
      @Override
      protected void bind(SupportSQLiteStatement stmt, Object value) {
        stmt.bindLong(1, ((CurrentReservation) value).getId());
      }
    };
    this.__updateAdapterOfCurrentReservation = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      protected String createQuery() {
        // id is both set and matched. Both values come from getId() on the same entity, so the row
        // keeps its id. If the new values clash with a uniqueness constraint, the OR REPLACE
        // clause removes the conflicting stored row instead of failing the update.
        return "UPDATE OR REPLACE `currentReservations` SET `id` = ?,`locationId` = ?,`reservationStart` = ?,`reservationEnd` = ?,`reservationStatus` = ?,`estimateCost` = ?,`locationName` = ?,`locationAddress` = ?,`locationLatitude` = ?,`locationLongitude` = ?,`chargerId` = ?,`chargerImageUrl` = ?,`bookingComLink` = ?,`orderNumber` = ?,`orderNumberId` = ?,`chargerOperatorName` = ?,`downtimeCostPerMin` = ?,`reservationType` = ?,`isDiamondClub` = ?,`isSteve` = ?,`vip` = ?,`powerId` = ?,`powerDesc` = ?,`powerValueRange` = ?,`connectors` = ?,`timeZone` = ?,`checkins` = ?,`chargeDetailsDTO` = ?,`batteryCapacity` = ?,`locationImageUrl` = ?,`paymentType` = ?,`endPayTime` = ?,`paymentUrl` = ?,`currencyString` = ?,`plugAndCharge` = ?,`possibleAdditionalPayment` = ? WHERE `id` = ?";
      }
      @Override
      protected void bind(SupportSQLiteStatement stmt, Object value) {
        // Reuses the insert binding for placeholders 1 to 36, then binds the id again at 37 for
        // the WHERE clause. An entity with id 7 therefore has 7 bound at both 1 and 37.
        insertionAdapter.bind(stmt, (CurrentReservation) value);
        stmt.bindLong(37, ((CurrentReservation) value).getId());
      }
    };
    // Takes no arguments and removes every row of the table in one statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM currentReservations";
        return _query;
      }
    };
  }

  // Maps each of the three payment types to its constant name for column 31. A constant missing
  // from the switch throws IllegalArgumentException. Callers check for null first, because a
  // switch on a null enum throws NullPointerException.
  private String paymentTypeName(PaymentType paymentType) {
    switch (paymentType) {
      case PERSONAL_WALLET:
        return "PERSONAL_WALLET";
      case CORPORATE_WALLET:
        return "CORPORATE_WALLET";
      case CARD:
        return "CARD";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + paymentType);
    }
  }

  // Matches the stored text exactly and case-sensitively, so "card" or any unlisted text throws
  // IllegalArgumentException and fails the whole read. Callers skip this method for a NULL column.
  private PaymentType paymentTypeFromName(String paymentTypeName) {
    switch (paymentTypeName) {
      case "PERSONAL_WALLET":
        return PaymentType.PERSONAL_WALLET;
      case "CORPORATE_WALLET":
        return PaymentType.CORPORATE_WALLET;
      case "CARD":
        return PaymentType.CARD;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + paymentTypeName);
    }
  }

  // Maps each of the seven reservation types to its constant name for column 18. Any other
  // constant throws IllegalArgumentException and aborts the write. Callers handle null before the
  // switch.
  private String reservationTypeName(ReservationType reservationType) {
    switch (reservationType) {
      case FREE_CHARGING:
        return "FREE_CHARGING";
      case PAID:
        return "PAID";
      case NEED_CONFIRM:
        return "NEED_CONFIRM";
      case CUSTOMERS_GROUP:
        return "CUSTOMERS_GROUP";
      case NEED_CONFIRM_PAID:
        return "NEED_CONFIRM_PAID";
      case SLAVE_RESERVATION:
        return "SLAVE_RESERVATION";
      case PAID_WHILE_NOT_CONFIRM:
        return "PAID_WHILE_NOT_CONFIRM";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + reservationType);
    }
  }

  // The inverse of reservationTypeName, with the same exact, case-sensitive match. Stored text
  // outside the seven names throws IllegalArgumentException, and no list is returned for that
  // query.
  private ReservationType reservationTypeFromName(String reservationTypeName) {
    switch (reservationTypeName) {
      case "FREE_CHARGING":
        return ReservationType.FREE_CHARGING;
      case "PAID":
        return ReservationType.PAID;
      case "NEED_CONFIRM":
        return ReservationType.NEED_CONFIRM;
      case "CUSTOMERS_GROUP":
        return ReservationType.CUSTOMERS_GROUP;
      case "NEED_CONFIRM_PAID":
        return ReservationType.NEED_CONFIRM_PAID;
      case "SLAVE_RESERVATION":
        return ReservationType.SLAVE_RESERVATION;
      case "PAID_WHILE_NOT_CONFIRM":
        return ReservationType.PAID_WHILE_NOT_CONFIRM;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + reservationTypeName);
    }
  }

  // Reports no type converters that the database must supply. The DbTypeConverter used here is
  // created directly by the field initializer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // The insert runs inside try/finally so that __db.endTransaction() is called even when the insert throws.
  // __db.setTransactionSuccessful() is reached only when the insert returned normally.
  public Object insertReservation(final CurrentReservation reservation,
      Continuation<? super Unit> $completion) {
    // The second argument is true, so Room runs the callable in its transaction context. The begin
    // and end calls inside also make the insert its own transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Binds all 36 columns and runs the INSERT OR REPLACE once for this entity.
          __insertionAdapterOfCurrentReservation.insert(reservation);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Casts the argument and forwards it to insertReservation, so it has the same transaction and
  // replace behaviour. An argument that is not a CurrentReservation throws ClassCastException
  // before any database work.
  @Override
  public Object insert(Object reservation, Continuation $completion) {
    return insertReservation((CurrentReservation) reservation, $completion);
  }

  // Removes every row of currentReservations in one transaction. LiveData from getAllReservations
  // is invalidated by the table change, so its next query reads an empty list unless rows are
  // added again in the meantime.
  @Override
  public Object deleteAll(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement taken here is handed back through release() in the outer finally, after __db.endTransaction()
        // has run. It is returned even if execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // The count of affected rows is not used, so running this on an empty table is not an
            // error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Runs the default insertAll body that CurrentReservationDao declares, with this DAO as the
  // receiver. Only insertAll calls it, and always inside its transaction.
  private Object insertAllInternal(final List<CurrentReservation> reservations,
      Continuation<? super Unit> $completion) {
    return CurrentReservationDao.DefaultImpls.insertAll(CurrentReservationDaoImpl.this, reservations, $completion);
  }

  // Wraps the interface's default insertAll body in RoomDatabaseKt.withTransaction, so all the DAO
  // calls that body makes commit or roll back together.
  @Override
  public Object insertAll(final List<CurrentReservation> reservations,
      Continuation<? super Unit> $completion) {
    // insertAllInternal gets the continuation supplied by RoomDatabaseKt.withTransaction, not the caller's $completion.
    return RoomDatabaseKt.withTransaction(__db, (continuation) -> {
          return insertAllInternal(reservations, continuation);
    }, $completion);
  }

  // Returns LiveData that runs SELECT * when it becomes active and runs it again each time the
  // invalidation tracker reports a change to currentReservations. Each run builds a fresh list.
  @Override
  public LiveData<List<CurrentReservation>> getAllReservations() {
    final String _sql = "SELECT * FROM currentReservations";
    // The query has no arguments, hence the count 0. This one RoomSQLiteQuery is reused by every
    // run of the callable and is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means each computation runs outside a transaction. The table array names the only
    // table whose changes trigger a re-query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"currentReservations"}, false, new Callable<List<CurrentReservation>>() {
      @Override
      public List<CurrentReservation> call() throws Exception {
        // The false flag returns the cursor without copying it. The finally below closes it
        // whether the row mapping finishes or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name, not once per row. getColumnIndexOrThrow
          // throws if a column is missing, so a table lacking any of these 36 columns fails before
          // any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
          final int _cursorIndexOfReservationStart = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationStart");
          final int _cursorIndexOfReservationEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationEnd");
          final int _cursorIndexOfReservationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationStatus");
          final int _cursorIndexOfEstimateCost = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateCost");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
          final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAddress");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLatitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLongitude");
          final int _cursorIndexOfChargerId = CursorUtil.getColumnIndexOrThrow(_cursor, "chargerId");
          final int _cursorIndexOfChargerImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "chargerImageUrl");
          final int _cursorIndexOfBookingComLink = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingComLink");
          final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
          final int _cursorIndexOfOrderNumberId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumberId");
          final int _cursorIndexOfChargerOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "chargerOperatorName");
          final int _cursorIndexOfDowntimeCostPerMin = CursorUtil.getColumnIndexOrThrow(_cursor, "downtimeCostPerMin");
          final int _cursorIndexOfReservationType = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationType");
          final int _cursorIndexOfIsDiamondClub = CursorUtil.getColumnIndexOrThrow(_cursor, "isDiamondClub");
          final int _cursorIndexOfIsSteve = CursorUtil.getColumnIndexOrThrow(_cursor, "isSteve");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfPowerId = CursorUtil.getColumnIndexOrThrow(_cursor, "powerId");
          final int _cursorIndexOfPowerDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "powerDesc");
          final int _cursorIndexOfPowerValueRange = CursorUtil.getColumnIndexOrThrow(_cursor, "powerValueRange");
          final int _cursorIndexOfConnectors = CursorUtil.getColumnIndexOrThrow(_cursor, "connectors");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
          final int _cursorIndexOfCheckins = CursorUtil.getColumnIndexOrThrow(_cursor, "checkins");
          final int _cursorIndexOfChargeDetailsDTO = CursorUtil.getColumnIndexOrThrow(_cursor, "chargeDetailsDTO");
          final int _cursorIndexOfBatteryCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryCapacity");
          final int _cursorIndexOfLocationImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "locationImageUrl");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
          final int _cursorIndexOfEndPayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endPayTime");
          final int _cursorIndexOfPaymentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentUrl");
          final int _cursorIndexOfCurrencyString = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyString");
          final int _cursorIndexOfPlugAndCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "plugAndCharge");
          final int _cursorIndexOfPossibleAdditionalPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "possibleAdditionalPayment");
          // Sized from the row count. An empty table gives an empty list, never null.
          final List<CurrentReservation> _result = new ArrayList<CurrentReservation>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CurrentReservation _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpLocationId;
            _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
            final long _tmpReservationStart;
            _tmpReservationStart = _cursor.getLong(_cursorIndexOfReservationStart);
            final long _tmpReservationEnd;
            _tmpReservationEnd = _cursor.getLong(_cursorIndexOfReservationEnd);
            final ReservationStatus _tmpReservationStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfReservationStatus);
            // The status column is read and converted without an isNull check. If the converter
            // returns null, the next lines throw, and no partial list is returned.
            _tmpReservationStatus = __typeConverter.toReservationStatus(_tmp);
            if (_tmpReservationStatus == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.go.tou.presentation.toolbox.utils.ReservationStatus', but it was NULL.");
            }
            final Float _tmpEstimateCost;
            // A NULL column stays null. Otherwise the value is read with getFloat, the same
            // pattern used for each nullable number below.
            if (_cursor.isNull(_cursorIndexOfEstimateCost)) {
              _tmpEstimateCost = null;
            } else {
              _tmpEstimateCost = _cursor.getFloat(_cursorIndexOfEstimateCost);
            }
            final String _tmpLocationName;
            if (_cursor.isNull(_cursorIndexOfLocationName)) {
              _tmpLocationName = null;
            } else {
              _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            }
            final String _tmpLocationAddress;
            if (_cursor.isNull(_cursorIndexOfLocationAddress)) {
              _tmpLocationAddress = null;
            } else {
              _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
            }
            final double _tmpLocationLatitude;
            // Latitude and longitude are primitive doubles, read with no null check.
            _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
            final double _tmpLocationLongitude;
            _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
            final long _tmpChargerId;
            _tmpChargerId = _cursor.getLong(_cursorIndexOfChargerId);
            final String _tmpChargerImageUrl;
            if (_cursor.isNull(_cursorIndexOfChargerImageUrl)) {
              _tmpChargerImageUrl = null;
            } else {
              _tmpChargerImageUrl = _cursor.getString(_cursorIndexOfChargerImageUrl);
            }
            final String _tmpBookingComLink;
            if (_cursor.isNull(_cursorIndexOfBookingComLink)) {
              _tmpBookingComLink = null;
            } else {
              _tmpBookingComLink = _cursor.getString(_cursorIndexOfBookingComLink);
            }
            final Integer _tmpOrderNumber;
            if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
              _tmpOrderNumber = null;
            } else {
              _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
            }
            final String _tmpOrderNumberId;
            if (_cursor.isNull(_cursorIndexOfOrderNumberId)) {
              _tmpOrderNumberId = null;
            } else {
              _tmpOrderNumberId = _cursor.getString(_cursorIndexOfOrderNumberId);
            }
            final String _tmpChargerOperatorName;
            if (_cursor.isNull(_cursorIndexOfChargerOperatorName)) {
              _tmpChargerOperatorName = null;
            } else {
              _tmpChargerOperatorName = _cursor.getString(_cursorIndexOfChargerOperatorName);
            }
            final Integer _tmpDowntimeCostPerMin;
            if (_cursor.isNull(_cursorIndexOfDowntimeCostPerMin)) {
              _tmpDowntimeCostPerMin = null;
            } else {
              _tmpDowntimeCostPerMin = _cursor.getInt(_cursorIndexOfDowntimeCostPerMin);
            }
            final ReservationType _tmpReservationType;
            // A NULL column gives a null type. Otherwise the stored name must be one of the seven
            // that reservationTypeFromName knows.
            if (_cursor.isNull(_cursorIndexOfReservationType)) {
              _tmpReservationType = null;
            } else {
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfReservationType);
              _tmpReservationType = reservationTypeFromName(_tmp_1);
            }
            final Boolean _tmpIsDiamondClub;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsDiamondClub)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsDiamondClub);
            }
            if (_tmp_2 == null) {
              _tmpIsDiamondClub = null;
            } else {
              // Any non-zero stored integer counts as true: 1 or 2 gives true, 0 gives false and
              // NULL gives null.
              _tmpIsDiamondClub = _tmp_2 != 0;
            }
            final Boolean _tmpIsSteve;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsSteve)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsSteve);
            }
            if (_tmp_3 == null) {
              _tmpIsSteve = null;
            } else {
              _tmpIsSteve = _tmp_3 != 0;
            }
            final Boolean _tmpVip;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfVip)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfVip);
            }
            if (_tmp_4 == null) {
              _tmpVip = null;
            } else {
              _tmpVip = _tmp_4 != 0;
            }
            final Long _tmpPowerId;
            if (_cursor.isNull(_cursorIndexOfPowerId)) {
              _tmpPowerId = null;
            } else {
              _tmpPowerId = _cursor.getLong(_cursorIndexOfPowerId);
            }
            final Float _tmpPowerDesc;
            if (_cursor.isNull(_cursorIndexOfPowerDesc)) {
              _tmpPowerDesc = null;
            } else {
              _tmpPowerDesc = _cursor.getFloat(_cursorIndexOfPowerDesc);
            }
            final String _tmpPowerValueRange;
            if (_cursor.isNull(_cursorIndexOfPowerValueRange)) {
              _tmpPowerValueRange = null;
            } else {
              _tmpPowerValueRange = _cursor.getString(_cursorIndexOfPowerValueRange);
            }
            final List _tmpConnectors;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfConnectors)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfConnectors);
            }
            if (_tmp_5 == null) {
              _tmpConnectors = null;
            } else {
              // The converter runs only for a non-NULL column, and its result goes into a raw
              // List.
              _tmpConnectors = __typeConverter.stringToIntList(_tmp_5);
            }
            final ApiTimeZone _tmpTimeZone;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfTimeZone)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfTimeZone);
            }
            if (_tmp_6 == null) {
              _tmpTimeZone = null;
            } else {
              _tmpTimeZone = __typeConverter.stringToApiTimeZone(_tmp_6);
            }
            final List<CheckInResponse> _tmpCheckins;
            final String _tmp_7;
            // Read without an isNull check, unlike the other converted columns. A null result from
            // stringToCheckInResponses throws just below.
            _tmp_7 = _cursor.getString(_cursorIndexOfCheckins);
            _tmpCheckins = __typeConverter.stringToCheckInResponses(_tmp_7);
            if (_tmpCheckins == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.go.tou.domain.entities.reservations.CheckInResponse>', but it was NULL.");
            }
            final ChargeDetailsDTO _tmpChargeDetailsDTO;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfChargeDetailsDTO)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfChargeDetailsDTO);
            }
            if (_tmp_8 == null) {
              _tmpChargeDetailsDTO = null;
            } else {
              _tmpChargeDetailsDTO = __typeConverter.stringToChargeDetails(_tmp_8);
            }
            final Float _tmpBatteryCapacity;
            if (_cursor.isNull(_cursorIndexOfBatteryCapacity)) {
              _tmpBatteryCapacity = null;
            } else {
              _tmpBatteryCapacity = _cursor.getFloat(_cursorIndexOfBatteryCapacity);
            }
            final String _tmpLocationImageUrl;
            if (_cursor.isNull(_cursorIndexOfLocationImageUrl)) {
              _tmpLocationImageUrl = null;
            } else {
              _tmpLocationImageUrl = _cursor.getString(_cursorIndexOfLocationImageUrl);
            }
            final PaymentType _tmpPaymentType;
            if (_cursor.isNull(_cursorIndexOfPaymentType)) {
              _tmpPaymentType = null;
            } else {
              final String _tmp_9;
              _tmp_9 = _cursor.getString(_cursorIndexOfPaymentType);
              // Throws IllegalArgumentException for an unknown stored name, which ends the whole
              // query.
              _tmpPaymentType = paymentTypeFromName(_tmp_9);
            }
            final Long _tmpEndPayTime;
            if (_cursor.isNull(_cursorIndexOfEndPayTime)) {
              _tmpEndPayTime = null;
            } else {
              _tmpEndPayTime = _cursor.getLong(_cursorIndexOfEndPayTime);
            }
            final PaymentUrlModel _tmpPaymentUrl;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfPaymentUrl)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfPaymentUrl);
            }
            if (_tmp_10 == null) {
              _tmpPaymentUrl = null;
            } else {
              _tmpPaymentUrl = __typeConverter.toPaymentUrlModel(_tmp_10);
            }
            final String _tmpCurrencyString;
            if (_cursor.isNull(_cursorIndexOfCurrencyString)) {
              _tmpCurrencyString = null;
            } else {
              _tmpCurrencyString = _cursor.getString(_cursorIndexOfCurrencyString);
            }
            final boolean _tmpPlugAndCharge;
            final int _tmp_11;
            // Read with no null check into a primitive boolean. Any non-zero value gives true.
            _tmp_11 = _cursor.getInt(_cursorIndexOfPlugAndCharge);
            _tmpPlugAndCharge = _tmp_11 != 0;
            final Boolean _tmpPossibleAdditionalPayment;
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfPossibleAdditionalPayment)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfPossibleAdditionalPayment);
            }
            if (_tmp_12 == null) {
              _tmpPossibleAdditionalPayment = null;
            } else {
              _tmpPossibleAdditionalPayment = _tmp_12 != 0;
            }
            // The arguments are positional and must follow the order of the CurrentReservation
            // constructor. Swapping two of the same type, such as start and end, would still
            // compile but would give wrong values.
            _item = new CurrentReservation(_tmpId,_tmpLocationId,_tmpReservationStart,_tmpReservationEnd,_tmpReservationStatus,_tmpEstimateCost,_tmpLocationName,_tmpLocationAddress,_tmpLocationLatitude,_tmpLocationLongitude,_tmpChargerId,_tmpChargerImageUrl,_tmpBookingComLink,_tmpOrderNumber,_tmpOrderNumberId,_tmpChargerOperatorName,_tmpDowntimeCostPerMin,_tmpReservationType,_tmpIsDiamondClub,_tmpIsSteve,_tmpVip,_tmpPowerId,_tmpPowerDesc,_tmpPowerValueRange,_tmpConnectors,_tmpTimeZone,_tmpCheckins,_tmpChargeDetailsDTO,_tmpBatteryCapacity,_tmpLocationImageUrl,_tmpPaymentType,_tmpEndPayTime,_tmpPaymentUrl,_tmpCurrencyString,_tmpPlugAndCharge,_tmpPossibleAdditionalPayment);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every path. The query object itself is kept for the next run and released
          // only in finalize.
          _cursor.close();
        }
      }

      // Returns the shared query to Room when the callable is garbage collected. The LiveData may
      // run the callable many times, so it cannot be released after a single run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // A one-shot read of the same rows as getAllReservations, mapped the same way and delivered
  // through the continuation. Unlike the LiveData path, the query object is released right after
  // the cursor closes, so it serves one run only.
  @Override
  public Object fetchAllReservations(Continuation<? super List<CurrentReservation>> $completion) {
    final String _sql = "SELECT * FROM currentReservations";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This signal is given to CoroutinesRoom.execute. The cursor query below is given null
    // instead.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read runs outside a transaction. The callable runs once and its list is the
    // coroutine's result.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CurrentReservation>>() {
      @Override
      public List<CurrentReservation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
          final int _cursorIndexOfReservationStart = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationStart");
          final int _cursorIndexOfReservationEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationEnd");
          final int _cursorIndexOfReservationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationStatus");
          final int _cursorIndexOfEstimateCost = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateCost");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
          final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAddress");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLatitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLongitude");
          final int _cursorIndexOfChargerId = CursorUtil.getColumnIndexOrThrow(_cursor, "chargerId");
          final int _cursorIndexOfChargerImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "chargerImageUrl");
          final int _cursorIndexOfBookingComLink = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingComLink");
          final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
          final int _cursorIndexOfOrderNumberId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumberId");
          final int _cursorIndexOfChargerOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "chargerOperatorName");
          final int _cursorIndexOfDowntimeCostPerMin = CursorUtil.getColumnIndexOrThrow(_cursor, "downtimeCostPerMin");
          final int _cursorIndexOfReservationType = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationType");
          final int _cursorIndexOfIsDiamondClub = CursorUtil.getColumnIndexOrThrow(_cursor, "isDiamondClub");
          final int _cursorIndexOfIsSteve = CursorUtil.getColumnIndexOrThrow(_cursor, "isSteve");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfPowerId = CursorUtil.getColumnIndexOrThrow(_cursor, "powerId");
          final int _cursorIndexOfPowerDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "powerDesc");
          final int _cursorIndexOfPowerValueRange = CursorUtil.getColumnIndexOrThrow(_cursor, "powerValueRange");
          final int _cursorIndexOfConnectors = CursorUtil.getColumnIndexOrThrow(_cursor, "connectors");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
          final int _cursorIndexOfCheckins = CursorUtil.getColumnIndexOrThrow(_cursor, "checkins");
          final int _cursorIndexOfChargeDetailsDTO = CursorUtil.getColumnIndexOrThrow(_cursor, "chargeDetailsDTO");
          final int _cursorIndexOfBatteryCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryCapacity");
          final int _cursorIndexOfLocationImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "locationImageUrl");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
          final int _cursorIndexOfEndPayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endPayTime");
          final int _cursorIndexOfPaymentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentUrl");
          final int _cursorIndexOfCurrencyString = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyString");
          final int _cursorIndexOfPlugAndCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "plugAndCharge");
          final int _cursorIndexOfPossibleAdditionalPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "possibleAdditionalPayment");
          // As in the LiveData path, an empty table gives an empty list rather than null.
          final List<CurrentReservation> _result = new ArrayList<CurrentReservation>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CurrentReservation _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpLocationId;
            _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
            final long _tmpReservationStart;
            _tmpReservationStart = _cursor.getLong(_cursorIndexOfReservationStart);
            final long _tmpReservationEnd;
            _tmpReservationEnd = _cursor.getLong(_cursorIndexOfReservationEnd);
            final ReservationStatus _tmpReservationStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfReservationStatus);
            _tmpReservationStatus = __typeConverter.toReservationStatus(_tmp);
            // A status the converter maps to null ends the query with IllegalStateException, and
            // no partial list is returned.
            if (_tmpReservationStatus == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.go.tou.presentation.toolbox.utils.ReservationStatus', but it was NULL.");
            }
            final Float _tmpEstimateCost;
            if (_cursor.isNull(_cursorIndexOfEstimateCost)) {
              _tmpEstimateCost = null;
            } else {
              _tmpEstimateCost = _cursor.getFloat(_cursorIndexOfEstimateCost);
            }
            final String _tmpLocationName;
            if (_cursor.isNull(_cursorIndexOfLocationName)) {
              _tmpLocationName = null;
            } else {
              _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            }
            final String _tmpLocationAddress;
            if (_cursor.isNull(_cursorIndexOfLocationAddress)) {
              _tmpLocationAddress = null;
            } else {
              _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
            }
            final double _tmpLocationLatitude;
            _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
            final double _tmpLocationLongitude;
            _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
            final long _tmpChargerId;
            _tmpChargerId = _cursor.getLong(_cursorIndexOfChargerId);
            final String _tmpChargerImageUrl;
            if (_cursor.isNull(_cursorIndexOfChargerImageUrl)) {
              _tmpChargerImageUrl = null;
            } else {
              _tmpChargerImageUrl = _cursor.getString(_cursorIndexOfChargerImageUrl);
            }
            final String _tmpBookingComLink;
            if (_cursor.isNull(_cursorIndexOfBookingComLink)) {
              _tmpBookingComLink = null;
            } else {
              _tmpBookingComLink = _cursor.getString(_cursorIndexOfBookingComLink);
            }
            final Integer _tmpOrderNumber;
            if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
              _tmpOrderNumber = null;
            } else {
              _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
            }
            final String _tmpOrderNumberId;
            if (_cursor.isNull(_cursorIndexOfOrderNumberId)) {
              _tmpOrderNumberId = null;
            } else {
              _tmpOrderNumberId = _cursor.getString(_cursorIndexOfOrderNumberId);
            }
            final String _tmpChargerOperatorName;
            if (_cursor.isNull(_cursorIndexOfChargerOperatorName)) {
              _tmpChargerOperatorName = null;
            } else {
              _tmpChargerOperatorName = _cursor.getString(_cursorIndexOfChargerOperatorName);
            }
            final Integer _tmpDowntimeCostPerMin;
            if (_cursor.isNull(_cursorIndexOfDowntimeCostPerMin)) {
              _tmpDowntimeCostPerMin = null;
            } else {
              _tmpDowntimeCostPerMin = _cursor.getInt(_cursorIndexOfDowntimeCostPerMin);
            }
            final ReservationType _tmpReservationType;
            if (_cursor.isNull(_cursorIndexOfReservationType)) {
              _tmpReservationType = null;
            } else {
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfReservationType);
              _tmpReservationType = reservationTypeFromName(_tmp_1);
            }
            final Boolean _tmpIsDiamondClub;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsDiamondClub)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsDiamondClub);
            }
            if (_tmp_2 == null) {
              _tmpIsDiamondClub = null;
            } else {
              // Any non-zero stored integer gives true, 0 gives false and NULL gives null.
              _tmpIsDiamondClub = _tmp_2 != 0;
            }
            final Boolean _tmpIsSteve;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsSteve)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsSteve);
            }
            if (_tmp_3 == null) {
              _tmpIsSteve = null;
            } else {
              _tmpIsSteve = _tmp_3 != 0;
            }
            final Boolean _tmpVip;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfVip)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfVip);
            }
            if (_tmp_4 == null) {
              _tmpVip = null;
            } else {
              _tmpVip = _tmp_4 != 0;
            }
            final Long _tmpPowerId;
            if (_cursor.isNull(_cursorIndexOfPowerId)) {
              _tmpPowerId = null;
            } else {
              _tmpPowerId = _cursor.getLong(_cursorIndexOfPowerId);
            }
            final Float _tmpPowerDesc;
            if (_cursor.isNull(_cursorIndexOfPowerDesc)) {
              _tmpPowerDesc = null;
            } else {
              _tmpPowerDesc = _cursor.getFloat(_cursorIndexOfPowerDesc);
            }
            final String _tmpPowerValueRange;
            if (_cursor.isNull(_cursorIndexOfPowerValueRange)) {
              _tmpPowerValueRange = null;
            } else {
              _tmpPowerValueRange = _cursor.getString(_cursorIndexOfPowerValueRange);
            }
            final List _tmpConnectors;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfConnectors)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfConnectors);
            }
            if (_tmp_5 == null) {
              _tmpConnectors = null;
            } else {
              _tmpConnectors = __typeConverter.stringToIntList(_tmp_5);
            }
            final ApiTimeZone _tmpTimeZone;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfTimeZone)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfTimeZone);
            }
            if (_tmp_6 == null) {
              _tmpTimeZone = null;
            } else {
              _tmpTimeZone = __typeConverter.stringToApiTimeZone(_tmp_6);
            }
            final List<CheckInResponse> _tmpCheckins;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfCheckins);
            // Converted without an isNull check. A null result throws on the next lines.
            _tmpCheckins = __typeConverter.stringToCheckInResponses(_tmp_7);
            if (_tmpCheckins == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.go.tou.domain.entities.reservations.CheckInResponse>', but it was NULL.");
            }
            final ChargeDetailsDTO _tmpChargeDetailsDTO;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfChargeDetailsDTO)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfChargeDetailsDTO);
            }
            if (_tmp_8 == null) {
              _tmpChargeDetailsDTO = null;
            } else {
              _tmpChargeDetailsDTO = __typeConverter.stringToChargeDetails(_tmp_8);
            }
            final Float _tmpBatteryCapacity;
            if (_cursor.isNull(_cursorIndexOfBatteryCapacity)) {
              _tmpBatteryCapacity = null;
            } else {
              _tmpBatteryCapacity = _cursor.getFloat(_cursorIndexOfBatteryCapacity);
            }
            final String _tmpLocationImageUrl;
            if (_cursor.isNull(_cursorIndexOfLocationImageUrl)) {
              _tmpLocationImageUrl = null;
            } else {
              _tmpLocationImageUrl = _cursor.getString(_cursorIndexOfLocationImageUrl);
            }
            final PaymentType _tmpPaymentType;
            if (_cursor.isNull(_cursorIndexOfPaymentType)) {
              _tmpPaymentType = null;
            } else {
              final String _tmp_9;
              _tmp_9 = _cursor.getString(_cursorIndexOfPaymentType);
              // An unknown stored name throws IllegalArgumentException and ends the read.
              _tmpPaymentType = paymentTypeFromName(_tmp_9);
            }
            final Long _tmpEndPayTime;
            if (_cursor.isNull(_cursorIndexOfEndPayTime)) {
              _tmpEndPayTime = null;
            } else {
              _tmpEndPayTime = _cursor.getLong(_cursorIndexOfEndPayTime);
            }
            final PaymentUrlModel _tmpPaymentUrl;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfPaymentUrl)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfPaymentUrl);
            }
            if (_tmp_10 == null) {
              _tmpPaymentUrl = null;
            } else {
              _tmpPaymentUrl = __typeConverter.toPaymentUrlModel(_tmp_10);
            }
            final String _tmpCurrencyString;
            if (_cursor.isNull(_cursorIndexOfCurrencyString)) {
              _tmpCurrencyString = null;
            } else {
              _tmpCurrencyString = _cursor.getString(_cursorIndexOfCurrencyString);
            }
            final boolean _tmpPlugAndCharge;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfPlugAndCharge);
            _tmpPlugAndCharge = _tmp_11 != 0;
            final Boolean _tmpPossibleAdditionalPayment;
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfPossibleAdditionalPayment)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfPossibleAdditionalPayment);
            }
            if (_tmp_12 == null) {
              _tmpPossibleAdditionalPayment = null;
            } else {
              _tmpPossibleAdditionalPayment = _tmp_12 != 0;
            }
            // Positional arguments must follow the order of the CurrentReservation constructor,
            // exactly as in the LiveData path.
            _item = new CurrentReservation(_tmpId,_tmpLocationId,_tmpReservationStart,_tmpReservationEnd,_tmpReservationStatus,_tmpEstimateCost,_tmpLocationName,_tmpLocationAddress,_tmpLocationLatitude,_tmpLocationLongitude,_tmpChargerId,_tmpChargerImageUrl,_tmpBookingComLink,_tmpOrderNumber,_tmpOrderNumberId,_tmpChargerOperatorName,_tmpDowntimeCostPerMin,_tmpReservationType,_tmpIsDiamondClub,_tmpIsSteve,_tmpVip,_tmpPowerId,_tmpPowerDesc,_tmpPowerValueRange,_tmpConnectors,_tmpTimeZone,_tmpCheckins,_tmpChargeDetailsDTO,_tmpBatteryCapacity,_tmpLocationImageUrl,_tmpPaymentType,_tmpEndPayTime,_tmpPaymentUrl,_tmpCurrencyString,_tmpPlugAndCharge,_tmpPossibleAdditionalPayment);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the cursor closes, in the same finally, so both are freed even when the
          // mapping throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  // The whole list goes through one try block. __db.setTransactionSuccessful() is reached only when every row was
  // inserted, and __db.endTransaction() runs in all cases. An empty list binds no rows.
  @Override
  public Object insertReservationsList(final List<CurrentReservation> reservations,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter binds and runs the statement once per element. Under OR REPLACE, two
          // entries that clash on a unique constraint leave only the one inserted later.
          __insertionAdapterOfCurrentReservation.insert(reservations);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
