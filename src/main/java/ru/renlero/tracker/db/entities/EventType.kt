package ru.renlero.tracker.db.entities

/** The kind of a stored event, which picks the tracker API call that sends it; stored as [type]. */
enum class EventType(val type: Int) {
    USUAL(0),
    COMPOSER_EVENT(1),
    TRINITY_EVENT(2),
}
