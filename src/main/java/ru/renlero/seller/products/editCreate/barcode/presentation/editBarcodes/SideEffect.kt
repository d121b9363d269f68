/*
 * Popups the edit screen can show, each a pair of a string resource and an icon resource. The view
 * model and the exception handler place one at a time into viewState.sideEffects. The delete popup
 * uses a trash icon, and the error and unknown-error popups use a cancel icon.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes

import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.utils.BaseSideEffect

sealed class SideEffect : BaseSideEffect() {


    abstract val textRes: Int

    abstract val iconRes: Int

    internal class DeletePopupEffect : SideEffect() {

        override val textRes: Int = R.string.edit_barcodes_delete_popup
        override val iconRes: Int = R.drawable.ic_m_trash_bin

    }

    internal class ErrorPopupEffect : SideEffect() {

        override val textRes: Int = R.string.edit_barcodes_error_text

        override val iconRes: Int = R.drawable.ic_m_cancel

    }

    internal class UnknownErrorPopupEffect : SideEffect() {

        override val textRes: Int = R.string.error_app_unknown

        override val iconRes: Int = R.drawable.ic_m_cancel

    }

    internal class ProductErrorPopupEffect : SideEffect() {

        override val textRes: Int = R.string.product_detail_edit_product_error_popup

        override val iconRes: Int = R.drawable.ic_m_danger

    }

}
