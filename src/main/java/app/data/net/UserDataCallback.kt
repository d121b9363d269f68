package app.data.net

import androidx.room.RoomDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

/**
 * Добавляет в таблицу user_data строку по умолчанию
 */
internal class UserDataCallback : RoomDatabase.b_2() {
    override fun a(db: FrameworkSQLiteDatabase) {
        // If a conflicting row already exists, INSERT OR IGNORE skips it rather than failing.
        db.z(
            "INSERT OR IGNORE INTO user_data VALUES(0, 0, '', 0, 1)"
        )
    }
}
