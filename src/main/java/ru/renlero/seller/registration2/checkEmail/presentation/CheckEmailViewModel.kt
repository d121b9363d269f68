/*
 * Turns screen actions into navigation. Close asks the screen router to close this screen, and
 * EmailClick hands off to the external router to contact the marketplace. The state stays Unit,
 * and the screen does not require authentication.
 */
package ru.renlero.seller.registration2.checkEmail.presentation

import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

class CheckEmailViewModel(
    private val appRouter: ExternalRouter,
    private val screenRouter: ScreenRouter
) : FlowViewModel<Unit, CheckEmailAction>(initialState = Unit) {

    override val screenName: String = "registration_check_email"

    override fun screenName(): String = screenName

    override fun requiresAuth(): Boolean = false

    override fun onAction(action: CheckEmailAction) {
        when (action) {
            CheckEmailAction.Close -> screenRouter.close()
            CheckEmailAction.EmailClick -> appRouter.contactMarketplace()
        }
    }
}
