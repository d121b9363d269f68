/*
 * Holds optional display text together with a callback to run for it.
 */
package ru.renlero.uikit.widgets

class TextAction(
    val text: String?,
    val action: () -> Unit,
)
