package ru.renlero.tracker.db.entities

/** The state of a stored trace: waiting to be sent. */
enum class TraceStatus {
    PENDING,
}
