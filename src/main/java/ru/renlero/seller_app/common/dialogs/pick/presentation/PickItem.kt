/*
 * One selectable option, identified by its key and shown with a tinted icon, a coloured title, an
 * optional subtitle and a checked flag.
 */
package ru.renlero.seller_app.common.dialogs.pick.presentation

import androidx.annotation.DrawableRes
import app.core.time.ColorSpec
import app.core.time.UiText

data class PickItem(
    val key: String,
    val title: TextData,
    @DrawableRes val icon: Int,
    val iconTint: ColorSpec,
    val subtitle: TextData? = null,
    val isChecked: Boolean = false,
    val testTag: String = "",
) {
    data class TextData(
        val text: UiText,
        val color: ColorSpec
    )
}
