/*
 * Loads the issue topics for the picker and exposes them as view state with a mode of Loading,
 * Content, NoInternetError or Error. Construction sends OnViewShown, which starts the one load.
 * Each load first sets Loading, then either stores the topics with Content or records which
 * failure happened.
 */
package ru.renlero.seller.messenger.picktopic.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import java.io.IOException
import ru.renlero.seller_app.core.base.FlowViewModel

class IssueTopicPickerViewModel(
    private val issueTopicsUseCase: IssueTopicsUseCase
) : FlowViewModel<IssueTopicPickerViewState, IssueTopicPickerAction>(
    initialViewState = IssueTopicPickerViewState(
        topics = emptyList(),
        mode = IssueTopicPickerViewState.Mode.Loading
    )
) {

    init {
        onAction(IssueTopicPickerAction.OnViewShown)
    }

    override fun onAction(action: IssueTopicPickerAction) {
        when (action) {
            // Only OnViewShown starts work; every other action is ignored.
            IssueTopicPickerAction.OnViewShown -> loadTopics()
            else -> Unit
        }
    }

    private fun loadTopics() {
        viewModelScope.launch {
            setViewState(
                currentViewState.copy(mode = IssueTopicPickerViewState.Mode.Loading)
            )
            val topics = try {
                issueTopicsUseCase()
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the coroutine, such as when viewModelScope is
                // cleared, is not shown as an error.
                throw e
            } catch (e: IOException) {
                setViewState(currentViewState.copy(mode = IssueTopicPickerViewState.Mode.NoInternetError))
                return@launch
            } catch (e: Exception) {
                setViewState(currentViewState.copy(mode = IssueTopicPickerViewState.Mode.Error))
                return@launch
            }
            setViewState(
                currentViewState.copy(
                    topics = topics,
                    mode = IssueTopicPickerViewState.Mode.Content
                )
            )
        }
    }

}
