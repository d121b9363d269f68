package ru.renlero.tracker.sendEvent

/** What the user did, as the event's `actionType` names it. */
data class ActionType(val value: String)
