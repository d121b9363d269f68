/*
 * Draws the question filter sheet, stacked top to bottom as a slide indicator, a status heading, a
 * wrapping row of status tags and an apply button. The screen holds no state of its own. It reads
 * the current selection from the given view state and reports every tap upward as a
 * QuestionsFilterAction. The caller therefore decides when the selection changes and when Confirm
 * applies it.
 */
package ru.renlero.seller.reviewsAndQuestions.filter.questionsFilter.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.google.accompanist.flowlayout.FlowRow

import ru.renlero.seller.reviewsAndQuestions.common.presentation.model.QuestionStatusVO
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.common.BottomButton
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.SlideIndicator
import ru.renlero.uikit.widgets.Tag

@Composable
internal fun QuestionFilterScreen(
    state: QuestionsFilterViewState,
    onAction: (QuestionsFilterAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .testTag("questions_filter_dialog"),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SlideIndicator()

        Text(
            modifier = Modifier
                .padding(
                    top = 12.dp,
                    start = 16.dp,
                    end = 16.dp
                )
                .fillMaxWidth(),
            text = stringResource(R.string.reviews_and_questions_questions_filter_dialog_status),
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.headM,
        )

        // FlowRow wraps the tags onto further lines when they do not fit the width, keeping 8 dp
        // between tags and between lines.
        FlowRow(
            modifier = Modifier
                .wrapContentHeight()
                .padding(
                    top = 12.dp,
                    start = 16.dp,
                    end = 16.dp
                )
                .fillMaxWidth(),
            mainAxisSpacing = 8.dp,
            crossAxisSpacing = 8.dp
        ) {
            // The three statuses are listed here in a fixed order. A value added to
            // QuestionStatusVO does not appear in the sheet until it is also added to this list.
            listOf(
                QuestionStatusVO.NEW,
                QuestionStatusVO.SEEN,
                QuestionStatusVO.ANSWERED
            ).forEach {
                Tag(
                    text = it.filterName.resolveCompose(),
                    isSelected = state.newStatus == it,
                    onClick = { onAction(QuestionsFilterAction.OnStatusClicked(it)) },
                )
            }
        }

        BottomButton(
            modifier = Modifier
                .padding(top = 16.dp)
                .testTag("questions_filter_apply_button"),
            label = stringResource(R.string.review_filter_bottom_button),
            onClick = { onAction(QuestionsFilterAction.Confirm) }
        )
    }
}

@Composable
internal fun QuestionFilterScreenPreview() {
    OzonTheme {
        // Renders the screen with sample state and a handler that ignores every action.
        QuestionFilterScreen(
            state = QuestionsFilterViewState(
                oldStatus = QuestionStatusVO.NEW
            ),
            onAction = {},
        )
    }
}
