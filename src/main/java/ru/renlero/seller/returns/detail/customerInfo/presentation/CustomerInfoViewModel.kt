/*
 * Drives the returns customer-info dialog. It starts with a state of false and takes its
 * navigation arguments from an OnArgsTaken action. Once the screen is marked ready, it replaces
 * the state with the premium flag read from those arguments. Header clicks close the screen
 * through the screen router, and the more button opens the customers' rules link through the
 * external router.
 */
package ru.renlero.seller.returns.detail.customerInfo.presentation

import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller_app.core.LateInitProperty
import ru.renlero.seller_app.core.android.api.navigation.fragment.NavArgs
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import app.navigation.screens.CustomerDialogScreen

class CustomerInfoViewModel(
    private val appRouter: ExternalRouter,
    private val screenRouter: ScreenRouter,
) : FlowViewModel<CustomerDialogState, CustomerDialogAction>(CustomerDialogState(false)) {
    override val screenName: String = "returns_customer_dialog"

    private val argsProperty = LateInitProperty<NavArgs<CustomerDialogScreen>>("Аргументы не переданы")
    private var args by argsProperty

    override fun markScreenReady() {
        super.markScreenReady()
        viewState.let {
            // Reading args here needs OnArgsTaken to have been handled first; with
            // isPremiumArgument true the state becomes CustomerDialogState(true).
            val allowCustomerInfo = args.getRequiredArg(CustomerDialogScreen.isPremiumArgument)
            viewState = CustomerDialogState(allowCustomerInfo)
        }
    }

    override fun handleAction(action: CustomerDialogAction) {
        when (action) {
            is CustomerDialogAction.OnArgsTaken -> args = action.args
            is CustomerDialogAction.OnHeaderClick -> screenRouter.close()
            is CustomerDialogAction.OnMoreClick -> {
                appRouter.openLink(AppUrls.RETURNS_WHAT_RULES_FOR_CUSTOMERS)
            }
        }
    }
}
