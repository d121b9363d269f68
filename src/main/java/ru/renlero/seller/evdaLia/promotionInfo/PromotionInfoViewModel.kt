/*
 * Handles the actions the screen emits. Close goes through the screen router. Help and web each
 * first log an analytics event and then open an external link through the external router. The
 * view model keeps no state beyond the Unit given to FlowViewModel.
 */
package ru.renlero.seller.evdaLia.promotionInfo

import analytics.Analytics

import tracking.trackEvent

import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

internal class PromotionInfoViewModel(
    private val appRouter: ExternalRouter,
    private val screenRouter: ScreenRouter,
) : FlowViewModel<Unit, PromotionInfoAction>(Unit) {

    /**
     * Both event names logged below start with this screen name.
     */
    override val screenName: String = "adv_how_promotion_works"

    override fun handleAction(action: PromotionInfoAction) {
        // Since PromotionInfoAction is sealed, this when is exhaustive, so adding a new action
        // forces a new branch here.
        when (action) {
            is PromotionInfoAction.CloseAction -> {
                screenRouter.close()
            }
            is PromotionInfoAction.HelpAction -> {
                Analytics.trackEvent("adv_how_promotion_works_help")
                appRouter.openLink(AppUrls.ADV_CAMPAIGNS_HELP_TRAFARET)
            }
            is PromotionInfoAction.WebAction -> {
                Analytics.trackEvent("adv_how_promotion_works_web")
                appRouter.openLink(AppUrls.ADV_CAMPAIGNS_ADVERTISEMENT_WEB)
            }
        }
    }
}
