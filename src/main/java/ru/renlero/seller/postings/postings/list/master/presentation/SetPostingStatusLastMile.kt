/*
 * Asks the use case to move a posting to last mile and shows an error or success snackbar
 * depending on its boolean result.
 */
package ru.renlero.seller.postings.postings.list.master.presentation

import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory

internal suspend fun PostingListViewModel.setPostingStatusLastMile(postingNumber: String) {
    val sideEffect = if (!setPostingStatusLastMileUseCase.execute(postingNumber)) {
        currentState().withSnackbar(
            PostingSideEffectFactory.createNonIntToLastMileError()
        )
    } else {
        PostingListViewModel.handlePostingStatusChanged(this, postingNumber)
        // The status-changed handling runs first, so this snackbar is added to the state that
        // handling leaves behind.
        currentState().withSnackbar(
            PostingSideEffectFactory.createLastMileSuccess()
        )
    }
    setViewState(sideEffect)
}
