/*
 * Holds everything the full-screen dialog shows. Null optional fields hide their elements, and
 * isActionClicked records that a button was pressed.
 */
package ru.renlero.seller_app.common.presentation.dialog.fullscreen_confirm

import app.core.time.UiText

data class FullscreenDialogViewState(
    val image: Int? = null,
    val title: UiText = UiText.EMPTY,
    val description: UiText = UiText.EMPTY,
    val hint: UiText? = null,
    val confirmButtonText: UiText? = null,
    val cancelButtonText: UiText? = null,
    val isActionClicked: Boolean = false
)
