package ru.renlero.seller_app.core.analytics

import ru.renlero.tracker.performance.Trace

/**
 * Пустой блок по умолчанию, выполняемый в рамках трейса.
 */
internal object OzonTrackerExtTraceBlock : (Trace) -> Unit {
    /**
     * Empty body: running this block adds nothing to the trace.
     */
    override fun invoke(trace: Trace) {
    }
}
