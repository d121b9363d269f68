/*
 * Defines the two outcomes shown in the result banner, and each one fixes its own title string and
 * icon resource.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.barcodePrinting

import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.utils.SideEffect

sealed class PrintResult : SideEffect() {
    abstract val titleRes: Int
    abstract val iconRes: Int

    /**
     * These are plain classes, so equality is by identity, and removing one result from the list
     * leaves other instances untouched.
     */
    class DownloadComplete : PrintResult() {
        override val titleRes = R.string.product_detail_barcode_printing_download_complete
        override val iconRes = R.drawable.ic_m_download
    }

    class DownloadError : PrintResult() {
        override val titleRes = R.string.product_detail_barcode_printing_download_error
        override val iconRes = R.drawable.ic_m_cancel
    }
}
