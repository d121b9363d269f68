/*
 * Trace attribute value with an untyped, nullable layoutId, null by default.
 */
package ru.renlero.tracker.performance

data class LayoutId(
    val layoutId: Any? = null
) : AttributeValue()
