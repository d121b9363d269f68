/*
 * Defines the popups that the add-barcode screen queues as side effects. Each subclass fixes a
 * string resource for its text and a drawable for its icon, and sideEffectContent renders both
 * into a Notification. The variants are classes rather than objects, so every popup the handlers
 * raise is a new instance.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode

import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.utils.SideEffect

sealed class AddBarcodePopup : SideEffect() {
    abstract val titleRes: Int
    abstract val iconRes: Int

    class SuccessPopup : AddBarcodePopup() {
        override val titleRes: Int = R.string.barcode_add_new_barcode_success_popup
        override val iconRes: Int = R.drawable.ic_m_confirmed
    }

    class ErrorPopup : AddBarcodePopup() {
        override val titleRes: Int = R.string.barcode_add_new_barcode_error_popup
        override val iconRes: Int = R.drawable.ic_m_cancel
    }

    class EditBarcodesErrorPopup : AddBarcodePopup() {
        override val titleRes: Int = R.string.edit_barcodes_error_text
        override val iconRes: Int = R.drawable.ic_m_cancel
    }

    class ProductBarcodesErrorPopup : AddBarcodePopup() {
        override val titleRes: Int = R.string.product_add_barcodes_error_popup_title
        override val iconRes: Int = R.drawable.ic_m_cancel
    }

    /**
     * This is the only variant that uses the danger icon. The other error popups use the cancel
     * icon, and SuccessPopup uses the confirmed icon.
     */
    class ProductDetailErrorPopup : AddBarcodePopup() {
        override val titleRes: Int = R.string.product_detail_edit_product_error_popup
        override val iconRes: Int = R.drawable.ic_m_danger
    }
}
