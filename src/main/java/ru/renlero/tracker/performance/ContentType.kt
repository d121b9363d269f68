/*
 * Trace attribute value carrying a content type as a plain string.
 */
package ru.renlero.tracker.performance

data class ContentType(
    val type: String
) : AttributeValue()
