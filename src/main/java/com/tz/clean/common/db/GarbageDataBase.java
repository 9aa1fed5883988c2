/*
 * Abstract database declaration. It lists five entity classes at schema version 2 and five DAO
 * getters, which GarbageDataBase_Impl implements with lazily created instances.
 */
package com.tz.clean.common.db;

import app.cleaner.AppFileDao;
import app.cleaner.AppFileRecord;
import app.cleaner.AppInfoDao;
import app.cleaner.CacheDatabase;
import app.cleaner.DatabaseConfig;
import app.cleaner.FileEntity;
import app.cleaner.GarbageFile;
import app.cleaner.GarbageFileDao;
import app.cleaner.GarbageFileDao2;
import app.cleaner.GarbageTrashDao;
import app.cleaner.ItemEntity;
import app.cleaner.RootPathRecord;

/**
 * This version matches the version 2 passed to SchemaCallback in GarbageDataBase_Impl, so the two
 * change together.
 */
@DatabaseConfig(entities = {
        AppFileRecord.class,
        GarbageFile.class,
        FileEntity.class,
        ItemEntity.class,
        RootPathRecord.class
}, version = 2)
public abstract class GarbageDataBase extends CacheDatabase {

    public abstract GarbageFileDao getCacheDao();

    public abstract AppFileDao getItemDao();

    public abstract GarbageFileDao2 getFileDao();

    public abstract AppInfoDao getScanDao();

    public abstract GarbageTrashDao getTrashDao();

}
