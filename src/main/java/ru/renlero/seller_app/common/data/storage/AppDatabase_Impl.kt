/*
 * Implements AppDatabase for Room. createOpenHelper builds a RoomOpenHelper whose delegate creates
 * the PushStatus and Currency tables on first open. The delegate drops them on a destructive
 * migration and, on later opens, checks the file's columns against the entities. The open helper,
 * the invalidation tracker over the same two tables, and clearAllTables all act on one underlying
 * database. Each DAO is built on first access and then reused.
 */
package ru.renlero.seller_app.common.data.storage

import app.currency.CurrencyDao
import app.currency.CurrencyDaoImpl
import company.CompanyDao
import company.CompanyDaoImpl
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

    /**
     * Volatile so a DAO stored inside the synchronized block by one thread is seen by the unlocked
     * first check in others; null until its getter first runs.
     */
    @Volatile
    private var _pushStatusDao: PushStatusDao? = null

    @Volatile
    private var _currencyDao: CurrencyDao? = null

    @Volatile
    private var _companyDao: CompanyDao? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Delegate version 1 matches the @Database version. RoomOpenHelper picks table creation,
        // migration or validation from the version and identity hash it finds in the file.
        val openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // Composite key (messageId, status): one message can hold several rows with
                // different statuses, but never two with the same status.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PushStatus` (`messageId` TEXT NOT NULL, `status` TEXT NOT NULL, `eventTs` TEXT NOT NULL, `sendTs` TEXT NOT NULL, PRIMARY KEY(`messageId`, `status`))")
                // Keyed by currency code; any column change here must be mirrored in
                // currencyColumns below, or validation fails on open.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Currency` (`code` TEXT, `symbol` TEXT, `integerPartLimitWhenEditing` INTEGER NOT NULL, `decimalPlaces` INTEGER NOT NULL, PRIMARY KEY(`code`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Stores the schema's identity hash so later opens can compare the file against
                // IDENTITY_HASH; INSERT OR REPLACE keeps a single row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `PushStatus`")
                db.execSQL("DROP TABLE IF EXISTS `Currency`")
                // Callbacks registered on the database builder learn of the destructive migration
                // only after both tables are gone.
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // Set before the tracker and callbacks run, so they see the open database.
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                // Runs before any migration, so FTS sync triggers are out of the way while tables
                // change.
                dropFtsSyncTriggers(db)
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // Each Column gives name, type, not-null flag and primary-key position (0 when not
                // in the key). messageId is 1 and status is 2, matching PRIMARY KEY(messageId,
                // status) above.
                val columns = hashMapOf(
                    "messageId" to TableInfo.Column("messageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                    "status" to TableInfo.Column("status", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY),
                    "eventTs" to TableInfo.Column("eventTs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                    "sendTs" to TableInfo.Column("sendTs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                // Expects the table to have no foreign keys and no indices.
                val expected = TableInfo("PushStatus", columns, HashSet(), HashSet())
                val existing = TableInfo.read(db, "PushStatus")
                // A mismatch returns at once with both descriptions, so Currency is checked only
                // after PushStatus passes.
                if (expected != existing) {
                    return RoomOpenHelper.ValidationResult(
                        false,
                        "PushStatus(ru.renlero.seller_app.notifications.data.model.status.PushStatusEvent).\n" +
                            " Expected:\n$expected\n Found:\n$existing"
                    )
                }
                val currencyColumns = hashMapOf(
                    "code" to TableInfo.Column("code", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY),
                    "symbol" to TableInfo.Column("symbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                    "integerPartLimitWhenEditing" to TableInfo.Column("integerPartLimitWhenEditing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                    "decimalPlaces" to TableInfo.Column("decimalPlaces", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                val expectedCurrency = TableInfo("Currency", currencyColumns, HashSet(), HashSet())
                val existingCurrency = TableInfo.read(db, "Currency")
                if (expectedCurrency != existingCurrency) {
                    return RoomOpenHelper.ValidationResult(
                        false,
                        "Currency(app.currency.Currency).\n Expected:\n$expectedCurrency\n Found:\n$existingCurrency"
                    )
                }
                // Both tables matched, so the open goes on.
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, IDENTITY_HASH, IDENTITY_HASH)
        // The file name comes from the builder's config; a null name gives an in-memory database.
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(openCallback)
            .build()
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    /**
     * Watches both tables so observing queries rerun after writes; the empty maps mean no shadow
     * tables and no views.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(), HashMap(), "PushStatus", "Currency")

    override fun clearAllTables() {
        // Throws on the main thread because the deletes, checkpoint and VACUUM below block.
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            // Both deletes share one transaction: either both tables end up empty or, on failure,
            // neither does.
            beginTransaction()
            db.execSQL("DELETE FROM `PushStatus`")
            db.execSQL("DELETE FROM `Currency`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // After the transaction ends, a full WAL checkpoint is forced. VACUUM then runs only
            // when no transaction is still open, since SQLite refuses VACUUM inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    /**
     * No DAO needs a type converter.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> =
        mapOf(PushStatusDao::class.java to emptyList(), CurrencyDao::class.java to emptyList(),
            CompanyDao::class.java to emptyList())

    /**
     * Double-checked: the common path reads the volatile field without locking. Only the first
     * callers lock, and the second check inside keeps two racing threads from each building a DAO.
     */
    override val pushStatusDao: PushStatusDao
        get() = _pushStatusDao ?: synchronized(this) {
            _pushStatusDao ?: PushStatusDaoImpl(this).also { _pushStatusDao = it }
        }

    override val currencyDao: CurrencyDao
        get() = _currencyDao ?: synchronized(this) {
            _currencyDao ?: CurrencyDaoImpl(this).also { _currencyDao = it }
        }

    override val companyDao: CompanyDao
        get() = _companyDao ?: synchronized(this) {
            _companyDao ?: CompanyDaoImpl(this).also { _companyDao = it }
        }

    private companion object {
        /**
         * Written into room_master_table by createAllTables and handed to RoomOpenHelper as both
         * identity hashes, which it compares with the stored one.
         */
        const val IDENTITY_HASH = "7c1e0a4f7b1d4b0e9a3f2c6d5e8b9a10"
    }
}
