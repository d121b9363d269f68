/*
 * Reads and writes feature_entity rows for the A/B library. The insert and update adapters share
 * one binder for the eight columns, and four shared single-statement writes run through runShared.
 * Every read path turns cursor rows into FeatureEntity with readFeatures. Suspend calls go through
 * CoroutinesRoom, while findFeature reads blocking on the caller. observeFeatures couples a table
 * observer with a mutex, so the first list and each re-read after a write are sent one at a time.
 */
package ru.renlero.app.android.norleno.data.local.dao

import abtest.FeatureEntity
import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import com.google.android.gms.internal.mlkit_common.AppHelpers
import io.sentry.ViewTextHelpers
import java.util.concurrent.Callable
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.renlero.app.android.norleno.data.model.UpdateStrategy
import sqlite.SqliteStatement
import util.StringResources

/**
 * DAO for the feature_entity table over the A/B library's database, as Room's code generator
 * writes it. An insert that meets a stored id is ignored and returns -1.
 */
@Suppress("RestrictedApi")
class FeatureDaoImpl(
  __db: RoomDatabase,
) : FeatureDao() {
  val __db: RoomDatabase = __db

  private val __insertAdapterOfFeatureEntity: EntityInsertionAdapter<FeatureEntity> = object : EntityInsertionAdapter<FeatureEntity>(__db) {
    override fun createQuery(): String = "INSERT OR IGNORE INTO `feature_entity` (`id`,`service_name`,`displayed_name`,`name`,`value_type`,`value`,`localValue`,`update_strategy`) VALUES (?,?,?,?,?,?,?,?)"

    // The bind positions set in bindFeature follow this column list, from 1 (id) to 8
    // (update_strategy).
    override fun bind(statement: SqliteStatement, entity: FeatureEntity) = bindFeature(statement, entity)
  }

  private val __updateAdapterOfFeatureEntity: EntityDeletionOrUpdateAdapter<FeatureEntity> = object : EntityDeletionOrUpdateAdapter<FeatureEntity>(__db) {
    override fun createQuery(): String = "UPDATE OR ABORT `feature_entity` SET `id` = ?,`service_name` = ?,`displayed_name` = ?,`name` = ?,`value_type` = ?,`value` = ?,`localValue` = ?,`update_strategy` = ? WHERE `id` = ?"

    override fun bind(statement: SqliteStatement, entity: FeatureEntity) {
      bindFeature(statement, entity)
      // Position 9 is the WHERE id. It takes the same id as position 1, so an update never changes
      // the row's key.
      statement.bindString(9, entity.id)
    }
  }

  /**
   * Each shared statement is compiled once and handed out by acquire, so every use must release it
   * again, as runShared does.
   */
  private val __preparedStmtOfDeleteFeature: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
    override fun createQuery(): String = "DELETE FROM feature_entity WHERE id = ?"
  }

  // The fetched value of a stored feature.
  private val __preparedStmtOfUpdateStrategy: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
    override fun createQuery(): String = "UPDATE feature_entity SET value = ? WHERE id = ?"
  }

  // The value set on the device, which overrides the fetched one.
  private val __preparedStmtOfUpdateValue: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
    override fun createQuery(): String = "UPDATE feature_entity SET localValue = ? WHERE id = ?"
  }

  private val __preparedStmtOfResetValue: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
    override fun createQuery(): String = "UPDATE feature_entity SET localValue = NULL WHERE id = ?"
  }

  override suspend fun insert(entity: FeatureEntity): Long = CoroutinesRoom.execute(__db, true, Callable {
    __insertAdapterOfFeatureEntity.insertAndReturnId(entity)
  })

  override suspend fun insertAll(entity: List<FeatureEntity>): List<Long> = CoroutinesRoom.execute(__db, true, Callable {
    __insertAdapterOfFeatureEntity.insertAndReturnIdsList(entity)
  })

  override suspend fun update(entity: FeatureEntity): Unit = CoroutinesRoom.execute(__db, true, Callable {
    __updateAdapterOfFeatureEntity.handle(entity)
    Unit
  })

  override suspend fun updateAll(entities: ArrayList<FeatureEntity>): Unit = CoroutinesRoom.execute(__db, true, Callable {
    __updateAdapterOfFeatureEntity.handleMultiple(entities)
    Unit
  })

  /** Every stored feature, again each time the table changes. */
  override fun observeFeatures(): Flow<List<FeatureEntity>> = callbackFlow {
    // Serialises sends. Without the lock, the first send and one launched by an invalidation could
    // run at the same time.
    val sendLock = Mutex()
    val observer = object : InvalidationTracker.Observer("feature_entity") {
      override fun onInvalidated(tables: Set<String>) {
        // onInvalidated is not a suspend function, so a coroutine is launched in the flow's scope
        // to re-read the table and send the result. These coroutines end when the flow ends.
        launch { sendLock.withLock { send(getFeatures()) } }
      }
    }
    // The observer is added before the first read. A write that lands during that read therefore
    // still triggers a re-send.
    __db.invalidationTracker.addObserver(observer)
    sendLock.withLock { send(getFeatures()) }
    // Keeps the flow open until the collector cancels, then removes the observer so the tracker no
    // longer calls it.
    awaitClose { __db.invalidationTracker.removeObserver(observer) }
  }

  override suspend fun getFeatures(): List<FeatureEntity> = queryAll()

  /**
   * Runs the same query as getFeatures: every row of the table.
   */
  override suspend fun getStoredFeatures(): List<FeatureEntity> = queryAll()

  override suspend fun updateFeatures(
    featuresSourceList: ArrayList<FeatureEntity>,
    featureMap: HashMap<String, FeatureEntity>
  ) {
    insertFeatures(featuresSourceList, featureMap)
  }

  override fun findFeature(name: String, vararg strategy: UpdateStrategy): FeatureEntity? {
    // The IN list gets one placeholder per strategy. For two strategies the SQL ends "IN (?,?)
    // LIMIT 1" and the query takes 3 arguments.
    val _sql = StringBuilder("SELECT * FROM feature_entity WHERE id = ? AND update_strategy IN (")
    for (i in strategy.indices) {
      _sql.append(if (i == 0) "?" else ",?")
    }
    _sql.append(") LIMIT 1")
    val _statement = RoomSQLiteQuery.acquire(_sql.toString(), 1 + strategy.size)
    _statement.bindString(1, name)
    // Each strategy binds as its integer value_, starting at position 2, after the id at position
    // 1.
    strategy.forEachIndexed { index, item -> _statement.bindLong(2 + index, item.value_.toLong()) }
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = ViewTextHelpers.query(__db, _statement)
    try {
      // LIMIT 1 gives at most one row. The result is that feature, or null when the id has none of
      // the given strategies.
      return readFeatures(_cursor).firstOrNull()
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  override suspend fun deleteMissing(id: ArrayList<String>) {
    // The false flag means this call opens no transaction of its own.
    CoroutinesRoom.execute(__db, false, DeleteFeaturesCallable(this, id))
  }

  override suspend fun deleteFeature(id: String): Unit = runShared(__preparedStmtOfDeleteFeature) { _stmt ->
    _stmt.bindString(1, id)
  }

  override suspend fun updateStrategy(id: String, value: String): Unit = runShared(__preparedStmtOfUpdateStrategy) { _stmt ->
    _stmt.bindString(1, value)
    _stmt.bindString(2, id)
  }

  override suspend fun updateValue(id: String, value: String): Unit = runShared(__preparedStmtOfUpdateValue) { _stmt ->
    _stmt.bindString(1, value)
    _stmt.bindString(2, id)
  }

  override suspend fun resetValue(id: String): Unit = runShared(__preparedStmtOfResetValue) { _stmt ->
    _stmt.bindString(1, id)
  }

  private suspend fun runShared(shared: SharedSQLiteStatement, bind: (SqliteStatement) -> Unit): Unit =
    CoroutinesRoom.execute(__db, true, Callable {
      // The statement is acquired before binding and released in the outer finally, so it returns
      // to the pool even when binding or the update throws.
      val _stmt: SqliteStatement = shared.acquire()
      try {
        bind(_stmt)
        // setTransactionSuccessful runs only after the update succeeds; otherwise endTransaction
        // rolls the change back.
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        shared.release(_stmt)
      }
    })

  private suspend fun queryAll(): List<FeatureEntity> {
    val _statement = RoomSQLiteQuery.acquire("SELECT * FROM feature_entity", 0)
    // Runs through CoroutinesRoom with a cancellation signal. The statement is acquired before the
    // call and released in the Callable's finally block.
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), Callable {
      val _cursor: Cursor = ViewTextHelpers.query(__db, _statement)
      try {
        readFeatures(_cursor)
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  private fun readFeatures(_cursor: Cursor): List<FeatureEntity> {
    val _indexOfId = StringResources.getColumnIndexOrThrow(_cursor, "id")
    val _indexOfServiceName = StringResources.getColumnIndexOrThrow(_cursor, "service_name")
    val _indexOfDisplayedName = StringResources.getColumnIndexOrThrow(_cursor, "displayed_name")
    val _indexOfName = StringResources.getColumnIndexOrThrow(_cursor, "name")
    val _indexOfValueType = StringResources.getColumnIndexOrThrow(_cursor, "value_type")
    val _indexOfValue = StringResources.getColumnIndexOrThrow(_cursor, "value")
    val _indexOfLocalValue = StringResources.getColumnIndexOrThrow(_cursor, "localValue")
    val _indexOfUpdateStrategy = StringResources.getColumnIndexOrThrow(_cursor, "update_strategy")
    val _result = ArrayList<FeatureEntity>(_cursor.count)
    while (_cursor.moveToNext()) {
      // The stored integer is matched against each strategy's value_. An unknown code reads as
      // UpdateStrategy.EXCEPTION instead of failing.
      val _strategyCode = _cursor.getInt(_indexOfUpdateStrategy)
      // Only displayed_name and localValue can turn SQL NULL into null. The other columns are read
      // as plain values.
      _result.add(FeatureEntity(
        _cursor.getString(_indexOfId),
        _cursor.getString(_indexOfServiceName),
        if (_cursor.isNull(_indexOfDisplayedName)) null else _cursor.getString(_indexOfDisplayedName),
        _cursor.getString(_indexOfName),
        AppHelpers.valueTypeOf(_cursor.getString(_indexOfValueType)),
        _cursor.getString(_indexOfValue),
        if (_cursor.isNull(_indexOfLocalValue)) null else _cursor.getString(_indexOfLocalValue),
        UpdateStrategy.values().firstOrNull { it.value_ == _strategyCode } ?: UpdateStrategy.EXCEPTION
      ))
    }
    return _result
  }

  private fun bindFeature(statement: SqliteStatement, entity: FeatureEntity) {
    statement.bindString(1, entity.id)
    statement.bindString(2, entity.serviceName)
    // displayedName and localValue are the only nullable fields, and they bind SQL NULL when
    // absent.
    if (entity.displayedName == null) statement.bindNull(3) else statement.bindString(3, entity.displayedName)
    statement.bindString(4, entity.name)
    // The value type is stored as its value text and the strategy as its integer value_, the same
    // forms readFeatures reads back.
    statement.bindString(5, entity.valueType.value)
    statement.bindString(6, entity.value)
    if (entity.localValue == null) statement.bindNull(7) else statement.bindString(7, entity.localValue)
    statement.bindLong(8, entity.updateStrategy.value_.toLong())
  }
}
