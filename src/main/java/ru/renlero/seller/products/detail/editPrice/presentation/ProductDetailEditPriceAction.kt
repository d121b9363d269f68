/*
 * Events the edit price screen sends to its view model through onAction: typed field text, hint
 * and link taps, and lifecycle signals. The fragment sends OnArgumentsTaken from onCreate,
 * OnDialogConfirmed when the dialog's result arrives, and OnBackPressed from its back callback.
 */
package ru.renlero.seller.products.detail.editPrice.presentation

import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import app.productdetail.ProductDetailEditPriceScreen

sealed class ProductDetailEditPriceAction {
    /**
     * Prices arrive as the raw typed text, not parsed; VAT arrives already as a Long.
     */
    data class ChangedPrice(val price: String) : ProductDetailEditPriceAction()
    data class ChangedOldPrice(val oldPrice: String) : ProductDetailEditPriceAction()
    data class ChangedMinPrice(val minPrice: String) : ProductDetailEditPriceAction()
    data class ChangedVat(val vat: Long) : ProductDetailEditPriceAction()
    /**
     * The hint text is nullable, so only the title is always present.
     */
    data class OnPriceHintClick(val title: String, val hint: String?) :
        ProductDetailEditPriceAction()

    data class OnOldPriceHintClick(val title: String, val hint: String?) :
        ProductDetailEditPriceAction()

    data class HyperLinkClick(val link: String) : ProductDetailEditPriceAction()
    data class MarketingPriceClick(val isMarketingPrice: Boolean) : ProductDetailEditPriceAction()
    data class OnArgumentsTaken(val arguments: ScreenArgs<ProductDetailEditPriceScreen>) : ProductDetailEditPriceAction()
    object OnBackPressed : ProductDetailEditPriceAction()
    object OnDismiss : ProductDetailEditPriceAction()
    object OnSubmitClick : ProductDetailEditPriceAction()
    object OnDialogConfirmed : ProductDetailEditPriceAction()
    object OnConfirmClick : ProductDetailEditPriceAction()
}
