/*
 * Holds the status description state and turns user actions into navigation. It starts from the
 * default state, with a null title and empty content. When markScreenReady runs, it moves the
 * title and paragraphs out of a shared StringListState cache into viewState. A back click closes
 * the screen, and a link click opens the URL through the external router.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.statusDescription

import products.detail.state.StringListState
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

class StatusDescriptionViewModel(
    private val appRouter: ExternalRouter,
    private val screenRouter: ScreenRouter,
    private val statusDescriptionRamCache: StringListState
) : FlowViewModel<StatusDescriptionViewState, StatusDescriptionAction>(StatusDescriptionViewState()) {

    /**
     * Screen identifier reported to the FlowViewModel base.
     */
    override val screenName = "product_moderation_info"

    override fun markScreenReady() {
        super.markScreenReady()
        // The state is read before the cache is touched, and copy keeps any other fields of that
        // state.
        val state = viewState
        // The cached title and content are taken once and the cache is cleared
        val title = statusDescriptionRamCache.text
        statusDescriptionRamCache.text = null
        val content = statusDescriptionRamCache.items
        // If markScreenReady runs a second time, it reads the cleared cache, so the title becomes
        // null and the content becomes empty.
        statusDescriptionRamCache.items = emptyList()
        viewState = state.copy(
            title = title,
            content = content
        )
    }

    override fun onAction(action: StatusDescriptionAction) {
        when (action) {
            StatusDescriptionAction.BackClick -> {
                // Closes only this screen through the screen-level router.
                screenRouter.close()
            }
            is StatusDescriptionAction.HyperLinkClick -> {
                // The link string from the action is passed to openUrl as it is.
                appRouter.openUrl(action.link)
            }
        }
    }
}
