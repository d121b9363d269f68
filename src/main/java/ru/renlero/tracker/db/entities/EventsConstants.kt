/*
 * Integer codes for event statuses: new, pending and retry.
 */
package ru.renlero.tracker.db.entities

internal object EventsConstants {
    const val NEW_STATUS_TYPE = 0
    const val PENDING_STATUS_TYPE = 1
    const val RETRY_STATUS_TYPE = 2
}
