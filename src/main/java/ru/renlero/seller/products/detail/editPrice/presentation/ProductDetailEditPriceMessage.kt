/*
 * One-off side effects the edit price screen shows as messages, each with its own drawable icon.
 */
package ru.renlero.seller.products.detail.editPrice.presentation

import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.utils.SideEffect

sealed class ProductDetailEditPriceMessage : SideEffect() {

    abstract val iconRes: Int

    /**
     * Its text is a fixed string resource, while CancelMessage carries its text as a nullable
     * String.
     */
    class InternetErrorMessage : ProductDetailEditPriceMessage() {
        val messageRes = R.string.product_detail_edit_price_save_internet_error

        override val iconRes = R.drawable.ic_m_danger
    }

    class CancelMessage(val message: String?) : ProductDetailEditPriceMessage() {
        override val iconRes = R.drawable.ic_m_cancel
    }
}
