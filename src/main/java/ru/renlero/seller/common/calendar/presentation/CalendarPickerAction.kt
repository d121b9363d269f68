/*
 * User intents the calendar picker screen sends to its view model: tapping a day, dismissing the
 * picker, or confirming the current selection.
 */
package ru.renlero.seller.common.calendar.presentation

internal sealed class CalendarPickerAction {
    data class DaySelection(
        val year: Int,
        val month: Int,
        val day: Int,
    ) : CalendarPickerAction()

    object CalendarPickerDismiss : CalendarPickerAction()

    object CalendarPickerConfirm : CalendarPickerAction()
}
