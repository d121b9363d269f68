/*
 * Three IDE previews of QuestionsList that differ only in two QuestionsViewState flags: the
 * ordinary list, the empty state and the no-network state. Each builds its state with filtering,
 * loading and refreshing off and a CategoryFilterViewState built from null and 0. It then composes
 * the list inside OzonTheme with an action handler that does nothing.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.questions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.reviewsAndQuestions.master.presentation.CategoryFilterViewState
import ru.renlero.seller.reviewsAndQuestions.master.presentation.QuestionsViewState
import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsAction
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.compose.widget.common.SwipeRefreshWidget
import ru.renlero.uikit.theme.OzonTheme

// QuestionsList's previews, on sample data.

@Composable
@Preview
private fun QuestionsListPreview() {
    // All flags are off, so this is the baseline the other two previews each change one flag of.
    val viewState = QuestionsViewState(
        withFilter = false,
        isEmpty = false,
        isLoading = false,
        isNoInternetError = false,
        isRefreshing = false,
        filter = CategoryFilterViewState(null, 0),
    )
    // The content lambda ignores every action the list sends.
    OzonTheme(
        content = { QuestionsList(viewState, {}) },
    )
}

@Composable
@Preview
private fun QuestionsListEmptyPreview() {
    // Only isEmpty differs from the baseline, so what shows comes from QuestionsList's handling of
    // that one flag.
    val viewState = QuestionsViewState(
        withFilter = false,
        isEmpty = true,
        isLoading = false,
        isNoInternetError = false,
        isRefreshing = false,
        filter = CategoryFilterViewState(null, 0),
    )
    OzonTheme(
        content = { QuestionsList(viewState, {}) },
    )
}

@Composable
@Preview
private fun QuestionsListNoNetworkPreview() {
    // Only isNoInternetError differs from the baseline; isEmpty stays false, so the two states are
    // never combined in one preview.
    val viewState = QuestionsViewState(
        withFilter = false,
        isEmpty = false,
        isLoading = false,
        isNoInternetError = true,
        isRefreshing = false,
        filter = CategoryFilterViewState(null, 0),
    )
    OzonTheme(
        content = { QuestionsList(viewState, {}) },
    )
}
