/*
 * Holds the dialog's texts; the screen draws only with title, text and primary button set.
 */
package ru.renlero.seller_app.common.dialogs.alert

import app.core.time.UiText

data class CommonAlertDialogViewState(
    val title: UiText? = null,
    val text: UiText? = null,
    val primaryButton: UiText? = null,
    val primaryButtonSubtitle: UiText? = null,
    val secondaryButton: UiText? = null,
)
