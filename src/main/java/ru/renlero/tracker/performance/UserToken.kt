/*
 * Trace attribute value with an untyped, nullable token, null by default.
 */
package ru.renlero.tracker.performance

data class UserToken(
    val token: Any? = null
) : AttributeValue()
