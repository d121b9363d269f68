/*
 * Contract for a metric type that exposes a validity flag, a name and a unit string.
 */
package ru.renlero.tracker.performance

interface MetricDescriptor {

    val isValid: Boolean

    val name: String

    val unit: String
}
