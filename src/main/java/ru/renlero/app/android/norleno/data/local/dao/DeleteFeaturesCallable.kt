/*
 * Deletes the feature_entity rows whose id is in a given collection, as one Room write traced by a
 * Sentry child span. The SQL gets one placeholder per id and each id is bound in iteration order.
 * The statement then runs inside a transaction. The span is marked OK, or INTERNAL_ERROR with the
 * exception, and is finished on both paths.
 */
package ru.renlero.app.android.norleno.data.local.dao

import androidx.room.RoomDatabase
import io.sentry.Sentry
import io.sentry.SpanStatus
import java.util.concurrent.Callable
import sqlite.SqliteStatement

class DeleteFeaturesCallable(
  private val dao: FeatureDaoImpl,
  private val ids: Collection<String>
) : Callable<Unit> {
  override fun call() {
    val span = Sentry.getSpan()?.startChild("db", "ru.renlero.app.android.norleno.data.local.dao.FeatureDao")
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM feature_entity WHERE id in (")
    val _inputSize: Int = ids.size
    // One comma-separated placeholder per id.
    for (i in 0 until _inputSize) {
      _stringBuilder.append("?")
      // No comma after the last placeholder, so three ids give "?,?,?".
      if (i < _inputSize - 1) {
        _stringBuilder.append(",")
      }
    }
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _db: RoomDatabase = dao.__db
    // Room throws here if called on the main thread or inside a suspending transaction.
    _db.assertNotMainThread()
    _db.assertNotSuspendingTransaction()
    val _stmt: SqliteStatement = _db.openHelper.writableDatabase.compileStatement(_sql)
    // SQLite bind indexes start at 1, so ids a, b, c bind to 1, 2, 3.
    var _argIndex: Int = 1
    for (_item : String? in ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    _db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      _db.setTransactionSuccessful()
      if (span != null) {
        span.setStatus(SpanStatus.OK)
      }
    } catch (e: Exception) {
      if (span != null) {
        span.setStatus(SpanStatus.INTERNAL_ERROR)
        span.setThrowable(e)
        throw e
      } else throw e
    } finally {
      // Without a prior setTransactionSuccessful, ending the transaction rolls the delete back.
      _db.endTransaction()
      if (span != null) {
        span.finish()
      }
    }
  }
}
