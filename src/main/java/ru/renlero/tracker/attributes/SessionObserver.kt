/*
 * Callbacks for the start and end of a session.
 */
package ru.renlero.tracker.attributes

interface SessionObserver {
    fun onSessionStart()

    fun onSessionEnd()
}
