/*
 * Handles the registration error dialog's actions and does not require authentication. Confirm
 * records a button click in analytics, then closes the screen through ScreenRouter. ContactSupport
 * goes to ExternalRouter.contactMarketplace. The Unit state given to FlowViewModel holds no data.
 */
package ru.renlero.seller.registration.errorDialog.presentation

import analytics.Analytics
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import javax.inject.Inject
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

class RegistrationErrorViewModel @Inject constructor(
        private val appRouter: ExternalRouter,
        private val screenRouter: ScreenRouter,
) : FlowViewModel<Unit, RegistrationErrorAction>(Unit) {

    override val screenName: String = "registration_modal_error"

    override fun requiresAuth(): Boolean = false

    override fun onAction(action: RegistrationErrorAction) {
        when (action) {
            // Confirm makes the AppUtils.logButtonClick call before closing the screen.
            RegistrationErrorAction.Confirm -> {
                AppUtils.logButtonClick(Analytics.instance, "registration_ok")
                screenRouter.close()
            }
            // This branch leaves the dialog open, so the user returns to it afterwards.
            RegistrationErrorAction.ContactSupport -> appRouter.contactMarketplace()
        }
    }
}
