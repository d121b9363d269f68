/*
 * Defines the one-shot notifications the barcode screen can show, each supplying the icon and
 * title resources that EffectNotification draws.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.utils.SideEffect

sealed class ProductBarcodeEffect : SideEffect() {
    @get:DrawableRes
    abstract val iconRes: Int

    @get:StringRes
    abstract val titleRes: Int

    /**
     * A plain class rather than an object, so each success is a separate instance in the effect
     * queue.
     */
    class BarcodeAddedSuccess : ProductBarcodeEffect() {
        override val titleRes: Int = R.string.barcode_add_new_barcode_success_popup
        override val iconRes: Int = R.drawable.ic_m_confirmed
    }
}
