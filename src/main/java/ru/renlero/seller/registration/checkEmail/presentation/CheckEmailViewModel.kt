/*
 * Maps the screen's two actions to navigation. Close goes through the screen router, and OpenEmail
 * goes through the external router's contactMarketplace. The state is Unit, so the view model
 * never changes what the screen shows.
 */
package ru.renlero.seller.registration.checkEmail.presentation

import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

class CheckEmailViewModel(
    private val appRouter: ExternalRouter,
    private val screenRouter: ScreenRouter
) : FlowViewModel<Unit, CheckEmailAction>(Unit) {

    override val screenName: String = "registration_check_email"

    override fun requiresAuth() = false

    override fun onAction(action: CheckEmailAction) {
        // Each action results in exactly one router call.
        when(action) {
            CheckEmailAction.Close -> {
                screenRouter.close()
            }
            CheckEmailAction.OpenEmail -> {
                appRouter.contactMarketplace()
            }
        }
    }
}
