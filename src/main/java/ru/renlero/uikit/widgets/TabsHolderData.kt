/*
 * Wraps the ordered tab list that the tab row renders.
 */
package ru.renlero.uikit.widgets

data class TabsHolderData(
    val tabs: List<TabData>
)
