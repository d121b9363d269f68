package q2

/** A compiled SQLite statement of the generated DAOs, under the name some of them import. */
typealias f_2 = androidx.sqlite.db.SupportSQLiteStatement
