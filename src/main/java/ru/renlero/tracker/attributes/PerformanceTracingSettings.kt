/*
 * Holds the performance-tracing flags. Only isEnabled and isSendLowPowerMode come from the
 * constructor, and both default to false; the other two are fixed at true and false. Because the
 * class hand-writes equals, hashCode and toString over all four flags, it compares by value like a
 * data class.
 */
package ru.renlero.tracker.attributes

class PerformanceTracingSettings(
    val isEnabled: Boolean = false,
    val isSendLowPowerMode: Boolean = false
) {
    /**
     * These two are fixed for every instance, so in practice equality and the hash depend only on
     * the two constructor flags.
     */
    val isEnabledInLowPowerMode = true
    val isV3PerfAnalyticEnabled = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PerformanceTracingSettings) return false

        if (isEnabled != other.isEnabled) return false
        if (isEnabledInLowPowerMode != other.isEnabledInLowPowerMode) return false
        if (isSendLowPowerMode != other.isSendLowPowerMode) return false
        if (isV3PerfAnalyticEnabled != other.isV3PerfAnalyticEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the flags with multiplier 31. For example, isEnabled true and
        // isSendLowPowerMode false give 1, then 32, then 992, then 30752.
        var result = if (isEnabled) 1 else 0
        result = 31 * result + (if (isEnabledInLowPowerMode) 1 else 0)
        result = 31 * result + (if (isSendLowPowerMode) 1 else 0)
        result = 31 * result + (if (isV3PerfAnalyticEnabled) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "PerformanceTracingSettings(isEnabled=$isEnabled, isEnabledInLowPowerMode=$isEnabledInLowPowerMode, isSendLowPowerMode=$isSendLowPowerMode, isV3PerfAnalyticEnabled=$isV3PerfAnalyticEnabled)"
    }
}
