package ru.renlero.seller.reviewsAndQuestions.master.presentation

import analytics.Analytics
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.mlkit_vision_barcode.lb_2
import destinations.Destination
import app.review2.ReviewEndpoints
import kotlinx.coroutines.CoroutineExceptionHandler
import app.domain.model.QuestionItem
import app.domain.model.ReviewStarsData
import pagination.ComposePaginationState
import pagination.PaginationItem
import pagination.PaginationState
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
 * Holds the reviews and the questions lists side by side, each with its own filters, counter,
 * paging and swipe state. Results from the detail and dialog screens come back through router
 * result keys and are applied to the list in place where possible.
 */
class ReviewsAndQuestionsViewModel(
    private val router: ScreenRouter,
    private val reviewsPaginator: ComposePaginationState<ReviewItem>,
    private val questionsPaginator: ComposePaginationState<QuestionItem>,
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
     * Runs 600 ms after the last search change. The lambda ignores its argument and reads the
     * search text from state, so the state must be updated before invoke.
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
        // The cleared state is set before loadQuestions runs, because loadQuestions pages from
        // whatever is in state.
        val paginationState = getQuestionFilterState().paginationState
        val loadingState = questionsPaginator.showLoading(questionsPaginator.clearData(paginationState))
        setState(state.withQuestionsLoading(false, true, loadingState, null))
        loadQuestions(
            CoroutineExceptionHandler { _, _ ->
                setState(
                    state.copy(
                        questionsFilterState = state.questionsFilterState.copy(
                            isLoading = false,
                            isRefreshing = false,
                            isError = true
                        )
                    )
                )
            },
            isSearch = true
        )
    }

    /**
     * Only the first last-item event within 200 ms loads a page, so repeated visibility events for
     * the same end of list don't request the same page twice. The index argument is not used.
     */
    private val nextPageQuestionsThrottleDelegate = ThrottleFirstDelegate<Int>(
        viewModelScope,
        200L
    ) {
        val paginationState = getQuestionFilterState().paginationState
        // Requests the page after the current one, for example currentPage 2 → page 3, with the
        // filters currently in state.
        val questions = getQuestionListUseCase(
            paginationState.currentPage + 1,
            getQuestionFilterState().filterSearchText,
            getQuestionFilterState().postProcessedFilterStatus,
        )
        setState(
            state.withQuestions(
                questionsPaginator.addPage(paginationState, questions),
                getQuestionsEmptyText(),
                getQuestionFilterState().listState
            )
        )
    }

    private val nextPageReviewsThrottleDelegate = ThrottleFirstDelegate<Int>(
        viewModelScope,
        200L
    ) {
        val paginationState = getReviewFilterState().paginationState
        val reviews = getReviewListUseCase(
            paginationState.currentPage + 1,
            getReviewFilterState().sortBy,
            getReviewFilterState().textFilter,
            getReviewFilterState().reviewsFilterStatus,
            getReviewFilterState().chosenStars.stars,
        )
        setState(
            state.withReviews(
                reviewsPaginator.addPage(paginationState, reviews),
                getReviewsEmptyText(),
                getReviewFilterState().sortBy
            )
        )
    }

    private fun logQuestionsFilterApply(isChanged: Boolean) {
        // One inner list per key, in the same order as the keys.
        val values = listOf(listOf(state.questionsFilterState.postProcessedFilterStatus.name))
        if (isChanged) {
            val keys = listOf("question_status")
            Analytics.track(
                AnalyticsEvent.Dialog.Changed(
                    "questions_filter_dialog_apply",
                    CustomParams.QuestionsFilter(null, keys, values)
                )
            )
        } else {
            val keys = listOf("question_status")
            Analytics.track(
                AnalyticsEvent.Dialog.Unchanged(
                    eventName = "questions_filter_dialog_apply",
                    params = CustomParams.QuestionsFilter(null, keys, values)
                )
            )
        }
    }

    private fun logReviewsFilterApply(isChanged: Boolean) {
        // Values line up with keys: status first, then the list of chosen star names.
        val values = listOf(
            listOf(state.reviews.reviewsFilterStatus.name),
            state.reviews.chosenStars.stars.map { it.name },
        )
        if (isChanged) {
            val keys = listOf("status", "rating")
            Analytics.track(
                AnalyticsEvent.Dialog.Changed(
                    "review_filter_dialog_apply",
                    CustomParams.ReviewsFilter(null, keys, values)
                )
            )
        } else {
            val keys = listOf("status", "rating")
            Analytics.track(
                AnalyticsEvent.Dialog.Unchanged(
                    eventName = "review_filter_dialog_apply",
                    params = CustomParams.ReviewsFilter(null, keys, values)
                )
            )
        }
    }

    // Returns the found item and its index, or nulls when no question has this id.
    private fun findQuestionItemById(
        paginationState: PaginationState<QuestionItem>,
        questionId: Int
    ): Pair<PaginationItem.Item<QuestionItem>?, Int?> {
        // indexOfFirst gives -1 when nothing matches; that becomes null.
        val index = paginationState.data
            .indexOfFirst { it is PaginationItem.Item && it.item.id == questionId }
            .takeIf { it != -1 }
        val foundItem = index?.let { paginationState.data[it] } as? PaginationItem.Item<QuestionItem>
        return Pair(foundItem, index)
    }

    private fun loadReviews(
        loadingType: LoadingType = LoadingType.FULL,
        showLoading: Boolean = true,
        isFilterChanged: Boolean = false
    ) {
        // Read before the list is cleared, so that scrollToTop is only requested when a filter
        // change replaces a list that was already on screen.
        val wasEmpty = getReviewFilterState().paginationState.data.isEmpty()
        var paginationState: PaginationState<ReviewItem>
        val sortBy: ReviewsSortTypeVO
        val isLoading: Boolean
        // Pull-to-refresh keeps the current list on screen while it reloads.
        if (loadingType == LoadingType.P2R) {
            // Falls back to the saved sort type only when the state has none yet.
            sortBy = getReviewFilterState().sortBy ?: getReviewsSortByUseCase()
            paginationState = getReviewFilterState().paginationState
            isLoading = false
        } else {
            // The saved sort type is always reread on a normal load. The "sort_by_selected_key"
            // listener calls loadReviews() with no arguments and relies on this.
            sortBy = getReviewsSortByUseCase()
            paginationState = reviewsPaginator.clearData(getReviewFilterState().paginationState)
            // Read from the state before clearing, so the full-screen loader shows only when no
            // more than the first page had been loaded.
            isLoading = getReviewFilterState().paginationState.currentPage == 1
        }
        // ReviewsReload passes false, so no loading item is appended to the list.
        if (showLoading) {
            paginationState = reviewsPaginator.showLoading(paginationState)
        }
        val currentState = state
        setState(
            currentState.copy(
                reviews = currentState.reviews.copy(
                    isLoading = isLoading,
                    isError = false,
                    isConnectionError = false,
                    isRefreshing = loadingType == LoadingType.P2R,
                    paginationState = paginationState,
                    sortBy = sortBy,
                    scrollToTop = false
                )
            )
        )
        launchIoCoroutineWithContext(
            CoroutineExceptionHandler { _, _ ->
                setState(
                    state.copy(
                        reviews = state.reviews.copy(
                            isLoading = false,
                            isRefreshing = false,
                            isError = true
                        )
                    )
                )
            }
        ) {
            // For pull-to-refresh the data is cleared only here, after the request starts, so the
            // old items stay visible until the new first page replaces them.
            val basePaginationState = if (loadingType == LoadingType.P2R) {
                reviewsPaginator.clearData(paginationState)
            } else {
                paginationState
            }
            // The requested page is the one after the base state's current page, for example
            // currentPage 0 → page 1. Filters are read now, not captured earlier, so a change made
            // in the meantime is used.
            val reviews = getReviewListUseCase(
                basePaginationState.currentPage + 1,
                sortBy,
                getReviewFilterState().textFilter,
                getReviewFilterState().reviewsFilterStatus,
                getReviewFilterState().chosenStars.stars,
            )
            val newPaginationState = reviewsPaginator.addPage(basePaginationState, reviews)
            // The data is set first and the loading flags are reset in a second state update.
            setState(state.withReviews(newPaginationState, getReviewsEmptyText(), sortBy))
            setState(
                state.copy(
                    reviews = state.reviews.copy(
                        isLoading = false,
                        isRefreshing = false,
                        scrollToTop = isFilterChanged && !wasEmpty
                    )
                )
            )
        }
    }

    /**
     * Appends the page after the one held in state when the coroutine runs. Callers that want a
     * fresh list must put a cleared pagination state into state before calling this.
     */
    private fun loadQuestions(
        exceptionHandler: CoroutineExceptionHandler,
        isSearch: Boolean = false,
        isFilterChanged: Boolean = false
    ) {
        launchIoCoroutineWithContext(exceptionHandler) {
            val paginationState = getQuestionFilterState().paginationState
            val questions = getQuestionListUseCase(
                paginationState.currentPage + 1,
                getQuestionFilterState().filterSearchText,
                getQuestionFilterState().postProcessedFilterStatus,
            )
            val newPaginationState = questionsPaginator.addPage(paginationState, questions)
            // A new search or filter starts the list from the top.
            val listState = if (isSearch || isFilterChanged) null else getQuestionFilterState().listState
            setState(state.withQuestionsLoading(false, false, newPaginationState, listState))
            setState(state.withQuestions(newPaginationState, getQuestionsEmptyText(), listState))
        }
    }

    /**
     * Does nothing for an unknown uuid, and the counter is then not reloaded. When viewed reviews
     * are hidden, the item is removed; otherwise it stays with VIEWED status.
     */
    private fun markReviewViewedLocally(uuid: String) {
        val paginationState = getReviewFilterState().paginationState
        val items = paginationState.data.toMutableList()
        val (foundItem, index) = findReviewItemByUuid(uuid, paginationState)
        if (foundItem != null && index != null) {
            if (!getReviewFilterState().isShowViewedReviews) {
                items.removeAt(index)
            } else {
                items[index] = PaginationItem.Item(foundItem.item.copy(status = ReviewItemStatus.VIEWED))
            }
            val currentState = state
            val newPaginationState = paginationState.copy(data = items)
            val sortBy = getReviewFilterState().sortBy
            setState(currentState.withReviews(newPaginationState, getReviewsEmptyText(), sortBy))
            loadReviewsCounter()
        }
    }

    override fun getScreenName(): String {
        return screenName
    }

    /**
     * Both lists are marked loading first. The saved review filter is applied before the first
     * load and counter request, so both use it and the counter picks the count for that status.
     * The question status is set before its counter loads for the same reason.
     */
    override fun markScreenReady() {
        super.markScreenReady()
        TotalTimeStarter.startTracking(ReviewEndpoints.endpoints, this)

        val currentState = state
        setState(
            currentState.copy(
                reviews = currentState.reviews.copy(
                    isLoading = true,
                    isConnectionError = false,
                    isEmpty = false,
                    isRefreshing = false
                ),
                questionsFilterState = currentState.questionsFilterState.copy(
                    isLoading = true,
                    isConnectionError = false,
                    isEmpty = false,
                    isRefreshing = false
                )
            )
        )

        applyReviewFilter(getReviewsFilterStatusUseCase(), getReviewsFilterStarsUseCase())
        loadReviewsCounter()
        loadReviews()

        setState(state.withQuestionStatus(getQuestionsStatusUseCase()))
        loadQuestionsCounter()
        loadQuestions(
            CoroutineExceptionHandler { _, _ ->
                setState(
                    state.copy(
                        questionsFilterState = state.questionsFilterState.copy(
                            isLoading = false,
                            isRefreshing = false,
                            isError = true
                        )
                    )
                )
            }
        )
    }

    override fun onScreenShown() {
        router.addScreenResultListenerSticky("review_read_success_key") { uuid: String ->
            markReviewViewedLocally(uuid)
        }
        router.addScreenResultListenerSticky("review_processed_success_key") { uuid: String ->
            onAction(ReviewsAction.ReviewProcessed(uuid))
        }
        router.addScreenResultListenerSticky("question_read_success_key") { questionId: Int ->
            markQuestionSeenLocally(questionId)
        }
        router.addScreenResultListenerSticky("question_processed_success_key") { questionId: Int ->
            onAction(ReviewsAction.QuestionAnswered(questionId))
        }
        // Closing the question screen reloads both the counter and the list.
        router.addScreenResultListener("question_closed_key") {
            loadQuestionsCounter()
            reloadQuestions(false)
        }
        router.addScreenResultListener("sort_by_selected_key") {
            loadReviews()
        }
        // An unchanged selection is logged but does not reload the questions.
        router.addScreenResultListener("confirm_question_filter_selection_key") { isChanged: Boolean ->
            logQuestionsFilterApply(isChanged)
            if (isChanged) {
                setState(state.withQuestionStatus(getQuestionsStatusUseCase()))
                loadQuestionsCounter()
                reloadQuestions(true)
            }
        }
        router.addScreenResultListenerSticky("confirm_review_filter_selection_key") { isChanged: Boolean ->
            logReviewsFilterApply(isChanged)
            onAction(ReviewsAction.ReviewFilterConfirmed(isChanged))
        }
    }

    // Returns the found item and its index, or nulls when no review has this uuid.
    private fun findReviewItemByUuid(
        uuid: String,
        paginationState: PaginationState<ReviewItem>
    ): Pair<PaginationItem.Item<ReviewItem>?, Int?> {
        // indexOfFirst gives -1 when nothing matches; that becomes null.
        val index = paginationState.data
            .indexOfFirst { it is PaginationItem.Item && it.item.uuid == uuid }
            .takeIf { it != -1 }
        val foundItem = index?.let { paginationState.data[it] } as? PaginationItem.Item<ReviewItem>
        return Pair(foundItem, index)
    }

    /**
     * A search text takes precedence over the status filter. Null means no search and no filter,
     * so the plain empty state applies.
     */
    private fun getQuestionsEmptyText(): Int? {
        val searchText: CharSequence = getQuestionFilterState().filterSearchText
        val status = getQuestionFilterState().postProcessedFilterStatus
        return if (searchText.isNotEmpty()) {
            R.string.reviews_empty_search_text
        } else if (status != QuestionStatusVO.ALL) {
            R.string.reviews_empty_filter_search_text
        } else {
            null
        }
    }

    private fun getQuestionFilterState(): QuestionsViewState = state.questionsFilterState

    /**
     * A search text takes precedence. Without a search, any chosen star or a status other than ALL
     * selects the filter text.
     */
    private fun getReviewsEmptyText(): Int? {
        val hasStars = getReviewFilterState().chosenStars.stars.isNotEmpty()
        val hasStatus = getReviewFilterState().reviewsFilterStatus != ReviewStatusVO.ALL
        return if (getReviewFilterState().textFilter.isNotEmpty()) {
            R.string.reviews_empty_search_text
        } else if (!hasStars && !hasStatus) {
            null
        } else {
            R.string.reviews_empty_filter_search_text
        }
    }

    private fun getReviewFilterState(): ReviewsViewState = state.reviews

    private fun loadQuestionsCounter() {
        launchIoCoroutineWithContext(
            CoroutineExceptionHandler { _, _ ->
                setState(state.withQuestionsCounter(null, null))
            }
        ) {
            val counter = getQuestionsCounterUseCase()
            val status = state.questionsFilterState.postProcessedFilterStatus
            // ALL and any other status fall through to 0. Like a real zero count, this is turned
            // into null below.
            val count = when (status) {
                QuestionStatusVO.NEW -> counter?.newCount
                QuestionStatusVO.SEEN -> counter?.seenCount
                QuestionStatusVO.ANSWERED -> counter?.answeredCount
                else -> 0
            }
            // A null counter also gives a null count. On failure, the exception handler sets both
            // values to null.
            setState(state.withQuestionsCounter(counter, count?.takeIf { it != 0 }))
        }
    }

    private fun loadReviewsCounter() {
        launchIoCoroutineWithContext(
            CoroutineExceptionHandler { _, _ ->
                setState(state.withReviewsCounter(null, null))
            }
        ) {
            val counter = getReviewCounterUseCase()
            val status = state.reviews.reviewsFilterStatus
            val count = when (status) {
                ReviewStatusVO.NOT_VIEWED -> counter?.notViewedCount
                ReviewStatusVO.VIEWED -> counter?.viewedCount
                ReviewStatusVO.PROCESSED -> counter?.processedCount
                else -> 0
            }
            setState(state.withReviewsCounter(counter, count?.takeIf { it != 0 }))
        }
    }

    /**
     * The swipe id is set at once so the row reflects the action. It is cleared only if the
     * request fails; on success the local list update follows.
     */
    private fun markQuestionsSeen(questionId: Int) {
        lb_2.H0(Analytics, "question_read")
        setState(state.withQuestionSwipeId(questionId))

        launchIoCoroutineWithContext(
            CoroutineExceptionHandler { _, _ ->
                setState(state.withQuestionSwipeId(null))
            }
        ) {
            markQuestionAsSeenUseCase(questionId)
            markQuestionSeenLocally(questionId)
            lb_2.K0(Analytics, questionId)
        }
    }

    /**
     * The swipe uuid is set at once and cleared only if the status change fails.
     */
    private fun markReviewRead(uuid: String) {
        setState(state.withReviewSwipeUuid(uuid))

        launchIoCoroutineWithContext(
            CoroutineExceptionHandler { _, _ ->
                setState(state.withReviewSwipeUuid(null))
            }
        ) {
            // The status is sent as the enum name.
            changeReviewStatusUseCase.repository.changeStatus(uuid, ReviewItemStatus.VIEWED.name)
            lb_2.H0(Analytics, "review_read")
            markReviewViewedLocally(uuid)
            lb_2.M0(Analytics, uuid)
        }
    }

    override fun onAction(action: ReviewsAction) {
        when (action) {
            ReviewsAction.UpdateMenuEvents -> router.sendScreenResult("update_menu_events_signal")

            is ReviewsAction.TabOpened -> {
                when (action.tab) {
                    TabType.REVIEWS -> AnalyticsApi.logTabShown("reviews")
                    TabType.QUESTIONS -> AnalyticsApi.logTabShown("questions")
                    else -> Unit
                }
            }

            // Both the saved filters and the state are reset. isFilterChanged scrolls a non-empty
            // list back to the top.
            ReviewsAction.ResetReviewFilters -> {
                val emptyStars = emptyList<ReviewStarsVO>()
                saveSelectedReviewFilterStarsUseCase(emptyStars)
                saveReviewFilterStatusUseCase(null)
                applyReviewFilter(ReviewStatusVO.ALL, emptyStars)
                loadReviews(isFilterChanged = true)
            }

            ReviewsAction.ReviewsRetry -> loadReviews()

            ReviewsAction.ReviewsReload -> loadReviews(showLoading = false)

            ReviewsAction.ReviewFilterClick -> {
                val destination = Destination(ReviewFilterDialogScreen)
                destination.build()
                router.navigateTo(destination)
            }

            // Swiped rows are reset so that no row stays expanded over reloaded data.
            ReviewsAction.ReviewsRefresh -> {
                setState(state.copy(swipedItems = SnapshotStateList()))
                loadReviews(LoadingType.P2R, true)
                loadReviewsCounter()
            }

            ReviewsAction.ReviewSortClick -> {
                val destination = Destination(ReviewSortDialogScreen)
                destination.build()
                router.navigateTo(destination)
            }

            ReviewsAction.ReviewsReloadClick -> loadReviews()

            is ReviewsAction.RemoveReviewStars -> {
                // Removes every entry equal to the star, then saves and applies the rest.
                val newItems = getReviewFilterState().chosenStars.stars.filter { it != action.star }
                saveSelectedReviewFilterStarsUseCase(newItems)
                setState(
                    state.copy(
                        reviews = state.reviews.copy(chosenStars = ReviewStarsData(newItems))
                    )
                )
                loadReviews(isFilterChanged = true)
            }

            is ReviewsAction.RemoveReviewStatus -> {
                // Only the status is reset; the chosen stars are kept.
                saveReviewFilterStatusUseCase(null)
                applyReviewFilter(ReviewStatusVO.ALL, getReviewFilterState().chosenStars.stars)
                loadReviews(isFilterChanged = true)
            }

            is ReviewsAction.ReviewFilterConfirmed -> {
                // An unchanged selection is only logged by the result listener; nothing reloads.
                if (action.isChanged) {
                    applyReviewFilter(getReviewsFilterStatusUseCase(), getReviewsFilterStarsUseCase())
                    loadReviewsCounter()
                    loadReviews(isFilterChanged = true)
                }
            }

            is ReviewsAction.ReviewClick -> {
                val destination = Destination(ReviewDetailScreen)
                destination.putArgument(ReviewDetailScreen.uuidArgument, action.uuid)
                destination.build()
                router.navigateTo(destination)
            }

            is ReviewsAction.ReviewSwipe -> {
                when (action.swipeState) {
                    ReviewItemSwipeState.LEFT_EXPANDED -> markReviewRead(action.uuid)
                    ReviewItemSwipeState.COLLAPSED -> setState(state.withReviewSwipeUuid(null))
                    else -> Unit
                }
            }

            is ReviewsAction.ReviewsLastItemVisible -> {
                nextPageReviewsThrottleDelegate.invoke(action.index)
            }

            is ReviewsAction.ReviewMarkReadClick -> markReviewRead(action.uuid)

            is ReviewsAction.ReviewsSearchChanged -> {
                // The query is stored before the debounce fires, because the debounced load reads
                // it from state.
                setState(state.copy(reviews = state.reviews.copy(textFilter = action.query)))
                reviewsSearchDebounceDelegate.invoke(getReviewFilterState().textFilter)
            }

            is ReviewsAction.ReviewProcessed -> {
                val paginationState = getReviewFilterState().paginationState
                val items = paginationState.data.toMutableList()
                val (foundItem, index) = findReviewItemByUuid(action.uuid, paginationState)
                if (foundItem != null && index != null) {
                    // When processed reviews are hidden, the item is removed; otherwise it stays
                    // with PROCESSED status.
                    if (!getReviewFilterState().isShowProcessedReviews) {
                        items.removeAt(index)
                    } else {
                        items[index] = PaginationItem.Item(foundItem.item.copy(status = ReviewItemStatus.PROCESSED))
                    }
                    val currentState = state
                    val newPaginationState = paginationState.copy(data = items)
                    val sortBy = getReviewFilterState().sortBy
                    setState(currentState.withReviews(newPaginationState, getReviewsEmptyText(), sortBy))
                    loadReviewsCounter()
                }
            }

            is ReviewsAction.ReviewViewed -> markReviewViewedLocally(action.uuid)

            is ReviewsAction.TabIndexChanged -> {
                setState(state.copy(selectedTabIndex = action.index))
            }

            // Clears the list so the retry starts again from the first page instead of appending.
            ReviewsAction.QuestionsRetry -> {
                val paginationState = getQuestionFilterState().paginationState
                val clearedState = questionsPaginator.clearData(paginationState)
                setState(state.withQuestionsLoading(false, false, clearedState, state.questionsFilterState.listState))
                loadQuestions(
                    CoroutineExceptionHandler { _, _ ->
                        setState(
                            state.copy(
                                questionsFilterState = state.questionsFilterState.copy(
                                    isLoading = false,
                                    isRefreshing = false,
                                    isError = true
                                )
                            )
                        )
                    }
                )
            }

            ReviewsAction.QuestionsRefresh -> reloadQuestions(false)

            ReviewsAction.QuestionsUpdate -> {
                loadQuestionsCounter()
                reloadQuestions(false)
            }

            is ReviewsAction.QuestionClick -> {
                // The status is passed to the detail screen as its string form.
                val status = action.status.toString()
                val destination = Destination(QuestionDetailScreen)
                destination.putArgument(QuestionDetailScreen.questionIdArgument, action.questionId)
                destination.putStringArgument(QuestionDetailScreen.questionStatusArgument, status)
                destination.build()
                router.navigateTo(destination)
            }

            is ReviewsAction.QuestionSwipe -> {
                when (action.swipeState) {
                    ReviewItemSwipeState.LEFT_EXPANDED -> markQuestionsSeen(action.questionId)
                    ReviewItemSwipeState.COLLAPSED -> setState(state.withQuestionSwipeId(null))
                    else -> Unit
                }
            }

            is ReviewsAction.QuestionsLastItemVisible -> {
                nextPageQuestionsThrottleDelegate.invoke(action.index)
            }

            is ReviewsAction.QuestionMarkReadClick -> markQuestionsSeen(action.questionId)

            is ReviewsAction.QuestionsSearchChanged -> {
                // The query is stored before the debounce fires, because the debounced load reads
                // it from state.
                setState(
                    state.copy(
                        questionsFilterState = state.questionsFilterState.copy(filterSearchText = action.query)
                    )
                )
                questionsSearchDebounceDelegate.invoke(getQuestionFilterState().filterSearchText)
            }

            ReviewsAction.QuestionFilterClick -> {
                val destination = Destination(QuestionFilterDialogScreen)
                destination.build()
                router.navigateTo(destination)
            }

            is ReviewsAction.QuestionFilterConfirmed -> {
                setState(state.withQuestionStatus(getQuestionsStatusUseCase()))
                loadQuestionsCounter()
                reloadQuestions(true)
            }

            ReviewsAction.ResetQuestionFilters -> {
                saveQuestionFilterStatusUseCase(QuestionStatusVO.ALL)
                setState(state.withQuestionStatus(getQuestionsStatusUseCase()))
                loadQuestionsCounter()
                reloadQuestions(true)
            }

            is ReviewsAction.QuestionAnswered -> {
                // The answered question stays only under ALL or ANSWERED filters; any other filter
                // removes it from the list.
                val paginationState = getQuestionFilterState().paginationState
                val items = paginationState.data.toMutableList()
                val (foundItem, index) = findQuestionItemById(paginationState, action.questionId)
                if (foundItem != null && index != null) {
                    val status = getQuestionFilterState().postProcessedFilterStatus
                    if (status == QuestionStatusVO.ALL || status == QuestionStatusVO.ANSWERED) {
                        items[index] = PaginationItem.Item(foundItem.item.copy(status = QuestionStatusVO.ANSWERED))
                    } else {
                        items.removeAt(index)
                    }
                    setState(
                        state.withQuestions(
                            paginationState.copy(data = items),
                            getQuestionsEmptyText(),
                            state.questionsFilterState.listState
                        )
                    )
                    loadQuestionsCounter()
                }
            }

            is ReviewsAction.QuestionViewed -> markQuestionSeenLocally(action.questionId)

            else -> Unit
        }
    }

    private fun applyReviewFilter(status: ReviewStatusVO, stars: List<ReviewStarsVO>) {
        setState(
            state.copy(
                reviews = state.reviews.copy(
                    reviewsFilterStatus = status,
                    chosenStars = ReviewStarsData(stars)
                )
            )
        )
    }

    /**
     * An answered question keeps its status, because seen must not replace answered. Under ALL or
     * SEEN it stays as SEEN; under any other filter it is removed. The state and counter are
     * updated even when nothing changed.
     */
    private fun markQuestionSeenLocally(questionId: Int) {
        val paginationState = getQuestionFilterState().paginationState
        val items = paginationState.data.toMutableList()
        val (foundItem, index) = findQuestionItemById(paginationState, questionId)
        if (foundItem != null && index != null) {
            val questionItem = foundItem.item
            if (questionItem.status != QuestionStatusVO.ANSWERED) {
                val status = getQuestionFilterState().postProcessedFilterStatus
                if (status == QuestionStatusVO.ALL || status == QuestionStatusVO.SEEN) {
                    items[index] = PaginationItem.Item(questionItem.copy(status = QuestionStatusVO.SEEN))
                } else {
                    items.removeAt(index)
                }
            }
            setState(
                state.withQuestions(
                    paginationState.copy(data = items),
                    getQuestionsEmptyText(),
                    state.questionsFilterState.listState
                )
            )
            loadQuestionsCounter()
        }
    }

    /**
     * The current items are kept and a loading item is added. The stored list position is dropped.
     */
    private fun reloadQuestions(isFilterChanged: Boolean) {
        val paginationState = getQuestionFilterState().paginationState
        val currentState = state
        setState(currentState.withQuestionsLoading(true, false, questionsPaginator.showLoading(paginationState), null))
        loadQuestions(
            CoroutineExceptionHandler { _, _ ->
                setState(
                    state.copy(
                        questionsFilterState = state.questionsFilterState.copy(
                            isLoading = false,
                            isRefreshing = false,
                            isError = true
                        )
                    )
                )
            },
            isFilterChanged = isFilterChanged
        )
    }

    /**
     * P2R keeps the list until the response arrives. SEARCH and FULL both clear it before loading.
     */
    enum class LoadingType {
        P2R,
        SEARCH,
        FULL
    }
}
