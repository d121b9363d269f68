/*
 * Trace attribute value carrying a non-null url string, unlike CurrentUrl's untyped one.
 */
package ru.renlero.tracker.performance

data class Url(
    val url: String
) : AttributeValue()
