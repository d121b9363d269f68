package ru.renlero.tracker.sendEvent

/** The screen an event happened on, by its page name. */
data class Page(val current: String)
