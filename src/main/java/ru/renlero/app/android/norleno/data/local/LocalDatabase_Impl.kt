/*
 * Builds and opens the SQLite file behind LocalDatabase for the A/B library. On first open it
 * creates the feature_entity and experiment_entity tables and stores the identity hash. On later
 * opens Room checks each table's columns against the layout the entities expect. After open, the
 * invalidation tracker watches both tables, so observers of either table hear of writes. The two
 * DAOs are built lazily, at most one of each per database object, and both work through this
 * database's connection and transactions.
 */
package ru.renlero.app.android.norleno.data.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import ru.renlero.app.android.norleno.data.local.dao.ExperimentDao
import ru.renlero.app.android.norleno.data.local.dao.ExperimentDaoImpl
import ru.renlero.app.android.norleno.data.local.dao.FeatureDao
import ru.renlero.app.android.norleno.data.local.dao.FeatureDaoImpl

/**
 * [LocalDatabase] as Room's code generator lays it out: the features and experiments tables,
 * created on first open and checked against the file on later opens.
 */
@Suppress("RestrictedApi")
internal class LocalDatabase_Impl : LocalDatabase() {

    @Volatile
    private var _featureDao: FeatureDao? = null

    /**
     * Uses the same lazy pattern as _featureDao, but for abVariantsDao().
     */
    @Volatile
    private var _experimentDao: ExperimentDao? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // This is schema version 1. The open helper calls createAllTables only for a new file, and
        // calls onValidateSchema when an existing file is opened.
        val openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `feature_entity` (`id` TEXT NOT NULL, `service_name` TEXT NOT NULL, `displayed_name` TEXT, `name` TEXT NOT NULL, `value_type` TEXT NOT NULL, `value` TEXT NOT NULL, `localValue` TEXT, `update_strategy` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `experiment_entity` (`id` INTEGER NOT NULL, `variant_id` INTEGER NOT NULL, `alias` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // Row 42 of the master table holds the identity hash. Room reads it back on open
                // and compares it with IDENTITY_HASH to tell whether the file matches this schema.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            // Used when Room drops and rebuilds the schema. The tables are dropped first, then
            // every registered callback hears onDestructiveMigration.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `feature_entity`")
                db.execSQL("DROP TABLE IF EXISTS `experiment_entity`")
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // The database and the invalidation tracker are set before user callbacks run, so
                // a callback's own queries and observers already work.
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // Each Column gives the name, the SQL type, NOT NULL, the primary-key position (1
                // for id, 0 for the rest) and the default (none). The set must match the CREATE
                // statement above exactly, or validation fails.
                val featureColumns = hashMapOf(
                    "id" to TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                    "service_name" to TableInfo.Column("service_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                    "displayed_name" to TableInfo.Column("displayed_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                    "name" to TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                    "value_type" to TableInfo.Column("value_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                    "value" to TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                    "localValue" to TableInfo.Column("localValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                    "update_strategy" to TableInfo.Column("update_strategy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                // No foreign keys or indices are expected, so both sets are empty. TableInfo.read
                // returns what the file actually holds, and the two are compared with equals.
                val expectedFeature = TableInfo("feature_entity", featureColumns, HashSet(), HashSet())
                val existingFeature = TableInfo.read(db, "feature_entity")
                // The first mismatching table ends the check. The message names the table and its
                // entity and prints both layouts for the error Room raises.
                if (expectedFeature != existingFeature) {
                    return RoomOpenHelper.ValidationResult(
                        false,
                        "feature_entity(abtest.FeatureEntity).\n Expected:\n$expectedFeature\n Found:\n$existingFeature"
                    )
                }
                val experimentColumns = hashMapOf(
                    "id" to TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                    "variant_id" to TableInfo.Column("variant_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                    "alias" to TableInfo.Column("alias", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                val expectedExperiment = TableInfo("experiment_entity", experimentColumns, HashSet(), HashSet())
                val existingExperiment = TableInfo.read(db, "experiment_entity")
                if (expectedExperiment != existingExperiment) {
                    return RoomOpenHelper.ValidationResult(
                        false,
                        "experiment_entity(abtest.ExperimentEntity).\n Expected:\n$expectedExperiment\n Found:\n$existingExperiment"
                    )
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, IDENTITY_HASH, IDENTITY_HASH)
        // The helper's file name and the callback above are taken from the Room config.
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(openCallback)
            .build()
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    /**
     * There are no shadow or view tables, so both maps are empty and only the two named tables are
     * tracked.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(), HashMap(), "feature_entity", "experiment_entity")

    override fun clearAllTables() {
        // This runs blocking SQL, so it must be called off the main thread.
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            db.execSQL("DELETE FROM `feature_entity`")
            db.execSQL("DELETE FROM `experiment_entity`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // After the deletes commit, the WAL is checkpointed so that freed pages reach the main
            // file. VACUUM runs only when no outer transaction is open, because SQLite refuses it
            // inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Neither DAO declares a type converter, so each maps to an empty list.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> =
        mapOf(FeatureDao::class.java to emptyList(), ExperimentDao::class.java to emptyList())

    /**
     * Double-checked locking: the unlocked read covers the common case, and the second read under
     * the lock keeps two threads from both building a DAO.
     */
    override fun featureDao(): FeatureDao =
        _featureDao ?: synchronized(this) {
            _featureDao ?: FeatureDaoImpl(this).also { _featureDao = it }
        }

    override fun abVariantsDao(): ExperimentDao =
        _experimentDao ?: synchronized(this) {
            _experimentDao ?: ExperimentDaoImpl(this).also { _experimentDao = it }
        }

    private companion object {
        const val IDENTITY_HASH = "3b8f2d6a9c4e1f7a5d0b8c2e6f4a9d13"
    }
}
