/*
 * Immutable state for a confirm dialog: a title, an optional subtitle and description with a
 * color, and for each of two buttons an optional icon id, title and subtitle.
 */
package ru.renlero.seller_app.common.dialogs.newConfirm.presentation

import app.core.time.ColorSpec
import app.core.time.UiText

data class ConfirmViewState(
    val title: UiText = UiText.EMPTY,
    val subtitle: UiText? = UiText.EMPTY,
    val description: UiText? = UiText.EMPTY,
    val descriptionColor: ColorSpec? = null,
    val primaryButtonIconId: Int? = null,
    val primaryButtonSubTitle: UiText? = null,
    val primaryButtonTitle: UiText? = null,
    val secondaryButtonIconId: Int? = null,
    val secondaryButtonSubTitle: UiText? = null,
    val secondaryButtonTitle: UiText? = null
)
