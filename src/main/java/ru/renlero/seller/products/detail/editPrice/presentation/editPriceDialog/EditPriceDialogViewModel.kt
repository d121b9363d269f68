/*
 * Turns the exit dialog's two choices into navigation: Stay only asks the screen router to close,
 * while ExitWithoutSave navigates back with a fixed signal key.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.editPriceDialog

import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

class EditPriceDialogViewModel(
    private val screenRouter: ScreenRouter,
) : FlowViewModel<EditPriceDialogViewState, EditPriceDialogAction>(
    EditPriceDialogViewState(title = null)
) {
    override val screenName = "product_detail_edit_price_dialog"

    /**
     * screenTag just returns screenName, so both always read the same value.
     */
    val screenTag: String
        get() = screenName

    override fun onAction(action: EditPriceDialogAction) {
        when (action) {
            EditPriceDialogAction.Stay -> {
                screenRouter.close()
            }
            EditPriceDialogAction.ExitWithoutSave -> {
                navigateBackWithSignal("open_edit_price_dialog")
            }
        }
    }
}
