/*
 * Trace attribute value holding a widget name string, "Network" by default.
 */
package ru.renlero.tracker.performance

data class WidgetName(
    val name: String = "Network"
) : AttributeValue()
