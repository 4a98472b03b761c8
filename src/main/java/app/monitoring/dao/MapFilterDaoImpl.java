/*
 * Persists a customer's saved map filter in the mapFilter table through Room and reads it back as
 * a single record. The constructor builds the insert statement once. It binds ten columns, turning
 * list fields into text with a shared DbTypeConverter and storing flags as 1 or 0, and insert and
 * insertAll both run it inside a transaction. getFirst reads the first row once as a suspend call,
 * while observe returns a LiveData that rereads the same first row whenever the table changes.
 * Both read paths map each column back the same way and return null when the table has no rows.
 */
package app.monitoring.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import com.go.tou.data.database.DbTypeConverter;
import com.go.tou.data.network.rest.responsebody.mapFilter.SavedMapFilter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class MapFilterDaoImpl implements MapFilterDao {
  private final RoomDatabase __db;

  /**
   * Holds the ten-column insert; insert and insertAll both use it, and the update adapter reuses
   * its bind.
   */
  private final EntityInsertionAdapter<SavedMapFilter> __insertionAdapterOfSavedMapFilter;

  /**
   * Shared by binding and reading, so list columns are encoded and decoded by one converter
   * instance.
   */
  private final DbTypeConverter converter = new DbTypeConverter();

  private final EntityDeletionOrUpdateAdapter<SavedMapFilter> __deletionAdapterOfSavedMapFilter;

  private final EntityDeletionOrUpdateAdapter<SavedMapFilter> __updateAdapterOfSavedMapFilter;

  /**
   * Compiled once; each deleteAll acquires it and must release it so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MapFilterDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Held as its own type too, so the update adapter can bind the same columns.
    final var insertionAdapter = new EntityInsertionAdapter<SavedMapFilter>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE resolves a constraint clash by replacing the existing row, so saving a filter
        // whose key is already stored overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `mapFilter` (`customerId`,`customerEVConfigurationId`,`connectors`,`powerTypes`,`categories`,`operators`,`locationTypes`,`hideLocationsOnRepair`,`onlyPayAtThePump`,`onlyTwentyFourSeven`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SavedMapFilter value) {
        // Positions 1 to 10 follow the column list of the statement; moving a column in one
        // without the other stores values under the wrong names.
        stmt.bindLong(1, value.getCustomerId());
        // A missing EV configuration id is stored as SQL NULL, which the read side turns back into
        // null instead of a number.
        if (value.getCustomerEVConfigurationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCustomerEVConfigurationId());
        }
        final String _tmp;
        // When the converter returns null, the column is bound as SQL NULL rather than as text;
        // the same pattern repeats for columns 4 to 7.
        _tmp = converter.intListToString(value.getConnectors());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        // powerTypes, categories and locationTypes are encoded by listToStringAlt, while
        // connectors and operators use intListToString.
        _tmp_1 = converter.listToStringAlt(value.getPowerTypes());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = converter.listToStringAlt(value.getCategories());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = converter.intListToString(value.getOperators());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = converter.listToStringAlt(value.getLocationTypes());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        final int _tmp_5;
        // Flags are stored as 1 for true and 0 for false; the read side treats any non-zero value
        // as true.
        _tmp_5 = value.getHideLocationsOnRepair() ? 1 : 0;
        stmt.bindLong(8, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getOnlyPayAtThePump() ? 1 : 0;
        stmt.bindLong(9, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.getOnlyTwentyFourSeven() ? 1 : 0;
        stmt.bindLong(10, _tmp_7);
      }
    };
    this.__insertionAdapterOfSavedMapFilter = insertionAdapter;
    this.__deletionAdapterOfSavedMapFilter = new EntityDeletionOrUpdateAdapter<SavedMapFilter>(__db) {
      @Override
      protected String createQuery() {
        // Deletion matches rows by customerId alone.
        return "DELETE FROM `mapFilter` WHERE `customerId` = ?";
      }
      @Override
      protected void bind(SupportSQLiteStatement stmt, SavedMapFilter value) {
        stmt.bindLong(1, value.getCustomerId());
      }
    };
    this.__updateAdapterOfSavedMapFilter = new EntityDeletionOrUpdateAdapter<SavedMapFilter>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `mapFilter` SET `customerId` = ?,`customerEVConfigurationId` = ?,`connectors` = ?,`powerTypes` = ?,`categories` = ?,`operators` = ?,`locationTypes` = ?,`hideLocationsOnRepair` = ?,`onlyPayAtThePump` = ?,`onlyTwentyFourSeven` = ? WHERE `customerId` = ?";
      }
      @Override
      protected void bind(SupportSQLiteStatement stmt, SavedMapFilter value) {
        // Reuses the insert binding for SET parameters 1 to 10, then binds customerId again as
        // parameter 11; for customerId 42 the statement ends WHERE customerId = 42.
        insertionAdapter.bind(stmt, value);
        stmt.bindLong(11, value.getCustomerId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mapFilter";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final SavedMapFilter obj, final Continuation<? super Unit> $completion) {
    // true runs the block on Room's transaction dispatcher; the explicit begin, success and end
    // calls roll the write back if the insert throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSavedMapFilter.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<SavedMapFilter> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // The adapter's list overload inserts each element in turn; a failure on any element
          // skips setTransactionSuccessful, so endTransaction rolls back the earlier ones too. An
          // empty list leaves the table unchanged.
          __insertionAdapterOfSavedMapFilter.insert(obj);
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
          // Released in the outer finally, so the shared statement goes back to Room even when the
          // delete or the transaction throws.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getFirst(final Continuation<? super SavedMapFilter> $completion) {
    // LIMIT 1 reads at most one row; with several stored rows, which one comes first is left to
    // SQLite, since the query has no ORDER BY.
    final String _sql = "SELECT * FROM mapFilter LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets a cancelled coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SavedMapFilter>() {
      @Override
      public SavedMapFilter call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name, so the mapping holds whatever order SELECT *
          // returns; a missing column throws IllegalArgumentException.
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfCustomerEVConfigurationId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerEVConfigurationId");
          final int _cursorIndexOfConnectors = CursorUtil.getColumnIndexOrThrow(_cursor, "connectors");
          final int _cursorIndexOfPowerTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "powerTypes");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfOperators = CursorUtil.getColumnIndexOrThrow(_cursor, "operators");
          final int _cursorIndexOfLocationTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "locationTypes");
          final int _cursorIndexOfHideLocationsOnRepair = CursorUtil.getColumnIndexOrThrow(_cursor, "hideLocationsOnRepair");
          final int _cursorIndexOfOnlyPayAtThePump = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyPayAtThePump");
          final int _cursorIndexOfOnlyTwentyFourSeven = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyTwentyFourSeven");
          final SavedMapFilter _result;
          // moveToFirst is false on an empty table, which makes getFirst return null.
          if (_cursor.moveToFirst()) {
            final long _tmpCustomerId;
            _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
            final Long _tmpCustomerEVConfigurationId;
            // isNull is checked before getLong so a stored NULL comes back as null rather than a
            // number.
            if (_cursor.isNull(_cursorIndexOfCustomerEVConfigurationId)) {
              _tmpCustomerEVConfigurationId = null;
            } else {
              _tmpCustomerEVConfigurationId = _cursor.getLong(_cursorIndexOfCustomerEVConfigurationId);
            }
            final List _tmpConnectors;
            final String _tmp;
            // Each list column goes through two steps: SQL NULL becomes a null list, and any other
            // text is decoded with stringToIntList; the same pair repeats for the four list
            // columns after it.
            if (_cursor.isNull(_cursorIndexOfConnectors)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfConnectors);
            }
            if (_tmp == null) {
              _tmpConnectors = null;
            } else {
              _tmpConnectors = converter.stringToIntList(_tmp);
            }
            final List _tmpPowerTypes;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPowerTypes)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPowerTypes);
            }
            if (_tmp_1 == null) {
              _tmpPowerTypes = null;
            } else {
              _tmpPowerTypes = converter.stringToIntList(_tmp_1);
            }
            final List _tmpCategories;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCategories);
            }
            if (_tmp_2 == null) {
              _tmpCategories = null;
            } else {
              _tmpCategories = converter.stringToIntList(_tmp_2);
            }
            final List _tmpOperators;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfOperators)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfOperators);
            }
            if (_tmp_3 == null) {
              _tmpOperators = null;
            } else {
              _tmpOperators = converter.stringToIntList(_tmp_3);
            }
            final List _tmpLocationTypes;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLocationTypes)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLocationTypes);
            }
            if (_tmp_4 == null) {
              _tmpLocationTypes = null;
            } else {
              _tmpLocationTypes = converter.stringToIntList(_tmp_4);
            }
            final boolean _tmpHideLocationsOnRepair;
            final int _tmp_5;
            // getInt followed by != 0 rebuilds each flag: a stored 1 gives true, 0 gives false,
            // and any other non-zero value, say 2, also gives true.
            _tmp_5 = _cursor.getInt(_cursorIndexOfHideLocationsOnRepair);
            _tmpHideLocationsOnRepair = _tmp_5 != 0;
            final boolean _tmpOnlyPayAtThePump;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfOnlyPayAtThePump);
            _tmpOnlyPayAtThePump = _tmp_6 != 0;
            final boolean _tmpOnlyTwentyFourSeven;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfOnlyTwentyFourSeven);
            _tmpOnlyTwentyFourSeven = _tmp_7 != 0;
            _result = new SavedMapFilter(_tmpCustomerId,_tmpCustomerEVConfigurationId,_tmpConnectors,_tmpPowerTypes,_tmpCategories,_tmpOperators,_tmpLocationTypes,_tmpHideLocationsOnRepair,_tmpOnlyPayAtThePump,_tmpOnlyTwentyFourSeven);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This one-shot query is released right after its single read, unlike the LiveData query
          // below.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<SavedMapFilter> observe() {
    final String _sql = "SELECT * FROM mapFilter LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createLiveData reruns call whenever a write touches mapFilter, emitting a new
    // SavedMapFilter, or null once the table is emptied, for example after deleteAll.
    return __db.getInvalidationTracker().createLiveData(new String[]{"mapFilter"}, false, new Callable<SavedMapFilter>() {
      @Override
      public SavedMapFilter call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfCustomerEVConfigurationId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerEVConfigurationId");
          final int _cursorIndexOfConnectors = CursorUtil.getColumnIndexOrThrow(_cursor, "connectors");
          final int _cursorIndexOfPowerTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "powerTypes");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfOperators = CursorUtil.getColumnIndexOrThrow(_cursor, "operators");
          final int _cursorIndexOfLocationTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "locationTypes");
          final int _cursorIndexOfHideLocationsOnRepair = CursorUtil.getColumnIndexOrThrow(_cursor, "hideLocationsOnRepair");
          final int _cursorIndexOfOnlyPayAtThePump = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyPayAtThePump");
          final int _cursorIndexOfOnlyTwentyFourSeven = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyTwentyFourSeven");
          final SavedMapFilter _result;
          // The mapping below repeats getFirst's column by column, so both reads build equal
          // objects from the same row.
          if (_cursor.moveToFirst()) {
            final long _tmpCustomerId;
            _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
            final Long _tmpCustomerEVConfigurationId;
            if (_cursor.isNull(_cursorIndexOfCustomerEVConfigurationId)) {
              _tmpCustomerEVConfigurationId = null;
            } else {
              _tmpCustomerEVConfigurationId = _cursor.getLong(_cursorIndexOfCustomerEVConfigurationId);
            }
            final List _tmpConnectors;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfConnectors)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfConnectors);
            }
            if (_tmp == null) {
              _tmpConnectors = null;
            } else {
              _tmpConnectors = converter.stringToIntList(_tmp);
            }
            final List _tmpPowerTypes;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPowerTypes)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPowerTypes);
            }
            if (_tmp_1 == null) {
              _tmpPowerTypes = null;
            } else {
              _tmpPowerTypes = converter.stringToIntList(_tmp_1);
            }
            final List _tmpCategories;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCategories);
            }
            if (_tmp_2 == null) {
              _tmpCategories = null;
            } else {
              _tmpCategories = converter.stringToIntList(_tmp_2);
            }
            final List _tmpOperators;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfOperators)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfOperators);
            }
            if (_tmp_3 == null) {
              _tmpOperators = null;
            } else {
              _tmpOperators = converter.stringToIntList(_tmp_3);
            }
            final List _tmpLocationTypes;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLocationTypes)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLocationTypes);
            }
            if (_tmp_4 == null) {
              _tmpLocationTypes = null;
            } else {
              _tmpLocationTypes = converter.stringToIntList(_tmp_4);
            }
            final boolean _tmpHideLocationsOnRepair;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfHideLocationsOnRepair);
            _tmpHideLocationsOnRepair = _tmp_5 != 0;
            final boolean _tmpOnlyPayAtThePump;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfOnlyPayAtThePump);
            _tmpOnlyPayAtThePump = _tmp_6 != 0;
            final boolean _tmpOnlyTwentyFourSeven;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfOnlyTwentyFourSeven);
            _tmpOnlyTwentyFourSeven = _tmp_7 != 0;
            _result = new SavedMapFilter(_tmpCustomerId,_tmpCustomerEVConfigurationId,_tmpConnectors,_tmpPowerTypes,_tmpCategories,_tmpOperators,_tmpLocationTypes,_tmpHideLocationsOnRepair,_tmpOnlyPayAtThePump,_tmpOnlyTwentyFourSeven);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Kept until finalization because every rerun of call queries with this same statement.
        _statement.release();
      }
    });
  }

  /**
   * Returns the shared immutable empty list from Collections; adding to it throws
   * UnsupportedOperationException.
   */
  public static List emptyList() {
    return Collections.emptyList();
  }
}
