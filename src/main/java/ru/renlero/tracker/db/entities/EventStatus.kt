package ru.renlero.tracker.db.entities

/** Whether a stored event is new or already handed to a send (pending); stored as [status]. */
enum class EventStatus(val status: Int) {
    NEW(0),
    PENDING(1),
}
