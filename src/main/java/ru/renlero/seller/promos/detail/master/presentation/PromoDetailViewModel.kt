/*
 * Drives the promotion detail screen. The first OnArgumentsTaken stores the arguments, registers
 * router listeners and starts loading the info and the first product page. promoId is read from
 * those arguments, so no load can start before that action. Each load runs on an IO coroutine
 * whose own exception handler writes the error flags into the view state. Navigation hands data on
 * through shared storages or screen arguments. Router results set productRangeEdited, which
 * leaving the screen reports to the list.
 */
package ru.renlero.seller.promos.detail.master.presentation

import androidx.lifecycle.viewModelScope
import app.core.time.UiText
import app.promos.ProductsActivationMapper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import navigation.ScreenBuilder
import pagination.ComposePaginationState
import pagination.PaginationReducer
import app.promo.PromoProductItem
import promos.detail.PromoDetailHolder
import ru.renlero.seller.promos.core.navigation.AddPromoListDestination
import ru.renlero.seller.promos.common.data.PromoProductParametersStorage
import ru.renlero.seller.promos.common.data.model.request.ActionType
import ru.renlero.seller.promos.core.navigation.DeleteProductDestination
import ru.renlero.seller.promos.core.navigation.PromoProductEditingDestination
import ru.renlero.seller.promos.editing.master.presentation.model.PromoProductParameters
import ru.renlero.seller.promos.core.navigation.PromoDetailFullInfoDestination
import ru.renlero.seller.promos.core.navigation.PromoDetailRenewedDestination
import ru.renlero.seller.promos.detail.master.domain.usecase.DeactivatePromoProductUseCase
import ru.renlero.seller.promos.detail.master.domain.usecase.LoadPromoDetailUseCase
import ru.renlero.seller.promos.detail.master.domain.usecase.LoadPromoProductsUseCase
import ru.renlero.seller.promos.list.presentation.PromoListViewModel
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.DebounceDelegate
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.launchIoCoroutine
import ru.renlero.seller_app.core.utils.logAndUnwrapException

/**
 * The promotion's detail: its info from [LoadPromoDetailUseCase], kept in the shared
 * [PromoDetailHolder] for the full-terms screen, and the products taking part, paged and searched
 * through [LoadPromoProductsUseCase]; a product swiped and confirmed in the delete sheet is taken
 * out through [DeactivatePromoProductUseCase]. Products added from the add list reload both; a
 * product's click opens its editing screen, whose save or removal updates the list.
 */
class PromoDetailViewModel(
    private val loadPromoDetailUseCase: LoadPromoDetailUseCase,
    private val promoDetailHolder: PromoDetailHolder,
    val paginator: PaginationReducer<PromoProductItem>,
    private val screenRouter: ScreenRouter,
    private val loadPromoProductsUseCase: LoadPromoProductsUseCase,
    private val deactivatePromoProductUseCase: DeactivatePromoProductUseCase,
    private val productParametersStorage: PromoProductParametersStorage,
) : FlowViewModel<PromoDetailViewState, PromoDetailAction>(PromoDetailViewState()) {

    /**
     * The error handlers pass this name to logAndUnwrapException.
     */
    override val screenName = "promo_detail"

    override fun screenName() = screenName

    /**
     * Assigned only by OnArgumentsTaken. Reading promoId before then fails, because reading a
     * lateinit property before it is assigned throws.
     */
    lateinit var args: ScreenArgs<PromoDetailRenewedDestination>

    /**
     * Read from the current arguments on every access, so it always follows the latest
     * OnArgumentsTaken.
     */
    private val promoId: Int
        get() = args.getRequiredArg(PromoDetailRenewedDestination.idArg)

    /** The product whose swiped delete button opened the delete sheet. */
    private var swipedProductId: String? = null

    /** A search runs from the first page once the query has stayed unchanged for 600 ms. */
    private val searchDebounceDelegate = DebounceDelegate<String>(viewModelScope, delayMillis = 600L) {
        // The debounced value itself is not used. loadProducts reads the query from the view
        // state, which OnSearchEntered has already updated.
        loadProducts(reset = true)
    }

    /**
     * Actions not matched below fall through to the else branch and are ignored.
     */
    override fun onAction(action: PromoDetailAction) {
        when (action) {
            is PromoDetailAction.OnArgumentsTaken -> {
                // onCreate sends the arguments again after each configuration change: load once.
                val first = !this::args.isInitialized
                // Assigned on every delivery, so later reads use the newest arguments even though
                // nothing reloads.
                args = action.arguments
                // Registering the listeners only once keeps each router signal from being handled
                // twice.
                if (first) {
                    subscribeSignals()
                    loadInfo(isRefreshing = false)
                    loadProducts(reset = true)
                }
            }
            // Pull-to-refresh: the info reload sets isRefreshing instead of isLoading, and the
            // products start again from the first page.
            PromoDetailAction.Refresh -> {
                loadInfo(isRefreshing = true)
                loadProducts(reset = true)
            }
            PromoDetailAction.LoadProducts -> loadProducts(reset = true)
            is PromoDetailAction.LoadNextProductPage -> {
                // The reducer decides from the pagination state and the index of the item being
                // shown whether the next page is due.
                if (paginator.shouldLoadNextPage(viewState.productsState.paginationState, action.currentItemIndex)) {
                    loadProducts(reset = false)
                }
            }
            is PromoDetailAction.OnSearchEntered -> {
                // The query is saved before debouncing, so the later load and any reset search
                // both use the text that was typed last.
                setViewState { it.withProductsState(it.productsState.copy(query = action.query)) }
                searchDebounceDelegate.debounce(action.query)
            }
            is PromoDetailAction.OnProductClick -> {
                // The editing screen reads the product's parameters from the shared storage by the id it is given.
                val info = viewState.info ?: return
                // The promotion's id and the product's id are passed as strings. The
                // stock-discount flag is true only when the actionType is STOCK_DISCOUNT. A new
                // random id is generated on each click.
                val parameters = PromoProductParameters(
                    actionId = info.id.toString(),
                    dateFrom = info.startAt,
                    dateTo = info.endAt,
                    productId = action.product.id.toString(),
                    actionTypeIsStockDiscount = info.actionType == ActionType.STOCK_DISCOUNT,
                    isStockRequired = info.isStockRequired,
                    skus = action.product.skus,
                    canEditProductRange = info.canEditProductRange,
                    id = java.util.UUID.randomUUID().toString(),
                )
                // Stored before navigating, so it is in place when the editing screen opens. A
                // later click replaces it.
                productParametersStorage.parameters = parameters
                val screen = ScreenBuilder(PromoProductEditingDestination)
                screen.put(PromoProductEditingDestination.promoProductParametersIdArg, parameters.id)
                screenRouter.navigateTo(screen)
            }
            is PromoDetailAction.SwipeClick -> {
                // If the item has no value or id, the method returns before assigning, so the
                // earlier swiped id stays and no sheet opens.
                swipedProductId = action.item.value?.id?.toString() ?: return
                screenRouter.navigateTo(ScreenBuilder(DeleteProductDestination))
            }
            PromoDetailAction.BackClick, PromoDetailAction.Retry -> {
                // The list reloads its tabs when the product range was changed here.
                if (viewState.productRangeEdited) {
                    screenRouter.sendSignal(PromoListViewModel.KEY_SIGNAL_PRODUCT_RANGE_EDITED)
                }
                // BackClick and Retry both end here, closing the screen after the optional signal.
                screenRouter.close()
            }
            PromoDetailAction.Close -> {
                // The info button opens the full terms, which read the info from the shared storage.
                val info = viewState.info ?: return
                // loadInfo also stores the info. This write makes sure the full terms show the
                // info currently in the view state.
                promoDetailHolder.promoDetailDataInMemoryStorage.detailInfo = info
                screenRouter.navigateTo(ScreenBuilder(PromoDetailFullInfoDestination))
            }
            PromoDetailAction.AddProducts -> {
                // Nothing opens until the info has loaded. The add list gets the promotion's id,
                // title, type name and stock requirement as arguments.
                val info = viewState.info ?: return
                val screen = ScreenBuilder(AddPromoListDestination)
                screen.put(AddPromoListDestination.promoIdArg, info.id)
                screen.put(AddPromoListDestination.promoTitleArg, info.title)
                screen.put(AddPromoListDestination.promoTypeNameArg, info.actionType.name)
                screen.put(AddPromoListDestination.isStockRequiredArg, info.isStockRequired)
                screenRouter.navigateTo(screen)
            }
            is PromoDetailAction.OnProductSwiped -> {
                // The swiped row's key is passed to withNewLastHalfExpandedId.
                setViewState { it.withNewLastHalfExpandedId(action.item.key) }
            }
            is PromoDetailAction.OnItemCollapsed -> {
                // The collapsed id is dropped from itemsToCollapse. lastHalfExpandedItemId is
                // cleared only when it named that same item. For example, with last id 7,
                // collapsing 7 gives null, while collapsing 3 leaves 7.
                setViewState {
                    it.copy(
                        itemsToCollapse = it.itemsToCollapse - action.id,
                        lastHalfExpandedItemId = it.lastHalfExpandedItemId.takeIf { id -> id != action.id },
                    )
                }
            }
            else -> Unit
        }
    }

    /**
     * Called once, from the first OnArgumentsTaken. The listeners use promoId and the view state,
     * so the arguments must be set by then.
     */
    private fun subscribeSignals() {
        // The add list goes back with this signal once it has added products: the promotion now
        // takes part, and its products and the list's tabs change.
        screenRouter.onSignal("products_list_changed") {
            setViewState { it.copy(productRangeEdited = true) }
            loadInfo(isRefreshing = true)
            loadProducts(reset = true)
        }
        // The editing screen saved the product's price or quantity, or took it out of the promotion.
        screenRouter.onResult<Any>("product_range_edited") {
            setViewState { it.copy(productRangeEdited = true) }
            loadProducts(reset = true)
        }
        // A product removed on the editing screen is dropped from the current list without
        // reloading it.
        screenRouter.onResult<String>("product_deleted_from_promo") { productId ->
            setViewState { it.removeProductById(productId) }
        }
        // The delete sheet confirmed taking the swiped product out of the promotion.
        screenRouter.onSignal("discount_product_delete") {
            // A delete signal with no swiped product is ignored. The id is cleared before the
            // request starts, so a repeated signal cannot send the same product twice.
            val productId = swipedProductId ?: return@onSignal
            swipedProductId = null
            setViewState { it.copy(isParandjaLoading = true) }
            launchIoCoroutine(DeleteErrorHandler()) {
                // The product is deactivated as a one-element list. It is removed from the view
                // state only after the request returns without throwing.
                deactivatePromoProductUseCase.execute(promoId, listOf(productId))
                setViewState { it.removeProductById(productId) }
            }
        }
    }

    /** The first page again when [reset], otherwise the page after the loaded ones. */
    private fun loadProducts(reset: Boolean) {
        // A reset clears the error flags, shows the section loader and resets paging. Otherwise
        // only a loading row is added after the loaded items.
        setViewState {
            val products = it.productsState
            if (reset) {
                it.withProductsState(
                    products.copy(
                        isLoading = true, isError = false, isNoInternetError = false,
                        paginationState = paginator.reset(products.paginationState),
                    )
                )
            } else {
                it.withProducts(paginator.addLoading(products.paginationState))
            }
        }
        // The pageIndex and lastItemId of this snapshot drive the request. The same snapshot goes
        // to the error handler to tell a first-page failure from a later one.
        val paging = viewState.productsState.paginationState
        launchIoCoroutine(ProductsErrorHandler(paging)) {
            // The query is read from the view state when the request runs, so a search sends the
            // saved text.
            val page = loadPromoProductsUseCase.execute(promoId, paging.pageIndex, paging.lastItemId, viewState.productsState.query)
            setViewState {
                it.withProductsState(
                    it.productsState.copy(
                        isLoading = false, isError = false, isNoInternetError = false,
                        paginationState = paginator.appendItems(it.productsState.paginationState, page.items, page.hasNext, page.lastItemId),
                    )
                )
            }
        }
    }

    /**
     * isLoading and isRefreshing are set as opposites: a first load sets isLoading, and a refresh
     * sets isRefreshing.
     */
    private fun loadInfo(isRefreshing: Boolean) {
        setViewState {
            it.copy(isLoading = !isRefreshing, isRefreshing = isRefreshing, isError = false, isNoInternetError = false)
        }
        launchIoCoroutine(InfoErrorHandler()) {
            val info = loadPromoDetailUseCase.execute(promoId)
            // Stored on every successful load, so the full-terms screen reads the latest info.
            promoDetailHolder.promoDetailDataInMemoryStorage.detailInfo = info
            setViewState { it.copy(isLoading = false, isRefreshing = false, info = info) }
        }
    }

    /** A later page's failure shows the footer error; the first page's the section's error. */
    private inner class ProductsErrorHandler(private val paging: ComposePaginationState<PromoProductItem>) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * The cause is classified after unwrapping. For a failed page with pageIndex 2, the
         * paginator shows the footer error. With pageIndex 1 the section's flags are set instead:
         * isNoInternetError for a NetworkException, isError for anything else.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val cause = logAndUnwrapException(screenName, exception)
            setViewState {
                if (paging.pageIndex > 1) {
                    it.withProducts(paginator.addError(paging, UiText.ResourceText(R.string.promos_error_pagination_products_footer_label)))
                } else {
                    it.withProductsState(
                        it.productsState.copy(
                            isLoading = false,
                            isError = cause !is NetworkException,
                            isNoInternetError = cause is NetworkException,
                        )
                    )
                }
            }
        }
    }

    private inner class DeleteErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * The loader is stopped and sideEffects is replaced by a new list holding only
         * DeleteError. Any side effects still pending are dropped.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logAndUnwrapException(screenName, exception)
            setViewState {
                it.copy(isParandjaLoading = false, sideEffects = androidx.compose.runtime.mutableStateListOf(PromoDetailMessage.DeleteError()))
            }
        }
    }

    private inner class InfoErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * Both loading flags are cleared. A NetworkException sets only isNoInternetError; any
         * other cause sets only isError.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val cause = logAndUnwrapException(screenName, exception)
            setViewState {
                it.copy(
                    isLoading = false,
                    isRefreshing = false,
                    isError = cause !is NetworkException,
                    isNoInternetError = cause is NetworkException,
                )
            }
        }
    }
}
