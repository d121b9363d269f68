package ru.renlero.tracker.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.joda.time.DateTime

@Entity(tableName = DbTrace.TABLE_NAME)
data class DbTrace(
    val body: String,
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    /**
     * Статус трейса.
     */
    val status: TraceStatus = TraceStatus.PENDING,
    /**
     * Время создания трейса.
     * Опционально.
     */
    val timestamp: DateTime = DateTime.now(),
) {
    companion object {
        const val TABLE_NAME = "traces"
    }
}
