/*
 * Concrete database behind GarbageDataBase. createOpenHelper joins the caller's configuration to a
 * version 2 schema callback and lets the configured factory build the helper.
 * createInvalidationTracker and clearAllTables both work over the same five tables. Each DAO
 * getter builds its implementation on first use, with double-checked locking on this object, and
 * returns that one instance from then on.
 */
package com.tz.clean.common.db;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.cleaner.AppFileDao;
import app.cleaner.AppFileDaoImpl;
import app.cleaner.AppInfoDao;
import app.cleaner.AppInfoDaoImpl;
import app.cleaner.GarbageCacheDaoImpl;
import app.cleaner.GarbageFileDao;
import app.cleaner.GarbageFileDao2;
import app.cleaner.GarbageFileDaoImpl;
import app.cleaner.GarbageTrashDao;
import app.cleaner.GarbageTrashDaoImpl;
import app.cleaner.InvalidationTracker;
import app.cleaner.OpenHelperConfig;
import app.cleaner.SchemaCallback;
import app.cleaner.SchemaHashes;
import app.cleaner.SqlDatabase;
import app.cleaner.SqlOpenHelper;

public final class GarbageDataBase_Impl extends GarbageDataBase {
  /**
   * volatile lets the unlocked first read in each getter see a DAO only after its constructor has
   * finished, as double-checked locking requires.
   */
  public volatile AppInfoDao scanDao;

  public volatile AppFileDao itemDao;

  public volatile GarbageFileDao2 fileDao;

  public volatile GarbageFileDao cacheDao;

  public volatile GarbageTrashDao trashDao;

  @Override
  public SqlOpenHelper createOpenHelper(OpenHelperConfig config) {
    // The callback receives this database and version 2.
    final SchemaHashes _openCallback = new SchemaHashes(config, new SchemaCallback(this, 2), "614927c091240056389422e8a28bc32c", "1afc3675e30d898d5218de02dee2ed59");
    final SqlOpenHelper.Config _sqliteConfig = SqlOpenHelper.Config.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The helper opens the database named config.name, through whatever factory the caller's
    // config supplies.
    final SqlOpenHelper _helper = config.factory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty, and the tracker watches only
    // the five tables listed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "fpiac","fpic","svp","aic","fpiur");
  }

  @Override
  public void clearAllTables() {
    // Checked before the writable database is opened or any row is deleted.
    super.assertNotMainThread();
    final SqlDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // setTransactionSuccessful is reached only after all five deletes succeed.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `fpiac`");
      _db.execSQL("DELETE FROM `fpic`");
      _db.execSQL("DELETE FROM `svp`");
      _db.execSQL("DELETE FROM `aic`");
      _db.execSQL("DELETE FROM `fpiur`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs even if a delete throws. It ends the transaction and forces a full
      // WAL checkpoint, closing the result cursor at once. VACUUM, which rebuilds the file without
      // the freed pages, runs only when write-ahead logging is off.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.isWriteAheadLoggingEnabled()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the class list that a static method of its implementation
    // returns.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AppFileDao.class, AppFileDaoImpl.emptyClassList());
    _typeConvertersMap.put(GarbageFileDao.class, GarbageCacheDaoImpl.getAllAppFiles());
    _typeConvertersMap.put(GarbageFileDao2.class, GarbageFileDaoImpl.getAllAppFiles());
    _typeConvertersMap.put(AppInfoDao.class, AppInfoDaoImpl.emptyClassList());
    _typeConvertersMap.put(GarbageTrashDao.class, GarbageTrashDaoImpl.getAllAppFiles());
    return _typeConvertersMap;
  }

  /**
   * Reads without a lock first. Only on null does the thread lock this database, check again and
   * create the DAO, so racing callers still share one instance.
   */
  @Override
  public AppInfoDao getScanDao() {
    if (scanDao != null) {
      return scanDao;
    } else {
      synchronized(this) {
        if(scanDao == null) {
          scanDao = new AppInfoDaoImpl(this);
        }
        return scanDao;
      }
    }
  }

  @Override
  public AppFileDao getItemDao() {
    if (itemDao != null) {
      return itemDao;
    } else {
      synchronized(this) {
        if(itemDao == null) {
          itemDao = new AppFileDaoImpl(this);
        }
        return itemDao;
      }
    }
  }

  @Override
  public GarbageFileDao2 getFileDao() {
    if (fileDao != null) {
      return fileDao;
    } else {
      synchronized(this) {
        if(fileDao == null) {
          fileDao = new GarbageFileDaoImpl(this);
        }
        return fileDao;
      }
    }
  }

  @Override
  public GarbageFileDao getCacheDao() {
    if (cacheDao != null) {
      return cacheDao;
    } else {
      synchronized(this) {
        if(cacheDao == null) {
          cacheDao = new GarbageCacheDaoImpl(this);
        }
        return cacheDao;
      }
    }
  }

  /**
   * All five getters lock the same object, so creating one DAO for the first time briefly blocks
   * first-time creation of the others.
   */
  @Override
  public GarbageTrashDao getTrashDao() {
    if (trashDao != null) {
      return trashDao;
    } else {
      synchronized(this) {
        if(trashDao == null) {
          trashDao = new GarbageTrashDaoImpl(this);
        }
        return trashDao;
      }
    }
  }
}
