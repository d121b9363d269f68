/*
 * Runs a prepared Room query and turns each cursor row into a FeatureEntity, returning them in
 * cursor order as a list. The value-type column is read as text and the update-strategy column as
 * an integer, and a helper converts each before the entity is built. When a Sentry span is active,
 * the query runs inside a child span that is marked OK on success or given the error on failure.
 * The cursor is closed and the statement released on both the success and failure paths.
 */
package ru.renlero.app.android.norleno.data.local.dao

import abtest.FeatureEntity
import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import com.google.android.gms.internal.mlkit_common.AppHelpers
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus
import io.sentry.ViewTextHelpers
import okhttp3.m_2
import ru.renlero.app.android.norleno.data.model.UpdateStrategy
import ru.renlero.app.android.norleno.data.model.ValueType
import util.StringResources
import java.util.concurrent.Callable

class FeatureQueryCallable(
    val dao: FeatureDaoImpl,
    val statement: RoomSQLiteQuery
) : Callable<Any> {
    override fun call(): Any {
        val _stackTrace: ISpan? = Sentry.getSpan()
        // Child span tracing this DAO query, if a transaction is active
        val _parentSpan: ISpan? = _stackTrace?.startChild("db", "ru.renlero.app.android.norleno.data.local.dao.FeatureDao")
        val _cursor: Cursor = ViewTextHelpers.query(dao.database, statement)
        val _result: ArrayList<FeatureEntity>
        try {
            try {
                // Column positions are looked up once by name before the loop, so each row is read
                // by index. These names must match the query's result columns.
                val _cursorIndexOfId: Int = StringResources.columnIndexOf(_cursor, "id")
                val _cursorIndexOfServiceName: Int = StringResources.columnIndexOf(_cursor, "service_name")
                val _cursorIndexOfDisplayedName: Int = StringResources.columnIndexOf(_cursor, "displayed_name")
                val _cursorIndexOfName: Int = StringResources.columnIndexOf(_cursor, "name")
                val _cursorIndexOfValueType: Int = StringResources.columnIndexOf(_cursor, "value_type")
                val _cursorIndexOfValue: Int = StringResources.columnIndexOf(_cursor, "value")
                val _cursorIndexOfLocalValue: Int = StringResources.columnIndexOf(_cursor, "localValue")
                val _cursorIndexOfUpdateStrategy: Int = StringResources.columnIndexOf(_cursor, "update_strategy")
                // The list is presized to the row count, and an empty result yields an empty list.
                _result = ArrayList<FeatureEntity>(_cursor.count)
                while (_cursor.moveToNext()) {
                    val _item: FeatureEntity
                    val _tmpId: String
                    // id, service_name, displayed_name, name and value_type go into non-null
                    // String locals, so a NULL in any of them throws at assignment and takes the
                    // failure path below.
                    _tmpId = _cursor.getString(_cursorIndexOfId)
                    val _tmpServiceName: String
                    _tmpServiceName = _cursor.getString(_cursorIndexOfServiceName)
                    val _tmpDisplayedName: String
                    _tmpDisplayedName = _cursor.getString(_cursorIndexOfDisplayedName)
                    val _tmpName: String
                    _tmpName = _cursor.getString(_cursorIndexOfName)
                    val _tmpValueType: ValueType
                    val _tmp: String
                    _tmp = _cursor.getString(_cursorIndexOfValueType)
                    _tmpValueType = AppHelpers.valueTypeOf(_tmp)
                    // value and localValue may be NULL and pass through as null.
                    val _tmpValue: String?
                    _tmpValue = _cursor.getString(_cursorIndexOfValue)
                    val _tmpLocalValue: String?
                    _tmpLocalValue = _cursor.getString(_cursorIndexOfLocalValue)
                    val _tmpUpdateStrategy: UpdateStrategy
                    val _tmp_1: Int
                    // update_strategy is stored as an integer and mapped to UpdateStrategy by the
                    // helper on the next line.
                    _tmp_1 = _cursor.getInt(_cursorIndexOfUpdateStrategy)
                    _tmpUpdateStrategy = m_2.n(_tmp_1)
                    _item = FeatureEntity(
                        _tmpId, _tmpServiceName, _tmpDisplayedName, _tmpName, _tmpValueType, _tmpValue, _tmpLocalValue, _tmpUpdateStrategy
                    )
                    _result.add(_item)
                }
            } catch (e: Exception) {
                // Only an Exception marks the span as failed. Other Throwables reach the outer
                // catch with the span status unchanged.
                _parentSpan?.setStatus(SpanStatus.INTERNAL_ERROR)
                _parentSpan?.setThrowable(e)
                throw e
            }
        } catch (e: Throwable) {
            // Cleanup here follows the same order as the success path, then rethrows so the caller
            // sees the original error.
            _cursor.close()
            _parentSpan?.finish()
            statement.release()
            throw e
        }

        _cursor.close()
        // On success the span is finished with OK, and the cursor is closed before the statement
        // is released, as on the failure path.
        _parentSpan?.finish(SpanStatus.OK)
        statement.release()
        // The list is returned as Any to match Callable<Any>.
        return _result
    }
}
