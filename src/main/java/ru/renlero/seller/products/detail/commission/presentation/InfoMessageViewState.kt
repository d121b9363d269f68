/*
 * Title and message text for an info message, defaulting to UiText.EMPTY.
 */
package ru.renlero.seller.products.detail.commission.presentation

import app.core.time.UiText

data class InfoMessageViewState(
    val title: UiText = UiText.EMPTY,
    val message: UiText = UiText.EMPTY
)
