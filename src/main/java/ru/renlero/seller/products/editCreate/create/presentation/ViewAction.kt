package ru.renlero.seller.products.editCreate.create.presentation

import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.uikit.widgets.NotificationButtonAction
import app.screens.EditCreateProductScreen

/**
 * The actions the create screen handles. They can also be bound to notification buttons.
 */
sealed class ViewAction : NotificationButtonAction {

    data object OnBackPressed : ViewAction()

    /**
     * Hands the screen arguments over to the view model.
     */
    data class OnArgsTaken(
        val args: ScreenArgs<EditCreateProductScreen>,
    ) : ViewAction()

    data object OnBack : ViewAction()

    data object OnSubmit : ViewAction()

    data object OnCancel : ViewAction()

    data object OnClose : ViewAction()

    data object OnSave : ViewAction()

    data object OnDismiss : ViewAction()

    data object OnReload : ViewAction()

    data object OnRetry : ViewAction()

    data object OnDiscard : ViewAction()

    /** Loads the product being copied again after its load failed. */
    data object OnCopyRetry : ViewAction()

    /** Moves the create flow on to its next step. */
    data object OnNextScreen : ViewAction()
}
