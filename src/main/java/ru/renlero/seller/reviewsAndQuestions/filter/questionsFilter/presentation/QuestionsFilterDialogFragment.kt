/*
 * Shows the questions filter screen in a dialog. A single view model instance supplies the state
 * and receives the actions. ScreenWrapper recomposes from that view model's state flow and sends
 * every screen action back to its onAction.
 */
package ru.renlero.seller.reviewsAndQuestions.filter.questionsFilter.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.base.FlowViewModel
import component.ReviewsComponentKey as ComponentKey
import xy.injectViewModel

internal class QuestionsFilterDialogFragment :
    ComposeDialogFragment<QuestionsFilterViewState, QuestionsFilterAction>() {

    private val questionsFilterViewModel by injectViewModel<QuestionsFilterViewModel>(ComponentKey)

    /**
     * The same instance that the screen sends its actions to.
     */
    override val viewModel: FlowViewModel<QuestionsFilterViewState, QuestionsFilterAction>
        get() = questionsFilterViewModel

    @Composable
    override fun ScreenWrapper() {
        // collectAsState recomposes the screen on each new view state, so a status click shows up
        // at once.
        val viewState by questionsFilterViewModel.stateFlow.collectAsState()
        QuestionFilterScreen(viewState, questionsFilterViewModel::onAction)
    }
}
