/*
 * Runs a seller screen with two tabs, reviews and questions. Each tab is a paginated list with
 * search, a status filter and a counter, and reviews also have star filters and a sort order.
 * Events arrive through onAction, or through router results registered in onScreenShown. Handlers
 * usually update the view state first, then call use cases in an IO coroutine and merge the
 * results through a PaginationReducer. Searches are debounced for 600 ms and next-page requests
 * are throttled to 200 ms. Local status changes rewrite or remove one list item to fit the current
 * filter, then reload that tab's counter.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation

import analytics.Analytics
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import screen.ScreenBuilder
import ru.renlero.seller_app.core.ui.compose.widget.common.swipe.SwipeableItemState
import app.review2.ReviewEndpoints
import kotlinx.coroutines.CoroutineExceptionHandler
import app.domain.model.QuestionItem
import app.domain.model.ReviewStarsData
import pagination.ComposePaginationState
import pagination.PaginationItem
import pagination.PaginationReducer
import ru.renlero.seller.reviewsAndQuestions.common.presentation.model.QuestionStatusVO
import ru.renlero.seller.reviewsAndQuestions.common.presentation.model.ReviewItem
import ru.renlero.seller.reviewsAndQuestions.core.navigation.QuestionDetailScreen
import ru.renlero.seller.reviewsAndQuestions.core.navigation.QuestionFilterDialogScreen
import ru.renlero.seller.reviewsAndQuestions.core.navigation.ReviewDetailScreen
import ru.renlero.seller.reviewsAndQuestions.core.navigation.ReviewFilterDialogScreen
import ru.renlero.seller.reviewsAndQuestions.core.navigation.ReviewSortDialogScreen
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.model.ReviewItemStatus
import ru.renlero.seller.reviewsAndQuestions.master.domain.usecases.GetQuestionListUseCase
import ru.renlero.seller.reviewsAndQuestions.master.domain.usecases.GetQuestionsCounterUseCase
import ru.renlero.seller.reviewsAndQuestions.master.domain.usecases.GetReviewCounterUseCase
import ru.renlero.seller.reviewsAndQuestions.master.domain.usecases.GetReviewListUseCase
import ru.renlero.seller.reviewsAndQuestions.master.domain.usecases.GetReviewSortTypeUseCase
import ru.renlero.seller.reviewsAndQuestions.master.domain.usecases.ReviewsRepositoryHolder
import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.ReviewStarsVO
import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.ReviewStatusVO
import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.ReviewsSortTypeVO
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.android.api.totalTime.TotalTimeStarter
import ru.renlero.seller_app.core.api.analytics.AnalyticsEvent
import ru.renlero.seller_app.core.api.analytics.CustomParams
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.DebounceDelegate
import ru.renlero.seller_app.core.utils.ThrottleFirstDelegate
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import analytics2.AnalyticsApi
import app.reviews.GetQuestionStatusUseCase
import app.reviews.GetReviewStarsUseCase
import app.reviews.GetReviewStatusUseCase
import app.reviews.MarkQuestionAsSeenUseCase
import app.reviews.SetQuestionStatusUseCase
import app.reviews.SetReviewStarsUseCase
import app.reviews.SetReviewStatusUseCase

/**
 * State is one ReviewsAndQuestionsViewState, holding reviewsViewState, questionsViewState and
 * selectedTabIndex. Helpers and coroutines read it through viewState when they run, not when they
 * were scheduled. So a filter, search or sort written just before a load call is the one that load
 * uses.
 */
class ReviewsAndQuestionsViewModel(
    private val router: ScreenRouter,
    private val reviewsPaginator: PaginationReducer<ReviewItem>,
    private val questionsPaginator: PaginationReducer<QuestionItem>,
    private val saveReviewFilterStatusUseCase: SetReviewStatusUseCase,
    private val saveSelectedReviewFilterStarsUseCase: SetReviewStarsUseCase,
    private val getReviewsSortByUseCase: GetReviewSortTypeUseCase,
    private val getReviewsFilterStarsUseCase: GetReviewStarsUseCase,
    private val getReviewsFilterStatusUseCase: GetReviewStatusUseCase,
    private val getReviewListUseCase: GetReviewListUseCase,
    private val getReviewCounterUseCase: GetReviewCounterUseCase,
    private val changeReviewStatusUseCase: ReviewsRepositoryHolder,
    private val getQuestionsCounterUseCase: GetQuestionsCounterUseCase,
    private val getQuestionListUseCase: GetQuestionListUseCase,
    private val getQuestionsStatusUseCase: GetQuestionStatusUseCase,
    private val saveQuestionFilterStatusUseCase: SetQuestionStatusUseCase,
    private val markQuestionAsSeenUseCase: MarkQuestionAsSeenUseCase,
) : FlowViewModel<ReviewsAndQuestionsViewState, ReviewsAction>(ReviewsAndQuestionsViewState()) {

    override val screenName = "reviews"

    /**
     * With a 600 ms delay, this block reloads reviews in SEARCH mode, which resets the list. The
     * debounced string is not used here. loadReviews reads the search text from state, where
     * ReviewsSearchEntered has already written it.
     */
    private val reviewsSearchDebounceDelegate = DebounceDelegate<String>(
        viewModelScope,
        600L
    ) {
        loadReviews(LoadingType.SEARCH)
    }

    private val questionsSearchDebounceDelegate = DebounceDelegate<String>(
        viewModelScope,
        600L
    ) {
        // Unlike the reviews search, the reset state is written here before loading starts.
        // loadQuestions reads the pagination state from view state when its coroutine runs, so it
        // needs this write to happen first.
        val paginationState = getQuestionFilterState().paginationState
        val loadingState = questionsPaginator.addLoading(questionsPaginator.reset(paginationState))
        // Passes null as the last argument, where QuestionsRetryLoad passes lastPublishedAt.
        setViewState { it.withPaginationState(false, true, loadingState, null) }
        // isSearch = true makes loadQuestions pass null as the list state, so the result is shown
        // from the top.
        loadQuestions(
            CoroutineExceptionHandler { _, _ ->
                setViewState {
                    it.copy(
                        questionsViewState = viewState.questionsViewState.copy(
                            isLoading = false,
                            isRefreshing = false,
                            isError = true
                        )
                    )
                }
            },
            isSearch = true
        )
    }

    /**
     * Only the first last-item event within 200 ms loads a page, so repeated visibility events for
     * the same end of list don't request the same page twice. The index tells whether the list has
     * reached its end.
     */
    private val nextPageQuestionsThrottleDelegate = ThrottleFirstDelegate<Int>(
        viewModelScope,
        200L
    ) {
        // The state is read once, before the coroutine starts. appendItems later extends this same
        // value, so the page is appended to the list as it was when the throttle fired.
        val paginationState = getQuestionFilterState().paginationState
        // Requests the page after the last loaded question, with the filters currently in state,
        // when the list has reached its end.
        if (questionsPaginator.shouldLoadNextPage(paginationState, it)) {
            launchIoCoroutineWithContext(CoroutineExceptionHandler { _, _ ->
                setViewState {
                    it.copy(
                        questionsViewState = viewState.questionsViewState.copy(
                            isLoading = false,
                            isRefreshing = false,
                            isError = true
                        )
                    )
                }
            }) {
                // Questions page by cursor: the last loaded item id plus lastPublishedAt, together
                // with the current search text.
                val questions = getQuestionListUseCase.execute(
                    getQuestionFilterState().search,
                    paginationState.lastItemId,
                    getQuestionFilterState().lastPublishedAt,
                )
                setViewState {
                    // paginationLastId from the response is stored so the next request continues
                    // after it.
                    it.updateQuestionsPaging(
                        questionsPaginator.appendItems(paginationState, questions.questions, questions.hasNext, questions.paginationLastId),
                        getQuestionsEmptyText(),
                        getQuestionFilterState().lastPublishedAt
                    )
                }
            }
        }
    }

    /**
     * Same 200 ms throttle as the questions list. Reviews page by page index instead of by last
     * item id.
     */
    private val nextPageReviewsThrottleDelegate = ThrottleFirstDelegate<Int>(
        viewModelScope,
        200L
    ) {
        val paginationState = getReviewFilterState().paginationState
        if (reviewsPaginator.shouldLoadNextPage(paginationState, it)) {
            launchIoCoroutineWithContext(CoroutineExceptionHandler { _, _ ->
                setViewState {
                    it.copy(
                        reviewsViewState = viewState.reviewsViewState.copy(
                            isLoading = false,
                            isRefreshing = false,
                            isError = true
                        )
                    )
                }
            }) {
                // Uses the sort already in state. It falls back to the stored sort type only when
                // state has none yet.
                val sortBy = getReviewFilterState().sortBy ?: getReviewsSortByUseCase.getSortType()
                // Only page index, sort and search are sent. Status and star filters are not
                // passed to this call.
                val reviews = getReviewListUseCase.execute(
                    paginationState.pageIndex,
                    sortBy,
                    getReviewFilterState().search,
                )
                setViewState {
                    // Also writes the sort that was actually used back into state.
                    it.updateReviewsWithSort(
                        reviewsPaginator.appendItems(paginationState, reviews.reviews, reviews.hasNext),
                        getReviewsEmptyText(),
                        sortBy
                    )
                }
            }
        }
    }

    /**
     * Logs questions_filter_dialog_apply with the single key question_status. The value list holds
     * the selected status name. That status is read from view state at call time, so in
     * onScreenShown the logged status is the one written just before the call.
     */
    private fun logQuestionsFilterApply(isChanged: Boolean) {
        val values = listOf(listOf(viewState.questionsViewState.selectedStatus.name))
        if (isChanged) {
            val keys = listOf("question_status")
            Analytics.instance.logEvent(
                AnalyticsEvent.ActionEvent.ActionSuccess(
                    "questions_filter_dialog_apply",
                    CustomParams.FilterQuestion(null, keys, values)
                )
            )
        } else {
            val keys = listOf("question_status")
            Analytics.instance.logEvent(
                AnalyticsEvent.ActionEvent.ActionSuccess(
                    name = "questions_filter_dialog_apply",
                    customParams = CustomParams.FilterQuestion(null, keys, values)
                )
            )
        }
    }

    /**
     * Keys and values pair up by position. For example, status NOT_VIEWED with two stars selected
     * gives status → [NOT_VIEWED] and rating → the two star names. A filter with no stars logs an
     * empty rating list.
     */
    private fun logReviewsFilterApply(isChanged: Boolean) {
        val values = listOf(
            listOf(viewState.reviewsViewState.selectedStatus.name),
            viewState.reviewsViewState.selectedStarData.stars.map { it.name },
        )
        if (isChanged) {
            val keys = listOf("status", "rating")
            Analytics.instance.logEvent(
                AnalyticsEvent.ActionEvent.ActionSuccess(
                    "review_filter_dialog_apply",
                    CustomParams.FilterReview(null, keys, values)
                )
            )
        } else {
            val keys = listOf("status", "rating")
            Analytics.instance.logEvent(
                AnalyticsEvent.ActionEvent.ActionSuccess(
                    name = "review_filter_dialog_apply",
                    customParams = CustomParams.FilterReview(null, keys, values)
                )
            )
        }
    }

    // Returns the found item and its index, or nulls when no question has this id.
    private fun findQuestionItemById(
        paginationState: ComposePaginationState<QuestionItem>,
        questionId: Int
    ): Pair<PaginationItem.Item<QuestionItem>?, Int?> {
        // Only PaginationItem.Item entries can match, so loading entries are skipped. indexOfFirst
        // gives -1 when nothing matches, and takeIf turns that into null.
        val index = paginationState.items
            .indexOfFirst { it is PaginationItem.Item && it.value.uuid == questionId }
            .takeIf { it != -1 }
        // When index is null the cast yields null, so both parts of the pair are null together.
        val foundItem = index?.let { paginationState.items[it] } as? PaginationItem.Item<QuestionItem>
        return Pair(foundItem, index)
    }

    /**
     * Without P2R, the list resets to the first page and the sort is read from storage. With P2R,
     * the current list stays visible and the reset happens inside the coroutine. showLoading adds
     * the reducer's loading item. isFilterChanged lets the list jump to the top, but only if the
     * list had items before.
     */
    private fun loadReviews(
        loadingType: LoadingType = LoadingType.FULL,
        showLoading: Boolean = true,
        isFilterChanged: Boolean = false
    ) {
        // Captured before any reset. For example, a filter change on a list of 20 items sets
        // shouldScrollListToTop to true. The same change on an empty list leaves it false.
        val wasEmpty = getReviewFilterState().paginationState.items.isEmpty()
        var paginationState: ComposePaginationState<ReviewItem>
        val sortBy: ReviewsSortTypeVO
        val isLoading: Boolean
        // Pull-to-refresh keeps the current list on screen while it reloads.
        if (loadingType == LoadingType.P2R) {
            sortBy = getReviewFilterState().sortBy ?: getReviewsSortByUseCase.getSortType()
            paginationState = getReviewFilterState().paginationState
            isLoading = false
        } else {
            // Always reads the stored sort type here. This is what makes sort_by_selected_key,
            // which only calls loadReviews(), apply a newly chosen sort.
            sortBy = getReviewsSortByUseCase.getSortType()
            paginationState = reviewsPaginator.reset(getReviewFilterState().paginationState)
            // Reads the page index of the state before the reset. isLoading is true when that
            // index is 2 or less, and false at 3 or more.
            isLoading = getReviewFilterState().paginationState.pageIndex <= 2
        }
        if (showLoading) {
            // ReloadClick passes showLoading = false, so no loading item is added for it.
            paginationState = reviewsPaginator.addLoading(paginationState)
        }
        setViewState { currentState ->
            currentState.copy(
                reviewsViewState = currentState.reviewsViewState.copy(
                    isLoading = isLoading,
                    isError = false,
                    isNoInternetError = false,
                    isRefreshing = loadingType == LoadingType.P2R,
                    paginationState = paginationState,
                    sortBy = sortBy,
                    shouldScrollListToTop = false
                )
            )
        }
        // On failure, loading and refreshing are cleared and isError is set. The list already in
        // state stays as it was.
        launchIoCoroutineWithContext(
            CoroutineExceptionHandler { _, _ ->
                setViewState {
                    it.copy(
                        reviewsViewState = viewState.reviewsViewState.copy(
                            isLoading = false,
                            isRefreshing = false,
                            isError = true
                        )
                    )
                }
            }
        ) {
            // For P2R this reset also drops the loading item added before the coroutine, so the
            // fetched page replaces the old list instead of being appended to it.
            val basePaginationState = if (loadingType == LoadingType.P2R) {
                reviewsPaginator.reset(paginationState)
            } else {
                paginationState
            }
            // The requested page is the base state's page index, page 1 after a reset. Filters are
            // read now, not captured earlier, so a change made in the meantime is used; status and
            // stars come from the stored filter.
            val reviews = getReviewListUseCase.execute(
                basePaginationState.pageIndex,
                sortBy,
                getReviewFilterState().search,
            )
            val newPaginationState = reviewsPaginator.appendItems(basePaginationState, reviews.reviews, reviews.hasNext)
            // First writes the new items, the empty text, an isEmpty flag taken from the new item
            // list, and the sort used.
            setViewState { it.updateReviews(newPaginationState, getReviewsEmptyText(), newPaginationState.items.isEmpty(), sortBy, false) }
            // Then clears the loading and refresh flags, and sets the scroll flag computed from
            // wasEmpty and isFilterChanged.
            setViewState {
                it.copy(
                    reviewsViewState = viewState.reviewsViewState.copy(
                        isLoading = false,
                        isRefreshing = false,
                        shouldScrollListToTop = isFilterChanged && !wasEmpty
                    )
                )
            }
        }
    }

    /**
     * The caller supplies the error handling. Every caller except markScreenReady first writes a
     * reset or loading pagination state. This method reads that state inside its coroutine and
     * appends the fetched page to it.
     */
    private fun loadQuestions(
        exceptionHandler: CoroutineExceptionHandler,
        isSearch: Boolean = false,
        isFilterChanged: Boolean = false
    ) {
        launchIoCoroutineWithContext(exceptionHandler) {
            val paginationState = getQuestionFilterState().paginationState
            val questions = getQuestionListUseCase.execute(
                getQuestionFilterState().search,
                paginationState.lastItemId,
                getQuestionFilterState().lastPublishedAt,
            )
            // Appends the fetched questions and stores paginationLastId as the cursor for the next
            // page.
            val newPaginationState = questionsPaginator.appendItems(paginationState, questions.questions, questions.hasNext, questions.paginationLastId)
            // A new search or filter starts the list from the top.
            val listState = if (isSearch || isFilterChanged) null else getQuestionFilterState().lastPublishedAt
            // Sets the pagination state without the loading item, along with the chosen list
            // state.
            setViewState { it.withPaginationState(false, false, newPaginationState, listState) }
            setViewState { it.updateQuestions(newPaginationState, getQuestionsEmptyText(), newPaginationState.items.isEmpty(), isSearch || isFilterChanged, listState) }
        }
    }

    /**
     * Does nothing when the uuid is not in the loaded list. When the filter is not all or viewed
     * (isAllOrViewed false), the review no longer matches, so it is removed. Otherwise its status
     * becomes VIEWED in place. In both cases the counter is reloaded afterwards.
     */
    private fun markReviewViewedLocally(uuid: String) {
        val paginationState = getReviewFilterState().paginationState
        val items = paginationState.items.toMutableList()
        val (foundItem, index) = findReviewItemByUuid(uuid, paginationState)
        if (foundItem != null && index != null) {
            if (!getReviewFilterState().isAllOrViewed) {
                items.removeAt(index)
            } else {
                // copy keeps every other field of the review.
                items[index] = PaginationItem.Item(foundItem.value.copy(status = ReviewItemStatus.VIEWED))
            }
            val newPaginationState = paginationState.copy(items = items)
            val sortBy = getReviewFilterState().sortBy
            // Passes the list's emptiness as the empty flag and keeps the current sort.
            setViewState { currentState -> currentState.updateReviews(newPaginationState, getReviewsEmptyText(), items.isEmpty(), sortBy, false) }
            loadReviewsCounter()
        }
    }

    /**
     * First load of the screen. It starts total-time tracking and shows loading on both tabs. It
     * restores stored filters into state before any request, so the counters, lists and empty
     * texts all see those filters.
     */
    override fun markScreenReady() {
        super.markScreenReady()
        TotalTimeStarter.startTracking(ReviewEndpoints, this)

        setViewState { currentState ->
            currentState.copy(
                reviewsViewState = currentState.reviewsViewState.copy(
                    isLoading = true,
                    isNoInternetError = false,
                    isEmpty = false,
                    isRefreshing = false
                ),
                questionsViewState = currentState.questionsViewState.copy(
                    isLoading = true,
                    isNoInternetError = false,
                    isEmpty = false,
                    isRefreshing = false
                )
            )
        }

        // Must run before loadReviewsCounter. The counter picks its number by selectedStatus, and
        // the empty text uses the same state.
        applyReviewFilter(getReviewsFilterStatusUseCase.getReviewStatus(), getReviewsFilterStarsUseCase.getStars())
        loadReviewsCounter()
        loadReviews()

        // Same order for questions: the stored status goes into state before the counter and the
        // list are loaded.
        setViewState { it.withQuestionStatus(getQuestionsStatusUseCase.getStatus()) }
        loadQuestionsCounter()
        // No reset happens before this call, so the first page is requested from the initial
        // pagination state.
        loadQuestions(
            CoroutineExceptionHandler { _, _ ->
                setViewState {
                    it.copy(
                        questionsViewState = viewState.questionsViewState.copy(
                            isLoading = false,
                            isRefreshing = false,
                            isError = true
                        )
                    )
                }
            }
        )
    }

    /**
     * Registers router handlers by string key. Review handlers receive a String uuid, and question
     * handlers receive an Int id. The keys must match the ones the detail and dialog screens send.
     */
    override fun onScreenShown() {
        router.onResult("review_read_success_key") { uuid: String ->
            markReviewViewedLocally(uuid)
        }
        router.onResult("review_processed_success_key") { uuid: String ->
            onAction(ReviewsAction.SetReviewProcessedStatus(uuid))
        }
        router.onResult("question_read_success_key") { questionId: Int ->
            markQuestionSeenLocally(questionId)
        }
        router.onResult("question_processed_success_key") { questionId: Int ->
            onAction(ReviewsAction.SetQuestionProcessedStatus(questionId))
        }
        // Called when a question screen closes. It reloads the counter and the list without the
        // filter-changed flag, so the list state is kept.
        router.onSignal("question_closed_key") {
            loadQuestionsCounter()
            reloadQuestions(false)
        }
        // loadReviews() reads the sort from storage, so a sort saved by the dialog is used.
        router.onSignal("sort_by_selected_key") {
            loadReviews()
        }
        // The counter and the list are reloaded only when the dialog reports a change. The apply
        // event is logged either way.
        router.onResult("confirm_question_filter_selection_key") { isChanged: Boolean ->
            if (isChanged) {
                setViewState { it.withQuestionStatus(getQuestionsStatusUseCase.getStatus()) }
                loadQuestionsCounter()
                reloadQuestions(true)
            }
            logQuestionsFilterApply(isChanged)
        }
        router.onResult("confirm_review_filter_selection_key") { isChanged: Boolean ->
            onAction(ReviewsAction.ReviewsFilterSelected(isChanged))
            logReviewsFilterApply(isChanged)
        }
    }

    // Returns the found item and its index, or nulls when no review has this uuid.
    private fun findReviewItemByUuid(
        uuid: String,
        paginationState: ComposePaginationState<ReviewItem>
    ): Pair<PaginationItem.Item<ReviewItem>?, Int?> {
        val index = paginationState.items
            .indexOfFirst { it is PaginationItem.Item && it.value.uuid == uuid }
            .takeIf { it != -1 }
        val foundItem = index?.let { paginationState.items[it] } as? PaginationItem.Item<ReviewItem>
        return Pair(foundItem, index)
    }

    /**
     * Search takes priority over the filter. For example, search "abc" with status NEW gives the
     * search text, empty search with NEW gives the filter text, and empty search with ALL gives
     * null.
     */
    private fun getQuestionsEmptyText(): Int? {
        val searchText: CharSequence = getQuestionFilterState().search
        val status = getQuestionFilterState().selectedStatus
        return if (searchText.isNotEmpty()) {
            R.string.reviews_empty_search_text
        } else if (status != QuestionStatusVO.ALL) {
            R.string.reviews_empty_filter_search_text
        } else {
            null
        }
    }

    private fun getQuestionFilterState(): QuestionsViewState = viewState.questionsViewState

    /**
     * A non-empty search gives the search text. Otherwise, any star or a status other than ALL
     * gives the filter text, and no filters give null.
     */
    private fun getReviewsEmptyText(): Int? {
        val hasStars = getReviewFilterState().selectedStarData.stars.isNotEmpty()
        val hasStatus = getReviewFilterState().selectedStatus != ReviewStatusVO.ALL
        return if (getReviewFilterState().search.isNotEmpty()) {
            R.string.reviews_empty_search_text
        } else if (!hasStars && !hasStatus) {
            null
        } else {
            R.string.reviews_empty_filter_search_text
        }
    }

    private fun getReviewFilterState(): ReviewsViewState = viewState.reviewsViewState

    /**
     * On failure, both the counter and the count are set to null.
     */
    private fun loadQuestionsCounter() {
        launchIoCoroutineWithContext(
            CoroutineExceptionHandler { _, _ ->
                setViewState { it.withQuestionsFilter(null, null) }
            }
        ) {
            val counter = getQuestionsCounterUseCase.execute()
            // The status is read after the request returns, so a status changed during the request
            // picks the count.
            val status = viewState.questionsViewState.selectedStatus
            val count = when (status) {
                QuestionStatusVO.NEW -> counter.new
                QuestionStatusVO.SEEN -> counter.seen
                QuestionStatusVO.ANSWERED -> counter.answered
                else -> 0
            }
            // ALL maps to 0, and 0 becomes null. For example, SEEN with counter.seen = 5 gives 5,
            // while seen = 0 or status ALL gives null.
            setViewState { it.withQuestionsFilter(counter, count.takeIf { it != 0 }) }
        }
    }

    /**
     * Works like loadQuestionsCounter: NOT_VIEWED, VIEWED and PROCESSED pick their count, ALL
     * gives 0, and 0 is turned into null. Failure sets both to null.
     */
    private fun loadReviewsCounter() {
        launchIoCoroutineWithContext(
            CoroutineExceptionHandler { _, _ ->
                setViewState { it.withReviewCounter(null, null) }
            }
        ) {
            val counter = getReviewCounterUseCase.execute()
            val status = viewState.reviewsViewState.selectedStatus
            val count = when (status) {
                ReviewStatusVO.NOT_VIEWED -> counter.notViewedCount
                ReviewStatusVO.VIEWED -> counter.viewedCount
                ReviewStatusVO.PROCESSED -> counter.processedCount
                else -> 0
            }
            setViewState { it.withReviewCounter(counter, count.takeIf { it != 0 }) }
        }
    }

    /**
     * The button click is logged before the request, whatever its result. The question is marked
     * with withQuestionTextById while the request runs, and this is cleared if the request fails.
     * Only a successful request updates the list, the counter and the seen event.
     */
    private fun markQuestionsSeen(questionId: Int) {
        AppUtils.logButtonClick(Analytics, "question_read")
        setViewState { it.withQuestionTextById(questionId) }

        launchIoCoroutineWithContext(
            CoroutineExceptionHandler { _, _ ->
                setViewState { it.withQuestionTextById(null) }
            }
        ) {
            markQuestionAsSeenUseCase.markQuestionAsSeen(questionId)
            markQuestionSeenLocally(questionId)
            AppUtils.logQuestionSeen(Analytics, questionId)
        }
    }

    /**
     * Sends VIEWED by its enum name through the repository's sendReviewReply. Unlike the questions
     * path, the click is logged only after the request succeeds. The local list update and counter
     * reload follow it.
     */
    private fun markReviewRead(uuid: String) {
        setViewState { it.withSelectedReviewText(uuid) }

        launchIoCoroutineWithContext(
            CoroutineExceptionHandler { _, _ ->
                setViewState { it.withSelectedReviewText(null) }
            }
        ) {
            changeReviewStatusUseCase.repository.sendReviewReply(uuid, ReviewItemStatus.VIEWED.name)
            AppUtils.logButtonClick(Analytics, "review_read")
            markReviewViewedLocally(uuid)
            AppUtils.logReviewRead(Analytics, uuid)
        }
    }

    override fun onAction(action: ReviewsAction) {
        // Actions not listed here fall through to else and do nothing.
        when (action) {
            is ReviewsAction.OnPageChanged -> {
                when (action.tab) {
                    // Logs a plain event named after the tab that became visible.
                    Tabs.REVIEWS -> AnalyticsApi.DEFAULT.logEvent("reviews", null)
                    Tabs.QUESTIONS -> AnalyticsApi.DEFAULT.logEvent("questions", null)
                }
            }

            // Clears stored stars and status, with null for status, and sets state to ALL with no
            // stars. It then reloads the counter and the list, marked as a filter change.
            ReviewsAction.ResetFilterClick -> {
                val emptyStars = emptyList<ReviewStarsVO>()
                saveSelectedReviewFilterStarsUseCase.setStars(emptyStars)
                saveReviewFilterStatusUseCase.setReviewStatus(null)
                applyReviewFilter(ReviewStatusVO.ALL, emptyStars)
                loadReviewsCounter()
                loadReviews(isFilterChanged = true)
            }

            ReviewsAction.RetryClick, ReviewsAction.ReviewsRetryLoad -> loadReviews()

            // The error states' refresh.
            ReviewsAction.ClearSearchClick -> loadReviews()

            ReviewsAction.ReloadClick -> loadReviews(showLoading = false)

            // The filter button and the status tag both open the filter dialog.
            ReviewsAction.SearchClick, ReviewsAction.ShowFilterClick, ReviewsAction.ReviewsFilterClick -> {
                // Opens the review filter dialog. Its confirmation comes back through
                // confirm_review_filter_selection_key.
                val destination = ScreenBuilder(ReviewFilterDialogScreen)
                destination.build()
                router.navigateTo(destination)
            }

            ReviewsAction.ReviewsRefresh -> {
                // Clears the review selection, then reloads in P2R mode, so the old list stays
                // until the new page replaces it.
                setViewState { it.withSelectedReviewText(null) }
                loadReviews(LoadingType.P2R, true)
                loadReviewsCounter()
            }

            // The sort view's click.
            ReviewsAction.BackClick -> {
                // Opens the sort dialog. Its choice comes back as sort_by_selected_key.
                val destination = ScreenBuilder(ReviewSortDialogScreen)
                destination.build()
                router.navigateTo(destination)
            }

            is ReviewsAction.CloseStarClick -> {
                // Removes every selected entry equal to the closed star. For example, [A, B] with
                // B closed gives [A]. The result is saved both to storage and to state before the
                // reload.
                val newItems = getReviewFilterState().selectedStarData.stars.filter { it != action.stars }
                saveSelectedReviewFilterStarsUseCase.setStars(newItems)
                setViewState {
                    it.copy(
                        reviewsViewState = viewState.reviewsViewState.copy(selectedStarData = ReviewStarsData(newItems))
                    )
                }
                loadReviews(isFilterChanged = true)
            }

            ReviewsAction.HideFilterClick -> {
                // Clears only the stored status and keeps the selected stars.
                saveReviewFilterStatusUseCase.setReviewStatus(null)
                applyReviewFilter(ReviewStatusVO.ALL, getReviewFilterState().selectedStarData.stars)
                loadReviewsCounter()
                loadReviews(isFilterChanged = true)
            }

            is ReviewsAction.ReviewsFilterSelected -> {
                if (action.shouldRefresh) {
                    // Reads the status and stars that the filter dialog stored, and puts them into
                    // state before the counter and the list load.
                    applyReviewFilter(getReviewsFilterStatusUseCase.getReviewStatus(), getReviewsFilterStarsUseCase.getStars())
                    loadReviewsCounter()
                    loadReviews(isFilterChanged = true)
                }
            }

            is ReviewsAction.ReviewItemClick -> {
                val destination = ScreenBuilder(ReviewDetailScreen)
                // The detail screen receives the review uuid as its only argument.
                destination.putArgument(ReviewDetailScreen.uuidArgument, action.uuid)
                destination.build()
                router.navigateTo(destination)
            }

            is ReviewsAction.ReviewItemSwipe -> {
                // A left swipe marks the review read. Collapsing it clears the selection, and
                // other swipe states are ignored.
                when (action.swipeState) {
                    SwipeableItemState.LEFT_EXPANDED -> markReviewRead(action.uuid)
                    SwipeableItemState.COLLAPSED -> setViewState { it.withSelectedReviewText(null) }
                    else -> Unit
                }
            }

            is ReviewsAction.ReviewsLoadNextPageIfNeeded -> {
                // Each visible index is sent to the throttle, which decides whether a page is
                // needed.
                nextPageReviewsThrottleDelegate.emit(action.currentItemIndex)
            }

            is ReviewsAction.ReadReviewClick -> markReviewRead(action.id)

            is ReviewsAction.ReviewsSearchEntered -> {
                // The query is written to state first, because the debounced block and loadReviews
                // read it from there.
                setViewState { it.copy(reviewsViewState = viewState.reviewsViewState.copy(search = action.query)) }
                reviewsSearchDebounceDelegate.debounce(getReviewFilterState().search)
            }

            is ReviewsAction.SetReviewProcessedStatus -> {
                // Works like markReviewViewedLocally, but with isAllOrProcessed and PROCESSED.
                val paginationState = getReviewFilterState().paginationState
                val items = paginationState.items.toMutableList()
                val (foundItem, index) = findReviewItemByUuid(action.uuid, paginationState)
                if (foundItem != null && index != null) {
                    if (!getReviewFilterState().isAllOrProcessed) {
                        items.removeAt(index)
                    } else {
                        items[index] = PaginationItem.Item(foundItem.value.copy(status = ReviewItemStatus.PROCESSED))
                    }
                    val newPaginationState = paginationState.copy(items = items)
                    val sortBy = getReviewFilterState().sortBy
                    setViewState { currentState -> currentState.updateReviews(newPaginationState, getReviewsEmptyText(), items.isEmpty(), sortBy, false) }
                    loadReviewsCounter()
                }
            }

            is ReviewsAction.SetReviewReadStatus -> markReviewViewedLocally(action.uuid)

            is ReviewsAction.SelectTab -> {
                // Only stores the tab index. Tab analytics come from OnPageChanged.
                setViewState { it.copy(selectedTabIndex = action.index) }
            }

            ReviewsAction.QuestionsRetryLoad -> {
                // Resets the list without adding a loading item and keeps lastPublishedAt.
                // loadQuestions then fetches from the reset state.
                val paginationState = getQuestionFilterState().paginationState
                val clearedState = questionsPaginator.reset(paginationState)
                setViewState { it.withPaginationState(false, false, clearedState, viewState.questionsViewState.lastPublishedAt) }
                loadQuestions(
                    CoroutineExceptionHandler { _, _ ->
                        setViewState {
                            it.copy(
                                questionsViewState = viewState.questionsViewState.copy(
                                    isLoading = false,
                                    isRefreshing = false,
                                    isError = true
                                )
                            )
                        }
                    }
                )
            }

            // The questions list's pull-to-refresh.
            ReviewsAction.QuestionsBackClick -> reloadQuestions(false)

            // Clears the selected question.
            ReviewsAction.QuestionsScrollToTop -> setViewState { it.withQuestionTextById(null) }

            is ReviewsAction.QuestionItemClick -> {
                // The status is passed to the detail screen as its string form, next to the
                // question id.
                val status = action.status.toString()
                val destination = ScreenBuilder(QuestionDetailScreen)
                destination.putArgument(QuestionDetailScreen.questionIdArgument, action.uuid)
                destination.putArgument(QuestionDetailScreen.questionStatusArgument, status)
                destination.build()
                router.navigateTo(destination)
            }

            is ReviewsAction.QuestionItemSwipe -> {
                // A left swipe marks the question seen. Collapsing it clears the selection, and
                // other swipe states are ignored.
                when (action.state) {
                    SwipeableItemState.LEFT_EXPANDED -> markQuestionsSeen(action.uuid)
                    SwipeableItemState.COLLAPSED -> setViewState { it.withQuestionTextById(null) }
                    else -> Unit
                }
            }

            is ReviewsAction.QuestionsLoadNextPageIfNeeded -> {
                // Each visible index is sent to the throttle, which decides whether a page is
                // needed.
                nextPageQuestionsThrottleDelegate.emit(action.currentItemIndex)
            }

            is ReviewsAction.ReadQuestionsClick -> markQuestionsSeen(action.id)

            is ReviewsAction.QuestionsSearchEntered -> {
                // The query is written to state first, because the debounced block reads the
                // search text from there.
                setViewState {
                    it.copy(
                        questionsViewState = viewState.questionsViewState.copy(search = action.query)
                    )
                }
                questionsSearchDebounceDelegate.debounce(getQuestionFilterState().search)
            }

            ReviewsAction.QuestionsFilterClick -> {
                // Opens the question filter dialog. Its result arrives through
                // confirm_question_filter_selection_key.
                val destination = ScreenBuilder(QuestionFilterDialogScreen)
                destination.build()
                router.navigateTo(destination)
            }

            ReviewsAction.QuestionFilterConfirmed -> {
                // Reads the status stored by the dialog, then reloads the counter and the list as
                // a filter change.
                setViewState { it.withQuestionStatus(getQuestionsStatusUseCase.getStatus()) }
                loadQuestionsCounter()
                reloadQuestions(true)
            }

            ReviewsAction.ResetQuestionFilters -> {
                // ALL is saved and then read back from storage, so state takes what the use case
                // returns.
                saveQuestionFilterStatusUseCase.setStatus(QuestionStatusVO.ALL)
                setViewState { it.withQuestionStatus(getQuestionsStatusUseCase.getStatus()) }
                loadQuestionsCounter()
                reloadQuestions(true)
            }

            is ReviewsAction.SetQuestionProcessedStatus -> {
                val paginationState = getQuestionFilterState().paginationState
                val items = paginationState.items.toMutableList()
                val (foundItem, index) = findQuestionItemById(paginationState, action.uuid)
                if (foundItem != null && index != null) {
                    // A filter of ALL or ANSWERED keeps the question and sets its status to
                    // ANSWERED. Any other filter removes it. For example, with the NEW filter an
                    // answered question leaves the list.
                    val status = getQuestionFilterState().selectedStatus
                    if (status == QuestionStatusVO.ALL || status == QuestionStatusVO.ANSWERED) {
                        items[index] = PaginationItem.Item(foundItem.value.copy(status = QuestionStatusVO.ANSWERED))
                    } else {
                        items.removeAt(index)
                    }
                    setViewState {
                        // Writes the edited list and keeps lastPublishedAt. The counter reload
                        // below updates the filter badge.
                        it.updateQuestionsPaging(
                            paginationState.copy(items = items),
                            getQuestionsEmptyText(),
                            viewState.questionsViewState.lastPublishedAt
                        )
                    }
                    loadQuestionsCounter()
                }
            }

            is ReviewsAction.SetQuestionReadStatus -> markQuestionSeenLocally(action.uuid)

            else -> Unit
        }
    }

    /**
     * Only writes state. Callers persist the filters and start the counter and list loads
     * themselves.
     */
    private fun applyReviewFilter(status: ReviewStatusVO, stars: List<ReviewStarsVO>) {
        setViewState {
            it.copy(
                reviewsViewState = viewState.reviewsViewState.copy(
                    selectedStatus = status,
                    selectedStarData = ReviewStarsData(stars)
                )
            )
        }
    }

    /**
     * Does nothing when the id is not loaded. An answered question keeps its status, but the list
     * is still rewritten and the counter reloaded. Otherwise, a filter of ALL or SEEN sets SEEN in
     * place, and any other filter removes the question. For example, a NEW question under the NEW
     * filter disappears.
     */
    private fun markQuestionSeenLocally(questionId: Int) {
        val paginationState = getQuestionFilterState().paginationState
        val items = paginationState.items.toMutableList()
        val (foundItem, index) = findQuestionItemById(paginationState, questionId)
        if (foundItem != null && index != null) {
            val questionItem = foundItem.value
            if (questionItem.status != QuestionStatusVO.ANSWERED) {
                val status = getQuestionFilterState().selectedStatus
                if (status == QuestionStatusVO.ALL || status == QuestionStatusVO.SEEN) {
                    items[index] = PaginationItem.Item(questionItem.copy(status = QuestionStatusVO.SEEN))
                } else {
                    items.removeAt(index)
                }
            }
            setViewState {
                it.updateQuestionsPaging(
                    paginationState.copy(items = items),
                    getQuestionsEmptyText(),
                    viewState.questionsViewState.lastPublishedAt
                )
            }
            loadQuestionsCounter()
        }
    }

    /**
     * isFilterChanged is passed to loadQuestions, where it shows the new result from the top.
     */
    private fun reloadQuestions(isFilterChanged: Boolean) {
        val paginationState = getQuestionFilterState().paginationState
        // The list loads again from its first page.
        setViewState { currentState -> currentState.withPaginationState(true, false, questionsPaginator.addLoading(questionsPaginator.reset(paginationState)), null) }
        loadQuestions(
            CoroutineExceptionHandler { _, _ ->
                setViewState {
                    it.copy(
                        questionsViewState = viewState.questionsViewState.copy(
                            isLoading = false,
                            isRefreshing = false,
                            isError = true
                        )
                    )
                }
            },
            isFilterChanged = isFilterChanged
        )
    }

    /**
     * Only P2R changes the path in loadReviews. SEARCH and FULL both reset the list and read the
     * stored sort.
     */
    enum class LoadingType {
        P2R,
        SEARCH,
        FULL
    }
}
