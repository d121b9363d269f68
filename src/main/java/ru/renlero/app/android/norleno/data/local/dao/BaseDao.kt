/*
 * Gives DAOs insert-or-update behaviour built on the subclass insert and update methods: an insert
 * result of -1 marks an existing row, which is then updated.
 */
package ru.renlero.app.android.norleno.data.local.dao

abstract class BaseDao<T> {
    abstract suspend fun insert(entity: T): Long

    abstract suspend fun insertAll(entity: List<T>): List<Long>

    abstract suspend fun update(entity: T)

    abstract suspend fun updateAll(entities: ArrayList<T>)

    open suspend fun upsert(entity: T) {
        // -1 means the entity already exists
        if (insert(entity) == -1L) {
            update(entity)
        }
    }

    open suspend fun upsert(entities: List<T>) {
        val insertResult = insertAll(entities)
        val updateList = ArrayList<T>()

        // insertAll results line up by index with entities, so each -1 maps back to its entity.
        insertResult.forEachIndexed { index, result ->
            if (result == -1L) {
                updateList.add(entities[index])
            }
        }

        if (updateList.isEmpty()) return

        updateAll(updateList)
    }
}
