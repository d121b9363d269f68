/*
 * Runs the pick dialog. It reads the dialog data from the shared storage once, at construction,
 * and pushes the title and options into view state when the screen is ready. Each action becomes a
 * router call or a storage clear.
 */
package ru.renlero.seller_app.common.dialogs.pick.presentation

import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import singletons.xx.DialogStorage

class PickDialogViewModel(
    private val storage: DialogStorage,
    private val router: ScreenRouter
) : FlowViewModel<PickDialogViewState, PickDialogAction>(PickDialogViewState()) {

    /**
     * Throws while the view model is being built if storage holds nothing, so PickDialogData must
     * be stored before the dialog opens.
     */
    private val data: PickDialogData = storage.pickDialog ?: error("Данные диалога не инициализированы")

    override val screenName = data.screenName

    override fun markScreenReady() {
        super.markScreenReady()
        // Until this runs, the state has a null title and an empty list.
        setViewState(currentState.copy(title = data.title, pickItemsList = data.optionsList))
    }

    override fun handleAction(action: PickDialogAction) {
        when (action) {
            is PickDialogAction.Close -> router.close()

            is PickDialogAction.Reset -> storage.clear()

            is PickDialogAction.OnItemClicked -> {
                // Sends the chosen key back under a fixed result name. This branch does not close
                // the dialog.
                router.setResult(action.key, "PICKED_ITEM_KEY_RESULT")
            }
        }
    }
}
