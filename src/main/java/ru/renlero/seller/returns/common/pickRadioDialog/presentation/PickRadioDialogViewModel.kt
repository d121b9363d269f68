/*
 * Drives the dialog from PickRadioDialogData, which must already sit in ReturnCache.layoutState
 * when the view model is created. markScreenReady copies that data into the view state. onAction
 * then either closes the screen or hands the chosen itemId back through the router under the
 * data's backKey.
 */
package ru.renlero.seller.returns.common.pickRadioDialog.presentation

import returns.filter.PickRadioDialogData
import ru.renlero.seller.returns.common.data.ReturnCache
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

class PickRadioDialogViewModel(
    private val router: ScreenRouter,
    private val storage: ReturnCache,
) : FlowViewModel<PickRadioDialogViewState, PickRadioDialogAction>(PickRadioDialogViewState()) {

    /**
     * checkNotNull throws IllegalStateException during construction if layoutState is null, so the
     * caller has to store the data first.
     */
    private val dialogData: PickRadioDialogData = checkNotNull(
        storage.layoutState
    ) {
        "Данные диалога не инициализированы"
    }

    override val screenName: String by lazy { dialogData.screenName }

    override fun markScreenReady() {
        super.markScreenReady()
        val state = viewState.copy(
            pickItems = dialogData.pickRadioList,
            title = dialogData.title,
            buttonTitle = dialogData.buttonLabel,
        )

        // The first checked item becomes the initial pick, so Confirm returns it without any tap.
        // With no item checked, pickedItem stays null.
        viewState = state.copy(
            pickedItem = state.pickItems.find { it.isChecked },
        )
    }

    override fun onAction(action: PickRadioDialogAction) {
        when (action) {
            is PickRadioDialogAction.Dismiss -> {
                // Only Dismiss clears the cached data before closing.
                storage.layoutState = null
                router.close()
            }

            is PickRadioDialogAction.Confirm -> {
                // with nothing picked the dialog is closed and no result is set
                val pickedItemId = viewState.pickedItem?.itemId
                if (pickedItemId == null) {
                    router.close()
                } else {
                    router.setResult(
                        pickedItemId,
                        dialogData.backKey
                    )
                }
            }

            is PickRadioDialogAction.OnItemClicked -> {
                // Without a button, a tap is the final choice and is returned at once. With a
                // button, the tap only records pickedItem until Confirm.
                if (dialogData.buttonLabel == null) {
                    router.setResult(
                        action.item.itemId,
                        dialogData.backKey
                    )
                } else {
                    viewState = viewState.copy(
                        pickedItem = action.item,
                    )
                }
            }
        }
    }
}
