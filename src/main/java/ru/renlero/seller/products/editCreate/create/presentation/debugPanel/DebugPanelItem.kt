/*
 * Pairs a row label with the action its click sends.
 */
package ru.renlero.seller.products.editCreate.create.presentation.debugPanel

import app.core.time.UiText

data class DebugPanelItem(
    val text: UiText,
    val action: DebugPanelAction,
)
