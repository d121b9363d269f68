/*
 * Asks the use case to mark a posting as delivered and shows an error or success snackbar
 * depending on its boolean result.
 */
package ru.renlero.seller.postings.postings.list.master.presentation

import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory

internal suspend fun PostingListViewModel.setPostingStatusDelivered(postingNumber: String) {
    val sideEffect = if (!setPostingStatusDeliveredUseCase.execute(postingNumber)) {
        currentState().withSnackbar(
            PostingSideEffectFactory.createNonIntToDeliveredError()
        )
    } else {
        PostingListViewModel.handlePostingStatusChanged(this, postingNumber)
        // The status-changed handling runs first, so this snackbar is added to the state that
        // handling leaves behind.
        currentState().withSnackbar(
            PostingSideEffectFactory.createNonIntToDeliveredSuccess()
        )
    }
    setViewState(sideEffect)
}
