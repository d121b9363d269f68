/*
 * Holds the dialog's state. When arguments arrive, it reads the screen flag, takes the price once
 * from a shared in-memory draft and builds the view state; closing goes through the router.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog

import app.draft.InfoDraft
import app.productdetail.MarketingPriceScreen as MarketingPriceDestination
import ru.renlero.seller_app.core.LateInitProperty
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

internal class MarketingPriceDialogViewModel(
    private val screenRouter: ScreenRouter,
    private val marketingPriceRamCache: InfoDraft
) : FlowViewModel<MarketingPriceDialogViewState, MarketingPriceDialogAction>(MarketingPriceDialogViewState()) {

    /**
     * Lazy, so the name is fixed on first read: if read before OnArgsTaken, the default state
     * yields set_price_actions and that value stays.
     */
    override val screenName: String by lazy {
        when (viewState.isMarketingPrice) {
            true -> "product_edit_coinvest"
            false -> "set_price_actions"
        }
    }

    private var isMarketingPriceScreen by LateInitProperty<Boolean>("Аргумент isMarketingPriceScreen не передан")

    override fun onAction(action: MarketingPriceDialogAction) {
        when (action) {
            is MarketingPriceDialogAction.OnArgsTaken -> {
                isMarketingPriceScreen = action.args.getArg(MarketingPriceDestination.isMarketingPriceArgument)
                // The cached price is taken out so it is used only once
                val price = marketingPriceRamCache.info
                // The draft is cleared before the null check, so it is emptied even when the check
                // then throws IllegalStateException.
                marketingPriceRamCache.info = null
                checkNotNull(price) { "Аргумент price не передан" }
                viewState = MarketingPriceDialogViewState(
                    price = price,
                    isMarketingPrice = isMarketingPriceScreen
                )
            }
            MarketingPriceDialogAction.CloseAction -> screenRouter.close()
        }
    }
}
