package androidx.room

import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * A pooled read query of the generated DAOs (Room's RoomSQLiteQuery): taken with [e], handed back
 * with [h] once its cursor is closed.
 */
class s_2 private constructor(private val query: RoomSQLiteQuery) : SupportSQLiteQuery {

    override val sql: String get() = query.sql

    override val argCount: Int get() = query.argCount

    override fun bindTo(statement: SupportSQLiteProgram) = query.bindTo(statement)

    /** Hands the query back to the pool. */
    fun h() = query.release()

    companion object {
        /** Takes a query for [sql] with [argumentCount] arguments from the pool. */
        @JvmStatic
        fun e(argumentCount: Int, sql: String): s_2 = s_2(RoomSQLiteQuery.acquire(sql, argumentCount))
    }
}
