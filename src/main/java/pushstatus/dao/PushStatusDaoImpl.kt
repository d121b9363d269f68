/*
 * Implements PushStatusDao over a RoomDatabase, storing each PushStatusEvent as a PushStatus row
 * of four text columns, with the status enum kept as its name. The constructor builds one insert,
 * one update and one delete adapter, plus a shared DELETE-all statement. Each suspend method hands
 * a Callable to CoroutinesRoom.execute. Every Callable opens a Sentry child span named "db" only
 * when a parent span is current, marks it OK or INTERNAL_ERROR, and finishes it. Writes run inside
 * a transaction that commits only after setTransactionSuccessful, while reads walk a cursor and
 * always close it and release the pooled query.
 */
package pushstatus.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import io.sentry.SpanStatus
import io.sentry.ViewTextHelpers
import io.sentry.ISpan
import io.sentry.Sentry
import java.util.concurrent.Callable
import sqlite.SqliteStatement
import ru.renlero.seller_app.notifications.data.model.status.PushStatusEnum
import ru.renlero.seller_app.notifications.data.model.status.PushStatusEvent
import util.StringResources

@Suppress("UNCHECKED_CAST")
public class PushStatusDaoImpl(
  __db: RoomDatabase,
) : PushStatusDao {
  /**
   * Database that all adapters and statements are bound to; it also opens the transactions and
   * cursors used by every method.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfPushStatusEvent: EntityInsertionAdapter<PushStatusEvent>

  private val __deleteAdapterOfPushStatusEvent: EntityDeletionOrUpdateAdapter<PushStatusEvent>

  private val __updateAdapterOfPushStatusEvent: EntityDeletionOrUpdateAdapter<PushStatusEvent>

  /**
   * Compiled DELETE-all statement reused across calls; each use must pair acquire with release.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__db = __db
    // Binds the four columns in the order of the INSERT text, with parameters counted from 1; a
    // null field becomes SQL NULL, and OR REPLACE overwrites a row whose key already exists
    // instead of failing.
    this.__insertAdapterOfPushStatusEvent = object : EntityInsertionAdapter<PushStatusEvent>(__db) {
      @Suppress("NAME_SHADOWING")
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `PushStatus` (`messageId`,`status`,`eventTs`,`sendTs`) VALUES (?,?,?,?)"

      public override fun bind(statement: SqliteStatement, entity: PushStatusEvent) {
        val _tmpMessageId: String? = entity.messageId
        if (_tmpMessageId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpMessageId)
        }
        // The enum is stored by its name, so PushStatusEnum.OPEN binds the text "OPEN"; a null
        // status binds NULL.
        val _tmpStatus: String? = __PushStatusEnum_statusToString(entity.status)
        if (_tmpStatus == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpStatus)
        }
        val _tmpEventTs: String? = entity.eventTs
        if (_tmpEventTs == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpEventTs)
        }
        val _tmpSendTs: String? = entity.sendTs
        if (_tmpSendTs == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpSendTs)
        }
      }
    }
    // Matches the row by the messageId and status pair, so only those two fields of the entity are
    // bound, and eventTs and sendTs play no part in the match.
    this.__deleteAdapterOfPushStatusEvent = object : EntityDeletionOrUpdateAdapter<PushStatusEvent>(__db) {
      @Suppress("NAME_SHADOWING")
      public override fun createQuery(): String =
          "DELETE FROM `PushStatus` WHERE `messageId` = ? AND `status` = ?"

      public override fun bind(statement: SqliteStatement, entity: PushStatusEvent) {
        val _tmpMessageId: String? = entity.messageId
        if (_tmpMessageId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpMessageId)
        }
        val _tmpStatus: String? = __PushStatusEnum_statusToString(entity.status)
        if (_tmpStatus == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpStatus)
        }
      }
    }
    // Parameters 1 to 4 carry the new values, and 5 and 6 locate the row by messageId and status.
    // Both sets come from the same entity, so the key stays as it is and only eventTs and sendTs
    // change. OR ABORT stops the statement on a constraint error.
    this.__updateAdapterOfPushStatusEvent = object : EntityDeletionOrUpdateAdapter<PushStatusEvent>(__db) {
      @Suppress("NAME_SHADOWING")
      public override fun createQuery(): String =
          "UPDATE OR ABORT `PushStatus` SET `messageId` = ?,`status` = ?,`eventTs` = ?,`sendTs` = ? WHERE `messageId` = ? AND `status` = ?"

      public override fun bind(statement: SqliteStatement, entity: PushStatusEvent) {
        val _tmpMessageId: String? = entity.messageId
        if (_tmpMessageId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpMessageId)
        }
        val _tmpStatus: String? = __PushStatusEnum_statusToString(entity.status)
        if (_tmpStatus == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpStatus)
        }
        val _tmpEventTs: String? = entity.eventTs
        if (_tmpEventTs == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpEventTs)
        }
        val _tmpSendTs: String? = entity.sendTs
        if (_tmpSendTs == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpSendTs)
        }
        val _tmpMessageId_1: String? = entity.messageId
        if (_tmpMessageId_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpMessageId_1)
        }
        val _tmpStatus_1: String? = __PushStatusEnum_statusToString(entity.status)
        if (_tmpStatus_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpStatus_1)
        }
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM PushStatus"
        return _query
      }
    }
  }

  /**
   * All events go in under one transaction, so a failure on any of them rolls back the whole
   * batch; the true argument tells CoroutinesRoom.execute that the block is transactional.
   */
  public override suspend fun insertAll(vararg pushStatusEvent: PushStatusEvent): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _parentSpan: ISpan? = Sentry.getSpan()
      var _childSpan: ISpan? = null
      // With no active parent span the child stays null, and every span call below is skipped
      // through the safe calls.
      if (_parentSpan != null) {
        _childSpan = _parentSpan.startChild("db", "ru.renlero.seller_app.notifications.data.dao.PushStatusDao")
      }
      __db.beginTransaction()
      try {
        __insertAdapterOfPushStatusEvent.insert(pushStatusEvent)
        // Marking success before endTransaction makes the finally block commit; if insert throws,
        // this line is skipped and endTransaction rolls back.
        __db.setTransactionSuccessful()
        _childSpan?.setStatus(SpanStatus.OK)
      } catch (_ex: Exception) {
        _childSpan?.setStatus(SpanStatus.INTERNAL_ERROR)
        _childSpan?.setThrowable(_ex)
        throw _ex
      } finally {
        __db.endTransaction()
        // The span is finished after the transaction ends, so its timing covers the commit or
        // rollback.
        _childSpan?.finish()
      }
    }
  })

  public override suspend fun getAll(): List<PushStatusEvent> {
    val _sql: String = "SELECT * FROM PushStatus"
    // The query takes no bind arguments, hence 0; the pooled RoomSQLiteQuery must be released on
    // every exit, which both the failure and success paths do.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<PushStatusEvent>> {
      public override fun call(): List<PushStatusEvent> {
        val _parentSpan: ISpan? = Sentry.getSpan()
        var _childSpan: ISpan? = null
        if (_parentSpan != null) {
          _childSpan = _parentSpan.startChild("db", "ru.renlero.seller_app.notifications.data.dao.PushStatusDao")
        }
        val _cursor: Cursor = ViewTextHelpers.query(__db, _statement)
        val _result: MutableList<PushStatusEvent>
        try {
          // The inner catch only tags the span with the Exception. The outer catch handles any
          // Throwable, closing the cursor, finishing the span and releasing the query before
          // rethrowing.
          try {
            // Column positions are looked up once by name, so the loop below does not depend on
            // the column order of SELECT *.
            val _columnIndexOfMessageId: Int = StringResources.getColumnIndexOrThrow(_cursor, "messageId")
            val _columnIndexOfStatus: Int = StringResources.getColumnIndexOrThrow(_cursor, "status")
            val _columnIndexOfEventTs: Int = StringResources.getColumnIndexOrThrow(_cursor, "eventTs")
            val _columnIndexOfSendTs: Int = StringResources.getColumnIndexOrThrow(_cursor, "sendTs")
            // Presized to the cursor's row count; an empty table gives an empty list.
            _result = ArrayList<PushStatusEvent>(_cursor.count)
            while (_cursor.moveToNext()) {
              val _item: PushStatusEvent
              val _tmpMessageId: String?
              if (_cursor.isNull(_columnIndexOfMessageId)) {
                _tmpMessageId = null
              } else {
                _tmpMessageId = _cursor.getString(_columnIndexOfMessageId)
              }
              val _tmpStatus: PushStatusEnum?
              _tmpStatus = __PushStatusEnum_stringToStatus(_cursor.getString(_columnIndexOfStatus))
              val _tmpEventTs: String?
              if (_cursor.isNull(_columnIndexOfEventTs)) {
                _tmpEventTs = null
              } else {
                _tmpEventTs = _cursor.getString(_columnIndexOfEventTs)
              }
              val _tmpSendTs: String?
              if (_cursor.isNull(_columnIndexOfSendTs)) {
                _tmpSendTs = null
              } else {
                _tmpSendTs = _cursor.getString(_columnIndexOfSendTs)
              }
              // Every field is asserted non-null, so a NULL in any column throws here. The span is
              // then tagged INTERNAL_ERROR and the whole read fails rather than skipping the row.
              _item = PushStatusEvent(_tmpMessageId!!,_tmpStatus!!,_tmpEventTs!!,_tmpSendTs!!)
              _result.add(_item)
            }
          } catch (_ex: Exception) {
            _childSpan?.setStatus(SpanStatus.INTERNAL_ERROR)
            _childSpan?.setThrowable(_ex)
            throw _ex
          }
        } catch (_ex: Throwable) {
          _cursor.close()
          _childSpan?.finish()
          _statement.release()
          throw _ex
        }
        // On success the span is finished with OK after the cursor is closed
        _cursor.close()
        _childSpan?.finish(SpanStatus.OK)
        _statement.release()
        return _result
      }
    })
  }

  /**
   * Deletes every row through the shared statement inside one transaction; the statement is
   * released in finally after the span finishes, so it is returned even when the delete throws.
   */
  public override suspend fun deleteAll(): Unit {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _parentSpan: ISpan? = Sentry.getSpan()
        var _childSpan: ISpan? = null
        if (_parentSpan != null) {
          _childSpan = _parentSpan.startChild("db", "ru.renlero.seller_app.notifications.data.dao.PushStatusDao")
        }
        val _stmt: SqliteStatement = __preparedStmtOfDeleteAll.acquire()
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          _childSpan?.setStatus(SpanStatus.OK)
        } catch (_ex: Exception) {
          _childSpan?.setStatus(SpanStatus.INTERNAL_ERROR)
          _childSpan?.setThrowable(_ex)
          throw _ex
        } finally {
          __db.endTransaction()
          _childSpan?.finish()
          __preparedStmtOfDeleteAll.release(_stmt)
        }
      }
    })
  }

  /**
   * Returns the single COUNT(*) value. Null comes back only if the cursor has no row or that value
   * is NULL, so an empty table yields 0, not null.
   */
  public override suspend fun count(): Int? {
    val _sql: String = "SELECT COUNT(*) FROM PushStatus"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int?> {
      public override fun call(): Int? {
        val _parentSpan: ISpan? = Sentry.getSpan()
        var _childSpan: ISpan? = null
        if (_parentSpan != null) {
          _childSpan = _parentSpan.startChild("db", "ru.renlero.seller_app.notifications.data.dao.PushStatusDao")
        }
        val _cursor: Cursor = ViewTextHelpers.query(__db, _statement)
        val _result: Int?
        try {
          try {
            if (_cursor.moveToFirst()) {
              val _tmp: Int?
              if (_cursor.isNull(0)) {
                _tmp = null
              } else {
                _tmp = _cursor.getInt(0)
              }
              _result = _tmp
            } else {
              _result = null
            }
          } catch (_ex: Exception) {
            _childSpan?.setStatus(SpanStatus.INTERNAL_ERROR)
            _childSpan?.setThrowable(_ex)
            throw _ex
          }
        } catch (_ex: Throwable) {
          _cursor.close()
          _childSpan?.finish()
          _statement.release()
          throw _ex
        }
        _cursor.close()
        _childSpan?.finish(SpanStatus.OK)
        _statement.release()
        return _result
      }
    })
  }

  /**
   * Applies the update adapter inside a transaction; the affected-row count from handle is
   * ignored, so updating an event with no stored row completes without error.
   */
  public override suspend fun update(pushStatusEvent: PushStatusEvent): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _parentSpan: ISpan? = Sentry.getSpan()
      var _childSpan: ISpan? = null
      if (_parentSpan != null) {
        _childSpan = _parentSpan.startChild("db", "ru.renlero.seller_app.notifications.data.dao.PushStatusDao")
      }
      __db.beginTransaction()
      try {
        __updateAdapterOfPushStatusEvent.handle(pushStatusEvent)
        __db.setTransactionSuccessful()
        _childSpan?.setStatus(SpanStatus.OK)
      } catch (_ex: Exception) {
        _childSpan?.setStatus(SpanStatus.INTERNAL_ERROR)
        _childSpan?.setThrowable(_ex)
        throw _ex
      } finally {
        __db.endTransaction()
        _childSpan?.finish()
      }
    }
  })

  /**
   * Deletes the row matching the event's messageId and status; as with update, a missing row is
   * not reported.
   */
  public override suspend fun delete(pushStatusEvent: PushStatusEvent): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _parentSpan: ISpan? = Sentry.getSpan()
      var _childSpan: ISpan? = null
      if (_parentSpan != null) {
        _childSpan = _parentSpan.startChild("db", "ru.renlero.seller_app.notifications.data.dao.PushStatusDao")
      }
      __db.beginTransaction()
      try {
        __deleteAdapterOfPushStatusEvent.handle(pushStatusEvent)
        __db.setTransactionSuccessful()
        _childSpan?.setStatus(SpanStatus.OK)
      } catch (_ex: Exception) {
        _childSpan?.setStatus(SpanStatus.INTERNAL_ERROR)
        _childSpan?.setThrowable(_ex)
        throw _ex
      } finally {
        __db.endTransaction()
        _childSpan?.finish()
      }
    }
  })

  /**
   * Maps the enum to its stored text. The else arm is reached only by a PushStatusEnum constant
   * other than DELIVERY and OPEN, so any such constant without its own branch here makes every
   * write of it throw.
   */
  private fun __PushStatusEnum_statusToString(_value: PushStatusEnum?): String? = when (_value) {
    null -> null
    PushStatusEnum.DELIVERY -> "DELIVERY"
    PushStatusEnum.OPEN -> "OPEN"
    else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " +
            _value)
  }

  /**
   * Exact, case-sensitive inverse of the function above: "OPEN" gives OPEN, while any other text,
   * lowercase included, throws. Only getAll calls it.
   */
  private fun __PushStatusEnum_stringToStatus(_value: String?): PushStatusEnum? = when (_value) {
    null -> null
    "DELIVERY" -> PushStatusEnum.DELIVERY
    "OPEN" -> PushStatusEnum.OPEN
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }
}
