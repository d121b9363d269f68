/*
 * Trace attribute value carrying an EventConnectionType as its single field.
 */
package ru.renlero.tracker.performance

import ru.renlero.tracker.model.EventConnectionType

data class ConnectionType(
    val type: EventConnectionType
) : AttributeValue()
