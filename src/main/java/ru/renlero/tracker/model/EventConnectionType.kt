package ru.renlero.tracker.model

/** The network a request went over, as the tracker reports it. */
enum class EventConnectionType {
    WIFI,
    CELLULAR,
    ETHERNET,
    NONE,
    UNKNOWN,
}
