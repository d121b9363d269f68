/*
 * Pairs each of three barcode states with a string resource for its label and a color resource
 * used to display it.
 */
package ru.renlero.seller.products.common.api.presentation.model

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import ru.renlero.seller_app.R

enum class BarcodeStatusVO(
    @StringRes val label: Int,
    @ColorRes val color: Int
) {
    ACCEPTED(R.string.product_barcode_accepted, R.color.oz_text_primary),
    FAILED(R.string.product_barcode_failed, R.color.ozdt_accent_alert),
    PENDING(R.string.product_barcode_pending, R.color.oz_text_secondary),
}
