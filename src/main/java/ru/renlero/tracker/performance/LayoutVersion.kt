/*
 * Trace attribute value with an untyped, nullable layoutVersion, null by default.
 */
package ru.renlero.tracker.performance

data class LayoutVersion(
    val layoutVersion: Any? = null
) : AttributeValue()
