package ru.renlero.uikit.widgets

/**
 * Equality compares tabs in list order; an empty list is accepted.
 */
data class TabsHolderData(
    val tabs: List<TabData>,
)
