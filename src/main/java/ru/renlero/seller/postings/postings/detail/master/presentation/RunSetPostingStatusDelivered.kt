/*
 * Moves the posting to Delivered and attaches a success or error side effect to the view state.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation

import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory

/**
 * Выполнить изменение статуса отправления на Доставлено
 */
internal suspend fun PostingDetailViewModel.runSetPostingStatusDelivered() {
    val isSuccess = setPostingStatusDeliveredUseCase.execute(postingNumber)
    val newViewState = if (isSuccess) {
        // reloadFull runs before viewState is read, so the success side effect is added to the
        // state it leaves.
        reloadFull()
        viewState.withSideEffect(PostingSideEffectFactory.createNonIntToDeliveredSuccess())
    } else {
        viewState.withSideEffect(PostingSideEffectFactory.createNonIntToDeliveredError())
    }
    setViewState(newViewState)
}
