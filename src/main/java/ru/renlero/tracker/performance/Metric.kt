/*
 * Long metric value tied to a descriptor.
 */
package ru.renlero.tracker.performance

/**
 * скалярная метрика с названием
 */
data class Metric(
    val type: MetricDescriptor,

    val value: Long,
) : Comparable<Metric> {

    /**
     * Orders by descriptor name only and ignores value.
     */
    override operator fun compareTo(other: Metric): Int =
        type.name.compareTo(other.type.name)
}
