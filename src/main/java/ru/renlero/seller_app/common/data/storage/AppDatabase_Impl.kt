package ru.renlero.seller_app.common.data.storage

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import pushstatus.dao.PushStatusDao
import pushstatus.dao.PushStatusDaoImpl

/**
 * [AppDatabase] as Room's code generator lays it out: the schema of its entities, created on
 * first open and checked against the file on later opens.
 */
@Suppress("RestrictedApi")
class AppDatabase_Impl : AppDatabase() {

    @Volatile
    private var _pushStatusDao: PushStatusDao? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `PushStatus` (`messageId` TEXT NOT NULL, `status` TEXT NOT NULL, `eventTs` TEXT NOT NULL, `sendTs` TEXT NOT NULL, PRIMARY KEY(`messageId`, `status`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `PushStatus`")
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val columns = hashMapOf(
                    "messageId" to TableInfo.Column("messageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                    "status" to TableInfo.Column("status", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY),
                    "eventTs" to TableInfo.Column("eventTs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                    "sendTs" to TableInfo.Column("sendTs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                val expected = TableInfo("PushStatus", columns, HashSet(), HashSet())
                val existing = TableInfo.read(db, "PushStatus")
                if (expected != existing) {
                    return RoomOpenHelper.ValidationResult(
                        false,
                        "PushStatus(ru.renlero.seller_app.notifications.data.model.status.PushStatusEvent).\n" +
                            " Expected:\n$expected\n Found:\n$existing"
                    )
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, IDENTITY_HASH, IDENTITY_HASH)
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(openCallback)
            .build()
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(), HashMap(), "PushStatus")

    override fun clearAllTables() {
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            db.execSQL("DELETE FROM `PushStatus`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> =
        mapOf(PushStatusDao::class.java to emptyList())

    override val pushStatusDao: PushStatusDao
        get() = _pushStatusDao ?: synchronized(this) {
            _pushStatusDao ?: PushStatusDaoImpl(this).also { _pushStatusDao = it }
        }

    private companion object {
        const val IDENTITY_HASH = "58bad4662db6815bcd5d29b3b0417531"
    }
}
