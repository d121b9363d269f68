/*
 * Pairs a disclaimer button's label with its typed action marker.
 */
package ru.renlero.uikit.widgets

data class DisclaimerButtonState<T : DisclaimerButtonAction>(
    val text: String,
    val action: T,
)
