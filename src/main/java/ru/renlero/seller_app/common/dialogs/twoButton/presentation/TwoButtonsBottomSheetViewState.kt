/*
 * Holds the texts for the bottom sheet; all default to UiText.EMPTY, and an empty button text
 * hides that button.
 */
package ru.renlero.seller_app.common.dialogs.twoButton.presentation

import app.core.time.UiText

data class TwoButtonsBottomSheetViewState(
    val title: UiText = UiText.EMPTY,
    val hint: UiText = UiText.EMPTY,
    val firstButtonText: UiText = UiText.EMPTY,
    val secondButtonText: UiText = UiText.EMPTY
)
