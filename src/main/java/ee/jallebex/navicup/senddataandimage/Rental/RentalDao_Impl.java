/*
 * Implements RentalDao with Room over four tables: rental_type, rental_schedule, rental_price_day
 * and rental_vehicle. Each insert method runs an INSERT OR REPLACE through an
 * EntityInsertionAdapter inside its own transaction, so a row with an existing id is overwritten
 * rather than rejected. Each lookup has a suspend variant that runs its query through
 * CoroutinesRoom.execute and maps cursor rows to entity objects. The plain variant forwards to
 * RentalDao.DefaultImpls, passing this instance. deleteAll empties only the vehicle table and
 * leaves types, schedules and prices in place.
 */
package ee.jallebex.navicup.senddataandimage.Rental;

import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * All work goes through the RoomDatabase given to the constructor. The adapters and the delete
 * statement are built once per instance and reused for every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RentalDao_Impl implements RentalDao {
  // Every adapter, shared statement, transaction and query below runs on this one database.
  private final RoomDatabase __db;

  // Each adapter pairs an INSERT OR REPLACE query with a bind step that fills its placeholders
  // from one entity, so the SQL is prepared once and reused.
  private final EntityInsertionAdapter<TypeDb> __insertionAdapterOfTypeDb;

  private final EntityInsertionAdapter<ScheduleDb> __insertionAdapterOfScheduleDb;

  private final EntityInsertionAdapter<PriceDayDb> __insertionAdapterOfPriceDayDb;

  private final EntityInsertionAdapter<VehicleDb> __insertionAdapterOfVehicleDb;

  // Pooled statement for deleteAll: acquire hands out the compiled statement and release returns
  // it for the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RentalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTypeDb = new EntityInsertionAdapter<TypeDb>(__db) {
      @Override
      protected String createQuery() {
        // REPLACE removes any row that clashes on a unique key before inserting, so inserting a
        // type with an existing id overwrites its name and type.
        return "INSERT OR REPLACE INTO `rental_type` (`id`,`name`,`type`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, TypeDb entity) {
        // Placeholders are numbered from 1 in column order. A TypeDb with id 4 binds 4 at position
        // 1, then its name at 2 and its type at 3.
        statement.bindLong(1, entity.getId());
        // Strings are passed straight to bindString, so these getters are expected to return
        // non-null values.
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getType());
      }
    };
    this.__insertionAdapterOfScheduleDb = new EntityInsertionAdapter<ScheduleDb>(__db) {
      @Override
      protected String createQuery() {
        // start and end are bound as strings, so they are stored and later read back as text.
        return "INSERT OR REPLACE INTO `rental_schedule` (`id`,`name`,`start`,`end`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, ScheduleDb entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getStart());
        statement.bindString(4, entity.getEnd());
      }
    };
    this.__insertionAdapterOfPriceDayDb = new EntityInsertionAdapter<PriceDayDb>(__db) {
      @Override
      protected String createQuery() {
        // scheduleId links each price row to a rental_schedule id, and price is the only column
        // bound as a double.
        return "INSERT OR REPLACE INTO `rental_price_day` (`id`,`scheduleId`,`day`,`start`,`end`,`price`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, PriceDayDb entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getScheduleId());
        statement.bindString(3, entity.getDay());
        statement.bindString(4, entity.getStart());
        statement.bindString(5, entity.getEnd());
        statement.bindDouble(6, entity.getPrice());
      }
    };
    this.__insertionAdapterOfVehicleDb = new EntityInsertionAdapter<VehicleDb>(__db) {
      @Override
      protected String createQuery() {
        // Eight placeholders in this order: id, name, eventId, pointId, typeId, scheduleId,
        // pictureUrl, code. The bind method below must keep the same positions.
        return "INSERT OR REPLACE INTO `rental_vehicle` (`id`,`name`,`eventId`,`pointId`,`typeId`,`scheduleId`,`pictureUrl`,`code`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, VehicleDb entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindLong(3, entity.getEventId());
        statement.bindLong(4, entity.getPointId());
        statement.bindLong(5, entity.getTypeId());
        statement.bindLong(6, entity.getScheduleId());
        statement.bindString(7, entity.getPictureUrl());
        statement.bindString(8, entity.getCode());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every vehicle row goes; the other three tables are not touched.
        final String _query = "DELETE FROM rental_vehicle";
        return _query;
      }
    };
  }

  @Override
  public void insertType(final TypeDb type) {
    // Room checks that no suspending transaction is active on this thread before it starts a
    // blocking one.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTypeDb.insert(type);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSchedule(final ScheduleDb schedule) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same single-transaction pattern as insertType. A schedule with an existing id is replaced
      // whole.
      __insertionAdapterOfScheduleDb.insert(schedule);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPriceDay(final PriceDayDb price) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A price row whose id already exists is replaced entirely, including its scheduleId and
      // price.
      __insertionAdapterOfPriceDayDb.insert(price);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertVehicle(final VehicleDb vehicle) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Replacing by id keeps one row per vehicle id, with every column taken from the new object.
      __insertionAdapterOfVehicleDb.insert(vehicle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // goes back to the pool even if the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of deleted rows, and this method discards it.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<VehicleDb> getAllVehicles() {
    // The blocking form is defined in RentalDao.DefaultImpls, which gets this instance and can
    // call the suspend variants.
    return RentalDao.DefaultImpls.getAllVehicles(this);
  }

  @Override
  public Object getAllVehiclesSuspend(final Continuation<? super List<VehicleDb>> cont) {
    final String _sql = "SELECT * FROM rental_vehicle";
    // Zero bind arguments. The acquired query is released in the finally block after the cursor
    // closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the query runs without wrapping it in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VehicleDb>>() {
      @Override
      public List<VehicleDb> call() throws Exception {
        // false asks Room not to copy the cursor into memory before returning it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column position is looked up once by name, and getColumnIndexOrThrow throws if a
          // column is missing rather than reading the wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "pointId");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleId");
          final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureUrl");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          // The list is sized from the row count, so an empty table yields an empty list, never
          // null.
          final List<VehicleDb> _result = new ArrayList<VehicleDb>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once.
          while (_cursor.moveToNext()) {
            final VehicleDb _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpEventId;
            _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
            final int _tmpPointId;
            _tmpPointId = _cursor.getInt(_cursorIndexOfPointId);
            final int _tmpTypeId;
            _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            final int _tmpScheduleId;
            _tmpScheduleId = _cursor.getInt(_cursorIndexOfScheduleId);
            final String _tmpPictureUrl;
            _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            // Argument order must match VehicleDb's constructor: id, name, eventId, pointId,
            // typeId, scheduleId, pictureUrl, code.
            _item = new VehicleDb(_tmpId,_tmpName,_tmpEventId,_tmpPointId,_tmpTypeId,_tmpScheduleId,_tmpPictureUrl,_tmpCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the query is released back to Room's pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, cont);
  }

  @Override
  public VehicleDb getVehicleById(final int id) {
    // Forwards the blocking lookup to RentalDao.DefaultImpls with this instance and the id.
    return RentalDao.DefaultImpls.getVehicleById(this, id);
  }

  @Override
  public Object getVehicleByIdSuspend(final int id, final Continuation<? super VehicleDb> cont) {
    // LIMIT 1 returns at most one row even if several share the id.
    final String _sql = "SELECT * FROM rental_vehicle WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indices start at 1, so the only placeholder is index 1.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<VehicleDb>() {
      @Override
      public VehicleDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "pointId");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleId");
          final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureUrl");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final VehicleDb _result;
          // When no vehicle has the id, the method returns null rather than throwing.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpEventId;
            _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
            final int _tmpPointId;
            _tmpPointId = _cursor.getInt(_cursorIndexOfPointId);
            final int _tmpTypeId;
            _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            final int _tmpScheduleId;
            _tmpScheduleId = _cursor.getInt(_cursorIndexOfScheduleId);
            final String _tmpPictureUrl;
            _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            _result = new VehicleDb(_tmpId,_tmpName,_tmpEventId,_tmpPointId,_tmpTypeId,_tmpScheduleId,_tmpPictureUrl,_tmpCode);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, cont);
  }

  @Override
  public List<VehicleDb> getVehiclesByPoint(final int pointId) {
    // The blocking list comes from DefaultImpls, which is handed this instance and pointId.
    return RentalDao.DefaultImpls.getVehiclesByPoint(this, pointId);
  }

  @Override
  public Object getVehiclesByPointSuspend(final int pointId,
      final Continuation<? super List<VehicleDb>> cont) {
    // Returns every vehicle whose pointId equals the argument, with no ORDER BY. No match gives an
    // empty list.
    final String _sql = "SELECT * FROM rental_vehicle WHERE pointId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pointId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VehicleDb>>() {
      @Override
      public List<VehicleDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "pointId");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleId");
          final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureUrl");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final List<VehicleDb> _result = new ArrayList<VehicleDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VehicleDb _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpEventId;
            _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
            final int _tmpPointId;
            _tmpPointId = _cursor.getInt(_cursorIndexOfPointId);
            final int _tmpTypeId;
            _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            final int _tmpScheduleId;
            _tmpScheduleId = _cursor.getInt(_cursorIndexOfScheduleId);
            final String _tmpPictureUrl;
            _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            _item = new VehicleDb(_tmpId,_tmpName,_tmpEventId,_tmpPointId,_tmpTypeId,_tmpScheduleId,_tmpPictureUrl,_tmpCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, cont);
  }

  @Override
  public TypeDb getTypeById(final int id) {
    // Forwards to DefaultImpls, which receives this instance and the id.
    return RentalDao.DefaultImpls.getTypeById(this, id);
  }

  @Override
  public Object getTypeByIdSuspend(final int id, final Continuation<? super TypeDb> cont) {
    // There is no LIMIT here, but only the first row is read, so extra matches are ignored and no
    // match gives null.
    final String _sql = "SELECT * FROM rental_type WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TypeDb>() {
      @Override
      public TypeDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final TypeDb _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            // TypeDb is built from id, name and type in that order, matching its insert adapter.
            _result = new TypeDb(_tmpId,_tmpName,_tmpType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, cont);
  }

  @Override
  public ScheduleDb getScheduleById(final int id) {
    // The blocking schedule lookup lives in DefaultImpls, which gets this instance.
    return RentalDao.DefaultImpls.getScheduleById(this, id);
  }

  @Override
  public Object getScheduleByIdSuspend(final int id, final Continuation<? super ScheduleDb> cont) {
    // Reads the first matching schedule, or null when none matches. start and end come back as the
    // strings the insert stored.
    final String _sql = "SELECT * FROM rental_schedule WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ScheduleDb>() {
      @Override
      public ScheduleDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final ScheduleDb _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpStart;
            _tmpStart = _cursor.getString(_cursorIndexOfStart);
            final String _tmpEnd;
            _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
            _result = new ScheduleDb(_tmpId,_tmpName,_tmpStart,_tmpEnd);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, cont);
  }

  @Override
  public List<PriceDayDb> getPriceDaysByScheduleId(final int scheduleId) {
    // Forwards to DefaultImpls with this instance and the schedule id.
    return RentalDao.DefaultImpls.getPriceDaysByScheduleId(this, scheduleId);
  }

  @Override
  public Object getPriceDaysByScheduleIdSuspend(final int scheduleId,
      final Continuation<? super List<PriceDayDb>> cont) {
    // Collects every price day for one schedule in the order the query returns them. An unknown
    // scheduleId gives an empty list.
    final String _sql = "SELECT * FROM rental_price_day WHERE scheduleId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, scheduleId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PriceDayDb>>() {
      @Override
      public List<PriceDayDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleId");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final List<PriceDayDb> _result = new ArrayList<PriceDayDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PriceDayDb _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpScheduleId;
            _tmpScheduleId = _cursor.getInt(_cursorIndexOfScheduleId);
            final String _tmpDay;
            _tmpDay = _cursor.getString(_cursorIndexOfDay);
            final String _tmpStart;
            _tmpStart = _cursor.getString(_cursorIndexOfStart);
            final String _tmpEnd;
            _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
            final double _tmpPrice;
            // Read as a double, matching the bindDouble in the price insert adapter.
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            _item = new PriceDayDb(_tmpId,_tmpScheduleId,_tmpDay,_tmpStart,_tmpEnd,_tmpPrice);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, cont);
  }

  @Override
  public PriceDayDb getPriceByScheduleAndDay(final int scheduleId, final String day) {
    // Forwards to DefaultImpls with this instance, the schedule id and the day string.
    return RentalDao.DefaultImpls.getPriceByScheduleAndDay(this, scheduleId, day);
  }

  @Override
  public Object getPriceByScheduleAndDaySuspend(final int scheduleId, final String day,
      final Continuation<? super PriceDayDb> cont) {
    // Both conditions must hold. The day is compared with plain = against the stored text, and
    // LIMIT 1 keeps only the first match.
    final String _sql = "SELECT * FROM rental_price_day WHERE scheduleId = ? AND day = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The int is bound at position 1 and the day string at position 2. For example, scheduleId 3
    // with day d binds 3 and then d.
    _statement.bindLong(_argIndex, scheduleId);
    _argIndex = 2;
    _statement.bindString(_argIndex, day);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PriceDayDb>() {
      @Override
      public PriceDayDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleId");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final PriceDayDb _result;
          // When no price row matches both values, the method returns null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpScheduleId;
            _tmpScheduleId = _cursor.getInt(_cursorIndexOfScheduleId);
            final String _tmpDay;
            _tmpDay = _cursor.getString(_cursorIndexOfDay);
            final String _tmpStart;
            _tmpStart = _cursor.getString(_cursorIndexOfStart);
            final String _tmpEnd;
            _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            _result = new PriceDayDb(_tmpId,_tmpScheduleId,_tmpDay,_tmpStart,_tmpEnd,_tmpPrice);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, cont);
  }

  // Tells Room this DAO needs no type converters; every value bound or read here is an int, a
  // long, a double or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
