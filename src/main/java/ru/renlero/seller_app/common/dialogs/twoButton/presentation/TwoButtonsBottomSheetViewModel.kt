/*
 * Fills the dialog's view state from the two-button data in DialogStorage and handles clicks by
 * logging analytics and calling the router. The data is read once at construction and reused on
 * each click to pick the settings of the clicked button.
 */
package ru.renlero.seller_app.common.dialogs.twoButton.presentation

import analytics.Analytics
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import dialog.twobuttons.TwoButtonsDialogData
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import singletons.xx.DialogStorage

class TwoButtonsBottomSheetViewModel(
    commonDialogsDataInMemoryStorage: DialogStorage,
    private val router: ScreenRouter
) : FlowViewModel<TwoButtonsBottomSheetViewState, TwoButtonsAction>(TwoButtonsBottomSheetViewState()) {
    /**
     * checkNotNull throws IllegalStateException when the storage holds no data, so the storage
     * must be filled before construction.
     */
    private val dialogData: TwoButtonsDialogData =
        checkNotNull(commonDialogsDataInMemoryStorage.twoButtonsDialogData) {
            "Данные диалога не инициализированы"
        }

    override val screenName: String by lazy { dialogData.screenName }

    /**
     * Initializers run in declaration order, so this block must stay below dialogData, which it
     * reads.
     */
    init {
        val title = dialogData.title
        val hint = dialogData.description
        val firstButtonText = dialogData.firstButtonData.text
        val secondButtonText = dialogData.secondButtonData.text
        setViewState(
            currentState.copy(
                title = title,
                hint = hint,
                firstButtonText = firstButtonText,
                secondButtonText = secondButtonText
            )
        )
    }

    override fun handleAction(action: TwoButtonsAction) {
        when(action) {
            TwoButtonsAction.PrimaryButtonClick -> navigate(dialogData.firstButtonData)
            TwoButtonsAction.SecondaryButtonClick -> navigate(dialogData.secondButtonData)
        }
    }

    private fun navigate(buttonData: TwoButtonsDialogData.ButtonData) {
        // With a result key, setResult runs when resultData is set and emitSignal runs otherwise.
        // Each ?: also fires if the let before it yields null, so this choice relies on the router
        // calls returning non-null values.
        buttonData.analyticsName?.let { AppUtils.logButtonClick(Analytics.instance, it) }

        // Without a result key the dialog is simply closed.
        buttonData.resultKey?.let { key ->
            dialogData.resultData?.let { result ->
                router.setResult(result, key)
            } ?: router.emitSignal(key)
        } ?: router.close()
    }
}
