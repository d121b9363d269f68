/*
 * Defines each event the cancel-posting dialog's view model reacts to.
 * NewCancelPostingViewModel.handleAction switches over these subclasses and turns each one into a
 * state update, a reasons reload or a result.
 */
package ru.renlero.seller.postings.postings.cancel.presentation

import app.posting.screen.CancelPostingDialogScreen
import ru.renlero.seller.postings.postings.common.presentation.model.PostingCancelReasonItem
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs

sealed class CancelPostingAction {

    /**
     * Must be sent first. It stores the screen arguments that every later action reads through the
     * view model's lateinit field.
     */
    data class ArgumentsTaken(val args: ScreenArgs<CancelPostingDialogScreen>) : CancelPostingAction()

    data class OnCustomReasonChange(val text: String) : CancelPostingAction()
    data class OnInputChanged(val input: String) : CancelPostingAction()
    data class OnReasonSelected(val item: PostingCancelReasonItem) : CancelPostingAction()

    object OnToggleFlag : CancelPostingAction()
    object OnConfirm : CancelPostingAction()
    object OnIncrement : CancelPostingAction()
    object OnDecrement : CancelPostingAction()
    object OnRetry : CancelPostingAction()
}
