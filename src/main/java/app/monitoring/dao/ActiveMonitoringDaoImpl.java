/*
 * Stores active monitoring records in the activeMonitoring table through Room and reads them back
 * as a live list. Rows are written with INSERT OR REPLACE. Their location and connector list are
 * turned into text by a shared DbTypeConverter, and observeAll uses the same converter to decode
 * them when it rebuilds each record. insertAll and deleteAll run as suspend calls on Room's
 * transaction dispatcher, each inside its own transaction, while replaceAll wraps the interface's
 * default body in one outer transaction. The adapters and the delete-all statement are built once
 * in the constructor and reused for the DAO's lifetime.
 */
package app.monitoring.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.go.tou.data.database.DbTypeConverter;
import com.go.tou.domain.entities.monitoring.ActiveMonitoringResponseBody;
import com.go.tou.domain.entities.monitoring.MonitoringConnectorAvailabilityResponseBody;
import com.go.tou.domain.entities.monitoring.MonitoringLocationResponseBody;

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

public final class ActiveMonitoringDaoImpl implements ActiveMonitoringDao {
  private final RoomDatabase __db;

  /**
   * Builds and binds the four-column insert; insertAll hands it the whole list, and the update
   * adapter borrows its bind for its first four parameters.
   */
  private final EntityInsertionAdapter<ActiveMonitoringResponseBody> __insertionAdapterOfActiveMonitoringResponseBody;

  /**
   * One converter serves both the write binding and the read decoding, so both sides use the same
   * text form for location and connectors.
   */
  private final DbTypeConverter converter = new DbTypeConverter();

  private final EntityDeletionOrUpdateAdapter<ActiveMonitoringResponseBody> __deletionAdapterOfActiveMonitoringResponseBody;

  private final EntityDeletionOrUpdateAdapter<ActiveMonitoringResponseBody> __updateAdapterOfActiveMonitoringResponseBody;

  /**
   * Compiled once and handed out through acquire and release, so each deleteAll must give it back
   * after use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ActiveMonitoringDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Held as its own type too, so the update adapter can bind the same columns.
    final var insertionAdapter = new EntityInsertionAdapter<ActiveMonitoringResponseBody>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns a bound id of 0 into NULL so the database can assign the key; any other id
        // is inserted as given and, through OR REPLACE, replaces a row that clashes with it.
        return "INSERT OR REPLACE INTO `activeMonitoring` (`id`,`location`,`connectors`,`endsIn`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ActiveMonitoringResponseBody value) {
        // Parameter order must match the column list of the statement: id, location text,
        // connectors text, endsIn.
        stmt.bindLong(1, value.getId());
        String _tmp;
        _tmp =converter.monitoringLocationToString(value.getLocation());
        stmt.bindString(2, _tmp);
        String _tmp_1;
        _tmp_1 = converter.monitoringConnectorAvailabilityToString(value.getConnectors());
        stmt.bindString(3, _tmp_1);
        stmt.bindLong(4, value.getEndsIn());
      }
    };
    this.__insertionAdapterOfActiveMonitoringResponseBody = insertionAdapter;
    this.__deletionAdapterOfActiveMonitoringResponseBody = new EntityDeletionOrUpdateAdapter<ActiveMonitoringResponseBody>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `activeMonitoring` WHERE `id` = ?";
      }
      @Override
      protected void bind(SupportSQLiteStatement stmt, ActiveMonitoringResponseBody value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfActiveMonitoringResponseBody = new EntityDeletionOrUpdateAdapter<ActiveMonitoringResponseBody>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `activeMonitoring` SET `id` = ?,`location` = ?,`connectors` = ?,`endsIn` = ? WHERE `id` = ?";
      }
      @Override
      protected void bind(SupportSQLiteStatement stmt, ActiveMonitoringResponseBody value) {
        // Reuses the insert binding for SET parameters 1 to 4, then binds the id again for the
        // WHERE clause; for id 7 this reads SET id = 7, ... WHERE id = 7. Unlike the insert, an id
        // of 0 is bound here as 0.
        insertionAdapter.bind(stmt, value);
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM activeMonitoring";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<ActiveMonitoringResponseBody> entities,
      final Continuation<? super Unit> $completion) {
    // true runs the block on Room's transaction dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // If any entity fails, setTransactionSuccessful is skipped and endTransaction rolls back
          // all of them: for three entities where the second fails, none are stored.
          __insertionAdapterOfActiveMonitoringResponseBody.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object replaceAll(final List<ActiveMonitoringResponseBody> entities,
      final Continuation<? super Unit> $completion) {
    // withTransaction opens one transaction around the interface's default body, so the DAO calls
    // it makes commit or roll back together rather than each on its own.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> defaultReplaceAll(entities, __cont), $completion);
  }

  // Runs the interface's default replaceAll body.
  private Object defaultReplaceAll(List entities, Continuation continuation) {
    return ActiveMonitoringDao.EditMode.replaceAll(this, entities, continuation);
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
  public LiveData<List<ActiveMonitoringResponseBody>> observeAll() {
    final String _sql = "SELECT * FROM activeMonitoring";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createLiveData watches the activeMonitoring table and reruns call whenever a write
    // invalidates it; false means the read runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"activeMonitoring"}, false, new Callable<List<ActiveMonitoringResponseBody>>() {
      @Override
      public List<ActiveMonitoringResponseBody> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfConnectors = CursorUtil.getColumnIndexOrThrow(_cursor, "connectors");
          final int _cursorIndexOfEndsIn = CursorUtil.getColumnIndexOrThrow(_cursor, "endsIn");
          // Presized to the row count; an empty table yields an empty list, not null.
          final List<ActiveMonitoringResponseBody> _result = new ArrayList<ActiveMonitoringResponseBody>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ActiveMonitoringResponseBody _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final MonitoringLocationResponseBody _tmpLocation;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfLocation);
            _tmpLocation = converter.stringToMonitoringLocation(_tmp);
            // A location or connector text that the converter decodes to null stops the whole read
            // with IllegalStateException, since the record needs both.
            if (_tmpLocation == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.go.tou.domain.entities.monitoring.MonitoringLocationResponseBody', but it was NULL.");
            }
            final List<MonitoringConnectorAvailabilityResponseBody> _tmpConnectors;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfConnectors);
            _tmpConnectors = converter.stringToMonitoringConnectorAvailability(_tmp_1);
            if (_tmpConnectors == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.go.tou.domain.entities.monitoring.MonitoringConnectorAvailabilityResponseBody>', but it was NULL.");
            }
            final long _tmpEndsIn;
            _tmpEndsIn = _cursor.getLong(_cursorIndexOfEndsIn);
            _item = new ActiveMonitoringResponseBody(_tmpId,_tmpLocation,_tmpConnectors,_tmpEndsIn);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The same query is reused on every rerun, so it is released only when this callable is
        // finalized rather than after each read.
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
