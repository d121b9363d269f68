package ru.renlero.tracker.performance

import java.util.concurrent.ConcurrentHashMap
import ru.renlero.tracker.attributes.TrackerSettings
import ru.renlero.tracker.performance.powermanager.PowerManagerRepository

/**
 * Keeps the running traces by name: [startTrace] gives the active trace of that name or starts a
 * new one (a plain or a power-aware trace, as the settings' low-power flags say).
 */
internal class TraceControllerImpl(
    val settings: TrackerSettings,
    val powerManager: PowerManagerRepository,
) : TraceController {

    private val traces = ConcurrentHashMap<String, Trace>()

    override fun startTrace(name: String): Trace = synchronized(traces) {
        traces[name]?.takeIf { it.isActive }?.let { return it }
        val trace = CreateTraceTask(this, name).call()
        traces[name] = trace
        return trace
    }

    override fun getTrace(name: String): Trace? = traces[name]

    override fun discardTrace(name: String) {
        traces.remove(name)
    }

    override fun stopAll() {
        traces.values.forEach { it.stop() }
    }

    override fun reset() {
        stopAll()
        traces.clear()
    }
}
