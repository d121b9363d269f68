package ru.renlero.seller_app.common.dialogs.info

import app.core.time.UiText

/**
 * All fields have defaults: no title, no link, and the close icon hidden.
 */
data class CommonInfoDialogViewState(
    val title: UiText? = null,
    val description: UiText = UiText.NoError,
    val url: String? = null,
    val isCloseIconEnabled: Boolean = false
)
