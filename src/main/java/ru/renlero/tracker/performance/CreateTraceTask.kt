/*
 * Callable that builds a Trace with the given name when call() runs, choosing the trace kind from
 * the controller's performance tracing settings.
 */
package ru.renlero.tracker.performance

import java.util.concurrent.Callable

internal class CreateTraceTask(
    private val controller: TraceControllerImpl,
    private val name: String
) : Callable<Trace> {
    override fun call(): Trace {
        // A plain Trace is made only when low-power tracing is enabled and low-power sending is
        // off; every other flag pair yields a PowerAwareTrace that gets both flags.
        return if (controller.settings.performanceTracingSettings.isEnabledInLowPowerMode &&
            !controller.settings.performanceTracingSettings.isSendLowPowerMode) {
            Trace(name)
        } else {
            PowerAwareTrace(
                name = name,
                powerManager = controller.powerManager,
                cancelOnLowPower = controller.settings.performanceTracingSettings.isEnabledInLowPowerMode,
                reportLowPower = controller.settings.performanceTracingSettings.isSendLowPowerMode
            )
        }
    }
}
