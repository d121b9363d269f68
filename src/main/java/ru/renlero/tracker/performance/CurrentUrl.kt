/*
 * Trace attribute value whose url is untyped and nullable, null by default.
 */
package ru.renlero.tracker.performance

data class CurrentUrl(
    val url: Any? = null
) : AttributeValue()
