/*
 * Trace attribute value carrying an image height integer, 0 by default.
 */
package ru.renlero.tracker.performance

data class ImageHeight(
    val height: Int = 0
) : AttributeValue()
