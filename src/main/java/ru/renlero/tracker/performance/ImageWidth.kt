package ru.renlero.tracker.performance

/**
 *  Ширина изображения
 */
data class ImageWidth(
    val width: Int = 0
) : AttributeValue()
