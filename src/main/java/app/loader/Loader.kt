/*
 * A single suspending load that yields NewEvents, so callers need a coroutine.
 */
package app.loader

import app.events.NewEvents

interface Loader {
    suspend fun load(): NewEvents

}
