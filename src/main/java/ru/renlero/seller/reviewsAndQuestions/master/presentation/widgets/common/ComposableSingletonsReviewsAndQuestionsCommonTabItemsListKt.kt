/*
 * Keeps stored composable lambdas that each draw ReviewsAndQuestionsCommonTabItemsList from a copy
 * of CommonHelpers.p(), overriding only a few fields to show one state: first load, refresh,
 * next-page load or error.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.common

import androidx.compose.runtime.Composable
import error.ErrorState
import kotlinx.coroutines.sync.CommonHelpers
import ru.renlero.seller_app.R

internal object ComposableSingletonsReviewsAndQuestionsCommonTabItemsListKt {

    /**
     * Takes any argument and draws nothing.
     */
    val `lambda-1`: @Composable (Any?) -> Unit = {}

    /**
     * First-load state: isLoading is on, and page loading, page error and empty are all off.
     */
    val `lambda-2`: @Composable () -> Unit = {
        ReviewsAndQuestionsCommonTabItemsList(
            CommonHelpers.p().copy(
                isLoading = true,
                isPageLoading = false,
                isPageError = false,
                isEmpty = false,
            ),
        )
    }

    /**
     * Refresh state: isLoading is off and isRefreshing is on. The other lambdas leave isRefreshing
     * unset, so there it keeps the CommonHelpers.p() value.
     */
    val `lambda-3`: @Composable () -> Unit = {
        ReviewsAndQuestionsCommonTabItemsList(
            CommonHelpers.p().copy(
                isLoading = false,
                isRefreshing = true,
                isPageLoading = false,
                isPageError = false,
                isEmpty = false,
            ),
        )
    }

    /**
     * Next-page state: only isPageLoading is on among the overridden flags.
     */
    val `lambda-4`: @Composable () -> Unit = {
        ReviewsAndQuestionsCommonTabItemsList(
            CommonHelpers.p().copy(
                isLoading = false,
                isPageLoading = true,
                isPageError = false,
                isEmpty = false,
            ),
        )
    }

    /**
     * Error state: only the title and error are overridden; all other fields keep CommonHelpers.p() values.
     */
    val `lambda-5`: @Composable () -> Unit = {
        ReviewsAndQuestionsCommonTabItemsList(
            CommonHelpers.p().copy(
                errorTitleRes = R.string.error_search_failed_title,
                error = ErrorState(),
            ),
        )
    }
}
