/*
 * Drives the screen for splitting one posting into several: it builds the posting list from a
 * cache, moves product units between postings by drag and drop or through a split dialog, adds and
 * removes postings, and starts assembly. Two lists coexist: the view state, which drag previews
 * change freely, and splitPostingInMemoryStorage.splitItems, the committed list that
 * restorePostingList copies back to undo a preview. Router signals from the split dialog and the
 * exit alert call back into handleAfterMovingAction and router.close. markScreenReady must run
 * first, because it sets the snapshot and total that later actions read.
 */
package ru.renlero.seller.postings.postings.split.master.presentation

import android.util.DisplayMetrics
import androidx.compose.foundation.text.Rounding
import posting.split.buttons.AssemblyButtonState
import navigation.ScreenBuilder
import app.posting.screen.SplitPostingDialogScreen
import ru.renlero.seller.postings.core.PostingsEventBus
import ru.renlero.seller.postings.postings.common.domain.PostingShipUseCase
import ru.renlero.seller.postings.postings.split.common.domain.model.PostingSplitMode
import ru.renlero.seller.postings.postings.split.common.presentation.model.SplitPostingItem
import ru.renlero.seller.postings.postings.split.common.presentation.model.SplitPostingProductItem
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogData
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogListener
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.ui.presentation.VerticalDirection
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import screens.CommonAlertScreen
import ui.decoration.SmoothScrollController
import split.posting.AddEmptyPostingToSplitUseCase
import split.posting.SplitPostingCacheHolder
import split.posting.SplitPostingCounter
import split.posting.SplitPostingDependencies
import split.posting.SplitPostingSelector
import app.posting.SplitPostingState
import app.core.time.UiText

class PostingSplitViewModel internal constructor(
    private val addEmptyPostingToSplitUseCase: AddEmptyPostingToSplitUseCase,
    internal val getQuantityChangedByDraggingUseCase: SplitPostingCounter,
    private val initPostingContainerListUseCase: SplitPostingDependencies,
    internal val postingEventBus: PostingsEventBus,
    private val removePostingUseCase: SplitPostingCacheHolder,
    internal val router: ScreenRouter,
    private val saveSplittingPositionInfoUseCase: SplitPostingSelector,
    private val scrollHandler: SmoothScrollController,
    internal val setPostingShipmentUseCase: PostingShipUseCase,
    internal val splitPostingInMemoryStorage: SplitPostingState,
    private val setCommonAlertDialogDataUseCase: CommonAlertDialogListener
) : FlowViewModel<PostingSplitViewState, PostingSplitEvent>(PostingSplitViewState()) {

    /**
     * Log tag shared by the three coroutine exception handlers this view model installs.
     */
    val screenTag: String = "posting_split"

    /**
     * Posting 0 as built in markScreenReady, before any move; reading it earlier throws because it
     * is lateinit. Equality with the current first posting decides whether the assembly button
     * shows and whether closing asks for confirmation.
     */
    private lateinit var originalPosting: SplitPostingItem

    /**
     * Sum of unit quantities in the original posting, used as the cap on how many postings may
     * exist, so products of 2 and 3 units allow at most 5 postings.
     */
    private var totalQuantity: Int = 0

    /**
     * Set by the first drag start and cleared when a move ends or a drag is cancelled, so further
     * drag-start events before then don't reset the selection or counts again.
     */
    private var productMoveInProgress: Boolean = false

    override fun markScreenReady() {
        super.markScreenReady()

        // The cache must already hold a posting: if it holds none, the list is empty and
        // postings.first() below throws NoSuchElementException.
        val postings: List<SplitPostingItem> = with(initPostingContainerListUseCase) {
            val cachedPosting = cache
            val initialPosting = cachedPosting.posting
            if (initialPosting == null) {
                emptyList()
            } else {
                // Cleared first, so the list built below holds only the converted posting and
                // drops split items left from earlier.
                cachedPosting.splitItems = emptyList()
                // Copies the domain posting into UI items, mapping article to vendorCode and
                // keeping each product's id, title and quantity.
                val uiCachedItem = with(initialPosting) {
                    SplitPostingItem(
                        postingId = this.id,
                        products = initialPosting.products.map {
                            with(it) {
                                SplitPostingProductItem(
                                    id = this.id,
                                    vendorCode = this.article,
                                    title = this.title,
                                    quantity = this.quantity
                                )
                            }
                        }
                    )
                }

                cachedPosting.splitItems = mutableListOf<SplitPostingItem>().apply {
                    addAll(cachedPosting.splitItems)
                    add(uiCachedItem)
                }

                // Appends an empty target posting; its return value is unused and the result is
                // read back from cachedPosting.splitItems.
                addEmptyPostingToSplitUseCase.appendEmptyPosting()
                cachedPosting.splitItems
            }
        }
        // Snapshot taken before any move; equality against it later detects whether posting 0
        // changed.
        originalPosting = postings.first()
        totalQuantity = postings.first().products.sumOf { it.quantity }
        setViewState(viewState.withPostings(postings))

        // The split dialog's move signal commits the chosen quantity as a move.
        router.onSignal(SPLIT_DIALOG_MOVE_PRODUCT_EVENT) {
            handleAfterMovingAction(AfterMovingAction.PRODUCT_MOVED)
        }

        // Sent by the exit alert's primary button, whose event key is set in handleAction, and
        // closes the screen without further checks.
        router.onSignal(CANCEL_EXIT_FROM_SPLITTING_EVENT) {
            router.close()
        }

        // The split dialog's counter changes redraw both counts; closing it without a move restores
        // the list.
        launchIoCoroutineWithContext(errorHandler = SplitExceptionLogger(screenTag)) {
            subscribeProductCountChanged()
        }

        launchIoCoroutineWithContext(errorHandler = TaggedExceptionLogger(screenTag)) {
            subscribeDialogClosedWithoutMoving()
        }
    }

    /**
     * Both outcomes first restore the committed list, discarding the preview count shown since
     * drag start or split click. A move then applies storage's selection with selectedIndex units,
     * or 1 if it is null, and commits the result; without a selection or a target posting nothing
     * is moved.
     */
    fun handleAfterMovingAction(afterMovingAction: AfterMovingAction) {
        when (afterMovingAction) {
            AfterMovingAction.PRODUCT_NOT_MOVED -> restorePostingList()
            AfterMovingAction.PRODUCT_MOVED -> {
                restorePostingList()
                with(splitPostingInMemoryStorage) {
                    val productCount = selectedIndex
                    selection?.let {
                        val postingTo = it.postingTo
                        if (postingTo != null) {
                            val newViewState = viewState.moveProductQuantity(
                                productPosition = it.productFrom,
                                postingFrom = it.postingFrom,
                                postingTo = postingTo,
                                quantity = productCount ?: 1
                            )

                            // The assembly button shows only while posting 0 differs from the
                            // snapshot, so moving 1 of its 3 units to posting 1 shows it.
                            val isPostingChanged = newViewState.postings.first() != originalPosting
                            newViewState.let { viewState ->
                                val updatedState = viewState.copy(
                                    assemblyButtonState = AssemblyButtonState(
                                        title = viewState.assemblyButtonState.title,
                                        isVisible = isPostingChanged
                                    )
                                )
                                setViewState(updatedState)
                            }

                            // Reads viewState after setViewState, so storage gets the list just
                            // shown and later restores keep this move.
                            splitPostingInMemoryStorage.splitItems = viewState.postings
                        }
                    }
                }
            }
        }

        // Cleared on every outcome so the next drag start is handled again.
        productMoveInProgress = false
    }

    override fun handleAction(action: PostingSplitEvent) {
        with(action) {
            when (this) {
                is PostingSplitEvent.OnCloseClicked -> {
                    // True when posting 0 still equals the snapshot; then the screen closes at
                    // once, otherwise the exit alert asks first.
                    val filter = viewState.postings.first() == originalPosting
                    if (filter.not()) {
                        val title = UiText.ArgumentsText(
                            R.string.posting_split_exit_dialog_header,
                            emptyArray<Any>().toList()
                        )
                        val message = UiText.ArgumentsText(
                            R.string.posting_split_exit_dialog_description,
                            emptyArray<Any>().toList()
                        )
                        val confirmText = UiText.ArgumentsText(
                            R.string.posting_split_exit_dialog_confirm_button_title,
                            emptyArray<Any>().toList()
                        )
                        val cancelText = UiText.ArgumentsText(
                            R.string.posting_split_exit_dialog_cancel_button_title,
                            emptyArray<Any>().toList()
                        )
                        // The dialog data is handed over before the alert screen opens; its
                        // primary key is the signal registered in markScreenReady, which closes
                        // this screen.
                        setCommonAlertDialogDataUseCase.onResult(
                            CommonAlertDialogData(
                                analyticsScreenName = SPLIT_EXIT_DIALOG_UID,
                                text                = message,
                                title               = title,
                                secondaryButtonText = cancelText,
                                primaryButtonText   = confirmText,
                                primaryButtonEventKey = CANCEL_EXIT_FROM_SPLITTING_EVENT
                            )
                        )
                        router.navigateTo(CommonAlertScreen.show())
                    } else {
                        router.close()
                    }
                }

                is PostingSplitEvent.OnAssemblyClicked -> {
                    // The flag is raised before launch; on failure AssemblyExceptionHandler shows
                    // an error snackbar and lowers it.
                    setViewState(viewState.copy(isAssemblyInProgress = true))
                    launchIoCoroutineWithContext(
                        errorHandler = AssemblyExceptionHandler(screenTag, this@PostingSplitViewModel)
                    ) {
                        onAssemblyFinished()
                    }
                }

                is PostingSplitEvent.OnAddPostingClicked -> {
                    // Adding stops once there are as many postings as units: with 3 units and 3
                    // postings the click is ignored.
                    if (viewState.postings.size < totalQuantity) {
                        val postings = addEmptyPostingToSplitUseCase.appendEmptyPosting()
                        setViewState(viewState.withPostings(postings))
                    }
                }

                is PostingSplitEvent.OnRemovePostingClicked -> {
                    // Edits the list in removePostingUseCase's cache, then shows the result.
                    val cache = removePostingUseCase.cache
                    val postings = cache.splitItems.toMutableList()
                    // A position outside the list makes removeAt throw IndexOutOfBoundsException.
                    postings.removeAt(position)
                    // Every posting from the removed position on gets its index as postingId,
                    // while earlier ones keep theirs: removing 1 from ids 0, 1, 2 turns the old 2
                    // into 1.
                    for (index in postings.indices.asSequence().drop(position).toSet()) {
                        val item = postings[index]
                        postings[index] = item.copy(postingId = index.toString())
                    }
                    cache.splitItems = postings
                    setViewState(viewState.withPostings(postings))
                }

                is PostingSplitEvent.OnSnackbarDismissed -> setViewState(viewState.copy(snackbar = null))

                is PostingSplitEvent.OnDragCancelEvent -> {
                    // Drops the guard and restores the committed list, undoing the preview count
                    // set at drag start.
                    productMoveInProgress = false
                    restorePostingList()
                }

                is PostingSplitEvent.OnDragStartEvent -> {
                    if (!productMoveInProgress) {
                        with(splitPostingInMemoryStorage) {
                            // One unit is selected by default, with no target posting yet. When
                            // remainingCount's result is not null, it is shown as the dragged
                            // product's count in its posting. Only the view state changes, so a
                            // restore undoes it.
                            selectedIndex = 1

                            saveSplittingPositionInfoUseCase.updateSelection(postingPosition, productPosition, null)
                            getQuantityChangedByDraggingUseCase.remainingCount(false)?.let { count ->
                                setViewState(
                                    viewState.updateProductCount(
                                        productPosition,
                                        postingPosition,
                                        count
                                    )
                                )
                            }

                            productMoveInProgress = true
                        }
                    }
                }

                is PostingSplitEvent.OnHandleDragLocation -> {
                    val list = recyclerView
                    if (list != null) {
                        // Auto-scrolls the list while the dragged item is near its top or bottom edge
                        val dragOffsetY = Rounding.roundToInt(event.y)
                        val viewLocation = IntArray(2)
                        view.getLocationOnScreen(viewLocation)
                        // Drag position in screen pixels: the dragged view's screen top plus the
                        // touch offset inside it.
                        val dragPositionY = viewLocation[1] + dragOffsetY
                        val listLocation = IntArray(2)
                        list.getLocationOnScreen(listLocation)
                        val listTop = listLocation[1]
                        // List bottom in screen pixels, from its measured height.
                        val listBottom = list.measuredHeight + listTop
                        val context = list.context
                        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
                        val edgeSizeDp = scrollHandler.edgeSizeDp
                        val densityDpi = displayMetrics.densityDpi.toFloat()
                        val defaultDensity = 160f
                        // Edge size is converted from dp to px as densityDpi / 160 * dp, so 24 dp
                        // at 480 dpi gives 72 px, which is added to the list's screen top.
                        val topEdge = (context.resources.displayMetrics.densityDpi / defaultDensity * edgeSizeDp).toInt() +
                            listLocation[1]
                        // The bottom zone is tested first: with the list spanning 200 to 1200 px
                        // and a 72 px edge, y above 1128 scrolls down, y below 272 scrolls up, and
                        // anything between stops.
                        if (listBottom - (densityDpi / defaultDensity * edgeSizeDp).toInt() < dragPositionY) {
                            scrollHandler.scrollTo(VerticalDirection.DOWN, list)
                        } else if (topEdge > dragPositionY) {
                            scrollHandler.scrollTo(VerticalDirection.UP, list)
                        } else {
                            // Outside both zones the list stops and the controller's scrolling
                            // flag is reset.
                            list.stopScroll()
                            scrollHandler.isScrolling = false
                        }
                    }
                }

                is PostingSplitEvent.OnDropProductEvent -> {
                    with(this) {
                        // A drop on the posting it came from counts as no move and only restores
                        // the list.
                        if (postingFrom == postingTo) {
                            handleAfterMovingAction(AfterMovingAction.PRODUCT_NOT_MOVED)
                        } else {
                            with(splitPostingInMemoryStorage) {
                                // Reads the product from the committed list, so its quantity is
                                // the full count, not the preview lowered at drag start.
                                val product = splitItems[postingFrom].products[productPosition]
                                saveSplittingPositionInfoUseCase.updateSelection(postingFrom, productPosition, postingTo)
                                // A single unit moves at once. Larger quantities open the split
                                // dialog, whose move signal ends the move later, so
                                // productMoveInProgress stays set until then.
                                if (product.quantity == 1) {
                                    selectedIndex = product.quantity
                                    handleAfterMovingAction(AfterMovingAction.PRODUCT_MOVED)
                                } else {
                                    val splitMode = PostingSplitMode.BY_PRODUCT_DRAG
                                    trackSplitMode(splitMode)
                                }

                            }
                        }
                    }
                }

                is PostingSplitEvent.OnSplitButtonClicked -> {
                    with(this) {
                        with(splitPostingInMemoryStorage) {
                            // Same selection as a drag start, with no target posting; then the
                            // split dialog opens in click mode.
                            saveSplittingPositionInfoUseCase.updateSelection(postingPosition, productPosition, null)
                            selectedIndex = 1

                            getQuantityChangedByDraggingUseCase.remainingCount(false)?.let { count ->
                                viewState.updateProductCount(productPosition, postingPosition, count)
                                    .also { setViewState(it) }
                            }

                            val splitMode = PostingSplitMode.BY_PRODUCT_CLICK
                            trackSplitMode(splitMode)
                        }
                    }
                }

                is PostingSplitEvent.OnPostingIntersectEvent -> {
                    val cache = splitPostingInMemoryStorage
                    with(this) {
                        setViewState(
                            if (postingPositionFrom != postingPositionTo) {
                                viewState.moveProductQuantity(
                                    productPosition = productPositionFrom,
                                    postingFrom = postingPositionFrom,
                                    postingTo = postingPositionTo,
                                    moveAll = true
                                )
                            } else {
                                viewState.let { state ->
                                    state.postings.toMutableList().let { postings ->
                                        if (postingPositionTo >= 0 && postingPositionTo < postings.size) {
                                            postings[postingPositionTo] = postings[postingPositionTo].copy(
                                                isIntersectedByDragging = true
                                            )

                                            state.copy(postings = postings)
                                        } else {
                                            state
                                        }
                                    }
                                }
                            }
                        )
                    }

                    // Reads viewState after setViewState, so initialItems gets the list just
                    // shown.
                    cache.initialItems = viewState.postings
                }

                is PostingSplitEvent.OnPostingIntersectionExitEvent -> {
                    with(splitPostingInMemoryStorage) {
                        // The index is checked against storage but also used on the view list, so
                        // the view list must be at least as long as storage's.
                        if (intersectedPostingPosition >= 0 && intersectedPostingPosition < splitItems.size) {
                            with(splitItems[intersectedPostingPosition]) {
                                setViewState(
                                    if (intersectedPostingPosition == postingPositionFrom) {
                                        viewState.let {
                                            val targetPosting = it.postings.indexOfFirst { item -> item.isIntersectedByDragging }
                                            if (targetPosting != -1) {
                                                val postings = it.postings.toMutableList()
                                                postings[targetPosting] =
                                                    postings[targetPosting].copy(isIntersectedByDragging = false)
                                                it.copy(postings = postings)
                                            } else {
                                                it
                                            }
                                        }
                                    } else {
                                        viewState.postings.toMutableList().apply {
                                            set(intersectedPostingPosition, this@with)
                                        }.let { viewState.withPostings(it) }
                                    }
                                )
                            }
                        }
                    }

                }

                // Refresh and undo come from no screen of this version.
                else -> Unit
            }
        }
    }

    /**
     * Opens the split dialog screen, passing the mode's name under splitModeArg.
     */
    fun trackSplitMode(mode: PostingSplitMode) {
        val screen = SplitPostingDialogScreen
        val splitMode = mode.name
        val builder = ScreenBuilder(screen)
        builder.putArg(SplitPostingDialogScreen.splitModeArg, splitMode)
        builder.build()
        router.navigateTo(builder)
    }

    /**
     * Replaces the shown postings with the committed list, dropping preview counts and highlights
     * not stored there.
     */
    fun restorePostingList() {
        with(splitPostingInMemoryStorage) {
            viewState.withPostings(splitItems).let { setViewState(it) }
        }
    }

    companion object {
        /**
         * Analytics screen name of the exit alert.
         */
        private const val SPLIT_EXIT_DIALOG_UID = "posting_split_confirm_dialog"
        /**
         * Signal for committing a move from the split dialog; it must match the key the dialog
         * sends.
         */
        private const val SPLIT_DIALOG_MOVE_PRODUCT_EVENT = "split_dialog_move_product_event"
        /**
         * Key given to the exit alert's primary button and listened for in markScreenReady.
         */
        private const val CANCEL_EXIT_FROM_SPLITTING_EVENT = "cancel_exit_from_splitting"
    }
}
