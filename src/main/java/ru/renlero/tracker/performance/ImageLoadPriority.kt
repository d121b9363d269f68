package ru.renlero.tracker.performance

/**
 *   Приоритет загрузки изображения
 */
data class ImageLoadPriority(
    val value: Int = 0
) : AttributeValue() {

}
