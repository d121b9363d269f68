/*
 * Drives the dialog that moves some quantity of one product to another posting. The arguments come
 * in through OnArgumentsTaken. markScreenReady then builds the target posting list and the product
 * info from the two use-case caches and sets the counter range. After that, each counter change is
 * written into the shared cache's selectedIndex and announced on the postings event bus. Closing
 * the dialog sends one more bus signal, but only when no move was started.
 */
package ru.renlero.seller.postings.postings.split.splitPostingDialog.presentation

import android.text.TextUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller.postings.postings.split.common.domain.model.PostingSplitMode
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.LateInitProperty
import ru.renlero.seller_app.core.android.api.navigation.fragment.NavArgs
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import app.posting.screen.SplitPostingDialogScreen
import posting.model.MovingProductInfo
import posting.model.PostingContainer
import app.core.time.UiText

class SplitPostingDialogViewModel(
    private val router: ScreenRouter,
    private val cache: app.posting.SplitPostingState,
    private val postingEventBus: ru.renlero.seller.postings.core.PostingsEventBus,
    private val getMovingProductInfoUseCase: splitusecase.SplittingProductInfoUseCase,
    private val getPostingListToSelectUseCase: splitusecase.SplittingDatasourceUseCase,
) : FlowViewModel<SplitPostingDialogState, SplitPostingDialogAction>(
    SplitPostingDialogState()
) {
    /**
     * This tag is passed with every exception logged from this view model's IO coroutines.
     */
    val screenTag: String = "split_posting_dialog"

    private var arguments by LateInitProperty<NavArgs<SplitPostingDialogScreen>>(
        "Не переданы аргументы в SplitPostingDialogViewModel"
    )
    /**
     * Upper bound for typed quantities, equal to the moving product's available quantity. It stays
     * 0 until markScreenReady runs.
     */
    private var maxQuantity = 0
    /**
     * Set by OnProductMoveStarted so that a later OnDialogClosed does not report a close without a
     * move.
     */
    private var productMoved = false
    /**
     * This needs the arguments set by OnArgumentsTaken, and the split-mode argument must name a
     * PostingSplitMode constant.
     */
    override fun markScreenReady() {
        super.markScreenReady()
        val splitQuantity = arguments.getRequiredArg(SplitPostingDialogScreen.splitModeArg).let {
            PostingSplitMode.valueOf(it)
        }

        // Drag mode shows no target list. Click mode lists every split item unselected, then
        // preselects the first one and records index 0 as postingTo in that use case's cache.
        val postingToSelectItems = if (splitQuantity == PostingSplitMode.BY_PRODUCT_DRAG) {
            emptyList()
        } else {
            val postingsCache = getPostingListToSelectUseCase.cache
            postingsCache.splitItems
                .map { PostingContainer(it.postingId, it.title, isSelected = false) }
                .toMutableList()
                .apply {
                    if (isNotEmpty()) {
                        val item = this[0].copy(isSelected = true)
                        this[0] = item
                        postingsCache.selection = postingsCache.selection?.copy(postingTo = 0)
                    }
                }
        }

        val movingProductCache = getMovingProductInfoUseCase.cache
        val selection = movingProductCache.selection
        val movingProductInfo = if (selection == null) {
            MovingProductInfo()
        } else {
            // postingFrom and productFrom index straight into the cached lists, so they must be in
            // range.
            val fromItem = movingProductCache.splitItems[selection.postingFrom]
            val fromProduct = fromItem.products[selection.productFrom]
            val numberOfItems = fromItem.products.size

            var availableQuantity = fromProduct.quantity
            val positionInTheBigList = selection.postingFrom
            // The only product of the first posting keeps at least one unit
            val itIsTheLastProductInPages = (positionInTheBigList == 0) && (numberOfItems == 1)
            // For example, the only product of posting 0 with quantity 3 gives availableQuantity
            // 2.
            if (itIsTheLastProductInPages) {
                availableQuantity -= 1
            }

            // Only click mode shows a header above the product title.
            val info = when (splitQuantity) {
                PostingSplitMode.BY_PRODUCT_DRAG -> UiText.EMPTY
                PostingSplitMode.BY_PRODUCT_CLICK ->
                    UiText.ResourceText(R.string.posting_split_dialog_product_info_header)
            }

            MovingProductInfo(productHeader = info, productTitle = fromProduct.title, availableQuantity = availableQuantity)
        }

        // This matches the counter's starting value of 1 set below.
        cache.selectedIndex = 1
        maxQuantity = movingProductInfo.availableQuantity
        setViewState(
            viewState.copy(
                postingList = postingToSelectItems,
                movingProductInfoVO = movingProductInfo,
            )
        )
        // viewState is read again after the first setViewState so that the copy keeps the new list
        // and product info.
        val state = viewState
        // The counter runs from 1 to maxQuantity and starts at 1, so with availableQuantity 2 the
        // user can choose 1 or 2.
        val newCounterState = state.counterState.copy(
            minValue = 1,
            maxValue = maxQuantity
        ).withValue(1)

        setViewState(state.copy(counterState = newCounterState))
    }

    override fun handleAction(action: SplitPostingDialogAction) {
        when (action) {
            is SplitPostingDialogAction.OnArgumentsTaken -> {
                arguments = action.arguments
            }
            is SplitPostingDialogAction.OnBackClicked -> {
                router.close()
            }
            is SplitPostingDialogAction.OnCounterInputChanged -> {
                val value = action.value
                // Empty or non-digit text is ignored. toIntOrNull returns null for numbers too
                // large for Int. Only the upper bound is checked here, against maxQuantity.
                if (value.isNotEmpty() && TextUtils.isDigitsOnly(value)) {
                    val intValue = value.toIntOrNull()
                    if (intValue != null && intValue <= maxQuantity) {
                        setViewState(
                            viewState.copy(counterState = viewState.counterState.withValue(intValue))
                        )
                        // The cached selectedIndex mirrors the counter value that was just set.
                        cache.selectedIndex = intValue
                        sendUpdateQuantityEvent()
                    }
                }
            }
            is SplitPostingDialogAction.OnQuantityDecrement -> {
                setViewState(
                    viewState.copy(counterState = viewState.counterState.decrement())
                )
                // If selectedIndex is null it stays null, and the bus event is still sent.
                cache.selectedIndex = cache.selectedIndex?.dec()
                sendUpdateQuantityEvent()
            }
            is SplitPostingDialogAction.OnQuantityIncrement -> {
                setViewState(
                    viewState.copy(counterState = viewState.counterState.increment())
                )
                cache.selectedIndex = cache.selectedIndex?.inc()
                sendUpdateQuantityEvent()
            }
            is SplitPostingDialogAction.OnDialogClosed -> {
                if (!productMoved) {
                    // The signal is emitted on an IO coroutine, and any failure is only logged
                    // under screenTag.
                    launchIoCoroutineWithContext(CoroutineExceptionHandler { _, exception ->
                        logAndUnwrapException(screenTag, exception)
                    }) {
                        postingEventBus.emitSignal("posting_split_dialog_closed_without_product_moving")
                    }
                }
            }
            is SplitPostingDialogAction.OnProductMoveStarted -> {
                // The flag is set before the router signal so that the close that follows skips
                // the "closed without moving" event.
                productMoved = true
                router.emitSignal("split_dialog_move_product_event")
            }
            is SplitPostingDialogAction.OnPostingToMoveSelected -> {
                val state = viewState
                val oldList = state.postingList
                // Deselect the posting selected so far, if any
                val previousSelected = oldList.indexOfFirst { it.isSelected }

                val updatedPostings = oldList.toMutableList()
                if (previousSelected != -1) {
                    updatedPostings[previousSelected] = updatedPostings[previousSelected].copy(isSelected = false)
                }
                val postingPosition = action.containerPosition
                // After this step exactly one entry is selected, provided containerPosition is in
                // range.
                updatedPostings[postingPosition] = oldList[postingPosition].copy(isSelected = true)

                setViewState(state.copy(postingList = updatedPostings))
                // The postingTo index is stored only if a selection already exists in the shared
                // cache.
                cache.selection = cache.selection?.copy(postingTo = postingPosition)
            }
        }
    }

    /**
     * This is fire-and-forget: the counter state is updated before the signal, and a failed emit
     * is only logged.
     */
    private fun sendUpdateQuantityEvent() {
        launchIoCoroutineWithContext(errorHandler = CoroutineExceptionHandler { _, exception ->
            logAndUnwrapException(screenTag, exception)
        }) {
            postingEventBus.emitSignal("posting_split_dialog_product_count_changed")
        }
    }
}
