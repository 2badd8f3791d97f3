/*
 * Room database for the four rental tables. createOpenHelper wires a RoomOpenHelper whose delegate
 * creates, drops and validates the tables and records an identity hash in room_master_table. On
 * open it keeps the database and starts the invalidation tracker, which watches these four tables.
 * rentalDao hands out one lazily made DAO, and clearAllTables empties every table in one
 * transaction.
 */
package ee.jallebex.navicup.senddataandimage.Rental;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * RentalDatabase in the form Room 2.4 generates it: the four rental tables of schema version 1.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RentalDatabase_Impl extends RentalDatabase {
  // Written into room_master_table when tables are created and compared on each open, so a
  // database built for a different schema is caught.
  private static final String IDENTITY_HASH = "5d3c0b7e0c2f4c8f9a1e6b2d7f4a9c31";

  // volatile lets rentalDao read the field outside the lock and still see a fully built DAO.
  private volatile RentalDao _rentalDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper _openHelper = configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
          @Override
          public void createAllTables(SupportSQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `rental_type` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `rental_schedule` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `start` TEXT NOT NULL, `end` TEXT NOT NULL, PRIMARY KEY(`id`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `rental_price_day` (`id` INTEGER NOT NULL, `scheduleId` INTEGER NOT NULL, `day` TEXT NOT NULL, `start` TEXT NOT NULL, `end` TEXT NOT NULL, `price` REAL NOT NULL, PRIMARY KEY(`id`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `rental_vehicle` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `eventId` INTEGER NOT NULL, `pointId` INTEGER NOT NULL, `typeId` INTEGER NOT NULL, `scheduleId` INTEGER NOT NULL, `pictureUrl` TEXT NOT NULL, `code` TEXT NOT NULL, PRIMARY KEY(`id`))");
            // room_master_table holds a single row under the fixed id 42 with the identity hash.
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
          }

          @Override
          public void dropAllTables(SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `rental_type`");
            db.execSQL("DROP TABLE IF EXISTS `rental_schedule`");
            db.execSQL("DROP TABLE IF EXISTS `rental_price_day`");
            db.execSQL("DROP TABLE IF EXISTS `rental_vehicle`");
            // Callbacks are told that data was dropped, not migrated.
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
            // The database is stored and the tracker initialised before any callback runs, so
            // callbacks see a ready database.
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
            // Runs after migrations; the shadow table map below is empty, so none of these tables
            // is full-text.
            DBUtil.dropFtsSyncTriggers(db);
          }

          @Override
          public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // Tables are checked in order and the first mismatch stops the chain; its message
            // names that table and shows the expected and the found layout.
            RoomOpenHelper.ValidationResult result = validate(db, "rental_type", new String[][] {
                {"id", "INTEGER"}, {"name", "TEXT"}, {"type", "TEXT"}});
            if (result.isValid) {
              result = validate(db, "rental_schedule", new String[][] {
                  {"id", "INTEGER"}, {"name", "TEXT"}, {"start", "TEXT"}, {"end", "TEXT"}});
            }
            if (result.isValid) {
              result = validate(db, "rental_price_day", new String[][] {
                  {"id", "INTEGER"}, {"scheduleId", "INTEGER"}, {"day", "TEXT"}, {"start", "TEXT"}, {"end", "TEXT"}, {"price", "REAL"}});
            }
            if (result.isValid) {
              result = validate(db, "rental_vehicle", new String[][] {
                  {"id", "INTEGER"}, {"name", "TEXT"}, {"eventId", "INTEGER"}, {"pointId", "INTEGER"}, {"typeId", "INTEGER"},
                  {"scheduleId", "INTEGER"}, {"pictureUrl", "TEXT"}, {"code", "TEXT"}});
            }
            return result;
          }
        }, IDENTITY_HASH, IDENTITY_HASH))
        .build());
    return _openHelper;
  }

  // Every column is NOT NULL and only the first one, id, is the primary key.
  private static RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase db, String table, String[][] columns) {
    // Builds the expected layout from name and type pairs and compares it with what SQLite
    // reports. For example, if rental_price_day.price were stored as TEXT instead of REAL, equals
    // fails and the result is invalid.
    final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(columns.length);
    for (int i = 0; i < columns.length; i++) {
      _columns.put(columns[i][0], new TableInfo.Column(columns[i][0], columns[i][1], true, i == 0 ? 1 : 0, null, 1));
    }
    final TableInfo _info = new TableInfo(table, _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
    final TableInfo _existing = TableInfo.read(db, table);
    if (!_info.equals(_existing)) {
      return new RoomOpenHelper.ValidationResult(false, table + "\n Expected:\n" + _info + "\n Found:\n" + _existing);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow or view tables, so only the four listed tables are watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "rental_type", "rental_schedule", "rental_price_day", "rental_vehicle");
  }

  @Override
  public void clearAllTables() {
    // Fails when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes run in one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `rental_type`");
      _db.execSQL("DELETE FROM `rental_schedule`");
      _db.execSQL("DELETE FROM `rental_price_day`");
      _db.execSQL("DELETE FROM `rental_vehicle`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint moves WAL content into the main file. VACUUM then runs only outside a
      // transaction, because SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Names the type converters the DAO relies on, as declared by RentalDao_Impl.
    _typeConvertersMap.put(RentalDao.class, RentalDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs and no auto migrations are declared for this schema.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public RentalDao rentalDao() {
    // Fast path without the lock; the synchronized re-check makes sure only one DAO instance is
    // ever created.
    if (_rentalDao != null) {
      return _rentalDao;
    } else {
      synchronized(this) {
        if(_rentalDao == null) {
          _rentalDao = new RentalDao_Impl(this);
        }
        return _rentalDao;
      }
    }
  }
}
