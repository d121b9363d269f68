/*
 * Renders the scrollable body of a question detail screen from a QuestionDetailViewState and
 * reports every tap or paging request through onAction as a QuestionDetailAction. When the state
 * holds a question, a lazy column shows the product card and the question card framed by thick
 * dividers. Below them, the pagination state decides what follows: a loading row, a retry
 * disclaimer, or a titled list of answers ending with a rules button. Requests for the next page
 * of answers come from composition itself, as rows near the end of the list appear.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pagination.PaginationItem
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation.QuestionDetailAction
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation.QuestionDetailViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.DisclaimerWithIcon
import ru.renlero.uikit.widgets.SmallBorderlessButton

@Composable
internal fun QuestionDetailScrollableContent(
    state: QuestionDetailViewState,
    paddings: PaddingValues,
    onAction: (QuestionDetailAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // When item is null the function emits nothing, so the caller gets an empty area rather than a
    // placeholder.
    if (state.item != null) {
        // Padding comes after background and fillMaxSize, so the secondary background also covers
        // the inset area while only the content is pushed in by paddings.
        HitchLazyColumn(
            modifier = modifier
                .background(OzonTheme.colors.ozBgSecondary)
                .fillMaxSize()
                .padding(paddings),
        ) {
            item {
                QuestionProductCard(state, onAction)
            }

            item {
                // The 8dp dividers use the primary background colour against the secondary list
                // background, so product, question and answers read as separate blocks.
                Column {
                    Divider(thickness = 8.dp, color = OzonTheme.colors.ozBgPrimary)
                    QuestionCard(state, onAction)
                    Divider(thickness = 8.dp, color = OzonTheme.colors.ozBgPrimary)
                }
            }

            // isLoading is tested before isError, so if both are set the loading row wins. The
            // answers header, the answers and the rules button appear only when neither flag is
            // set.
            state.paginationState.let { paginationState ->
                when {
                    paginationState.isLoading -> item {
                        LoadingItem(Modifier.padding(bottom = 16.dp))
                    }

                    // This retry sends the same PaginationRetry as the inline ErrorItem further
                    // down, so the handler cannot tell which one was tapped.
                    paginationState.isError -> item {
                        DisclaimerWithIcon(
                            modifier = Modifier.fillMaxWidth(),
                            iconRes = R.drawable.ic_danger_24,
                            text = stringResource(R.string.question_answer_error_failed_pagination),
                            buttonLabel = stringResource(R.string.review_comments_load_error_button),
                            buttonAction = { onAction(QuestionDetailAction.PaginationRetry) },
                        )
                    }

                    else -> {
                        val items = paginationState.pagination.items
                        item {
                            Text(
                                text = stringResource(R.string.question_answers_title),
                                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                            )
                        }
                        // Each row is keyed by its item's key, so composition state stays with an
                        // answer as pages are appended. LazyColumn rejects duplicate keys, so keys
                        // must be unique across loaded pages.
                        items(
                            count = items.size,
                            key = { items[it].key },
                        ) { index ->
                            // Request the next page when the list is five items from its end
                            if (index == items.lastIndex - 4) {
                                // The trigger row is lastIndex - 4: with 20 items that is index
                                // 15. With fewer than five items the target is negative and no
                                // request is made. The effect runs each time that row enters
                                // composition, so scrolling away and back can send LoadNextPage
                                // again for the same index.
                                LaunchedEffect(index) {
                                    onAction(QuestionDetailAction.LoadNextPage(index))
                                }
                            }
                            // LoadingItem and any other unmatched entry draw nothing, leaving an
                            // empty row in the list.
                            when (val item = items[index]) {
                                is PaginationItem.LoadingItem -> {
                                }

                                is PaginationItem.ErrorItem -> DisclaimerWithIcon(
                                    modifier = Modifier.fillMaxWidth(),
                                    iconRes = R.drawable.ic_m_danger,
                                    text = item.localize(),
                                    buttonLabel = stringResource(R.string.error_refresh_label),
                                    buttonAction = { onAction(QuestionDetailAction.PaginationRetry) },
                                )

                                is PaginationItem.Item -> {
                                    // Separator only between two consecutive answers whose partners are not owners
                                    if (index != 0) {
                                        // If the previous entry has no value or its author has no
                                        // partner, prev is null and no separator is drawn.
                                        val prev = items[index - 1].value
                                            ?.author
                                            ?.partner
                                        if (prev != null && !prev.isOwner) {
                                            val partner = item.value.author.partner
                                            // An answer whose author has no partner also gets no
                                            // separator, even when the answer before it qualifies.
                                            if (partner != null && !partner.isOwner) {
                                                Divider(
                                                    modifier = Modifier.padding(horizontal = 16.dp),
                                                    color = OzonTheme.colors.ozSeparator,
                                                )
                                            }
                                        }
                                    }
                                    AnswerCard(item.value, onAction)
                                }

                                else -> {
                                }
                            }
                        }

                        // The rules button exists only in the loaded branch, after the last
                        // answer, so it is absent while loading or on error.
                        item {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(OzonTheme.colors.ozBgSecondary),
                            ) {
                                // clickable is applied after padding(19.dp), so the tappable
                                // region is the area inside that padding, not the whole padded
                                // box.
                                SmallBorderlessButton(
                                    modifier = Modifier
                                        .align(Alignment.Center)
                                        .padding(19.dp)
                                        .clickable(onClick = { onAction(QuestionDetailAction.RulesClicked) }),
                                    label = stringResource(R.string.review_comment_rules),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun QuestionDetailScrollableContentPreview() {
    OzonTheme {
    }
}
