/*
 * Carries a request identifier string as an attribute value for traces.
 */
package ru.renlero.tracker.performance

public data class RequestId(
    public val value: String
) : AttributeValue()
