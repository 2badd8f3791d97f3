/*
 * Carries out the WaitingObjectDAO calls against a RoomDatabase. The constructor builds two
 * reusable statement adapters: one binds all eleven columns of a WaitingObject for INSERT, the
 * other binds only the ID for DELETE. insert and delete each run their adapter inside a
 * transaction that is marked successful only after the statement returns. getWaiting runs a
 * one-off query and maps each cursor row back into a new WaitingObject through its setters. Null
 * strings and coordinates are stored as SQL NULL and read back as null, and sending is stored as 0
 * or 1.
 */
package ee.jallebex.navicup.senddataandimage.WaitingObjects;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-style DAO over the WaitingObject table, in the form Room 2.4 generates it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WaitingObjectDAO_Impl implements WaitingObjectDAO {
  // Database shared by both adapters and by every call; its transactions wrap the two writes.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert, so the INSERT text is compiled
  // against __db only once.
  private final EntityInsertionAdapter<WaitingObject> __insertionAdapterOfWaitingObject;

  // Deletes by primary key only, so the other fields of the passed object play no part.
  private final EntityDeletionOrUpdateAdapter<WaitingObject> __deletionAdapterOfWaitingObject;

  public WaitingObjectDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWaitingObject = new EntityInsertionAdapter<WaitingObject>(__db) {
      @Override
      public String createQuery() {
        // ID is bound as null when 0, so SQLite assigns the next AUTOINCREMENT value.
        return "INSERT OR ABORT INTO `WaitingObject` (`ID`,`name`,`descr`,`userEmail`,`classUrl`,`stageUrl`,`imgPath`,`latitude`,`longitude`,`langCode`,`sending`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WaitingObject value) {
        // A non-zero ID is inserted as given; if that ID is already in the table, OR ABORT makes
        // the insert fail instead of replacing the row.
        stmt.bindLong(1, value.getID());
        bindStringOrNull(stmt, 2, value.getName());
        bindStringOrNull(stmt, 3, value.getDescr());
        bindStringOrNull(stmt, 4, value.getUserEmail());
        bindStringOrNull(stmt, 5, value.getClassUrl());
        bindStringOrNull(stmt, 6, value.getStageUrl());
        bindStringOrNull(stmt, 7, value.getImgPath());
        // Latitude and longitude are boxed, so a missing coordinate is stored as NULL rather than
        // as 0.0.
        if (value.getLatitude() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getLongitude());
        }
        bindStringOrNull(stmt, 10, value.getLangCode());
        // sending is kept as an integer, 1 for true, which is what the "sending = 0" filter in
        // getWaiting compares against.
        stmt.bindLong(11, value.isSending() ? 1 : 0);
      }
    };
    this.__deletionAdapterOfWaitingObject = new EntityDeletionOrUpdateAdapter<WaitingObject>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `WaitingObject` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WaitingObject value) {
        // Only the key is bound; an object whose ID matches no row deletes nothing and raises no
        // error.
        stmt.bindLong(1, value.getID());
      }
    };
  }

  // Keeps a null field as a NULL column instead of handing null to bindString.
  private static void bindStringOrNull(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public long insert(final WaitingObject waitingObject) {
    // Room's check that the call is not made inside a suspending transaction; the write then opens
    // its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id; if the insert aborts it throws before setTransactionSuccessful, so
      // endTransaction rolls the transaction back.
      long _result = __insertionAdapterOfWaitingObject.insertAndReturnId(waitingObject);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and failure alike; a transaction not marked successful is rolled back
      // here.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final WaitingObject waitingObject) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the object's ID and runs the DELETE within the open transaction.
      __deletionAdapterOfWaitingObject.handle(waitingObject);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<WaitingObject> getWaiting() {
    final String _sql = "SELECT * FROM WaitingObject WHERE sending = 0";
    // Takes a pooled query object with zero arguments; it has to be released, which the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false leaves the cursor as returned rather than copying it first, and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescr = CursorUtil.getColumnIndexOrThrow(_cursor, "descr");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
      final int _cursorIndexOfClassUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "classUrl");
      final int _cursorIndexOfStageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "stageUrl");
      final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imgPath");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLangCode = CursorUtil.getColumnIndexOrThrow(_cursor, "langCode");
      final int _cursorIndexOfSending = CursorUtil.getColumnIndexOrThrow(_cursor, "sending");
      // Sized to the row count; no waiting rows give an empty list, not null.
      final List<WaitingObject> _result = new ArrayList<WaitingObject>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WaitingObject _item = new WaitingObject();
        _item.setID(_cursor.getInt(_cursorIndexOfID));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setDescr(_cursor.isNull(_cursorIndexOfDescr) ? null : _cursor.getString(_cursorIndexOfDescr));
        _item.setUserEmail(_cursor.isNull(_cursorIndexOfUserEmail) ? null : _cursor.getString(_cursorIndexOfUserEmail));
        _item.setClassUrl(_cursor.isNull(_cursorIndexOfClassUrl) ? null : _cursor.getString(_cursorIndexOfClassUrl));
        _item.setStageUrl(_cursor.isNull(_cursorIndexOfStageUrl) ? null : _cursor.getString(_cursorIndexOfStageUrl));
        _item.setImgPath(_cursor.isNull(_cursorIndexOfImgPath) ? null : _cursor.getString(_cursorIndexOfImgPath));
        // The null check keeps a NULL coordinate as null, where getDouble alone would give 0.0.
        _item.setLatitude(_cursor.isNull(_cursorIndexOfLatitude) ? null : _cursor.getDouble(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.isNull(_cursorIndexOfLongitude) ? null : _cursor.getDouble(_cursorIndexOfLongitude));
        _item.setLangCode(_cursor.isNull(_cursorIndexOfLangCode) ? null : _cursor.getString(_cursorIndexOfLangCode));
        // Any non-zero value reads as true; with the query's filter, each row here reads false.
        _item.setSending(_cursor.getInt(_cursorIndexOfSending) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool even if a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed: every field is a string, a number or a boolean stored as an
    // integer.
    return Collections.emptyList();
  }
}
