/*
 * Callback with no arguments that clears the error in the view model's state and keeps every other
 * field of the current state as it is.
 */
package ru.renlero.seller.reviewsAndQuestions.mediaPreview.presentation

import gy.BannerText

internal class ReviewMediaViewModelOnAction1(
    private val viewModel: ReviewMediaViewModel
) : () -> Unit {
    override fun invoke() {
        // сбрасывает сообщение об ошибке
        val state = viewModel.getState()
        viewModel.setStateValue(state.copy(errorState = MessageState(false, BannerText.EMPTY, null)))
    }
}
