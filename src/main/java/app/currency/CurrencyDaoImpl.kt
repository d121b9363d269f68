/*
 * Reads and writes Currency rows in an SQLite table through Room. insertAll writes the whole array
 * inside one transaction on a coroutine. getAll maps every row to a Currency. clear deletes all
 * rows synchronously. clear and getAll open a Sentry child span only when a current span exists,
 * and every null check on the span variables handles the case where none does. The statement used
 * by clear is shared, so each acquire must be paired with a release.
 */
package app.currency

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
import util.StringResources

@Suppress(names = ["UNCHECKED_CAST", "RedundantVisibilityModifier", "LocalVariableName",
    "REDUNDANT_PROJECTION", "RemoveEmptyClassBody"])
class CurrencyDaoImpl(
  __db: RoomDatabase,
) : CurrencyDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfCurrency: EntityInsertionAdapter<Currency>

  private val __deleteAdapterOfCurrency: EntityDeletionOrUpdateAdapter<Currency>

  private val __updateAdapterOfCurrency: EntityDeletionOrUpdateAdapter<Currency>

  private val __preparedStmtOfClear: SharedSQLiteStatement

  init {
    this.__db = __db
    // INSERT OR REPLACE means a currency whose code already exists overwrites that row instead of
    // failing. Placeholders 1 to 4 follow the column order in the query.
    this.__insertAdapterOfCurrency = object: EntityInsertionAdapter<Currency>(__db) {
      override fun createQuery(): String = "INSERT OR REPLACE INTO `Currency` (`code`,`symbol`,`integerPartLimitWhenEditing`,`decimalPlaces`) VALUES (?,?,?,?)"

      override fun bind(statement: SqliteStatement, entity: Currency) {
        // A null code is bound as SQL NULL, because bindString would need a non-null value.
        if (entity.code == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.code)
        }
        if (entity.symbol == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.symbol)
        }
        // integerPartLimit goes into the integerPartLimitWhenEditing column. The Int is widened
        // because the statement binds integers as Long.
        statement.bindLong(3, entity.integerPartLimit.toLong())
        statement.bindLong(4, entity.decimalPlaces.toLong())
      }
    }
    this.__deleteAdapterOfCurrency = object: EntityDeletionOrUpdateAdapter<Currency>(__db) {
      override fun createQuery(): String = "DELETE FROM `Currency` WHERE `code` = ?"

      override fun bind(statement: SqliteStatement, entity: Currency) {
        if (entity.code == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.code)
        }
      }
    }
    this.__updateAdapterOfCurrency = object: EntityDeletionOrUpdateAdapter<Currency>(__db) {
      override fun createQuery(): String = "UPDATE OR ABORT `Currency` SET `code` = ?,`symbol` = ?,`integerPartLimitWhenEditing` = ?,`decimalPlaces` = ? WHERE `code` = ?"

      override fun bind(statement: SqliteStatement, entity: Currency) {
        if (entity.code == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.code)
        }
        if (entity.symbol == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.symbol)
        }
        statement.bindLong(3, entity.integerPartLimit.toLong())
        statement.bindLong(4, entity.decimalPlaces.toLong())
        // Placeholder 5 is the WHERE key and uses the same code as the SET, so this update can
        // change the other columns but never a row's code.
        if (entity.code == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.code)
        }
      }
    }
    // One compiled DELETE is reused across clear calls through acquire and release.
    this.__preparedStmtOfClear = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String {
        val _query: String = "DELETE FROM Currency"
        return _query
      }
    }
  }

  /**
   * If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back, so either
   * all rows are written or none are. An empty array commits with no changes.
   */
  override suspend fun insertAll(currencies: Array<Currency>): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    override fun call() {
      __db.beginTransaction()
      try {
        __insertAdapterOfCurrency.insert(currencies)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  override fun clear() {
    val _transactionSpan: ISpan? = Sentry.getSpan()
    val _spanForClear: ISpan? = if (_transactionSpan != null)
        _transactionSpan.startChild("db",
        "ru.renlero.seller_app.currency.data.dao.CurrencyDao") else null
    // clear is blocking, so it checks that it is not running inside a suspending transaction.
    __db.assertNotSuspendingTransaction()
    val _stmt: SqliteStatement = __preparedStmtOfClear.acquire()
    __db.beginTransaction()
    try {
      // Deletes every row. The affected-row count is ignored.
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
      if (_spanForClear != null) {
        _spanForClear.setStatus(SpanStatus.OK)
      }
    } catch (e: Exception) {
      if (_spanForClear != null) {
        _spanForClear.setStatus(SpanStatus.INTERNAL_ERROR)
        _spanForClear.setThrowable(e)
      }

      throw e
    } finally {
      __db.endTransaction()
      if (_spanForClear != null) {
        _spanForClear.finish()
      }
      // Returned only after the transaction ends, so the next clear can acquire the statement
      // again.
      __preparedStmtOfClear.release(_stmt)
    }
  }

  public override fun release() {
    // No op.
  }

  override suspend fun getAll(): List<Currency> {
    val _sql: String = "SELECT * FROM Currency"
    // The query has no placeholders, so zero bind arguments are declared.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Passing a CancellationSignal lets CoroutinesRoom cancel the running query when the calling
    // coroutine is cancelled.
    val _cancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<List<Currency>> {
      override fun call(): List<Currency> {
            val _transactionSpan: ISpan? = Sentry.getSpan()
            val _spanForGetAll: ISpan? = if (_transactionSpan != null)
                _transactionSpan.startChild("db",
                "ru.renlero.seller_app.currency.data.dao.CurrencyDao") else null
        val _cursor: Cursor = ViewTextHelpers.query(__db, _statement)
        val _list: List<Currency> = try {
          try {
            // Column indexes are looked up by name once, before the loop, and reused for every
            // row.
            val _columnIndexOfCode: Int = StringResources.getColumnIndexOrThrow(_cursor, "code")
            val _columnIndexOfSymbol: Int = StringResources.getColumnIndexOrThrow(_cursor, "symbol")
            val _columnIndexOfIntegerPartLimit: Int = StringResources.getColumnIndexOrThrow(_cursor,
                "integerPartLimitWhenEditing")
            val _columnIndexOfDecimalPlaces: Int = StringResources.getColumnIndexOrThrow(_cursor, "decimalPlaces")
            // The list is presized to the row count. An empty table returns an empty list.
            val _result: MutableList<Currency> = ArrayList<Currency>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _item: Currency
              val _tmpCode: String?
              if (_cursor.isNull(_columnIndexOfCode)) {
                _tmpCode = null
              } else {
                _tmpCode = _cursor.getString(_columnIndexOfCode)
              }
              val _tmpSymbol: String?
              if (_cursor.isNull(_columnIndexOfSymbol)) {
                _tmpSymbol = null
              } else {
                _tmpSymbol = _cursor.getString(_columnIndexOfSymbol)
              }
              val _tmpIntegerPartLimit: Int
              _tmpIntegerPartLimit = _cursor.getInt(_columnIndexOfIntegerPartLimit)
              val _tmpDecimalPlaces: Int
              _tmpDecimalPlaces = _cursor.getInt(_columnIndexOfDecimalPlaces)
              _item = Currency(_tmpCode, _tmpSymbol, _tmpIntegerPartLimit, _tmpDecimalPlaces)
              _result.add(_item)
            }
            _result
          } catch (e: Exception) {
            if (_spanForGetAll != null) {
              _spanForGetAll.setStatus(SpanStatus.INTERNAL_ERROR)
              _spanForGetAll.setThrowable(e)
            }

            throw e
          }
        } catch (e: Throwable) {
          _cursor.close()
          if (_spanForGetAll != null) {
            _spanForGetAll.finish()
          }
          _statement.release()
          throw e
        }
        // On success the same cleanup runs here, outside the try, and the span is finished with OK
        // status.
        _cursor.close()
        if (_spanForGetAll != null) {
          _spanForGetAll.finish(SpanStatus.OK)
        }
        _statement.release()
        return _list
      }
    })
  }
}
