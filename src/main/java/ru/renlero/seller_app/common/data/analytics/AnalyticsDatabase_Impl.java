/*
 * Room implementation of the analytics database: the open-helper delegate creates, drops and
 * validates the Event and Param tables, the invalidation tracker watches those same two tables,
 * and analyticsDao builds one shared DAO on first use. The CREATE statements and the expected
 * descriptions built in g describe the same columns, key and index, so a schema change has to be
 * made in both, or validation of an existing file fails.
 */
package ru.renlero.seller_app.common.data.analytics;

import a2.d_2;

import analytics.AnalyticsDao;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AnalyticsDatabase_Impl extends AnalyticsDatabase {
  // Cache for analyticsDao; volatile so a thread that sees it non-null also sees the fully built
  // instance.
  public volatile AnalyticsDao _analyticsDao;

  @Override
  public b2.b_2 d(DatabaseConfiguration configuration) {
    // The 1 given to Delegate is the Room schema version; the first hash after the delegate is the
    // same string written into room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void a(b2.a_2 _db) {
        _db.W("CREATE TABLE IF NOT EXISTS `Event` (`timestamp` TEXT NOT NULL, `name` TEXT NOT NULL, `eventId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // ON DELETE CASCADE makes deleting an Event row remove its Param rows, but only while
        // foreign keys are enabled.
        _db.W("CREATE TABLE IF NOT EXISTS `Param` (`name` TEXT NOT NULL, `value` TEXT NOT NULL, `paramId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventId` INTEGER NOT NULL, FOREIGN KEY(`eventId`) REFERENCES `Event`(`eventId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The index name and column here must match the index expected for Param in g.
        _db.W("CREATE INDEX IF NOT EXISTS `index_Param_eventId` ON `Param` (`eventId`)");
        _db.W("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row however often this runs.
        _db.W("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6cd9b6253a368a861e48e1ff730d6722')");
      }

      @Override
      public void b(b2.a_2 _db) {
        _db.W("DROP TABLE IF EXISTS `Event`");
        _db.W("DROP TABLE IF EXISTS `Param`");
        // Each entry of h is only checked for null; a null entry throws NullPointerException,
        // otherwise nothing else happens.
        if (AnalyticsDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AnalyticsDatabase_Impl.this.h.size(); _i < _size; _i++) {
            Objects.requireNonNull(AnalyticsDatabase_Impl.this.h.get(_i));
          }
        }
      }

      @Override
      public void c(b2.a_2 _db) {
        if (AnalyticsDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AnalyticsDatabase_Impl.this.h.size(); _i < _size; _i++) {
            // Calls a on every entry of h in list order, passing the same database.
            AnalyticsDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(b2.a_2 _db) {
        AnalyticsDatabase_Impl.this.a = _db;
        // SQLite leaves foreign keys off per connection, so without this the cascade declared on
        // Param would not fire.
        _db.W("PRAGMA foreign_keys = ON");
        AnalyticsDatabase_Impl.this.i(_db);
        if (AnalyticsDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AnalyticsDatabase_Impl.this.h.size(); _i < _size; _i++) {
            Objects.requireNonNull(AnalyticsDatabase_Impl.this.h.get(_i));
          }
        }
      }

      @Override
      public void e(b2.a_2 _db) {
      }

      @Override
      public void f(b2.a_2 _db) {
        a2.c_2.a(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult g(b2.a_2 _db) {
        // Builds the expected Event description and compares it with what d_2.a reads from the
        // file; on a mismatch it returns a failed result with both texts, and Param is only
        // checked once Event matches.
        final HashMap<String, d_2.a_2> _columnsEvent = new HashMap<String, d_2.a_2>(3);
        _columnsEvent.put("timestamp", new d_2.a_2("timestamp", "TEXT", true, 0, null, 1));
        _columnsEvent.put("name", new d_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsEvent.put("eventId", new d_2.a_2("eventId", "INTEGER", true, 1, null, 1));
        // Event declares no foreign keys and no indices, so both sets stay empty.
        final HashSet<d_2.b_2> _foreignKeysEvent = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesEvent = new HashSet<d_2.d_3>(0);
        final d_2 _infoEvent = new d_2("Event", _columnsEvent, _foreignKeysEvent, _indicesEvent);
        final d_2 _existingEvent = d_2.a(_db, "Event");
        if (!_infoEvent.equals(_existingEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "Event(ru.renlero.seller_app.common.data.analytics.model.AnalyticsEventEntity).\n"
                  + " Expected:\n" + _infoEvent + "\n"
                  + " Found:\n" + _existingEvent);
        }
        final HashMap<String, d_2.a_2> _columnsParam = new HashMap<String, d_2.a_2>(4);
        _columnsParam.put("name", new d_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsParam.put("value", new d_2.a_2("value", "TEXT", true, 0, null, 1));
        _columnsParam.put("paramId", new d_2.a_2("paramId", "INTEGER", true, 1, null, 1));
        _columnsParam.put("eventId", new d_2.a_2("eventId", "INTEGER", true, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysParam = new HashSet<d_2.b_2>(1);
        // Mirrors the CREATE statement: Param.eventId refers to Event.eventId, with the same
        // CASCADE and NO ACTION actions.
        _foreignKeysParam.add(new d_2.b_2("Event", "CASCADE", "NO ACTION", Arrays.asList("eventId"), Arrays.asList("eventId")));
        final HashSet<d_2.d_3> _indicesParam = new HashSet<d_2.d_3>(1);
        _indicesParam.add(new d_2.d_3("index_Param_eventId", false, Arrays.asList("eventId")));
        final d_2 _infoParam = new d_2("Param", _columnsParam, _foreignKeysParam, _indicesParam);
        final d_2 _existingParam = d_2.a(_db, "Param");
        if (!_infoParam.equals(_existingParam)) {
          return new RoomOpenHelper.ValidationResult(false, "Param(ru.renlero.seller_app.common.data.analytics.model.AnalyticsParamEntity).\n"
                  + " Expected:\n" + _infoParam + "\n"
                  + " Found:\n" + _existingParam);
        }
        // Both tables matched, so the result is valid and carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6cd9b6253a368a861e48e1ff730d6722", "d00b837f62fb5545b73182dc8c34917d");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A null context fails here, before any helper is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final b2.b_2.b_3 _sqliteConfig = new b2.b_2.b_3(_context, _name, _openCallback, false);
    // The config, carrying the database name from configuration.c and the open callback, goes to
    // configuration.a.a, and the helper that call returns is the result.
    final b2.b_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker c() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views exist, so both maps are empty; every table the DAO touches must be
    // named here.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Event","Param");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> e() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // AnalyticsDao is mapped to an empty list because it needs no type converters.
    _typeConvertersMap.put(AnalyticsDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public AnalyticsDao analyticsDao() {
    // Double-checked locking: the lock is taken only while the cache is empty, and the second
    // check stops two threads from each building a DAO.
    if (_analyticsDao != null) {
      return _analyticsDao;
    } else {
      synchronized(this) {
        if(_analyticsDao == null) {
          _analyticsDao = new AnalyticsDao_Impl(this);
        }
        return _analyticsDao;
      }
    }
  }
}
