/*
 * Shows a two-tab screen for reviews and questions: a navigation bar, a tab row with unread
 * counts, a pager holding either the reviews list or the questions list, and a disclaimer drawn
 * over them. The only state it keeps is the pager state. Every user intent leaves through onAction
 * as a ReviewsAction. Tab clicks send SelectTab with a Tabs ordinal, and each page the pager lands
 * on is sent back as OnPageChanged, so page indexes must line up with the order of the Tabs enum.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.common.ReviewsAndQuestionsDisclaimer
import ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.questions.QuestionsList
import ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.reviews.ReviewsList
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.TabData
import ru.renlero.uikit.widgets.TabsHolderData
import ru.renlero.uikit.widgets.TabsHolderWithCount
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithOptionalIcon

@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun ReviewsAndQuestionsScreen(
    viewState: ReviewsAndQuestionsViewState,
    onAction: (ReviewsAction) -> Unit,
) {
    // initialPage is used only when the pager state is first remembered, so later changes to
    // selectedTabIndex do not move the pager through this call.
    val pagerState = rememberPagerState(
        initialPage = viewState.selectedTabIndex
    )
    // Reports every page the pager settles on as the selected tab
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the starting page as soon as collection begins, then again only when
        // the page changes. The page is used as an index into Tabs.values(), so the pager's two
        // pages need at least two enum entries.
        snapshotFlow { pagerState.currentPage }
            .collect { page ->
                onAction(ReviewsAction.OnPageChanged(tab = Tabs.values()[page]))
            }
    }
    
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .background(OzonTheme.colors.ozBgSecondary)
                .testTag("reviews_list_screen")
        ) {
            val title = stringResource(R.string.reviews_and_questions_title)
            NavigationBarWithOptionalIcon(
                title = title,
                onNavigationClicked = { onAction(ReviewsAction.ReloadClick) },
                modifier = Modifier
                    .testTag("reviews_list_navbar")
            )
            val reviewsTitle = stringResource(R.string.reviews_and_questions_reviews_title)
            val questionsTitle = stringResource(R.string.reviews_and_questions_questions_title)
            val reviewsCounter = viewState.reviewsViewState.counter
            val questionsCounter = viewState.questionsViewState.counter
            // List order sets tab positions: reviews at 0 and questions at 1, matching the pager
            // pages below. A null counter gives a null count for that tab.
            val tabs = TabsHolderData(
                listOf(
                    TabData(
                        text = reviewsTitle,
                        count = reviewsCounter?.notViewedCount,
                        testTag = "reviews_tab"
                    ),
                    TabData(
                        text = questionsTitle,
                        count = questionsCounter?.new,
                        testTag = "questions_tab"
                    ),
                )
            )
            // Integer division of the screen width in dp sets the holder's minimum width, e.g. 411
            // dp gives at least 205 dp.
            val tabsModifier = Modifier.widthIn(min = (LocalConfiguration.current.screenWidthDp / 2).dp)
            TabsHolderWithCount(
                tabsHolderData = tabs,
                pagerState = pagerState,
                isScrollable = false,
                modifier = tabsModifier,
                onTabClick = { text ->
                    when (text) {
                        // Tabs are matched by their displayed text, so text that equals neither
                        // title sends nothing. If both titles resolved to the same string, the
                        // first branch would always win.
                        reviewsTitle -> onAction(ReviewsAction.SelectTab(Tabs.REVIEWS.ordinal))
                        questionsTitle -> onAction(ReviewsAction.SelectTab(Tabs.QUESTIONS.ordinal))
                    }
                }
            )
            // Swiping is turned off, so the page changes only through pagerState. Each page is
            // keyed by its Tabs entry, index 0 being reviews and any other index questions.
            HorizontalPager(
                count = 2,
                state = pagerState,
                key = { page -> Tabs.values()[page] },
                userScrollEnabled = false
            ) { index ->
                if (index == 0) {
                    ReviewsList(
                        viewState = viewState.reviewsViewState,
                        onAction = onAction,
                    )
                } else {
                    QuestionsList(
                        viewState = viewState.questionsViewState,
                        onAction = onAction,
                    )
                }
            }
        }
        // Placed after the Column inside the Box, so it is drawn on top of the screen content at
        // the top-start corner.
        ReviewsAndQuestionsDisclaimer(
            sideEffects = viewState.sideEffects,
            onAction = onAction,
        )
    }
}

@Preview(
    showBackground = true
)
@Composable
private fun ReviewsAndQuestionsScreenPreview() {
    // Preview renders the screen with a default view state and ignores all actions.
    OzonTheme {
        ReviewsAndQuestionsScreen(
            viewState = ReviewsAndQuestionsViewState(),
            onAction = {},
        )
    }
}
