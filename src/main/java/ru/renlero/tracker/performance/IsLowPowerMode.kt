package ru.renlero.tracker.performance

/**
 * Включен ли энергосберегающий режим
 */
data class IsLowPowerMode(
    val isEnabled: Boolean
) : AttributeValue()
