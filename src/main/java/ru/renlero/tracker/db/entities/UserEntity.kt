/*
 * Room entity for user tokens, group and region; fields default to null, id to 1.
 */
package ru.renlero.tracker.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class UserEntity(
    @PrimaryKey var id: Long = 1,
    var accessToken: String? = null,
    var token: String? = null,
    var abGroup: Int? = null,
    var regionId: Long? = null,
)
