package ru.renlero.seller.postings.commonPickDialog.presentation

/**
 * How the pick dialog shows its items; the carriage screens pass its name as the screen's
 * commonPickDialogMode argument (CommonPickDialogScreen.withMode).
 */
enum class CommonPickDialogMode {
    DEFAULT,
    DEFAULT_WITH_BUTTON,
    DATE_WITH_BUTTON,
}
