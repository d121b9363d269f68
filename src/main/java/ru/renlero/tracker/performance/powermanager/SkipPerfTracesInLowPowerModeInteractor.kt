/*
 * Stops every running performance trace whenever the power-save stream reports true.
 */
package ru.renlero.tracker.performance.powermanager

import android.annotation.SuppressLint
import android.util.Log
import ru.renlero.tracker.performance.TraceController

class SkipPerfTracesInLowPowerModeInteractor(
    private val powerManagerRepository: PowerManagerRepository
) {

    /**
     * Subscribing also registers the receiver. Since the subject replays its value, traces stop at
     * once if power-save is already on. False values do nothing, and errors are only logged.
     */
    @SuppressLint("CheckResult")
    fun execute(traceController: TraceController) {
        powerManagerRepository
            .powerModeChanges()
            .subscribe({ powerSaveMode ->
                if (powerSaveMode) traceController.stopAll()
            }, { throwable ->
                Log.d("PerfTracing", throwable.toString())
            })
    }
}
