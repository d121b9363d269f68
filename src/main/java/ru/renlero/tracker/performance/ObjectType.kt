/*
 * Trace attribute value carrying one ObjectTypes value as its type.
 */
package ru.renlero.tracker.performance

data class ObjectType(
    val type: ObjectTypes
) : AttributeValue()
