/*
 * Reads the dialog's configuration from shared in-memory storage when created, copies it into the
 * view state once the screen is marked ready, and turns user actions into router calls. A labeled
 * pick is handed back through setResult under the pick result key. A model pick is instead written
 * into the same storage, and only a signal is emitted under that key. Dismiss just closes the
 * screen.
 */
package ru.renlero.seller_app.common.dialogs.pickRadioGroup.presentation

import ui.pickradiogroup.PickRadioGroupDialogData
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import singletons.xx.DialogStorage
import app.core.time.UiText

class PickRadioGroupDialogViewModel(
    private val commonDialogsDataInMemoryStorage: DialogStorage,
    private val screenRouter: ScreenRouter
) : FlowViewModel<PickRadioGroupDialogViewState, PickRadioGroupAction>(
    initialState = PickRadioGroupDialogViewState()
) {

    /**
     * checkNotNull throws IllegalStateException during construction if the storage holds no dialog
     * data, so the storage must be filled before this view model is built.
     */
    private val dialogData: PickRadioGroupDialogData = checkNotNull(commonDialogsDataInMemoryStorage.dialogData) {
        "Данные диалога не инициализированы"
    }

    override val screenName: String by lazy { dialogData.screenName }

    override fun markScreenReady() {
        super.markScreenReady()
        val state = viewState
        // Only the resource id is kept here; the text is resolved later from that id.
        val title = UiText.ResourceText(dialogData.titleResId)
        val isNotSelected = dialogData.isNotSelected
        val needShowCancelButton = dialogData.needShowCancelButton
        val radioItems = dialogData.radioGroupItems
        val nativeItems = dialogData.nativeRadioGroupItems

        setViewState(
            state.copy(
                title = title,
                items = radioItems,
                nativeItems = nativeItems,
                isNotSelected = isNotSelected,
                needShowCancelButton = needShowCancelButton
            )
        )
    }

    override fun handleAction(action: PickRadioGroupAction) {
        val data = dialogData
        when (action) {
            is PickRadioGroupAction.SelectItem -> screenRouter.setResult(action.item, data.pickResultKey)

            is PickRadioGroupAction.SelectNativeItem -> {
                // Written before the signal so that a receiver reading the storage when the signal
                // fires finds this item.
                commonDialogsDataInMemoryStorage.selectedNativeItem = action.item
                screenRouter.emitSignal(data.pickResultKey)
            }

            is PickRadioGroupAction.Dismiss -> screenRouter.close()
        }
    }
}
