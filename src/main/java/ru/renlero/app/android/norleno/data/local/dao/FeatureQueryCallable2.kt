/*
 * Runs a prepared Room query and maps every cursor row to a FeatureEntity, traced by a Sentry
 * child span. Column positions are looked up by name once, then each row is read in turn. The
 * value_type text goes through AppHelpers.valueTypeOf and the update_strategy integer through
 * m_2.n to give the typed fields. The cursor is closed and the span finished on both the success
 * and failure paths.
 */
package ru.renlero.app.android.norleno.data.local.dao

import abtest.FeatureEntity
import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import com.google.android.gms.internal.mlkit_common.AppHelpers
import dbutil.StringResources
import io.sentry.Sentry
import io.sentry.SpanStatus
import io.sentry.ViewTextHelpers
import java.util.concurrent.Callable
import okhttp3.m_2
import ru.renlero.app.android.norleno.data.model.UpdateStrategy
import ru.renlero.app.android.norleno.data.model.ValueType

class FeatureQueryCallable(
  private val dao: FeatureDaoImpl,
  private val query: RoomSQLiteQuery
) : Callable<List<FeatureEntity>> {
  /**
   * The query is released only here and never in call, so running call leaves the query usable.
   */
  fun finalize() {
    query.release()
  }

  override fun call(): List<FeatureEntity> {
    val span = Sentry.getSpan()?.startChild("db", "ru.renlero.app.android.norleno.data.local.dao.FeatureDao")
    val _cursor: Cursor = ViewTextHelpers.query(dao.__db, query)
    val _result: MutableList<FeatureEntity>
    try {
      try {
        // A missing column throws before any row is read, and the inner catch then marks the span
        // as failed.
        val _cursorIndexOfId = StringResources.getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfServiceName = StringResources.getColumnIndexOrThrow(_cursor, "service_name")
        val _cursorIndexOfDisplayedName = StringResources.getColumnIndexOrThrow(_cursor, "displayed_name")
        val _cursorIndexOfName = StringResources.getColumnIndexOrThrow(_cursor, "name")
        val _cursorIndexOfValueType = StringResources.getColumnIndexOrThrow(_cursor, "value_type")
        val _cursorIndexOfValue = StringResources.getColumnIndexOrThrow(_cursor, "value")
        val _cursorIndexOfLocalValue = StringResources.getColumnIndexOrThrow(_cursor, "localValue")
        val _cursorIndexOfUpdateStrategy = StringResources.getColumnIndexOrThrow(_cursor, "update_strategy")
        // Sized to the row count so the list does not grow while rows are added.
        _result = ArrayList<FeatureEntity>(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: FeatureEntity
          val _tmpId: String
          _tmpId = _cursor.getString(_cursorIndexOfId)
          val _tmpServiceName: String
          _tmpServiceName = _cursor.getString(_cursorIndexOfServiceName)
          val _tmpDisplayedName: String
          _tmpDisplayedName = _cursor.getString(_cursorIndexOfDisplayedName)
          val _tmpName: String
          _tmpName = _cursor.getString(_cursorIndexOfName)
          val _tmpValueType: ValueType
          _tmpValueType = AppHelpers.valueTypeOf(_cursor.getString(_cursorIndexOfValueType))
          // value and localValue may be SQL NULL and stay null. The other text columns go into
          // non-null vals.
          val _tmpValue: String?
          _tmpValue = _cursor.getString(_cursorIndexOfValue)
          val _tmpLocalValue: String?
          _tmpLocalValue = _cursor.getString(_cursorIndexOfLocalValue)
          val _tmpUpdateStrategy: UpdateStrategy
          _tmpUpdateStrategy = m_2.n(_cursor.getInt(_cursorIndexOfUpdateStrategy))
          _item = FeatureEntity(_tmpId, _tmpServiceName, _tmpDisplayedName, _tmpName,
              _tmpValueType, _tmpValue, _tmpLocalValue, _tmpUpdateStrategy)
          _result.add(_item)
        }
      } catch (e: Exception) {
        if (span != null) {
          span.setStatus(SpanStatus.INTERNAL_ERROR)
          span.setThrowable(e)
          throw e
        } else throw e
      }
    } catch (e: Throwable) {
      // Reached for any Throwable, including errors the inner catch does not tag. It releases the
      // cursor and ends the span without setting a status, then rethrows.
      _cursor.close()
      if (span != null) {
        span.finish()
      }
      throw e
    }
    // Success path: the cursor is closed before the span is finished with OK.
    _cursor.close()
    if (span != null) {
      span.finish(SpanStatus.OK)
    }
    return _result
  }
}
