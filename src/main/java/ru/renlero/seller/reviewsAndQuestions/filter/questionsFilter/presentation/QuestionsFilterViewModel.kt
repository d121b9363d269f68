/*
 * Holds the dialog's status choice in view state. markScreenReady loads the stored status into
 * both the old and new fields. Status clicks change only the new field, and Confirm or Cancel end
 * the dialog with a router signal. The stored status is written only when Confirm comes with a
 * changed choice, so Cancel never touches it.
 */
package ru.renlero.seller.reviewsAndQuestions.filter.questionsFilter.presentation

import app.reviews.GetQuestionStatusUseCase
import app.reviews.SetQuestionStatusUseCase
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

internal class QuestionsFilterViewModel(
    private val router: ScreenRouter,
    private val getQuestionsStatusUseCase: GetQuestionStatusUseCase,
    private val saveQuestionFilterStatusUseCase: SetQuestionStatusUseCase,
) : FlowViewModel<QuestionsFilterViewState, QuestionsFilterAction>(
    initialState = QuestionsFilterViewState()
) {

    companion object {
        private const val SCREEN_NAME = "questions_filter_dialog"
    }

    override val screenName: String
        get() = SCREEN_NAME

    override fun markScreenReady() {
        super.markScreenReady()
        // Both fields start out equal, so Confirm without any click counts as no change.
        val status = getQuestionsStatusUseCase.getStatus()
        viewState = viewState.copy(
            oldStatus = status,
            newStatus = status,
        )
    }

    override fun onAction(action: QuestionsFilterAction) {
        when (action) {
            is QuestionsFilterAction.OnStatusClicked -> {
                viewState = viewState.copy(
                    newStatus = action.item
                )
            }
            QuestionsFilterAction.Cancel -> {
                router.emitSignal("cancel_question_filter_selection_key")
            }
            QuestionsFilterAction.Confirm -> {
                // Only save and notify when the selection actually changed
                if (viewState.oldStatus != viewState.newStatus) {
                    saveQuestionFilterStatusUseCase.setStatus(viewState.newStatus)
                    router.emitSignal("confirm_question_filter_selection_key")
                } else {
                    // An unchanged choice sends the cancel signal, so listeners see it as Cancel;
                    // for example, picking ALL when ALL was loaded.
                    router.emitSignal("cancel_question_filter_selection_key")
                }
            }
        }
    }
}
