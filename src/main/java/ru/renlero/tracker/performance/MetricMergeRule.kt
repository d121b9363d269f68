package ru.renlero.tracker.performance

/**
 * Правила мерджа метрик
 */
data class MetricMergeRule(
    val what: Any? = null,
    val with: Any? = null,
    val remove: Boolean = false
)
