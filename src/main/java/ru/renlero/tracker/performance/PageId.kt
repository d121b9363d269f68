/*
 * Wraps a page identifier string as a trace attribute value.
 */
package ru.renlero.tracker.performance

public data class PageId(
    val id: String
) : AttributeValue()
