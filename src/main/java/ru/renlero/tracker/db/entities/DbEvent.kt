/*
 * Room table row for one tracked event.
 */
package ru.renlero.tracker.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.joda.time.DateTime

/**
 * Rows default to status NEW; uuid, not eventUuid, is the primary key.
 */
@Entity
internal data class DbEvent(
    @PrimaryKey
    val uuid: String,
    val eventUuid: String,
    val version: String,
    val eventBody: String,
    val type: EventType,
    val markEventToSend: EventStatus = EventStatus.NEW,
    val timestamp: DateTime,
)
