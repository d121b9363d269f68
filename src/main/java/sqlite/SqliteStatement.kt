package sqlite

/** A compiled SQLite statement of the generated DAOs, under the name they import. */
typealias SqliteStatement = androidx.sqlite.db.SupportSQLiteStatement
