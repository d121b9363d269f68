/*
 * Ships a posting with the default assembly type, records the swipe as an analytics event, lets
 * the view model react to the status change, then shows a success snackbar. The steps run in
 * order, so a throw from shipPosting skips everything after it.
 */
package ru.renlero.seller.postings.postings.list.master.presentation

import analytics.Analytics
import analytics.ButtonElement
import kotlinx.coroutines.CoroutineScope
import ru.renlero.seller.postings.postings.common.domain.NewAssemblyType
import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory
import ru.renlero.seller_app.core.api.analytics.AnalyticsEvent

class AssemblyPostingCoroutine(
    private val viewModel: PostingListViewModel,
    private val postingNumber: String
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setPostingShipmentUseCase.shipPosting(postingNumber, NewAssemblyType.ASSEMBLY_DEFAULT_POSTING)
        Analytics.trackEvent(
            AnalyticsEvent.UiEvent(
                ButtonElement(
                    name = "fbs_ship_swipe",
                    params = mapOf("posting_number" to postingNumber)
                ),
                null
            )
        )
        viewModel.handlePostingStatusChanged(postingNumber)
        // The state is read after the status change, so the snackbar is added to the refreshed
        // state.
        val currentState = viewModel.currentState()
        viewModel.setViewState(currentState.withSnackbar(PostingSideEffectFactory.createAssemblyPostingSuccess()))
    }
}
