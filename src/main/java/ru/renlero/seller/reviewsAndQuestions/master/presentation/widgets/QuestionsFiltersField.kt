/*
 * Compose widgets for the questions list's filter area: a full-width row that reports
 * FiltersClicked when tapped, and below it a removable, selected chip for the current status with
 * its counter, shown only when a specific status is chosen. Neither widget holds state. What they
 * show comes from the status and counters passed in, and every user action goes back to the caller
 * only through onAction.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import questions.QuestionCounters
import ru.renlero.seller.reviewsAndQuestions.common.presentation.model.QuestionStatusVO
import ru.renlero.seller.reviewsAndQuestions.master.presentation.QuestionsAction
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.TagFilledRemovable

@Composable
fun FilterButton(
    onAction: (QuestionsAction) -> Unit
) {
    // The clickable sits on the whole row, so a tap on either the title or the choose text sends
    // FiltersClicked.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onAction(QuestionsAction.FiltersClicked) }
            .testTag("questions_filter_button")
    ) {
        // weight(1f) lets the title take the leftover width, which pushes the accent-coloured
        // choose text to the right edge.
        Text(
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, bottom = 12.dp)
                .weight(1f),
            text = stringResource(id = R.string.review_filter_dialog_title),
            style = OzonTheme.typography.bodyL
        )
        Text(
            modifier = Modifier.padding(end = 16.dp, top = 12.dp, bottom = 12.dp),
            text = stringResource(id = R.string.review_filter_dialog_choose),
            color = OzonTheme.colors.ozAccentPrimary,
            style = OzonTheme.typography.bodyL
        )
    }
}

@Composable
fun QuestionsFiltersField(
    status: QuestionStatusVO,
    counters: QuestionCounters?,
    modifier: Modifier = Modifier,
    onAction: (QuestionsAction) -> Unit
) {
    Column(
        modifier = modifier,
    ) {

        FilterButton(onAction)

        // ALL and UNKNOWN both mean no status filter, so no chip is drawn and only the button
        // remains.
        if (status != QuestionStatusVO.ALL && status != QuestionStatusVO.UNKNOWN) {
            // This shadows the modifier parameter, which is applied to the Column only, never to
            // the chip.
            val modifier = Modifier
                .padding(start = 16.dp, top = 4.dp, bottom = 12.dp)
                .testTag("questions_status_filter")
            val label = status.title().asString()
            // A null counters gives a null count for every status, as when NEW is shown with
            // counters = null.
            val count = when (status) {
                QuestionStatusVO.NEW -> counters?.newCount
                QuestionStatusVO.SEEN -> counters?.seenCount
                QuestionStatusVO.ANSWERED -> counters?.answeredCount
                else -> null
            }
            // Removing the chip only sends StatusFilterClicked, and the caller decides what the
            // status becomes.
            TagFilledRemovable(
                modifier = modifier,
                label = label,
                count = count,
                isSelected = true,
                isRemovable = true,
                onRemoveClicked = {
                    onAction(QuestionsAction.StatusFilterClicked)
                },
            )
        }
    }
}
