/*
 * Creates a label task for one posting, stores the returned task id in the view state, then hands
 * status polling to reCallUseCase.
 */
package ru.renlero.seller.postings.postings.list.master.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

class LabelCreateCoroutine(
    private val viewModel: PostingListViewModel,
    private val postingNumber: String
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val taskId = viewModel.labelCreateUseCase.execute(listOf(postingNumber))
        viewModel.setViewState(viewModel.currentState().copy(taskId = taskId))

        // The id is read back from the view state. If it is null or blank, no polling starts and
        // the stored id stays as it is.
        val taskId2 = viewModel.getViewState().taskId
        if (!taskId2.isNullOrBlank()) {
            // It passes viewModelScope rather than this block's scope, with 11 retries and a
            // timeoutDelay of 132. The task id is used both to fetch the status and to print.
            viewModel.reCallUseCase.execute(
                scope = viewModel.viewModelScope,
                onInProgress = LabelCheckIgnoreStatus(),
                onCompleted = LabelCheckOnCompleted(viewModel, taskId2),
                isPending = LabelCheckIsPending(),
                fetchStatus = LabelCheckFetchStatus(viewModel, taskId2),
                maxRetryCount = 11,
                timeoutDelay = 132
            )
        }
    }
}
