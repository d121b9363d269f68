/*
 * Reads and writes rows of the `event` table through Room, mapping each DbEvent to seven columns
 * and back. Inserts go through one insertion adapter, deletes by uuid through one deletion
 * adapter, and three shared statements built once in init are reused across calls; each query
 * builds its own RoomSQLiteQuery per call. Most write methods call database.b and c before the
 * work, p only after it succeeds, and l in finally, all inside an optional Sentry child span. The
 * markEventToSend column drives most queries: reset zeroes it, while the delete and the count skip
 * rows where it equals 1.
 */
package app.db.event

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.room.RoomSQLiteQuery
import androidx.room.v_2
import androidx.room.w_2
import hc.k_2
import io.reactivex.internal.schedulers.ExecutorScheduler
import io.sentry.SpanStatus
import io.sentry.ViewTextHelpers
import io.sentry.Sentry
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import org.joda.time.DateTime
import q2.f_2
import ru.renlero.tracker.db.entities.DbEvent
import ru.renlero.tracker.db.entities.EventStatus
import ru.renlero.tracker.db.entities.EventType
import z7.StringResources

/**
 * Room data access for the `event` table. Every method opens a Sentry span from Sentry.getSpan() when one
 * is present, marks it INTERNAL_ERROR with the exception on failure, and rethrows.
 */
class EventDaoImpl(
        val database: RoomDatabase
): EventDao {
    /**
     * Binds all seven DbEvent fields by position; used by insert for one event and by saveAll for
     * a list.
     */
    val insertAdapter: EntityInsertionAdapter<DbEvent>
    
    val converters = com.google.android.play.core.appupdate.UiHelpers()
    
    val deleteAdapter: EntityDeletionOrUpdateAdapter<DbEvent>
    
    /**
     * Sets markEventToSend to 0 on rows where it is neither 0 nor NULL; executed by reset.
     */
    val resetMarkStatement: SharedSQLiteStatement
    
    /**
     * Deletes every row of the table; executed by clear.
     */
    val clearStatement: SharedSQLiteStatement
    
    /**
     * Deletes rows at or before a cutoff timestamp whose markEventToSend is not 1; rows with a
     * NULL mark are also kept, because `NULL != 1` is not true in SQLite. Executed by setLastSync.
     */
    val deleteOlderStatement: SharedSQLiteStatement
    
    init {
        this.insertAdapter = object : EntityInsertionAdapter<DbEvent>(database) {
            override fun createQuery(): String {
                // OR REPLACE makes a row that conflicts on a unique key overwrite the stored one
                // instead of failing. The order of the placeholders here fixes the 1-based indexes
                // used in bind.
                return "INSERT OR REPLACE INTO `event` (`uuid`,`eventUuid`,`version`,`eventBody`,`type`,`markEventToSend`,`timestamp`) VALUES (?,?,?,?,?,?,?)"
            }

            override fun bind(stmt: f_2, value: DbEvent) {
                // Every nullable field follows one pattern: null goes to L0 at the column's index;
                // otherwise the value goes to A for strings or to d0 for integers.
                if (value.uuid == null) {
                    stmt.L0(1)
                } else {
                    stmt.A(1, value.uuid)
                }

                if (value.eventUuid == null) {
                    stmt.L0(2)
                } else {
                    stmt.A(2, value.eventUuid)
                }

                if (value.version == null) {
                    stmt.L0(3)
                } else {
                    stmt.A(3, value.version)
                }

                if (value.eventBody == null) {
                    stmt.L0(4)
                } else {
                    stmt.A(4, value.eventBody)
                }

                // Enums are stored by their numeric code (type, status) rather than by name, so
                // those codes must stay stable for existing rows to read back.
                val tmp = value.type?.type
                if (tmp == null) {
                    stmt.L0(5)
                } else {
                    stmt.d0(5, tmp.toLong())
                }
                
                val mark = value.markEventToSend?.status
                if (mark == null) {
                    stmt.L0(6)
                } else {
                    stmt.d0(6, mark.toLong())
                }

                // timestamps are stored as epoch millis
                val tmp_1: Long? = value.timestamp?.millis
                if (tmp_1 == null) {
                    stmt.L0(7)
                } else {
                    stmt.d0(7, tmp_1)
                }

            }
        }

        this.deleteAdapter = object : EntityDeletionOrUpdateAdapter<DbEvent>(database) {
            override fun createQuery(): String {
                // Only uuid is bound, so the other fields of the passed DbEvent play no part in
                // the delete.
                return "DELETE FROM `event` WHERE `uuid` = ?"
            }

            override fun bind(stmt: f_2, value: DbEvent) {
                if (value.uuid == null) {
                    stmt.L0(1)
                } else {
                    stmt.A(1, value.uuid)
                }

            }
        }

        this.resetMarkStatement = object : SharedSQLiteStatement(database) {
            override fun createQuery(): String {
                return """UPDATE event
            SET 
                markEventToSend = 0 
            WHERE 
                markEventToSend != 0"""
            }
        }

        this.clearStatement = object : SharedSQLiteStatement(database) {
            override fun createQuery(): String {
                return "DELETE from event"
            }
        }

        this.deleteOlderStatement = object : SharedSQLiteStatement(database) {
            override fun createQuery(): String {
                return """DELETE from event 
            WHERE 
                timestamp <= ? 
                AND markEventToSend != 1"""
            }
        }

    }


    /**
     * Stores one event, replacing a conflicting row; on failure the span is marked and the
     * exception propagates after l and the span's finish have run.
     */
    override fun insert(event: DbEvent) {
        val transaction = Sentry.getSpan()
        val span = transaction?.startChild("db", "ru.renlero.tracker.db.daos.EventDao")
        database.b()
        database.c()
        try {
            // p is reached only if the insert returned normally.
            this.insertAdapter.e(event)
            database.p()
            span?.setStatus(SpanStatus.OK)
        } catch (e: Exception) {
            span?.setStatus(SpanStatus.INTERNAL_ERROR)
            span?.setThrowable(e)
            throw e
        } finally {
            database.l()
            span?.finish()
        }
    }

    /**
     * Returns the number of rows whose markEventToSend is not 1, not a time; rows with a NULL mark
     * are not counted, because `!= 1` yields NULL for them. Example: marks 0, 1 and NULL give 1.
     */
    override fun getLastSync(): Long {
        val transaction = Sentry.getSpan()
        val span = transaction?.startChild("db", "ru.renlero.tracker.db.daos.EventDao")
        var _sql = "SELECT COUNT(*) FROM event \n" +
            "            WHERE \n" +
            "                markEventToSend != 1"
        val _statement = RoomSQLiteQuery.acquire(_sql, 0)
        database.b()
        val _cursor: Cursor = ViewTextHelpers.query(database, _statement)
        // The inner catch tags the span only for an Exception. The outer catch handles any
        // Throwable by closing the cursor, finishing the span and releasing the query before
        // rethrowing, so cleanup runs exactly once on either path.
        val _result: Long = try {
            try {
                if (_cursor.moveToFirst()) {
                    _cursor.getLong(0)
                } else {
                    // COUNT(*) always yields one row, so this branch only guards a cursor that has
                    // no rows.
                    0L
                }
            } catch (e: Exception) {
                span?.setStatus(SpanStatus.INTERNAL_ERROR)
                span?.setThrowable(e)
                throw e
            }
        } catch (e: Throwable) {
            _cursor.close()
            span?.finish()
            _statement.release()
            throw e
        }
        _cursor.close()
        span?.finish(SpanStatus.OK)
        _statement.release()
        return _result
    }

    /**
     * Deletes events timestamped at or before time, keeping rows marked 1 and rows with a NULL
     * mark. Example: with time at 1000 ms, a row at 1000 with mark 0 is deleted and a row at 1001
     * is kept.
     */
    override fun setLastSync(time: DateTime) {
        val transaction = Sentry.getSpan()
        val span = transaction?.startChild("db", "ru.renlero.tracker.db.daos.EventDao")
        database.b()
        // The shared statement is taken before c and handed back through c(_stmt) in finally,
        // after the span finishes, so it returns to deleteOlderStatement even when the delete
        // throws.
        val _stmt: f_2 = this.deleteOlderStatement.a()
        val _tmp: Long? = time.millis
        if (_tmp == null) {
            _stmt.L0(1)
        } else {
            _stmt.d0(1, _tmp)
        }

        database.c()
        try {
            _stmt.E()
            database.p()
            span?.setStatus(SpanStatus.OK)
        } catch (e: Exception) {
            span?.setStatus(SpanStatus.INTERNAL_ERROR)
            span?.setThrowable(e)
            throw e
        } finally {
            database.l()
            span?.finish()
            this.deleteOlderStatement.c(_stmt)
        }
    }

    /**
     * Returns up to limit events whose markEventToSend is not 1, newest timestamp first. Unlike
     * the count, `IS NOT 1` keeps rows with a NULL mark. Example: marks 0, 1 and NULL with a limit
     * of 5 return two rows.
     */
    override fun loadEvents(limit: Int): ArrayList<DbEvent> {
        val transaction = Sentry.getSpan()
        val span = transaction?.startChild("db", "ru.renlero.tracker.db.daos.EventDao")
        var _sql = "SELECT `event`.`uuid` AS `uuid`, `event`.`eventUuid` AS `eventUuid`, `event`.`version` AS `version`, `event`.`eventBody` AS `eventBody`, `event`.`type` AS `type`, `event`.`markEventToSend` AS `markEventToSend`, `event`.`timestamp` AS `timestamp` FROM event \n" +
            "            WHERE \n" +
            "                markEventToSend IS NOT 1\n" +
            "            ORDER BY timestamp DESC LIMIT ?"
        val _statement = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex = 1
        _statement.d0(_argIndex, limit.toLong())
        database.b()
        val _cursor: Cursor = ViewTextHelpers.query(database, _statement)
        val _result: ArrayList<DbEvent> = try {
            try {
                // Columns are resolved by name once, before the loop, so each row is read by
                // index.
                val _cursorIndexOfUuid = StringResources.columnIndex(_cursor, "uuid")
                val _cursorIndexOfEventUuid = StringResources.columnIndex(_cursor, "eventUuid")
                val _cursorIndexOfVersion = StringResources.columnIndex(_cursor, "version")
                val _cursorIndexOfEventBody = StringResources.columnIndex(_cursor, "eventBody")
                val _cursorIndexOfType = StringResources.columnIndex(_cursor, "type")
                val _cursorIndexOfMarkEventToSend = StringResources.columnIndex(_cursor, "markEventToSend")
                val _cursorIndexOfTimestamp = StringResources.columnIndex(_cursor, "timestamp")
                // Sized to the cursor's row count, so the list does not grow while it is being
                // filled.
                val _list = ArrayList<DbEvent>(_cursor.getCount())
                while (_cursor.moveToNext()) {
                    var _item: DbEvent
                    val _tmpUuid: String?
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
                    val _tmpEventUuid: String?
                    _tmpEventUuid = _cursor.getString(_cursorIndexOfEventUuid)
                    val _tmpVersion: String?
                    _tmpVersion = _cursor.getString(_cursorIndexOfVersion)
                    val _tmpEventBody: String?
                    _tmpEventBody = _cursor.getString(_cursorIndexOfEventBody)
                    val _tmpType: EventType?
                    val _tmp: Int?
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfType)
                    }

                    val tmp = _tmp
                    // An unknown stored code maps to null instead of throwing, so a row holding a
                    // code that no EventType has still loads, with a null type.
                    _tmpType = if (tmp == null) null else EventType.values().firstOrNull {it.type == tmp }
                    val _tmpMarkEventToSend: EventStatus?
                    val _tmp_1: Int?
                    if (_cursor.isNull(_cursorIndexOfMarkEventToSend)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfMarkEventToSend)
                    }

                    val tmp_1 = _tmp_1
                    _tmpMarkEventToSend = if (tmp_1 == null) null else EventStatus.values().firstOrNull {it.status == tmp_1 }
                    val _tmpTimestamp: DateTime?
                    val _tmp_2: Long?
                    if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _cursor.getLong(_cursorIndexOfTimestamp)
                    }

                    // Epoch millis are turned back into a DateTime; a NULL column stays null.
                    _tmpTimestamp = if (_tmp_2 != null) DateTime(_tmp_2) else null
                    _item = DbEvent(_tmpUuid, _tmpEventUuid, _tmpVersion, _tmpEventBody, _tmpType, _tmpMarkEventToSend, _tmpTimestamp)
                    _list.add(_item)
                }
                _list
            } catch (e: Exception) {
                span?.setStatus(SpanStatus.INTERNAL_ERROR)
                span?.setThrowable(e)
                throw e
            }
        } catch (e: Throwable) {
            _cursor.close()
            span?.finish()
            _statement.release()
            throw e
        }
        _cursor.close()
        span?.finish(SpanStatus.OK)
        _statement.release()
        return _result
    }

    /**
     * Runs the inherited pendingEvents between database.c and p, with l in finally; unlike the
     * write methods, no b call comes first.
     */
    override fun pendingEvents(limit: Int): ArrayList<DbEvent> {
        val transaction = Sentry.getSpan()
        val span = transaction?.startChild("db", "ru.renlero.tracker.db.daos.EventDao")
        database.c()
        try {
            val operations = super.pendingEvents(limit)
            database.p()
            span?.setStatus(SpanStatus.OK)
            return operations
        } catch (e: Exception) {
            span?.setStatus(SpanStatus.INTERNAL_ERROR)
            span?.setThrowable(e)
            throw e
        } finally {
            database.l()
            span?.finish()
        }
    }

    /**
     * Passes the list to deleteAdapter, whose query deletes by uuid, and returns the Int it
     * yields. total is assigned only on success, so the return is reached only when no exception
     * escaped.
     */
    override fun countPending(list: List<DbEvent>): Int {
        val transaction = Sentry.getSpan()
        val span = transaction?.startChild("db", "ru.renlero.tracker.db.daos.EventDao")
        database.b()
        database.c()
        val total: Int
        try {
            total = this.deleteAdapter.f(list)
            database.p()
            span?.setStatus(SpanStatus.OK)
        } catch (e: Exception) {
            span?.setStatus(SpanStatus.INTERNAL_ERROR)
            span?.setThrowable(e)
            throw e
        } finally {
            database.l()
            span?.finish()
        }

        return total
    }

    /**
     * Clears every set markEventToSend back to 0 through the shared statement, which is handed
     * back in finally.
     */
    override fun reset() {
        val transaction = Sentry.getSpan()
        val span = transaction?.startChild("db", "ru.renlero.tracker.db.daos.EventDao")
        database.b()
        val _stmt: f_2 = this.resetMarkStatement.a()
        database.c()
        try {
            _stmt.E()
            database.p()
            span?.setStatus(SpanStatus.OK)
        } catch (e: Exception) {
            span?.setStatus(SpanStatus.INTERNAL_ERROR)
            span?.setThrowable(e)
            throw e
        } finally {
            database.l()
            span?.finish()
            this.resetMarkStatement.c(_stmt)
        }
    }

    /**
     * Empties the event table through the shared clearStatement, which is handed back in finally.
     */
    override fun clear() {
        val transaction = Sentry.getSpan()
        val span = transaction?.startChild("db", "ru.renlero.tracker.db.daos.EventDao")
        database.b()
        val _stmt: f_2 = this.clearStatement.a()
        database.c()
        try {
            _stmt.E()
            database.p()
            span?.setStatus(SpanStatus.OK)
        } catch (e: Exception) {
            span?.setStatus(SpanStatus.INTERNAL_ERROR)
            span?.setThrowable(e)
            throw e
        } finally {
            database.l()
            span?.finish()
            this.clearStatement.c(_stmt)
        }
    }

    /**
     * Inserts the whole list through insertAdapter inside one c/p/l bracket, so p runs only if
     * every row was written.
     */
    override fun saveAll(list: ArrayList<DbEvent>) {
        val transaction = Sentry.getSpan()
        val span = transaction?.startChild("db", "ru.renlero.tracker.db.daos.EventDao")
        database.b()
        database.c()
        try {
            this.insertAdapter.f(list)
            database.p()
            span?.setStatus(SpanStatus.OK)
        } catch (e: Exception) {
            span?.setStatus(SpanStatus.INTERNAL_ERROR)
            span?.setThrowable(e)
            throw e
        } finally {
            database.l()
            span?.finish()
        }
    }

    /**
     * Emits the uuid of the newest event by timestamp and queries again whenever the `event` table
     * changes.
     */
    override fun observeIds(): k_2<String> {
        val _sql = "SELECT uuid FROM event ORDER BY timestamp DESC LIMIT 1"
        val _statement = RoomSQLiteQuery.acquire(_sql, 0)
        val tableNames = arrayOf("event")
        val callable = object : Callable<String?> {
            override fun call(): String? {
                val transaction = Sentry.getSpan()
                // Stays null when the table is empty, so that case yields null instead of a uuid.
                var _result: String? = null
                val span = transaction?.startChild("db", "ru.renlero.tracker.db.daos.EventDao")
                val _cursor: Cursor = ViewTextHelpers.query(database, _statement)
                try {
                    try {
                        if (_cursor.moveToFirst()) {
                            _result = _cursor.getString(0)
                        }
                    } catch (e: Exception) {
                        span?.setStatus(SpanStatus.INTERNAL_ERROR)
                        span?.setThrowable(e)
                        throw e
                    }
                } catch (e: Throwable) {
                    _cursor.close()
                    span?.finish()
                    throw e
                }
                _cursor.close()
                span?.finish(SpanStatus.OK)
                return _result
            }

            // Each re-run of call() reuses _statement, so release() is deferred until the callable is
            // collected rather than run after each query.
            protected fun finalize() {
                _statement.release()
            }
        }
        // re-runs the query on the database's query executor whenever the table is invalidated
        val executor: Executor = database.b
        val scheduler = ExecutorScheduler(executor)
        val maybe = io.reactivex.internal.operators.maybe.a_2(callable)
        // subscribeOn, unsubscribeOn and observeOn all use the same scheduler, so subscribing,
        // disposing and each query run on the executor taken from database.b.
        return k_2.create(v_2(database, tableNames)).subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(scheduler)
                .flatMapMaybe(w_2(maybe))
    }

}
