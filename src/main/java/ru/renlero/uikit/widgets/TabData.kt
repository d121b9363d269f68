/*
 * Holds one tab's label, optional counter and optional test tag.
 */
package ru.renlero.uikit.widgets

data class TabData(val text: String, val count: Int? = null, val testTag: String? = null)
