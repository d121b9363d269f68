/*
 * Pairs a notification button's label with its typed action marker.
 */
package ru.renlero.uikit.widgets

data class NotificationButtonState<T : NotificationButtonAction>(
    val text: String,
    val action: T,
)
