package ru.renlero.tracker.performance

import ru.renlero.tracker.performance.powermanager.PowerManagerRepository
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Remembers whether power save mode was detected at least once during the trace.
 *
 * When [cancelOnLowPower] is false, the trace becomes inactive once power save mode
 * has been detected. When both [cancelOnLowPower] and [reportLowPower] are true,
 * the detection is reported as an attribute on [stop].
 */
internal class PowerAwareTrace constructor(
    name: String,
    private val powerManager: PowerManagerRepository,
    private val cancelOnLowPower: Boolean,
    private val reportLowPower: Boolean,
) : Trace(name) {

    /**
     * Only ever set to true, so one detection marks the whole trace.
     */
    private val lowPowerFlag: AtomicBoolean = AtomicBoolean(false)

    init {
        // Checked at construction so a trace started in power save mode is flagged before any
        // write.
        updateLowPowerState()
    }

    /**
     * With cancelOnLowPower true, activity follows the parent only; otherwise a detection makes
     * the trace inactive.
     */
    override val isActive: Boolean
        get() = super.isActive && !(lowPowerFlag.get() && !cancelOnLowPower)

    override fun putAttribute(attribute: AttributeValue, force: Boolean) {
        super.putAttribute(attribute, force)
        // Every write re-checks power save mode, catching a switch that happens mid-trace.
        updateLowPowerState()
    }

    override fun putMetric(type: MetricType, value: Long, force: Boolean) {
        super.putMetric(type, value, force)
        updateLowPowerState()
    }

    override fun stop() {
        if (cancelOnLowPower && reportLowPower) {
            // The flag is read before this putAttribute call runs its own re-check.
            putAttribute(IsLowPowerMode(lowPowerFlag.get()), true)
        }

        super.stop()
    }

    private fun updateLowPowerState() {
        if (powerManager.isPowerSaveMode()) {
            lowPowerFlag.set(true)
        }
    }
}
