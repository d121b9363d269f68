/*
 * Events the marketing price dialog's view model handles: navigation arguments arriving from the
 * fragment, and a request to close.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog

import app.productdetail.MarketingPriceScreen as MarketingPriceDestination
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs

sealed class MarketingPriceDialogAction {
    data class OnArgsTaken(val args: ScreenArgs<MarketingPriceDestination>) : MarketingPriceDialogAction()
    object CloseAction : MarketingPriceDialogAction()
}
