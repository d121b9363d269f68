/*
 * Builds the top of the questions tab: a full-width row that opens the filter dialog and, below
 * it, a tag for the chosen question status. Neither composable keeps state; both only send
 * ReviewsAction values through onAction, so the caller decides what each tap does.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.questions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import ru.renlero.seller.reviewsAndQuestions.common.presentation.model.QuestionStatusVO
import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsAction
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Tag
import ru.renlero.seller_app.R

@Composable
internal fun FilterButton(
    onAction: (ReviewsAction) -> Unit
) {
    // The clickable modifier follows fillMaxWidth, so the tap target spans the whole row and not
    // only the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onAction(ReviewsAction.QuestionsFilterClick) }
            .testTag("questions_filter_button"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives this title all leftover width, which pushes the second label to the end
        // edge.
        Text(
            text = stringResource(R.string.review_filter_dialog_title),
            style = OzonTheme.typography.bodyL,
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, bottom = 12.dp)
                .weight(1f),
        )
        Text(
            text = stringResource(R.string.review_filter_dialog_choose),
            color = OzonTheme.colors.ozAccentPrimary,
            style = OzonTheme.typography.bodyL,
            modifier = Modifier.padding(top = 12.dp, bottom = 12.dp, end = 16.dp),
        )
    }
}

/**
 * count goes straight to the tag, where null means no number is passed. The modifier applies to
 * the outer column only, not to the button or the tag.
 */
@Composable
internal fun QuestionsFiltersField(
    status: QuestionStatusVO,
    count: Int? = null,
    modifier: Modifier = Modifier,
    onAction: (ReviewsAction) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        FilterButton(onAction = onAction)

        // The selected status is shown as a tag unless no specific status is chosen
        if (status != QuestionStatusVO.ALL && status != QuestionStatusVO.UNKNOWN) {
            // Tapping the selected tag does not clear the filter; it sends QuestionsScrollToTop
            // instead.
            Tag(
                text = status.filterName.resolveCompose(),
                count = count,
                isSelected = true,
                onClick = { onAction(ReviewsAction.QuestionsScrollToTop) },
                modifier = Modifier
                    .padding(start = 16.dp, top = 4.dp, bottom = 12.dp)
                    .testTag("questions_status_filter")
            )
        }
    }
}
