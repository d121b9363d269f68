/*
 * Turns the dialog's actions into navigation: confirming logs a button click and closes the
 * screen, while tapping the email goes to the external router. The state type is Unit, since the
 * dialog shows no changing data.
 */
package ru.renlero.seller.registration2.errorDialog.presentation

import analytics.Analytics

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils

import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

class RegistrationErrorDialogViewModel(
    private val appRouter: ExternalRouter,
    private val screenRouter: ScreenRouter,
) : FlowViewModel<Unit, RegistrationErrorAction>(Unit) {

    override val screenName: String = "registration_modal_error"

    /**
     * Returning false lets this dialog open for users who are not signed in.
     */
    override fun requiresAuth(): Boolean = false

    override fun handleAction(action: RegistrationErrorAction) {
        when (action) {
            RegistrationErrorAction.Confirm -> {
                AppUtils.logButtonClick(Analytics, "registration_ok")
                screenRouter.close()
            }
            RegistrationErrorAction.EmailClick -> appRouter.contactMarketplace()
        }
    }
}
