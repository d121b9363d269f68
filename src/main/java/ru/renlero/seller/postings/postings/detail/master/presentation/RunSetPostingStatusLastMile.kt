/*
 * Moves the posting to courier delivery and attaches a success or error side effect to the view
 * state.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation

import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory

/**
 * Выполнить изменение статуса отправления на Доставка курьером
 */
internal suspend fun PostingDetailViewModel.runSetPostingStatusLastMile() {
    val isSuccess = setPostingStatusLastMileUseCase.execute(postingNumber)
    val newViewState = if (isSuccess) {
        // reloadFull runs before viewState is read, so the success side effect is added to the
        // state it leaves.
        reloadFull()
        viewState.withSideEffect(PostingSideEffectFactory.createLastMileSuccess())
    } else {
        viewState.withSideEffect(PostingSideEffectFactory.createNonIntToLastMileError())
    }
    setViewState(newViewState)
}
