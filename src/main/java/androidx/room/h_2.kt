package androidx.room

import androidx.sqlite.db.SupportSQLiteStatement

/**
 * The generated DAOs' insert adapter (Room's EntityInsertionAdapter): [b] gives the INSERT text and
 * [d] binds one entity to it.
 */
abstract class h_2<T>(database: RoomDatabase) : EntityInsertionAdapter<T>(database) {

    abstract fun b(): String

    abstract fun d(statement: SupportSQLiteStatement, entity: T)

    final override fun createQuery(): String = b()

    final override fun bind(statement: SupportSQLiteStatement, entity: T) = d(statement, entity)

    /** Inserts every entity of [entities] with one compiled statement. */
    fun g(entities: Array<out T>) = insert(entities)
}
