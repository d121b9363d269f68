/*
 * Trace attribute value with an untyped, nullable id, null by default.
 */
package ru.renlero.tracker.performance

data class StateId(
    val id: Any? = null
) : AttributeValue()
