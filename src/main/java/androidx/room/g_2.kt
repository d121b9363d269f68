package androidx.room

import androidx.sqlite.db.SupportSQLiteStatement

/**
 * The generated DAOs' delete/update adapter (Room's EntityDeletionOrUpdateAdapter): [b] gives the
 * statement text and [d] binds one entity to it.
 */
abstract class g_2<T>(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<T>(database) {

    abstract fun b(): String

    abstract fun d(statement: SupportSQLiteStatement, entity: T)

    final override fun createQuery(): String = b()

    final override fun bind(statement: SupportSQLiteStatement, entity: T) = d(statement, entity)

    /** Deletes or updates the row of [entity]; returns the number of rows changed. */
    fun e(entity: T): Int = handle(entity)
}
