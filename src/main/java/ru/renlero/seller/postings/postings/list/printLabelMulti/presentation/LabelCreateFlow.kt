/*
 * Asks for one label task covering all the given ids and stores the returned id in the view state.
 * It then polls that task's status, and the last status goes to LabelCheckResultHandler.
 */
package ru.renlero.seller.postings.postings.list.printLabelMulti.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import ru.renlero.seller.postings.postings.common.presentation.model.LabelStatusVO

class LabelCreateFlow(private val viewModel: PrintLabelMultiSelectViewModel, private val taskIds: List<String>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        var newState = viewModel.viewState
        val taskId = viewModel.labelCreateUseCase.execute(taskIds)
        newState = newState.copy(taskId = taskId)
        viewModel.viewState = newState
        // The id is read back from the state, so a null or blank id from the use case means no
        // polling starts.
        val currentTaskId = viewModel.viewState.taskId
        if (!currentTaskId.isNullOrBlank()) {
            // Polling runs in viewModelScope, not the passed scope. It makes at most 11 requests,
            // uses LabelCheckPending as the recall predicate and ignores each result in between.
            viewModel.reCallUseCase.execute(
                coroutineScope = viewModel.viewModelScope,
                doOnSuccessfulRequest = { LabelCheckIgnoreStatus(it as LabelStatusVO) },
                onFinished = { LabelCheckResultHandler(viewModel)(it as LabelStatusVO?) },
                recallPredicate = { LabelCheckPending(it as LabelStatusVO) },
                request = LabelCheckPoller(viewModel, currentTaskId),
                requestCount = 11
            )
        }
    }
}
