/*
 * Renders the delete-answer confirmation as a two-button bottom sheet whose texts come from string
 * resources and whose buttons report Confirm or Dismiss through a single onAction callback.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.deleteAnswerDialog.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.deleteAnswerDialog.presentation.widgets.TwoButtonsBottomSheet
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

/**
 * The first button maps to Confirm and the second to Dismiss, so the caller decides what each
 * choice does.
 */
@Composable
internal fun DeleteAnswerDialogScreen(
    onAction: (DeleteAnswerAction) -> Unit
) {
    TwoButtonsBottomSheet(
        title = stringResource(id = R.string.question_detail_delete_answer_title),
        hint = stringResource(id = R.string.question_detail_delete_answer_msg),
        firstButtonText = stringResource(id = R.string.question_detail_delete_answer_confirm),
        firstButtonClick = { onAction(DeleteAnswerAction.Confirm) },
        secondButtonText = stringResource(id = R.string.question_detail_delete_answer_dismiss),
        secondButtonClick = { onAction(DeleteAnswerAction.Dismiss) }
    )
}

@Composable
private fun DeleteAnswerDialogScreenPreview() {
    // Wraps the screen in OzonTheme with a no-op handler, so tapping either button does nothing.
    OzonTheme {
        DeleteAnswerDialogScreen(
            onAction = {}
        )
    }
}
