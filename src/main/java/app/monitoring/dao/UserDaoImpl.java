/*
 * Stores and reads UserEntity rows through Room: one insertion adapter and one shared delete
 * statement are built in the constructor, and each write runs in its own transaction through
 * CoroutinesRoom.execute, which suspends the caller until the callable finishes. Writes go through
 * the adapter's bind, which fills 24 placeholders in the column order of the insert, and reads go
 * through readUser, which finds each column by name. Nullable values pass through bindString and
 * bindLong on the way in and through string and number on the way out. Booleans are stored as 1 or
 * 0, and a nullable Boolean also has NULL as a third state.
 */
package app.monitoring.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import com.go.tou.data.database.DbTypeConverter;
import com.go.tou.data.database.UserEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Keeps the signed-in user as the single row of the user table. Car brand, car model, wallet and
 * birth date are stored as strings through DbTypeConverter; NULL columns read back as null.
 */
public final class UserDaoImpl implements SingleRowDao<UserEntity> {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  /**
   * One converter is shared by bind and readUser, so text written by a *ToString call is read back
   * by the matching parser.
   */
  private final DbTypeConverter converter = new DbTypeConverter();

  /**
   * The statement is compiled once and reused: acquire hands it out and release must return it,
   * which deleteAll does in a finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE overwrites the row of the same userId.
        return "INSERT OR REPLACE INTO `user` (`userId`,`firebaseId`,`firstName`,`lastName`,`avatarUrl`,`email`,`phoneNumber`,`plateNumber`,`carBrand`,`carModel`,`dateOfBirth`,`socialNetwork`,`socialNetworkId`,`level`,`helpChooseEV`,`bonusBalance`,`countryId`,`languageId`,`country`,`sendBilling`,`customerWallet`,`subscribedCount`,`invitationCode`,`becomePartner`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // Indexes are 1-based and follow the column list in createQuery, so moving a column there
        // means renumbering every bind after it.
        stmt.bindLong(1, value.getUserId());
        bindString(stmt, 2, value.getFirebaseId());
        bindString(stmt, 3, value.getFirstName());
        bindString(stmt, 4, value.getLastName());
        bindString(stmt, 5, value.getAvatarUrl());
        bindString(stmt, 6, value.getEmail());
        bindString(stmt, 7, value.getPhoneNumber());
        bindString(stmt, 8, value.getPlateNumber());
        // Each converted field is null-checked first, so the converter only ever gets a value, and
        // a null field is stored as NULL.
        bindString(stmt, 9, value.getCarBrand() == null ? null : converter.carBrandToString(value.getCarBrand()));
        bindString(stmt, 10, value.getCarModel() == null ? null : converter.carModelToString(value.getCarModel()));
        bindString(stmt, 11, value.getDateOfBirth() == null ? null : converter.localDateToString(value.getDateOfBirth()));
        bindString(stmt, 12, value.getSocialNetwork());
        bindString(stmt, 13, value.getSocialNetworkId());
        // level is bound as a double and read back with getFloat, so it round-trips at float
        // precision.
        stmt.bindDouble(14, value.getLevel());
        // helpChooseEV is never null: true is stored as 1 and false as 0, and readUser treats any
        // non-zero value as true.
        stmt.bindLong(15, value.getHelpChooseEV() ? 1 : 0);
        stmt.bindLong(16, value.getBonusBalance());
        // Unlike the direct bindLong calls around it, countryId may be null, so it is bound
        // through the helper.
        bindLong(stmt, 17, value.getCountryId());
        stmt.bindLong(18, value.getLanguageId());
        bindString(stmt, 19, value.getCountry());
        // There are three states: true becomes 1, false becomes 0 and null becomes NULL. The cast
        // to long makes the conditional box to a Long, which the helper accepts; without it the
        // int would box to Integer.
        bindLong(stmt, 20, value.getSendBilling() == null ? null : (long) (value.getSendBilling() ? 1 : 0));
        bindString(stmt, 21, value.getCustomerWallet() == null ? null : converter.userWalletToString(value.getCustomerWallet()));
        bindLong(stmt, 22, value.getSubscribedCount() == null ? null : (long) value.getSubscribedCount());
        bindString(stmt, 23, value.getInvitationCode());
        bindLong(stmt, 24, value.getBecomePartner() == null ? null : (long) (value.getBecomePartner() ? 1 : 0));
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM user";
      }
    };
  }

  /**
   * bindNull is used for null because the statement's own bindString and bindLong expect a value.
   */
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  private static void bindLong(SupportSQLiteStatement stmt, int index, Long value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  /**
   * This is the Java form of the suspend insert: Room's execute runs the callable, and the result
   * or the exception reaches the caller through $completion.
   */
  @Override
  public Object insert(final UserEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // setTransactionSuccessful is reached only if the insert did not throw. endTransaction in
        // the finally then commits, or rolls back when that call was skipped.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<UserEntity> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // All rows share one transaction, so if any insert throws, none of the list is kept; an
          // empty list commits no change.
          __insertionAdapterOfUserEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The statement is acquired outside the transaction and released in the outer finally, so
        // it is returned even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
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

  @Override
  public Object getFirst(final Continuation<? super UserEntity> $completion) {
    // The query takes no arguments (count 0). With LIMIT 1, a table with several rows still yields
    // only the first row SQLite returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user LIMIT 1", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserEntity>() {
      @Override
      public UserEntity call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // moveToFirst is false on an empty table, so the suspend call resumes with null.
          return _cursor.moveToFirst() ? readUser(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<UserEntity> observe() {
    // Unlike in getFirst, the statement is not released after each query, because the same
    // statement serves every rerun of the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user LIMIT 1", 0);
    // The query reruns on every write to user. It emits null while the table is empty.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user"}, false, new Callable<UserEntity>() {
      @Override
      public UserEntity call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? readUser(_cursor) : null;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Each column is found by name, so the positions in SELECT * do not matter; a missing column
   * throws IllegalArgumentException from getColumnIndexOrThrow.
   */
  private UserEntity readUser(Cursor c) {
    // Converted and flag columns are read into locals first, so each can be null-checked before it
    // is converted.
    final String carBrand = string(c, "carBrand");
    final String carModel = string(c, "carModel");
    final String dateOfBirth = string(c, "dateOfBirth");
    final String wallet = string(c, "customerWallet");
    final Long sendBilling = number(c, "sendBilling");
    final Long subscribedCount = number(c, "subscribedCount");
    final Long becomePartner = number(c, "becomePartner");
    return new UserEntity(
        c.getLong(CursorUtil.getColumnIndexOrThrow(c, "userId")),
        string(c, "firebaseId"), string(c, "firstName"), string(c, "lastName"), string(c, "avatarUrl"),
        string(c, "email"), string(c, "phoneNumber"), string(c, "plateNumber"),
        carBrand == null ? null : converter.stringToCarBrand(carBrand),
        carModel == null ? null : converter.stringToCarModel(carModel),
        dateOfBirth == null ? null : converter.stringToLocalDate(dateOfBirth),
        string(c, "socialNetwork"), string(c, "socialNetworkId"),
        c.getFloat(CursorUtil.getColumnIndexOrThrow(c, "level")),
        c.getInt(CursorUtil.getColumnIndexOrThrow(c, "helpChooseEV")) != 0,
        c.getInt(CursorUtil.getColumnIndexOrThrow(c, "bonusBalance")),
        number(c, "countryId"),
        c.getInt(CursorUtil.getColumnIndexOrThrow(c, "languageId")),
        string(c, "country"),
        sendBilling == null ? null : sendBilling != 0,
        wallet == null ? null : converter.toUserWallet(wallet),
        subscribedCount == null ? null : subscribedCount.intValue(),
        string(c, "invitationCode"),
        becomePartner == null ? null : becomePartner != 0);
  }

  private static String string(Cursor c, String column) {
    final int index = CursorUtil.getColumnIndexOrThrow(c, column);
    return c.isNull(index) ? null : c.getString(index);
  }

  /**
   * Every numeric column this helper serves comes back as a Long, so callers compare or narrow it:
   * for example, sendBilling 1 gives true and subscribedCount 5L gives 5.
   */
  private static Long number(Cursor c, String column) {
    final int index = CursorUtil.getColumnIndexOrThrow(c, column);
    return c.isNull(index) ? null : c.getLong(index);
  }

  public static List emptyUserList() {
    return Collections.emptyList();
  }
}
