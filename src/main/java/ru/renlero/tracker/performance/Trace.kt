package ru.renlero.tracker.performance

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A named performance trace: collects attributes (one per kind) and metrics (one per type) until it
 * is stopped. A value already recorded is replaced only when written with force; nothing is recorded
 * once the trace is finished.
 */
open class Trace(val name: String) {

    val isFinished: AtomicBoolean = AtomicBoolean(false)

    /** The attributes by kind, in the order first recorded. */
    val attributes: MutableMap<Class<out AttributeValue>, AttributeValue> = LinkedHashMap()

    /** The recorded metrics, ordered by name. */
    val metrics: MutableSet<Metric> = sortedSetOf()

    open val isActive: Boolean
        get() = !isFinished.get()

    /** True for traces named by the tracker itself rather than by the caller. */
    open fun hasGeneratedName(): Boolean = false

    @Synchronized
    open fun putAttribute(attribute: AttributeValue, force: Boolean = false) {
        if (!isActive) return
        if (force || !attributes.containsKey(attribute.javaClass)) attributes[attribute.javaClass] = attribute
    }

    /** Records [type]; time metrics default to the current time. */
    @Synchronized
    open fun putMetric(type: MetricType, value: Long = System.currentTimeMillis(), force: Boolean = false) {
        if (!isActive) return
        val old = metrics.firstOrNull { it.type == type }
        if (old != null && !force) return
        if (old != null) metrics.remove(old)
        metrics.add(Metric(type, value))
    }

    fun recordMetric(type: MetricType, value: Long) = putMetric(type, value)

    open fun stop() {
        isFinished.set(true)
    }
}
