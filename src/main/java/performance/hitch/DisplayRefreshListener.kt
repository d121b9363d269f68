/*
 * Keeps HitchMonitor's hitch threshold equal to one frame interval of the watched display, and
 * recomputes it whenever that display changes.
 */
package performance.hitch

import android.hardware.display.DisplayManager
import ru.renlero.seller_app.core.DisplayInfo

class DisplayRefreshListener(
    private val display: DisplayInfo,
    private val monitor: HitchMonitor
) : DisplayManager.DisplayListener {

    override fun onDisplayAdded(displayId: Int) {
        // no-op
    }

    override fun onDisplayChanged(displayId: Int) {
        if (displayId == display.getId()) {
            val refreshRate = display.getRefreshRate()
            // Nanoseconds per frame: at 60 Hz this is 1,000,000,000 / 60, stored as 16,666,666.
            monitor.hitchThreshold = (1000000000 / refreshRate).toLong()
        }
    }

    override fun onDisplayRemoved(displayId: Int) {
        // no-op
    }
}
