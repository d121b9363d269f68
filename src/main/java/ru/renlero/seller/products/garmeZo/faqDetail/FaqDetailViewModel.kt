/*
 * Holds the FAQ detail state and turns screen actions into navigation. Close goes through the
 * screen router, and ButtonClick opens its url through the external router.
 */
package ru.renlero.seller.products.garmeZo.faqDetail

import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import app.storage.ItemStorageHolder

class FaqDetailViewModel(
    private val appRouter: ExternalRouter,
    private val screenRouter: ScreenRouter,
    faqRamCache: ItemStorageHolder,
) : FlowViewModel<FaqDetailViewState, FaqDetailAction>(
    initialState = FaqDetailViewState(
        // The cached item is consumed once: it is read and the cache is cleared
        faqDetail = checkNotNull(faqRamCache.storage.also { faqRamCache.storage = null }) {
            "Аргумент FaqDetailVO не передан"
        }
    )
) {

    override val screenName = "pdr_details_faq_hint"

    override fun onAction(action: FaqDetailAction) {
        when (action) {
            is FaqDetailAction.Close -> screenRouter.close()
            is FaqDetailAction.ButtonClick -> appRouter.openUrl(action.url)
        }
    }
}
