/*
 * Drives a multi-select list of postings by turning actions into view-state updates and keeping
 * the in-memory selectedPostings maps in step with each row's isSelected flag. The first list is
 * built synchronously from cached postings once the screen is ready. Later pages and reloads are
 * fetched on an IO coroutine through LoadPostingsForMultiSelectUseCase and merged in by the
 * pagination reducer. Selection changes write to the cache maps, rewrite the visible rows, and
 * then recompute button enablement and the total and selected counts. Subclasses supply statuses,
 * retry, filter and paging flags, and every lateinit collaborator must be assigned before
 * markScreenReady runs.
 */
package ru.renlero.seller.postings.postings.list.multiSelect.presentation

import androidx.lifecycle.viewModelScope
import postings.item.PostingItem
import postings.multiselect.state.PostingMultiSelectPage
import pagination.PaginationItem
import pagination.PaginationReducer
import multiselectcache.PostingMultiSelectCache
import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage
import ru.renlero.seller.postings.postings.common.presentation.vo.PostingStatusVO
import ru.renlero.seller.postings.postings.list.multiSelect.domain.LoadPostingsForMultiSelectUseCase
import ru.renlero.seller.postings.postings.list.multiSelect.domain.MultiSelectCacheWithMapper
import ru.renlero.seller.postings.postings.list.multiSelect.domain.SelectedPostingsStorageBinder
import ru.renlero.seller.postings.postings.list.multiSelect.domain.SelectedPostingsStorageHolder
import ru.renlero.seller.postings.postings.list.multiSelect.domain.SelectedPostingsStorageProvider
import ru.renlero.seller.postings.postings.list.multiSelect.domain.SelectedPostingsStorageRef
import ru.renlero.seller.postings.postings.list.multiSelect.domain.SelectedPostingsStorageWrapper
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.ThrottleFirstDelegate
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext

/**
 * Базовый ViewModel мультивыбора отправлений: полная загрузка строится из кэша в памяти,
 * постраничная — через [LoadPostingsForMultiSelectUseCase].
 */
abstract class PostingMultiSelectViewModel(
    firstButton: PostingMultiSelectState.Button? = null,
    secondButton: PostingMultiSelectState.Button? = null
) : FlowViewModel<PostingMultiSelectState, PostingMultiSelectAction>(PostingMultiSelectState()) {

    /** Тип загрузки списка. */
    enum class LoadingType { FULL, PAGINATION, PAGINATION_RELOAD }

    /**
     * Each of these is read without a null check, so an unassigned one throws
     * UninitializedPropertyAccessException on first use. The first load reaches
     * getPostingMultiSelectPageUseCase, removeAllSelectedPostingsUseCase and paginator.
     */
    lateinit var selectAllPostingsUseCase: SelectedPostingsStorageRef
    lateinit var selectPostingUseCase: SelectedPostingsStorageProvider
    /**
     * Cleared as a whole on CloseScreen, whereas the selection handlers below only touch the maps
     * exposed by the other holders.
     */
    lateinit var postingMultiSelectInMemoryStorage: PostingMultiSelectCache
    lateinit var getPostingMultiSelectPageUseCase: MultiSelectCacheWithMapper
    lateinit var getSelectedCountUseCase: SelectedPostingsStorageHolder
    lateinit var loadPostingsUseCase: LoadPostingsForMultiSelectUseCase
    lateinit var paginator: PaginationReducer<PostingItem>
    lateinit var postingInMemoryStorage: PostingInMemoryStorage
    lateinit var removeAllSelectedPostingsUseCase: SelectedPostingsStorageWrapper
    lateinit var removeSelectedPostingUseCase: SelectedPostingsStorageBinder
    lateinit var router: ScreenRouter

    init {
        // Stores the constructor's optional buttons in the initial state; a null button stays null
        // and is skipped later by updateNavigationFlags.
        setViewState(viewState.copy(firstButton = firstButton, secondButton = secondButton))
    }

    /**
     * Called from markScreenReady before the selection is cleared and before the first load, so a
     * subclass can prepare its state first.
     */
    protected open fun onInitialize() {
    }

    /** Called when a page fails to load, before the error is shown in the list. */
    open fun onLoadingFailed() {
    }

    /** Ограничивает частоту проверок подгрузки следующей страницы. */
    private val nextPageThrottleDelegate =
        ThrottleFirstDelegate(viewModelScope, 200L, ::loadNextPageIfNeeded)

    /**
     * Startup order is super call, subclass hook, emptying of selectedPostings, then a FULL load,
     * so each opening starts with nothing recorded as selected.
     */
    override fun markScreenReady() {
        super.markScreenReady()
        onInitialize()
        removeAllSelectedPostingsUseCase.postingMultiSelectInMemoryStorage.selectedPostings.clear()
        loadPostingList(LoadingType.FULL)
    }

    /**
     * First switches the pagination state to the loading form for this type. After that it either
     * builds the list from the cache synchronously or launches a network page load.
     */
    protected fun loadPostingList(type: LoadingType) {
        setViewState(
            viewState.withPaginationState(
                PostingMultiSelectState.applyLoading(
                    type,
                    viewState.paginationState,
                ),
            ),
        )

        // FULL never touches the network: the cached postings are mapped to UI rows in the map's
        // iteration order.
        if (type == LoadingType.FULL) {
            val cacheForLoad = getPostingMultiSelectPageUseCase.cache
            val uiItems = cacheForLoad.postings.values.map {
                getPostingMultiSelectPageUseCase.postingItemMapper.toUiModel(
                    postingDTO = it,
                )
            }
            val cursor = cacheForLoad.cursor
            // An empty cursor means the cache holds everything. For example, a cursor of "" gives
            // hasNext false, while a non-empty cursor lets a later PAGINATION load continue from
            // it.
            val hasNext = cursor.isNotEmpty()
            // Loading is re-applied with lastItemId set to the cache cursor, and the mapped rows
            // are appended on top of that fresh state.
            setViewState(
                viewState
                    .withPaginationState(
                        PostingMultiSelectState.applyLoading(
                            LoadingType.FULL,
                            viewState.paginationState,
                        ).copy(lastItemId = cursor),
                    )
                    .let { state ->
                        state.withPaginationState(
                            paginator.appendItems(
                                paginationState = state.paginationState,
                                newItems = uiItems,
                                hasNextPage = hasNext,
                                lastItemId = cursor,
                            ),
                        )
                    },
            )
            return
        }

        // Computed before launching, so the error handler is built with this screen's name.
        val tag = screenName()
        launchIoCoroutineWithContext(
            errorHandler = PostingMultiSelectExceptionHandler(tag, this),
        ) {
            // A null lastItemId is sent as an empty cursor.
            val cursor = viewState.paginationState.lastItemId ?: ""
            val page: PostingMultiSelectPage = loadPostingsUseCase.execute(
                cursor = cursor,
                postingStatuses = getPostingStatuses(),
            )

            setViewState(
                viewState.withPaginationState(
                    paginator.appendItems(
                        paginationState = viewState.paginationState,
                        newItems = page.items,
                        hasNextPage = page.hasNext,
                        lastItemId = page.cursor,
                    ),
                ),
            )
            // Counts are refreshed only after the page is in state, and refreshing is then turned
            // off. If execute throws, these steps are skipped and the exception goes to
            // PostingMultiSelectExceptionHandler.
            updateSelectedCount()
            setViewState(viewState.setRefreshing(refreshing = false))
        }
    }

    /**
     * Bound to RetryLoading; the base class does not reload on its own.
     */
    abstract fun onRetry()
    abstract fun getPostingStatuses(): List<PostingStatusVO>

    /**
     * Read by updateNavigationFlags after every selection change: hasPreviousPage enables the
     * first button, hasNextPage the second.
     */
    protected abstract fun hasNextPage(): Boolean
    protected abstract fun hasPreviousPage(): Boolean
    protected abstract fun onFilterClicked()

    /** The first button's click; a screen without a first button ignores it. */
    protected open fun onFirstButtonClicked() {
    }

    /**
     * Dispatches each action. Selection actions mutate the cache maps first and the view state
     * second, then update navigation flags and counts in that order.
     */
    override fun handleAction(action: PostingMultiSelectAction) {
        when (action) {
            is PostingMultiSelectAction.RefreshPostings -> {
                // A pull-to-refresh goes through the network path, not the cache path used at
                // startup.
                loadPostingList(LoadingType.PAGINATION_RELOAD)
            }

            is PostingMultiSelectAction.RetryLoading -> {
                onRetry()
            }

            is PostingMultiSelectAction.LoadNextPageIfNeeded -> {
                // The index goes through the throttle delegate (200 ms), which calls
                // loadNextPageIfNeeded with it.
                nextPageThrottleDelegate.emit(action.itemIndex)
            }

            is PostingMultiSelectAction.CloseScreen -> {
                // The cache is emptied before the router closes the screen.
                postingMultiSelectInMemoryStorage.clear()
                router.close()
            }

            is PostingMultiSelectAction.ResetSelectionFlags -> {
                setViewState(
                    viewState.copy(
                        snackBar = null,
                    ),
                )
            }

            is PostingMultiSelectAction.FilterClick -> {
                onFilterClicked()
            }

            is PostingMultiSelectAction.FirstButtonClick -> {
                onFirstButtonClicked()
            }

            is PostingMultiSelectAction.ToggleSelectAll -> {
                // The toggle inverts the state's isAllSelected flag, not a recount of the rows.
                val newSelectionState = !viewState.isAllSelected

                if (newSelectionState) {
                    val sourceCache =
                        selectAllPostingsUseCase.postingMultiSelectInMemoryStorage
                    val allPostings = sourceCache.postings
                    // Clearing before putAll leaves selectedPostings an exact copy of postings,
                    // with no stale keys kept from earlier taps.
                    sourceCache.selectedPostings.clear()
                    sourceCache.selectedPostings.putAll(allPostings)
                } else {
                    removeAllSelectedPostingsUseCase.postingMultiSelectInMemoryStorage
                        .selectedPostings.clear()
                }

                val currentState = viewState
                // Only PaginationItem.Item entries survive mapNotNull, and each row's isSelected
                // is forced to the new value.
                val updatedPostingList =
                    currentState.paginationState.items.mapNotNull {
                        (it as? PaginationItem.Item<PostingItem>)?.value
                            ?.let { item ->
                                if (item.isSelected != newSelectionState) {
                                    item.copy(isSelected = newSelectionState)
                                } else {
                                    item
                                }
                            }
                    }

                setViewState(
                    currentState
                        .let { state ->
                            if (updatedPostingList.isNotEmpty()) {
                                state
                                    .appendItems(
                                        paginationReducer = paginator,
                                        newItems = ArrayList(updatedPostingList),
                                    )
                                    .setRefreshing(newSelectionState)
                                    .copy(isButtonsVisible = newSelectionState)
                            } else {
                                state
                            }
                        },
                )
                updateNavigationFlags()
                updateSelectedCount()
            }

            is PostingMultiSelectAction.SetPostingSelection -> {
                val currentState = viewState

                // Searches the full items list, including non-Item entries; an unknown posting
                // number ends the action without any change.
                val itemWithIndex = currentState.paginationState.items
                    .withIndex()
                    .firstOrNull {
                        (it.value as? PaginationItem.Item<PostingItem>)?.value?.number ==
                            action.postingNumber
                    }
                    ?: return

                val index = itemWithIndex.index
                val item =
                    (itemWithIndex.value as PaginationItem.Item<PostingItem>).value

                val newSelectionState = !item.isSelected
                val itemNumber = item.number

                // Selecting copies the posting from the cache's postings map by number. If the
                // number is missing there, selectedPostings stays unchanged.
                if (newSelectionState) {
                    val tempStorage =
                        selectPostingUseCase.postingMultiSelectInMemoryStorage
                    val posting = tempStorage.postings[itemNumber]
                    posting?.let {
                        tempStorage.selectedPostings[itemNumber] = it
                    }
                } else {
                    removeSelectedPostingUseCase.postingMultiSelectInMemoryStorage
                        .selectedPostings.remove(itemNumber)
                }

                // A list of the loaded postings only; the row at index is replaced below with its
                // toggled copy.
                val updatedItems =
                    currentState.paginationState.items
                        .mapNotNull { (it as? PaginationItem.Item<PostingItem>)?.value }
                        .toMutableList()

                val updatedState =
                    if (updatedItems.isNotEmpty()) {
                        updatedItems[index] = updatedItems[index].copy(isSelected = newSelectionState)
                        // Both flags are computed over the loaded rows. For example, with 3 rows
                        // of which 2 are selected, tapping the third gives isAllSelected true and
                        // isAnySelected true, so the buttons are shown.
                        val isAllSelected = updatedItems.all { it.isSelected }
                        val isAnySelected = updatedItems.any { it.isSelected }

                        currentState
                            .appendItems(
                                paginationReducer = paginator,
                                newItems = ArrayList(updatedItems),
                            )
                            .setRefreshing(isAllSelected)
                            .copy(isButtonsVisible = isAnySelected)
                    } else {
                        currentState
                    }

                setViewState(updatedState)
                updateNavigationFlags()
                updateSelectedCount()
            }
        }
    }

    /**
     * Asks the reducer whether itemIndex is close enough to the end to warrant a PAGINATION load;
     * otherwise nothing happens.
     */
    private fun loadNextPageIfNeeded(itemIndex: Int) {
        if (paginator.shouldLoadNextPage(viewState.paginationState, itemIndex)) {
            loadPostingList(LoadingType.PAGINATION)
        }
    }

    private fun updateNavigationFlags() {
        val currentState = viewState
        val isPreviousPageEnabled = hasPreviousPage()
        val isNextPageEnabled = hasNextPage()
        // copy on a null button yields null, so a screen without that button keeps none.
        val updatedFirstButton = currentState.firstButton?.copy(isEnabled = isPreviousPageEnabled)
        val updatedSecondButton = currentState.secondButton?.copy(isEnabled = isNextPageEnabled)

        setViewState(
            currentState.copy(
                firstButton = updatedFirstButton,
                secondButton = updatedSecondButton,
            ),
        )
    }

    /**
     * The totals come from the cache maps, not from the loaded rows. For example, 50 cached
     * postings with 3 selected give totalCount 50 and selectedCount 3, even if fewer rows are on
     * screen.
     */
    private fun updateSelectedCount() {
        val sourceCache = getSelectedCountUseCase.postingMultiSelectInMemoryStorage
        val totalPostings = sourceCache.postings.values.size
        val selectedPostings = sourceCache.selectedPostings.values.size

        setViewState(
            viewState.copy(
                totalCount = totalPostings,
                selectedCount = selectedPostings,
            ),
        )
    }
}
