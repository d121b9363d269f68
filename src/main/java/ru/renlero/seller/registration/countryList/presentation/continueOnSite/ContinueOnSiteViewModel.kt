/*
 * Handles the two actions of the continue-on-site screen through handleAction, keeping no state
 * since the state type is Unit. Dismiss closes the screen through screenRouter. Continue passes a
 * "registration_site" click event to AppUtils with Analytics, then opens AppUrls.SIGN_IN_URL
 * through the external router. The screen is reachable without authentication.
 */
package ru.renlero.seller.registration.countryList.presentation.continueOnSite

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import analytics.Analytics
import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

class ContinueOnSiteViewModel(
    private val appRouter: ExternalRouter,
    private val screenRouter: ScreenRouter,
) : FlowViewModel<Unit, ContinueRegistrationOnSiteAction>(Unit) {

    override val screenName: String = "registration_site_continue"
    override fun requiresAuth(): Boolean = false

    override fun handleAction(action: ContinueRegistrationOnSiteAction) {
        when (action) {
            ContinueRegistrationOnSiteAction.Dismiss -> screenRouter.close()
            is ContinueRegistrationOnSiteAction.Continue -> {
                // The click is logged before the link opens, so the event is recorded even if
                // leaving the app interrupts the rest.
                AppUtils.logButtonClick(Analytics, "registration_site")
                appRouter.openLink(AppUrls.SIGN_IN_URL)
            }
        }
    }
}
