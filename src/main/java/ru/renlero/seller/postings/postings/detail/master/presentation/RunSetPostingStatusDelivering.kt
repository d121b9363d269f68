/*
 * Moves the posting to Delivering and attaches a success or error side effect to the view state.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation

import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory

/**
 * Выполнить изменение статуса отправления на Доставляется
 */
internal suspend fun PostingDetailViewModel.runSetPostingStatusDelivering() {
    val isSuccess = setPostingStatusDeliveringUseCase.execute(postingNumber)
    val newViewState = if (isSuccess) {
        // reloadFull runs before viewState is read, so the success side effect is added to the
        // state it leaves.
        reloadFull()
        viewState.withSideEffect(PostingSideEffectFactory.createNonIntToDeliveringSuccess())
    } else {
        viewState.withSideEffect(PostingSideEffectFactory.createNonIntToDeliveringError())
    }
    setViewState(newViewState)
}
