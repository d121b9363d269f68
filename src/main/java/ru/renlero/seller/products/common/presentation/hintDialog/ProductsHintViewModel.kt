/*
 * Keeps the hint dialog's state, starting from the all-empty ProductsHintState, and turns screen
 * actions into state updates or navigation. The argument action fills the state once. Link taps go
 * to the external router and closing goes to the screen router.
 */
package ru.renlero.seller.products.common.presentation.hintDialog

import javax.inject.Inject
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

class ProductsHintViewModel @Inject constructor(
    private val appRouter: ExternalRouter,
    private val router: ScreenRouter,
) : FlowViewModel<ProductsHintState, ProductsHintAction>(ProductsHintState()) {

    override val screenName: String = "edit_product_into_field_hint_dialog"

    /**
     * Only OnArgsTaken changes state. OnLinkClick and OnButtonClick just forward to a router.
     */
    override fun handleAction(action: ProductsHintAction) {
        when (action) {
            is ProductsHintAction.OnArgsTaken -> {
                // Fill the state from the navigation arguments of the dialog
                val args = action.args
                // The with(args) wrapper puts args in scope as a receiver for each getArg() call.
                // All six fields are replaced in one copy, so the screen receives them in a single
                // state update.
                setViewState(
                    currentState.copy(
                        title = with(args) { args.screen.titleArg.getArg() },
                        hint = with(args) { args.screen.hintArg.getArg() },
                        errors = with(args) { args.screen.errorsArg.getArg() },
                        warnings = with(args) { args.screen.warningsArg.getArg() },
                        isAspect = with(args) { args.screen.isAspectArg.getArg() },
                        isModel = with(args) { args.screen.isModelArg.getArg() },
                    )
                )
            }
            is ProductsHintAction.OnLinkClick -> appRouter.openUrl(action.link)
            is ProductsHintAction.OnButtonClick -> router.close()
        }
    }
}
