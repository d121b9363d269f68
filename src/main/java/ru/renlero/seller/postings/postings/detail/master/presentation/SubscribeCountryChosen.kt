/*
 * Handles a chosen manufacture country. It marks the view state as refreshing at once, then runs
 * the country update on an IO coroutine.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation

import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory
import ru.renlero.seller.postings.postings.common.presentation.model.ManufactureCountryVO
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext

/**
 * Подписаться на событие выбора страны производителя
 */
private class SubscribeCountryChosen(
    private val viewModel: PostingDetailViewModel,
) : (ManufactureCountryVO) -> Unit {
    override fun invoke(country: ManufactureCountryVO) {
        // This is set before the launch, so the screen shows refreshing while the save runs.
        viewModel.setViewState(viewModel.viewState.withRefreshing())

        // Failures in runOnCountryChosen go to FallbackErrorHandler together with the set-country
        // error side effect.
        viewModel.launchIoCoroutineWithContext(
            errorHandler = FallbackErrorHandler(
                logTag = viewModel.logTag,
                viewModel = viewModel,
                sideEffect = PostingSideEffectFactory.createSetCountryError(),
            ),
        ) {
            viewModel.runOnCountryChosen(country)
        }
    }
}
