package ru.renlero.seller.products.common.presentation.hintDialog

import javax.inject.Inject
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

class ProductsHintViewModel @Inject constructor(
    private val appRouter: ExternalRouter,
    private val router: ScreenRouter,
) : FlowViewModel<ProductsHintState, ProductsHintAction>(ProductsHintState()) {

    override val dialogTag: String = "edit_product_into_field_hint_dialog"

    /**
     * Only Init changes state. OpenLink and Close just forward to a router.
     */
    override fun handleAction(action: ProductsHintAction) {
        when (action) {
            is ProductsHintAction.Init -> {
                // Fill the state from the navigation arguments of the dialog
                val args = action.args
                // All six fields are overwritten, so a repeated Init replaces earlier values
                // instead of merging with them.
                setState(
                    currentState.copy(
                        title = args[args.screen.title],
                        hint = args[args.screen.hint],
                        errors = args[args.screen.errors],
                        warnings = args[args.screen.warnings],
                        isAspect = args[args.screen.isAspect],
                        isModel = args[args.screen.isModel],
                    )
                )
            }
            is ProductsHintAction.OpenLink -> appRouter.openUrl(action.url)
            is ProductsHintAction.Close -> router.exit()
        }
    }
}
