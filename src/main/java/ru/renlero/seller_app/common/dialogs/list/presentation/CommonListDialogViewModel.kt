/*
 * Reads the dialog's title, items and screen name from the dialog storage during construction and
 * publishes the title and items once as the view state.
 */
package ru.renlero.seller_app.common.dialogs.list.presentation

import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import singletons.xx.DialogStorage

class CommonListDialogViewModel(
    commonDialogsDataInMemoryStorage: DialogStorage,
    private val screenRouter: ScreenRouter
) : FlowViewModel<CommonListDialogViewState, CommonListDialogAction>(
    initialState = CommonListDialogViewState()
) {

    /**
     * Construction throws an IllegalStateException when the storage holds no data, so the storage
     * must be filled before this view model is created.
     */
    private val storageData = commonDialogsDataInMemoryStorage.data ?: error("Данные диалога не инициализированы")

    /**
     * Read on first access, from data already captured during construction.
     */
    override val screenName: String by lazy { storageData.screenName }

    init {
        setViewState(
            CommonListDialogViewState(
                title = storageData.title,
                items = storageData.items.toList()
            )
        )
    }

    override fun handleAction(action: CommonListDialogAction) {
    }
}
