/*
 * Trace attribute value holding a single non-null string value.
 */
package ru.renlero.tracker.performance

data class StEdgeIp(
    val value: String
) : AttributeValue()
