package ru.renlero.uikit.widgets

/**
 * Data class: tabs with equal text, count and testTag compare equal.
 */
data class TabData(
    val text: String,
    val count: Int? = null,
    val testTag: String? = null,
)
