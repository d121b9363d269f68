/*
 * Pair of name and value strings, compared by value across both fields.
 */
package ru.renlero.tracker.performance

/**
 *   Кастомные метрики
 */
class CustomMetric(
    val name: String,
    val value: String
) {

    /**
     * Equal only to an object of exactly the same class with equal name and value, so subclasses
     * never match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CustomMetric

        if (name != other.name) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }
}
