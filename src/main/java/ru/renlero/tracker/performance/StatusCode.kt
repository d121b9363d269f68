/*
 * Trace attribute value carrying an integer status code, with no default.
 */
package ru.renlero.tracker.performance

data class StatusCode(
    val code: Int
) : AttributeValue()
