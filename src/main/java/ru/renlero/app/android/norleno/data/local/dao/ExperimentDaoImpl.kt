/*
 * Reads and writes experiment_entity rows through the database passed in. Two adapters prepare the
 * insert and update statements and bind an entity's three fields to them. The suspend writes run
 * those statements through CoroutinesRoom inside a transaction. getItems reads the whole table on
 * the calling thread.
 */
package ru.renlero.app.android.norleno.data.local.dao

import abtest.ExperimentEntity
import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import io.sentry.ViewTextHelpers
import java.util.concurrent.Callable
import sqlite.SqliteStatement
import util.StringResources

/**
 * DAO for the experiment_entity table (the experiments the user takes part in), as Room's code
 * generator writes it. An insert that meets a stored id is ignored and returns -1.
 */
@Suppress("RestrictedApi")
class ExperimentDaoImpl(
  __db: RoomDatabase,
) : ExperimentDao() {
  private val __db: RoomDatabase = __db

  private val __insertAdapterOfExperimentEntity: EntityInsertionAdapter<ExperimentEntity> = object : EntityInsertionAdapter<ExperimentEntity>(__db) {
    override fun createQuery(): String = "INSERT OR IGNORE INTO `experiment_entity` (`id`,`variant_id`,`alias`) VALUES (?,?,?)"

    override fun bind(statement: SqliteStatement, entity: ExperimentEntity) {
      // Bind positions follow the column list in createQuery: 1 is id, 2 is variant_id and 3 is
      // alias.
      statement.bindLong(1, entity.id.toLong())
      statement.bindLong(2, entity.variantId.toLong())
      statement.bindString(3, entity.alias)
    }
  }

  private val __updateAdapterOfExperimentEntity: EntityDeletionOrUpdateAdapter<ExperimentEntity> = object : EntityDeletionOrUpdateAdapter<ExperimentEntity>(__db) {
    // Both the new id and the WHERE id are bound to entity.id. So an update never moves a row to
    // another key, and it changes nothing when no row has that id.
    override fun createQuery(): String = "UPDATE OR ABORT `experiment_entity` SET `id` = ?,`variant_id` = ?,`alias` = ? WHERE `id` = ?"

    override fun bind(statement: SqliteStatement, entity: ExperimentEntity) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindLong(2, entity.variantId.toLong())
      statement.bindString(3, entity.alias)
      statement.bindLong(4, entity.id.toLong())
    }
  }

  /**
   * The true flag runs the insert inside a transaction. The adapter returns the new row id.
   */
  override suspend fun insert(entity: ExperimentEntity): Long = CoroutinesRoom.execute(__db, true, Callable {
    __insertAdapterOfExperimentEntity.insertAndReturnId(entity)
  })

  override suspend fun insertAll(entity: List<ExperimentEntity>): List<Long> = CoroutinesRoom.execute(__db, true, Callable {
    // Returns one id per entity, in list order, with -1 for each entity whose id was already
    // stored.
    __insertAdapterOfExperimentEntity.insertAndReturnIdsList(entity)
  })

  override suspend fun update(entity: ExperimentEntity): Unit = CoroutinesRoom.execute(__db, true, Callable {
    __updateAdapterOfExperimentEntity.handle(entity)
    Unit
  })

  override suspend fun updateAll(entities: ArrayList<ExperimentEntity>): Unit = CoroutinesRoom.execute(__db, true, Callable {
    __updateAdapterOfExperimentEntity.handleMultiple(entities)
    Unit
  })

  /**
   * This is a blocking read on the calling thread. The assert stops it from running inside a
   * suspending transaction.
   */
  override fun getItems(): ArrayList<ExperimentEntity> {
    val _statement = RoomSQLiteQuery.acquire("SELECT * FROM experiment_entity", 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = ViewTextHelpers.query(__db, _statement)
    try {
      val _indexOfId = StringResources.getColumnIndexOrThrow(_cursor, "id")
      val _indexOfVariantId = StringResources.getColumnIndexOrThrow(_cursor, "variant_id")
      val _indexOfAlias = StringResources.getColumnIndexOrThrow(_cursor, "alias")
      // The list is sized to the cursor's row count up front, so an empty table gives an empty
      // list.
      val _result = ArrayList<ExperimentEntity>(_cursor.count)
      while (_cursor.moveToNext()) {
        _result.add(ExperimentEntity(_cursor.getInt(_indexOfId), _cursor.getInt(_indexOfVariantId), _cursor.getString(_indexOfAlias)))
      }
      return _result
    } finally {
      // The cursor is closed and the query released even when reading a row throws.
      _cursor.close()
      _statement.release()
    }
  }
}
