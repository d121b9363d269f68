/*
 * Turns the screen's actions into navigation. Sign-in logs a button click to analytics and then
 * opens the sign-in link through the external router. Close shuts the screen through the screen
 * router. The state type is Unit, so nothing is kept between actions.
 */
package ru.renlero.seller.registration2.countryList.presentation.continueOnSite

import analytics.Analytics
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

class ContinueOnSiteViewModel(
    private val appRouter: ExternalRouter,
    private val screenRouter: ScreenRouter,
) : FlowViewModel<Unit, ContinueOnSiteAction>(Unit) {
    /**
     * This value is also the screen name, while the click event uses a separate label.
     */
    private val analyticsName = "registration_site_continue"

    override val screenName: String get() = analyticsName
    /**
     * Reports that this screen does not require authentication.
     */
    override fun requiresAuth() = false

    override fun handleAction(action: ContinueOnSiteAction) {
        when (action) {
            ContinueOnSiteAction.SignInAction -> {
                AppUtils.logButtonClick(Analytics, "registration_site")
                appRouter.openLink(AppUrls.SIGN_IN_URL)
            }

            ContinueOnSiteAction.CloseAction -> screenRouter.close()
        }
    }

}
