/*
 * Defines the notifications the edit-leftovers screen can show. Each subtype supplies its text
 * through message() and an icon through iconRes(), and the screen reads both from the last entry
 * in the view state's side-effect list.
 */
package ru.renlero.seller.products.detail.editLeftovers.presentation

import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.utils.SideEffect
import app.core.time.UiText

sealed class EditLeftoverSideEffect : SideEffect() {

    abstract fun message(): UiText
    abstract fun iconRes(): Int

    /**
     * Uses one fixed string resource, built once per instance. Both subtypes return the same
     * cancel icon.
     */
    class ShowDefaultMessage : EditLeftoverSideEffect() {
        private val message = UiText.ResourceText(
            R.string.edit_leftovers_seller_without_accepted_offer_popup
        )
        override fun message(): UiText = message
        override fun iconRes() = R.drawable.ic_m_cancel
    }

    class ShowMessage(private val message: UiText) : EditLeftoverSideEffect() {
        override fun message() = message
        override fun iconRes() = R.drawable.ic_m_cancel
    }

}
