/*
 * Implements the Room database. An open helper creates the WaitingObject table and Room's master
 * table, checks the table's columns against the expected schema on open, and forwards create, open
 * and destructive-migration events to registered callbacks. The invalidation tracker watches the
 * single WaitingObject table, and clearAllTables deletes its rows inside a transaction. The DAO is
 * created lazily once and then shared. The hash written at creation is also passed to
 * RoomOpenHelper together with a second hash, so that Room can detect a stored schema that differs
 * from this one.
 */
package ee.jallebex.navicup.senddataandimage;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import ee.jallebex.navicup.senddataandimage.WaitingObjects.WaitingObjectDAO;
import ee.jallebex.navicup.senddataandimage.WaitingObjects.WaitingObjectDAO_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that the double-checked lazy creation in waitingObjectDAO publishes a fully built
  // DAO to other threads.
  private volatile WaitingObjectDAO _waitingObjectDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The helper factory and the database name come from the configuration; RoomOpenHelper runs
    // the delegate below on create, open and upgrade.
    final SupportSQLiteOpenHelper _openHelper = configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
          @Override
          public void createAllTables(SupportSQLiteDatabase db) {
            // ID and sending are the only NOT NULL columns; every other column, including the
            // coordinates, accepts null.
            db.execSQL("CREATE TABLE IF NOT EXISTS `WaitingObject` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `descr` TEXT, `userEmail` TEXT, `classUrl` TEXT, `stageUrl` TEXT, `imgPath` TEXT, `latitude` REAL, `longitude` REAL, `langCode` TEXT, `sending` INTEGER NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Row id 42 holds the hash that Room compares on later opens; INSERT OR REPLACE keeps
            // a single row at that id.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cdda5f45816bf6c85c4a21f770dfe5f9')");
          }

          @Override
          public void dropAllTables(SupportSQLiteDatabase db) {
            // Only WaitingObject is dropped and room_master_table stays; callbacks learn about the
            // data loss after the drop.
            db.execSQL("DROP TABLE IF EXISTS `WaitingObject`");
            if (mCallbacks != null) {
              for (RoomDatabase.Callback _callback : mCallbacks) {
                _callback.onDestructiveMigration(db);
              }
            }
          }

          @Override
          public void onCreate(SupportSQLiteDatabase db) {
            if (mCallbacks != null) {
              for (RoomDatabase.Callback _callback : mCallbacks) {
                _callback.onCreate(db);
              }
            }
          }

          @Override
          public void onOpen(SupportSQLiteDatabase db) {
            // Done before the user callbacks run, so those callbacks find the handle and the
            // tracker already set.
            mDatabase = db;
            internalInitInvalidationTracker(db);
            if (mCallbacks != null) {
              for (RoomDatabase.Callback _callback : mCallbacks) {
                _callback.onOpen(db);
              }
            }
          }

          @Override
          public void onPreMigrate(SupportSQLiteDatabase db) {
          }

          @Override
          public void onPostMigrate(SupportSQLiteDatabase db) {
            // Runs after every migration, even though this schema declares no FTS table.
            DBUtil.dropFtsSyncTriggers(db);
          }

          @Override
          public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // Builds the expected columns: each Column gets a name, a type, a not-null flag, a
            // primary-key position (1 for ID, 0 otherwise), no default and a created-from flag.
            final HashMap<String, TableInfo.Column> _columnsWaitingObject = new HashMap<String, TableInfo.Column>(11);
            _columnsWaitingObject.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, 1));
            _columnsWaitingObject.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
            _columnsWaitingObject.put("descr", new TableInfo.Column("descr", "TEXT", false, 0, null, 1));
            _columnsWaitingObject.put("userEmail", new TableInfo.Column("userEmail", "TEXT", false, 0, null, 1));
            _columnsWaitingObject.put("classUrl", new TableInfo.Column("classUrl", "TEXT", false, 0, null, 1));
            _columnsWaitingObject.put("stageUrl", new TableInfo.Column("stageUrl", "TEXT", false, 0, null, 1));
            _columnsWaitingObject.put("imgPath", new TableInfo.Column("imgPath", "TEXT", false, 0, null, 1));
            _columnsWaitingObject.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
            _columnsWaitingObject.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
            _columnsWaitingObject.put("langCode", new TableInfo.Column("langCode", "TEXT", false, 0, null, 1));
            _columnsWaitingObject.put("sending", new TableInfo.Column("sending", "INTEGER", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysWaitingObject = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesWaitingObject = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoWaitingObject = new TableInfo("WaitingObject", _columnsWaitingObject, _foreignKeysWaitingObject, _indicesWaitingObject);
            // Reads the table as it exists in the file; the comparison covers columns, foreign
            // keys and indices, so an extra or retyped column fails validation.
            final TableInfo _existingWaitingObject = TableInfo.read(db, "WaitingObject");
            if (!_infoWaitingObject.equals(_existingWaitingObject)) {
              // The message names the entity class and prints both the expected and the found
              // table info, so a mismatch can be diagnosed from its text.
              return new RoomOpenHelper.ValidationResult(false, "WaitingObject(ee.jallebex.navicup.senddataandimage.WaitingObjects.WaitingObject).\n"
                      + " Expected:\n" + _infoWaitingObject + "\n"
                      + " Found:\n" + _existingWaitingObject);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
          }
        }, "cdda5f45816bf6c85c4a21f770dfe5f9", "a5989c6ea7538a78cfa498fdb328ad20"))
        .build());
    return _openHelper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so only the WaitingObject table name is
    // tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "WaitingObject");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // endTransaction in finally commits only if setTransactionSuccessful was reached; otherwise
      // the delete is rolled back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `WaitingObject`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint and VACUUM run after the transaction ends, because SQLite cannot VACUUM
      // inside a transaction; the inTransaction check skips it while an outer transaction is still
      // open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps the DAO class to the converter classes its implementation declares, so that Room can
    // check that each one is supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WaitingObjectDAO.class, WaitingObjectDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migration specs and no auto-migrations, so this method and
    // getAutoMigrations both return empty collections.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public WaitingObjectDAO waitingObjectDAO() {
    // Fast path without locking; the second null check inside the lock stops two threads from each
    // creating a DAO.
    if (_waitingObjectDAO != null) {
      return _waitingObjectDAO;
    } else {
      synchronized(this) {
        if(_waitingObjectDAO == null) {
          _waitingObjectDAO = new WaitingObjectDAO_Impl(this);
        }
        return _waitingObjectDAO;
      }
    }
  }
}
