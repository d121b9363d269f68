/*
 * Keeps nullable CalendarOptions; clear() resets it to null, while release() does nothing.
 */
package state.holder

import app.cache.base.Resettable
import calendar.CalendarOptions

class StateHolder : Resettable {
    var state: CalendarOptions? = null

    override fun clear() {
        state = null
    }

    override fun release() {
    }

}
