/*
 * Immutable input for the dialog screen; a null title or url hides that element.
 */
package ru.renlero.seller_app.common.dialogs.info

import app.core.time.UiText

data class CommonInfoDialogViewState(
    val title: UiText? = null,
    val description: UiText = UiText.EMPTY,
    val url: String? = null,
    val isCloseIconEnabled: Boolean = false
)
