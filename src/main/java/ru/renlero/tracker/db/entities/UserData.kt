/*
 * Room entity stored in table user_data.
 */
package ru.renlero.tracker.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = UserData.TABLE_NAME)
internal data class UserData(
    val abGroup: Int,
    val regionId: Long,
    val userId: String,
    val companyId: Int?,
) {
    /**
     * Defaults to 1 for every instance, so all rows share one key.
     */
    @PrimaryKey
    var id: Long = 1

    companion object {
        const val TABLE_NAME = "user_data"
    }
}
