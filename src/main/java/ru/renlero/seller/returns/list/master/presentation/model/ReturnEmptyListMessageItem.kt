/*
 * Describes an empty-list message: a drawable image, a title, message text, an optional link
 * button label and the action the link click sends.
 */
package ru.renlero.seller.returns.list.master.presentation.model

import androidx.annotation.DrawableRes
import app.core.time.UiText
import ru.renlero.seller.returns.list.master.presentation.ReturnListAction

data class ReturnEmptyListMessageItem(
    @DrawableRes val image: Int,
    val title: UiText,
    val message: UiText,
    val linkButtonText: UiText?,
    val onLinkClickAction: ReturnListAction
)
