/*
 * Turns the dialog's actions into navigation: Confirm emits a named signal through the router, and
 * Dismiss closes the screen.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.deleteAnswerDialog.presentation

import kotlinx.coroutines.sync.CommonHelpers
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

internal class DeleteAnswerViewModel(private val router: ScreenRouter) :
    FlowViewModel<CommonHelpers, DeleteAnswerAction>(CommonHelpers()) {

    override val screenName: String get() = "question_delete_dialog"

    override fun onAction(action: DeleteAnswerAction) {
        when (action) {
            DeleteAnswerAction.Confirm -> {
                // Only the signal name is emitted here; this branch does not close the dialog.
                router.emitSignal("delete_answer_confirm")
            }

            DeleteAnswerAction.Dismiss -> router.close()
        }
    }
}
