/*
 * Trace attribute value carrying the current page as a string.
 */
package ru.renlero.tracker.performance

data class CurrentPage(
    val page: String
) : AttributeValue()
