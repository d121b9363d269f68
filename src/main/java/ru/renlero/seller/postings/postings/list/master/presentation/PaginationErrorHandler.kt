/*
 * Handles failures of list page loads. It logs the exception and may send an analytics failure
 * event for the active status filter. It then chooses one new view state from the current
 * pagination state and the loading type. That state goes through setRefreshing before it is
 * stored. Branches are tried in order, so an earlier match hides later ones.
 */
package ru.renlero.seller.postings.postings.list.master.presentation

import analytics.Analytics
import app.core.time.UiText
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory
import ru.renlero.seller.postings.postings.common.presentation.vo.PostingStatusVO
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.api.analytics.AnalyticsEvent
import ru.renlero.seller_app.core.api.analytics.CustomParams
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class PaginationErrorHandler(
    private val tag: String,
    private val viewModel: PostingListViewModel,
    private val loadingType: PostingListViewModel.LoadingType
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The returned value, not the raw exception, is what the NetworkException check below is
        // matched against.
        val exceptionUnwrapped = logAndUnwrapException(tag, exception)
        // Report the failed load only when a named filter is active
        viewModel.getFilterNameForAnalyticsUseCase.postingInMemoryStorage.statusFilter.takeIf { it != PostingStatusVO.ALL }?.name?.let { filterName ->
            val selectedStatuses =
                viewModel.getSelectedStatusListUseCase.resolveStatuses()
                    .map(PostingStatusVO::name)
            Analytics.instance.logEvent(
                AnalyticsEvent.ActionEvent.ActionFailure(
                    name = filterName,
                    customParams = CustomParams.FilterPosting(null, selectedStatuses, null),
                )
            )
        }
        // Example: a NetworkException at pageIndex 1 gives NoInternetError even if the paginator
        // has a trailing placeholder. The same exception at pageIndex 2 falls through to the
        // placeholder check.
        val postingViewState =
            when {
                // Nothing loaded yet: show the full-screen no-internet state
                exceptionUnwrapped is NetworkException &&
                    viewModel.getViewState<PostingListViewState>().paginationState.pageIndex == 1 -> {
                    // previousMode keeps the mode that was on screen before the error, read from
                    // the same current state.
                    viewModel.getViewState<PostingListViewState>().copy(
                        isRefreshing = false,
                        mode = PostingListViewState.Mode.NoInternetError,
                        previousMode = viewModel.getViewState<PostingListViewState>().mode
                    )
                }
                // Reached for non-network errors, or for network errors past page 1. The
                // failed-pagination footer text is added to the pagination state, so loaded rows
                // stay visible.
                viewModel.paginator.hasTrailingPlaceholder(viewModel.getViewState<PostingListViewState>().paginationState) -> {
                    val stateWithNewError =
                        viewModel.paginator.addError(
                            paginationState = viewModel.getViewState<PostingListViewState>().paginationState,
                            error = UiText.ResourceText(R.string.postings_error_failed_pagination_footer_label)
                        )
                    viewModel.getViewState<PostingListViewState>().withPaginationState(stateWithNewError)
                }
                // Pull-to-refresh over existing rows keeps the rows and shows the snackbar variant
                // with an action. Any other loading type falls to the next branch.
                viewModel.getViewState<PostingListViewState>().paginationState.items.isNotEmpty() &&
                    loadingType == PostingListViewModel.LoadingType.P2R ->
                    viewModel.getViewState<PostingListViewState>()
                        .withSnackbar(PostingSideEffectFactory.createNoPostingLoadedWithActionError())

                // If the items are empty as well, the else branch switches the mode to Error and
                // records the previous mode.
                viewModel.getViewState<PostingListViewState>().paginationState.items.isNotEmpty() ->
                    viewModel.getViewState<PostingListViewState>()
                        .withSnackbar(PostingSideEffectFactory.createNoPostingLoadedError())

                else -> viewModel.getViewState<PostingListViewState>().copy(
                    mode = PostingListViewState.Mode.Error,
                    previousMode = viewModel.getViewState<PostingListViewState>().mode
                )
            }
        // Every branch passes through setRefreshing with the result of isActsLtAvailable. This
        // includes the first branch, which had already set isRefreshing to false.
        viewModel.setViewState(postingViewState.setRefreshing(viewModel.hasAvailableActsUseCase.isActsLtAvailable()))
    }
}
