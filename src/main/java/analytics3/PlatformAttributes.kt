/*
 * Registers as a session observer for session start and end, holding a platform service
 * availability check.
 */
package analytics3

import platform.availability.PlatformServiceAvailability
import ru.renlero.tracker.attributes.SessionObserver

class PlatformAttributes(private val platformServiceAvailability: PlatformServiceAvailability) :
    SessionObserver {

    override fun onSessionStart() {
    }

    override fun onSessionEnd() {
    }

}
