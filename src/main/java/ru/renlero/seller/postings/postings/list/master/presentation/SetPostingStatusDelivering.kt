/*
 * Asks the use case to mark a posting as delivering and shows an error or success snackbar
 * depending on its boolean result.
 */
package ru.renlero.seller.postings.postings.list.master.presentation

import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory

internal suspend fun PostingListViewModel.setPostingStatusDelivering(postingNumber: String) {
    val sideEffect = if (!setPostingStatusDeliveringUseCase.execute(postingNumber)) {
        currentState().withSnackbar(
            PostingSideEffectFactory.createNonIntToDeliveringError()
        )
    } else {
        PostingListViewModel.handlePostingStatusChanged(this, postingNumber)
        // The status-changed handling runs first, so this snackbar is added to the state that
        // handling leaves behind.
        currentState().withSnackbar(
            PostingSideEffectFactory.createNonIntToDeliveringSuccess()
        )
    }
    setViewState(sideEffect)
}
