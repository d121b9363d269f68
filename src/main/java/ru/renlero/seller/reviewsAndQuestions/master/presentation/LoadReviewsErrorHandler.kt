/*
 * Turns a failed reviews load into a reviews view state and pushes it to the view model. It logs
 * and unwraps the exception, and may report filter analytics. It then picks the first matching
 * case from the current paging, the paginator and the load type. The network check comes first, so
 * a NetworkException on page 1 always gets the full-screen failure.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.core.time.UiText
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException

internal class LoadReviewsErrorHandler(
    private val requestKey: String,
    private val resetLoading: Boolean,
    private val viewModel: ReviewsAndQuestionsViewModel,
    private val loadingType: ReviewsAndQuestionsViewModel.LoadingType,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val throwable = logAndUnwrapException(requestKey, exception)
        // This runs before the view state is chosen, and only when the caller built the handler
        // with resetLoading set.
        if (resetLoading) viewModel.sendReviewsFilterAnalytics(false)

        val viewState = when {
            // On page 1 a network failure sets requestFailed and clears every loading flag. On
            // page 2 or later the same error falls through to the paginator check below.
            throwable is NetworkException && viewModel.reviewFilterState.paging.page == 1 -> {
                viewModel.viewState.copy(
                    reviewsViewState = viewModel.viewState.reviewsViewState.copy(
                        loading = false,
                        requestFailed = true,
                        refreshing = false,
                        nextPageLoading = false,
                    ),
                )
            }
            // If the paginator has a trailing placeholder for the current paging, addError swaps
            // it for a footer error row. The loading flags are left as they are, so the rest of
            // the list stays visible.
            viewModel.reviewsPaginator.hasTrailingPlaceholder(viewModel.reviewFilterState.paging) -> {
                viewModel.viewState.copy(
                    reviewsViewState = viewModel.viewState.reviewsViewState.copy(
                        footerError = viewModel.reviewsPaginator.addError(
                            viewModel.reviewFilterState.paging,
                            UiText.ResourceText(R.string.reviews_and_questions_error_footer_label),
                        ),
                    ),
                )
            }
            // A pull-to-refresh that fails while items are shown keeps those items. It clears the
            // three loading flags and posts a single screen message whose action is ReloadClick.
            viewModel.reviewFilterState.paging.items.isNotEmpty() &&
                loadingType == ReviewsAndQuestionsViewModel.LoadingType.P2R -> {
                viewModel.viewState.copy(
                    reviewsViewState = viewModel.viewState.reviewsViewState.copy(
                        loading = false,
                        refreshing = false,
                        nextPageLoading = false,
                    ),
                    screenState = listOf(
                        ReviewsScreenState(UiText.ResourceText(R.string.reviews_error_pull_to_refresh_failed), action = ReviewsAction.ReloadClick),
                    ),
                )
            }
            // Any other load type that fails with items on screen only gets a side-effect message,
            // and the list state is not changed.
            viewModel.reviewFilterState.paging.items.isNotEmpty() -> {
                viewModel.viewState.withReviewSideEffect(
                    message = UiText.ResourceText(R.string.review_load_error),
                )
            }
            else -> {
                // Nothing has been loaded yet, so the empty error screen is shown. requestFailed
                // is set to false so that it does not clash with the page-1 network branch.
                viewModel.viewState.copy(
                    reviewsViewState = viewModel.viewState.reviewsViewState.copy(
                        loading = false,
                        errorState = true,
                        requestFailed = false,
                        refreshing = false,
                        nextPageLoading = false,
                    ),
                )
            }
        }

        viewModel.setViewState(
            viewState,
        )
    }
}
