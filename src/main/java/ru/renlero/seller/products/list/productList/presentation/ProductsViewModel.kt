/*
 * Drives a seller's product list screen: paged loading with search, a status filter and a price
 * colour filter, plus the copy, archive, restore and edit flows started from each item's context
 * menu. User actions enter through handleAction. Router signals and results enter through the
 * handlers registered in markScreenReady and onSubscribeEvents. Most list changes go through
 * showLoading, which resets the page index and calls loadProducts. loadProducts sets a loading
 * indicator, then fetches a page in an IO coroutine. Each operation has its own
 * CoroutineExceptionHandler class that writes the error state into viewState. selectedProduct
 * carries the item chosen by OnKebabClick to the later context-menu signals.
 */
package ru.renlero.seller.products.list.productList.presentation

import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import app.product.draft.ProductState
import app.screens.EditCreateProductScreen
import app.product.view.VatRatesAware
import product.edit.args.EditSource
import app.util.ViewUtils.isFeatureEnabled
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import limitsanalytics.trackLimitCheckFailed
import limitsanalytics.trackLimitCheckPassed
import pagination.PaginationItem
import pagination.PaginationReducer
import ui.pickradiogroup.PickRadioGroupDialogData
import ui.pickradiogroup.PickRadioGroupListener
import screens.CommonPickDialogScreen
import productanalytics.ProductsAnalytics
import products.view.PriceColorIndexView
import products.view.ProductAttributesView
import products.view.ProductEditRepository
import productmodel.ProductItem
import productmodel.ProductQuantityStatus
import app.productformat.ProductFormatter
import screen2.ProductContextMenuArgs
import app.productdetail.EditLeftoversScreen
import app.productdetail.ProductDetailEditPriceScreen
import app.productdetail.ProductDetailScreen
import ru.renlero.seller.products.common.domain.usecase.ArchiveProductUseCase
import ru.renlero.seller.products.common.domain.usecase.GetLimitCreateProductUseCase
import ru.renlero.seller.products.common.domain.usecase.GetProductCategoryTreeUseCase
import ru.renlero.seller.products.common.domain.usecase.ProductDetailSettings
import ru.renlero.seller.calviLor.api.core.GrowthFeatureFlags
import ru.renlero.seller.products.common.api.data.model.ProductDTO
import ru.renlero.seller.products.common.api.presentation.model.PriceColorIndexListVO
import ru.renlero.seller.products.editCreate.api.data.model.EditCreateScreenType
import ru.renlero.seller.products.list.productList.domain.usecase.GetProductQuantityStatusesUseCase
import ru.renlero.seller.products.list.productList.domain.usecase.GetProductsUseCase
import ru.renlero.seller.products.list.productList.domain.usecase.ProductsRepositoryHolder
import ru.renlero.seller.products.list.productList.presentation.ProductListAction.*
import ru.renlero.seller.products.list.productList.presentation.model.PriceIndexFilter
import ru.renlero.seller.products.list.productList.presentation.model.ProductStatusPickItemFilter
import ru.renlero.seller.products.list.productList.presentation.model.ProductsFilter
import ru.renlero.seller.productsStream.api.core.ProductsFeatureFlags
import androidx.compose.runtime.mutableStateListOf
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.core.android.api.totalTime.TotalTimeTracker
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.DebounceDelegate
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import ru.renlero.seller_app.platform_stream.api.feature_toggles.PlatformFeatureFlags
import timescreens.TotalTimeScreen
import tracking.AnalyticsTracker
import app.core.time.UiText
import auth.state.AccountRepository

/**
 * editMediaArgsRamCache receives the EditSource before media editing opens. productFilterRamCache
 * holds a price colour that is re-applied on every screen opening and cleared on back. The
 * products repository behind preloadCommercialCategoriesUseCase preloads commercial categories
 * before product creation. The initial state starts with isLoading true, so the full-screen loader
 * shows before the first fetch.
 */
class ProductsViewModel(
    private val appRouter: ExternalRouter,
    private val archiveProductUseCase: ArchiveProductUseCase,
    private val editMediaArgsRamCache: VatRatesAware,
    private val eventBus: ViewEventBus,
    private val getLimitCreateProductUseCase: GetLimitCreateProductUseCase,
    private val getProductCategoryTreeUseCase: GetProductCategoryTreeUseCase,
    private val getProductQuantityUseCase: GetProductQuantityStatusesUseCase,
    private val getProductsUseCase: GetProductsUseCase,
    private val paginator: PaginationReducer<ProductItem>,
    private val preloadCommercialCategoriesUseCase: ProductsRepositoryHolder,
    private val productFilterRamCache: PriceColorIndexView,
    private val productItemMapper: ProductFormatter,
    internal val productStorage: ProductAttributesView,
    private val productsRepository: ProductEditRepository,
    private val restoreProductUseCase: ProductDetailSettings,
    private val router: ScreenRouter,
    private val setPickRadioGroupDialogDataUseCase: PickRadioGroupListener,
    private val userRepository: AccountRepository
) : FlowViewModel<ProductsViewState, ProductListAction>(ProductsViewState(isLoading = true)) {

    /**
     * Set only by OnKebabClick. The copy, archive and edit signals read it, so while it is null
     * those signals do nothing.
     */
    private var selectedProduct: ProductItem? = null
    /**
     * Raised in onScreenOpened when a cached price colour exists and lowered by OnRefreshClick.
     * BackPressed reads it to choose between switching to the dashboard tab and closing.
     */
    private var priceIndexApplied = false

    private val analytics by lazy { ProductsAnalytics() }

    /**
     * The callback ignores its argument because SearchEntered has already stored the query in
     * viewState.search. With an empty list and a non-empty query it reloads from the first page
     * with the search loader. Otherwise it uses NONE, so it reloads without adding another
     * indicator. The delay is 600 ms.
     */
    private val searchDebounceDelegate =
        DebounceDelegate<String>(viewModelScope, 600L) { _ ->
            if (viewState.paginationState.items.isEmpty() && viewState.search.isNotEmpty()) {
                showLoading(LoadingType.SEARCH)
            } else {
                showLoading(LoadingType.NONE)
            }
        }

    /**
     * Passed to every exception handler below as the tag for logAndUnwrapException.
     */
    override val screenName: String = "products"

    /**
     * Feature flags are read once, when the screen becomes ready, not on every opening. Signal
     * handlers are registered before the first load, so results that arrive during that load are
     * handled.
     */
    override fun markScreenReady() {
        super.markScreenReady()
        viewState = viewState.copy(
            editCreateEnabled = isFeatureEnabled(ProductsFeatureFlags.PRODUCTS_EDIT_CREATE_LT_TOGGLE),
            isNewHitchTrackingEnabled = isFeatureEnabled(PlatformFeatureFlags.P2R_AWARE_HITCH_TRACKER),
            isNewEmptyScreenEnabled = isFeatureEnabled(GrowthFeatureFlags.REGISTRATION_2)
        )
        TotalTimeTracker.start(TotalTimeScreen.PRODUCTS, this)
        onSubscribeEvents()
        // FULL only resets paging and fetches products here. Categories and quantity counts are
        // loaded after the first page arrives.
        reloadData(LoadingType.FULL)
        // A "company_update" signal is treated exactly like the refresh button. Failures of this
        // subscription are only logged, through LoadCategoriesExceptionHandler.
        launchIoCoroutineWithContext(LoadCategoriesExceptionHandler(screenName)) {
            eventBus.subscribeSignal("company_update") {
                handleAction(OnRefreshClick)
            }
        }
        // Shows the creation success popup when the create or copy flow sends back the key it was
        // opened with.
        router.onSignal("product_created_list") {
            onProductCreated()
        }
    }

    override fun onScreenOpened(isPostponed: Boolean) {
        // A cached price colour is re-applied on every opening of the screen. priceIndexApplied
        // makes BackPressed clear that cache and switch to the dashboard tab instead of closing.
        // OnRefreshClick lowers the flag but leaves the cache, so the next opening raises it
        // again.
        productFilterRamCache.getPriceColorIndexList()?.let { priceColorsFilter ->
            priceIndexApplied = true
            // Replaces priceColorList with the cached colour and reloads from the first page with
            // the search loader.
            applyPriceIndexFilter(priceColorsFilter)
        }
        super.onScreenOpened(isPostponed)
    }

    /**
     * Registers the context-menu and edit-result handlers. The menu handlers act on
     * selectedProduct as it stands when the signal arrives.
     */
    private fun onSubscribeEvents() {
        with(router) {
            onSignal("copy_product") {
                // Copying runs a limits check first; see onCopyClick.
                selectedProduct?.id?.let { productId ->
                    onCopyClick(productId = productId)
                }
            }
            // One menu entry toggles archiving: archived items are restored, all others are
            // archived.
            onSignal("archive_product") {
                selectedProduct?.let { item ->
                    if (item.isArchived) {
                        restoreProduct(item)
                    } else {
                        archiveProduct(item)
                    }
                }
            }
            onSignal("edit_media") {
                // Discounted items get the discounted alert instead of the edit screen; price and
                // leftovers follow the same rule.
                if (selectedProduct?.hasDiscount == true) {
                    viewState = viewState.withDiscountedAlertSideEffect()
                } else {
                    selectedProduct?.id?.let { productId ->
                        editMediaArgsRamCache.vatRates = EditSource.FromList(productId = productId)
                        // The source product is written into the cache before navigation. The
                        // create command only carries the screen type.
                        navigateTo(EditCreateProductScreen.createCommand(EditCreateScreenType.Media))
                    }
                }
            }
            // The edit route asks for fresh product details and marks the list as its origin.
            onSignal("edit_price") {
                if (selectedProduct?.hasDiscount == true) {
                    viewState = viewState.withDiscountedAlertSideEffect()
                } else {
                    selectedProduct?.let { item ->
                        val route = ProductDetailEditPriceScreen.createRoute(
                            offerId = item.sku,
                            productId = item.id,
                            fromList = true,
                            isForceLoadProductDetails = true
                        )
                        navigateTo(route)
                    }
                }
            }
            // Same discount guard as edit_price; the leftovers screen is opened by product id
            // only.
            onSignal("edit_leftovers") {
                if (selectedProduct?.hasDiscount == true) {
                    viewState = viewState.withDiscountedAlertSideEffect()
                } else {
                    selectedProduct?.let { item ->
                        val route = EditLeftoversScreen.build(
                            productId = item.id,
                            isForceLoadProductDetails = true
                        )
                        navigateTo(route)
                    }
                }
            }
            // Each return signal replaces the whole side-effect list with a single success popup,
            // dropping any popup still pending.
            onSignal("back_from_edit_price") {
                viewState = viewState.copy(sideEffects = mutableStateListOf(PopupState.EditPriceSuccessPopupState()))
            }
            onSignal("back_edit_leftovers") {
                viewState = viewState.copy(sideEffects = mutableStateListOf(PopupState.EditLeftoversSuccessPopupState()))
            }
            onSignal("back_edit_media") {
                viewState = viewState.copy(sideEffects = mutableStateListOf(PopupState.SaveChangesPopupState()))
            }
            // The picked status becomes the filter. Counts are reloaded, and filterAmount is
            // updated at once from the current counts and again once new counts arrive. The list
            // then reloads from the first page.
            onResult("visibility_picked") { result: ProductStatusPickItemFilter ->
                viewState = viewState.copy(filter = result.status)
                loadProductQuantity()
                updateSelectedQuantity()
                showLoading(LoadingType.SEARCH)
            }
            // Updates a single row in place instead of reloading the list.
            onResult("product_updated") { productId: String ->
                onProductUpdated(productId)
            }
            // The picked colour replaces any earlier one, because applyPriceIndexFilter sets a
            // one-element list.
            onResult("price_index_key") { result: PriceIndexFilter ->
                applyPriceIndexFilter(result.priceIndex)
            }
            onSignal("product_created_list") {
                onProductCreated()
            }
        }
    }

    /**
     * Asks for the category tree without forcing a refresh and stores it in productStorage.
     */
    private fun loadProductCategories() {
        launchIoCoroutineWithContext(ProductsErrorHandler(screenName, this)) {
            val productAttributes = getProductCategoryTreeUseCase.execute(refresh = false)
            productStorage.setAttributes(productAttributes)
        }
    }

    /**
     * On failure, LoadFiltersExceptionHandler puts a fallback list of statuses without counts, so
     * the filter dialog still has items.
     */
    private fun loadProductQuantity() {
        launchIoCoroutineWithContext(LoadFiltersExceptionHandler(screenName, this)) {
            val quantityStatuses = getProductQuantityUseCase.execute()
            setViewState { it.copy(quantityStatusesList = quantityStatuses) }
            // Runs after the counts are stored, so filterAmount is computed from the new list.
            updateSelectedQuantity()
        }
    }

    /**
     * Works in two steps. The indicator for the given type is set synchronously. The fetch then
     * reads page index, last item id, search, filter and price colours from viewState when the
     * coroutine runs. Callers reset the page index first, via showLoading, when the list must
     * start over.
     */
    private fun loadProducts(type: LoadingType) {
        viewState = when (type) {
            LoadingType.P2R -> {
                viewState.copy(
                    isRefreshing = true
                )
            }

            // Appends a loading placeholder after the loaded items. LoadProductsExceptionHandler
            // looks for this placeholder to decide where a pagination error goes.
            LoadingType.PAGINATION -> viewState.withPaginationState(
                paginator.addLoading(viewState.paginationState)
            )

            LoadingType.SEARCH -> {
                viewState.showSearchLoading()
            }

            LoadingType.FULL -> {
                viewState.copy(
                    isLoading = true,
                    isRefreshing = false
                )
            }

            // Leaves every indicator as it is, for reloads that already show their own loader.
            LoadingType.NONE -> viewState
        }

        launchIoCoroutineWithContext(
            errorHandler = LoadProductsExceptionHandler(
                screenName = screenName,
                viewModel = this,
                type = type
            )
        ) {
            val response = getProductsUseCase.execute(
                pageNumber = viewState.paginationState.pageIndex,
                lastItemId = viewState.paginationState.lastItemId,
                searchQuery = viewState.search,
                filterRequestDTO = viewState.filter,
                priceColorIndexListVOList = viewState.priceColorList
            )
            // Only a successful FULL fetch triggers categories and counts, so if that fetch fails
            // neither is loaded.
            if (type == LoadingType.FULL) {
                loadProductCategories()
                loadProductQuantity()
            }
            // A successful page clears every loading and error flag. It passes hasNext and
            // lastItemId to the paginator, which supplies the cursor for the next request.
            setViewState { state -> state.copy(
                isLoading = false,
                isSearchLoading = false,
                isRefreshing = false,
                isError = false,
                isNoInternetError = false,
                paginationState = paginator.appendItems(
                    state.paginationState,
                    response.items,
                    response.hasNext,
                    response.lastItemId
                )
            ) }
        }
    }

    /**
     * FULL loads categories and counts after the product page. Every other type starts them
     * alongside the product fetch.
     */
    private fun reloadData(type: LoadingType) {
        if (type == LoadingType.FULL) {
            showLoading(type)
        } else {
            loadProductCategories()
            loadProductQuantity()
            showLoading(type)
        }
    }

    /**
     * Every reload that must start from the first page goes through here. Only PAGINATION loads
     * skip it, so they continue from the current page.
     */
    private fun showLoading(type: LoadingType) {
        viewState = viewState.withPaginationState(paginator.resetPageIndex(viewState.paginationState))
        loadProducts(type)
    }

    /**
     * Actions whose behaviour depends on the dialog or context-menu result are completed later by
     * the handlers in onSubscribeEvents.
     */
    override fun handleAction(action: ProductListAction) {
        when (action) {
            is Retry -> loadProducts(LoadingType.PAGINATION)

            is ErrorRetry, is NoConnectionRetry -> showLoading(LoadingType.FULL)

            is FilterClick -> {
                // Builds one dialog item per known status, resolving labels with the action's
                // context. Only the entry whose filter equals the current one is checked.
                viewState = viewState.copy(
                    quantityStatusesListFilter = viewState.quantityStatusesList.map { item ->
                        ProductStatusPickItemFilter(
                            status = item.filter,
                            quantity = item.quantity,
                            statusQuantityLabel = item.label.resolve(action.context),
                            label = item.labelSeller.resolve(action.context),
                            isChecked = item.filter == viewState.filter
                        )
                    }
                )
                // The dialog data is handed over before navigation. pickResultKey
                // "visibility_picked" sends the choice back to the onResult handler for that key.
                setPickRadioGroupDialogDataUseCase.onResult(
                    PickRadioGroupDialogData(
                        screenName = "product_status_select",
                        titleResId = R.string.products_status_filter_dialog_title,
                        pickResultKey = "visibility_picked",
                        radioGroupItems = viewState.quantityStatusesListFilter,
                        nativeRadioGroupItems = emptyList()
                    )
                )
                router.navigateTo(CommonPickDialogScreen.show())
            }

            is LoadNextPageIfNeeded -> {
                // The paginator decides from the index of the item being shown whether the next
                // page is due. Otherwise nothing is loaded.
                if (paginator.shouldLoadNextPage(viewState.paginationState, action.currentItemIndex)) {
                    loadProducts(LoadingType.PAGINATION)
                }
            }

            is ProductClick -> router.navigateTo(ProductDetailScreen.createRoute(id = action.id))

            is Refresh -> {
                // Pull-to-refresh reloads categories and counts alongside the first page, showing
                // only the refresh indicator.
                reloadData(type = LoadingType.P2R)
            }

            is SearchEntered -> {
                // The search loader and the new query are stored at once. The reload itself is
                // left to searchDebounceDelegate.
                viewState = viewState.showSearchLoading()
                    .copy(
                        search = action.query
                    )
                searchDebounceDelegate.debounce(action.query)
            }

            is OnRefreshClick -> {
                // Resets the status filter, the search text and the paginator, but keeps
                // priceColorList and productFilterRamCache, so a price colour filter stays
                // applied.
                priceIndexApplied = false
                viewState = viewState.copy(
                    filter = ProductsFilter.ALL,
                    paginationState = paginator.reset(viewState.paginationState),
                    search = ""
                )
                reloadData(LoadingType.FULL)
            }

            is ArchiveProduct -> archiveProduct(action.item)

            is OnArchiveCancelClick -> viewState.lastArchivedItem?.let { item ->
                restoreProduct(item)
            }

            is RestoreProduct -> restoreProduct(action.item)

            is ItemMenuCopyClick -> throw NullPointerException()

            is AddProductClick -> onCreateClick()

            is OnLimitPopupButton -> appRouter.openUrl(url = action.url)

            is PriceIndexClick -> {
                // One item per PriceColorIndexListVO value, checked when its name is already in
                // priceColorList. The choice returns under "price_index_key".
                viewState = viewState.copy(
                    priceIndexFilter = PriceColorIndexListVO.values().map { priceColorIndex ->
                        PriceIndexFilter(
                            priceIndex = priceColorIndex,
                            label = action.context.getString(priceColorIndex.labelRes),
                            isChecked = viewState.priceColorList.any { it.name == priceColorIndex.name }
                        )
                    }
                )

                setPickRadioGroupDialogDataUseCase.onResult(
                    PickRadioGroupDialogData(
                        screenName = "price_index_select_dialog",
                        titleResId = R.string.price_defect_rate_filter_dialog_title,
                        pickResultKey = "price_index_key",
                        radioGroupItems = viewState.priceIndexFilter,
                        nativeRadioGroupItems = emptyList()
                    )
                )
                AppUtils.logButtonClick(AnalyticsTracker, "price_index_change_filter")
                router.navigateTo(CommonPickDialogScreen.show())
            }

            is ResetPriceIndexFilter -> {
                // Only priceColorList is cleared. productFilterRamCache keeps its value, so a
                // cached colour returns on the next screen opening.
                AppUtils.logButtonClick(AnalyticsTracker, "price_index_clear_filter")
                viewState = viewState.copy(priceColorList = emptyList())
                showLoading(LoadingType.SEARCH)
            }

            is BackPressed -> {
                // With a cached price colour applied, back clears that cache and switches to the
                // dashboard tab instead of closing the screen.
                if (priceIndexApplied) {
                    productFilterRamCache.clear()
                    router.switchTab(R.id.dashboard_nav)
                } else {
                    router.close()
                }
            }

            is OnKebabClick -> {
                // Stored before the menu opens, because the menu answers only with signals, and
                // those signals read the item from here.
                selectedProduct = action.item
                router.navigateTo(
                    ProductContextMenuArgs.create(
                        title = action.item.title,
                        productId = action.item.id,
                        isProductDetail = false,
                        isArchived = action.item.isArchived,
                        isCopyingAvailable = action.item.isCopyingAvailable,
                        isFbsAvailable = action.item.isFbsAvailable
                    )
                )
            }

            is CreateProduct -> {
                // Opens creation directly, without the limits check done for AddProductClick, and
                // without a result key.
                router.navigateTo(EditCreateProductScreen.createCommand(EditCreateScreenType.Create))
            }

            // Nothing on this screen sends the other actions.
            else -> Unit
        }
    }

    /**
     * Passing null to the limits use case checks creation of a new product. On EmptyState the
     * check passes: commercial categories are preloaded and creation opens with the
     * "product_created_list" key. On LinkState the limit popup is shown instead. viewState.reset()
     * runs after either branch. An exception skips it and goes to CreateLimitsErrorHandler.
     */
    private fun onCreateClick() {
        launchIoCoroutineWithContext(CreateLimitsErrorHandler(screenName, this)) {
            viewState = viewState.showOverlayLoading()
            when (val limitProductState = getLimitCreateProductUseCase.execute(null)) {
                is ProductState.EmptyState -> {
                    trackLimitCheckPassed(AnalyticsTracker, "create_v1_limits_check")
                    // Preloads commercial categories, passing true, before the create screen
                    // opens.
                    preloadCommercialCategoriesUseCase.productsRepository.loadCommercialCategories(true)
                    router.navigateTo(
                        EditCreateProductScreen.createCommand(EditCreateScreenType.Create, "product_created_list")
                    )
                }
                is ProductState.LinkState -> {
                    trackLimitCheckFailed(AnalyticsTracker, "copying_not_allowed", "create_v1_limits_check")
                    viewState = viewState.withLimitSideEffect(limitProductState)
                }
            }
            viewState = viewState.reset()
        }
    }

    /**
     * Same flow as onCreateClick, but the product id makes it a copy check. A passed check opens
     * the Copy screen for that product.
     */
    private fun onCopyClick(productId: String) {
        launchIoCoroutineWithContext(LimitsCheckErrorHandler(screenName, this)) {
            viewState = viewState.showOverlayLoading()
            when (val limitProductState = getLimitCreateProductUseCase.execute(productId)) {
                is ProductState.LinkState -> {
                    trackLimitCheckFailed(
                        AnalyticsTracker,
                        "copying_not_allowed",
                        "create_v1_limits_check",
                        "copy_own"
                    )
                    viewState = viewState.withLimitSideEffect(limitProductState)
                }
                is ProductState.EmptyState -> {
                    trackLimitCheckPassed(AnalyticsTracker, "create_v1_limits_check", "copy_own")
                    router.navigateTo(
                        EditCreateProductScreen.createCommand(
                            EditCreateScreenType.Copy,
                            "product_created_list",
                            productId
                        )
                    )
                }
            }
            viewState = viewState.reset()
        }
    }

    /**
     * Counts are refreshed because an edit can move a product between statuses. If the fetch
     * fails, runCatching catches the failure and the list stays as it is.
     */
    private fun onProductUpdated(productId: String) {
        loadProductQuantity()
        launchIoCoroutineWithContext(LoggingErrorHandler(screenName)) {
            runCatching {
                productsRepository.getProductById(productId = productId, fromDraft = false)
            }.onSuccess { product ->
                val currentItems = viewState.paginationState.items.toMutableList()
                // Matches only real items, skipping loading and error placeholders. A product
                // outside the loaded pages gives -1 and nothing changes.
                val productIndex = currentItems.indexOfFirst {
                    it is PaginationItem.Item && it.value.id == product.id
                }
                if (productIndex != -1) {
                    val isSynced = userRepository.isSynced()
                    val isRefreshing = userRepository.isRefreshing()
                    // Rebuilds the row from the fetched product. The first media preview, or an
                    // empty string, becomes the image. The state name is mapped through
                    // ProductDTO.State.valueOf, and a missing price index becomes WITHOUT_INDEX.
                    // isFboAvailable is true only for positive FBO stock: present 3 gives true, 0
                    // gives false. The row is always marked as not archived.
                    val updatedProduct = ProductItem(
                        id = product.id,
                        title = product.title,
                        sku = product.offerId,
                        imageUrl = product.media.content.firstOrNull()?.previewUrl.orEmpty(),
                        moderationStatus = productItemMapper.toModerationStatus(
                            ProductDTO.State.valueOf(product.state)
                        ),
                        priceColorIndex = productItemMapper.colorIndexMapper.mapPriceColorIndex(
                            product.priceIndex?.colorIndex ?: ProductDTO.PriceColorIndexDTO.WITHOUT_INDEX
                        ),
                        price = productItemMapper.currencyHelper.fromBigDecimal(
                            product.price.price,
                            product.price.currency
                        ),
                        fboLeftovers = productItemMapper.formatCompactNumber(
                            product.fboLeftovers.present,
                            isSynced
                        ),
                        fbsLeftovers = productItemMapper.formatCompactNumber(
                            product.fbsLeftovers.present,
                            isRefreshing
                        ),
                        isArchived = false,
                        hasDiscount = product.isDiscount,
                        isFbsAvailable = product.isFbsAvailable,
                        isCopyingAvailable = product.isCopyingAvailable,
                        isFboAvailable = product.fboLeftovers.present > 0
                    )
                    // The row is replaced in a copy of the items, and the paginator state is
                    // rebuilt with that copy.
                    currentItems[productIndex] = PaginationItem.Item(updatedProduct)
                    viewState = viewState.withPaginationState(
                        viewState.paginationState.copy(items = currentItems)
                    )
                }
            }
        }
    }

    private fun onProductCreated() {
        // Replaces any pending side effects with the creation success popup.
        viewState = viewState.copy(sideEffects = mutableStateListOf(PopupState.CreateSuccessPopupState()))
    }

    /**
     * Products with FBO stock are refused before any request, with an error message instead of the
     * overlay loader.
     */
    private fun archiveProduct(item: ProductItem) {
        AppUtils.logButtonClick(AnalyticsTracker, "product_archive")
        if (item.isFboAvailable) {
            viewState = viewState.withIndexSideEffect(R.string.product_archive_fbo_error)
            return
        }
        // The overlay is shown before the request starts. It is cleared by reset() on success or
        // by ArchiveExceptionHandler on failure.
        viewState = viewState.showOverlayLoading()
        launchIoCoroutineWithContext(ArchiveExceptionHandler(screenName, this)) {
            archiveProductUseCase.execute(item.id)
            // The archived item is kept so OnArchiveCancelClick can undo the archive from the
            // success popup.
            viewState = viewState.copy(
                lastArchivedItem = item,
                sideEffects = mutableStateListOf(PopupState.ArchiveSuccessPopupState())
            ).reset()
        }
    }

    /**
     * Has no stock check: any item passed in is restored. Both the menu toggle and the archive
     * undo use this path.
     */
    private fun restoreProduct(item: ProductItem) {
        AppUtils.logButtonClick(AnalyticsTracker, "product_recovery")
        viewState = viewState.showOverlayLoading()
        launchIoCoroutineWithContext(RestoreExceptionHandler(screenName, this)) {
            restoreProductUseCase.execute(item.id)
            viewState = viewState.copy(
                sideEffects = mutableStateListOf(PopupState.RestoreSuccessPopupState())
            ).reset()
        }
    }

    /**
     * Looks up the count of the current filter, for example 12 when the status list holds that
     * filter with number 12. The result is null when the filter is missing or its quantity is
     * null, as in the fallback list.
     */
    private fun updateSelectedQuantity() {
        val selectedQuantity = viewState.quantityStatusesList.firstOrNull {
            it.filter == viewState.filter
        }?.quantity?.number?.toInt()
        setViewState { it.copy(filterAmount = selectedQuantity) }
    }

    /**
     * Keeps exactly one price colour, so a new choice replaces the previous one. The list then
     * reloads from the first page.
     */
    private fun applyPriceIndexFilter(priceColorsFilter: PriceColorIndexListVO) {
        AppUtils.logButtonClick(AnalyticsTracker, "price_index_select_filter")
        viewState = viewState.copy(
            priceColorList = listOf(priceColorsFilter)
        )
        showLoading(LoadingType.SEARCH)
    }

    /**
     * Chooses the error display by load type and state. A P2R failure stops the refresh and shows
     * a popup over the loaded list. A network error while pageIndex is 1 shows the no-internet
     * screen. A PAGINATION failure with a trailing placeholder becomes an inline error item. Every
     * other failure shows the full error screen.
     */
    private class LoadProductsExceptionHandler(
        private val screenName: String,
        private val viewModel: ProductsViewModel,
        private val type: LoadingType
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // The unwrapped error is what the NetworkException check below tests.
            val error = logAndUnwrapException(screenName, exception)

            viewModel.viewState = if (type == LoadingType.P2R) {
                viewModel.viewState.copy(
                    isRefreshing = false,
                    sideEffects = mutableStateListOf(PopupState.ProductsUpdateErrorPopupState())
                )
            } else {
                // Example: a FULL load without network, with pageIndex 1, shows the no-internet
                // screen. The same failure during PAGINATION at a later page falls through to the
                // placeholder check.
                if (error is NetworkException && viewModel.viewState.paginationState.pageIndex == 1) {
                    viewModel.viewState.copy(
                        isLoading = false,
                        isSearchLoading = false,
                        isRefreshing = false,
                        isNoInternetError = true
                    )
                } else {
                    if (viewModel.paginator.hasTrailingPlaceholder(viewModel.viewState.paginationState) &&
                        type == LoadingType.PAGINATION
                    ) {
                        // Replaces the trailing loading placeholder with an error item, so the
                        // items already loaded stay visible and Retry can resume paging.
                        viewModel.viewState.withPaginationState(
                            viewModel.paginator.addError(
                                viewModel.viewState.paginationState,
                                UiText.ResourceText(R.string.products_pagination_error)
                            )
                        )
                    } else {
                        viewModel.viewState.copy(
                            isLoading = false,
                            isSearchLoading = false,
                            isRefreshing = false,
                            isError = true
                        )
                    }
                }
            }
        }
    }

    /**
     * Used for the company_update subscription, where a failure only needs logging.
     */
    private class LoadCategoriesExceptionHandler(
        private val screenName: String
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logAndUnwrapException(screenName, exception)
        }
    }

    /**
     * Keeps the status filter usable when counts fail to load.
     */
    private class LoadFiltersExceptionHandler(
        private val screenName: String,
        private val viewModel: ProductsViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logAndUnwrapException(screenName, exception)
            viewModel.setViewState { state -> state.copy(
                quantityStatusesList = ProductsFilter.values().map {
                    ProductQuantityStatus(
                        filter = it,
                        quantity = null,
                        label = UiText.EMPTY,
                        labelSeller = UiText.ResourceText(it.labelRes)
                    )
                }
            ) }
        }
    }

    private class ArchiveExceptionHandler(
        private val screenName: String,
        private val viewModel: ProductsViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * Replaces the overlay with the server error message through reset().
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logAndUnwrapException(screenName, exception)
            viewModel.viewState = viewModel.viewState.withIndexSideEffect(R.string.product_archive_server_error)
                .reset()
        }
    }

    private class RestoreExceptionHandler(
        private val screenName: String,
        private val viewModel: ProductsViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * Shows the restore error popup in place of any pending side effects and clears the
         * overlay through reset().
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logAndUnwrapException(screenName, exception)
            viewModel.viewState = viewModel.viewState.copy(
                sideEffects = mutableStateListOf(PopupState.RestoreServerErrorPopupState())
            ).reset()
        }
    }

    /**
     * Selects the indicator a load shows: P2R sets isRefreshing, PAGINATION adds a
     * trailing loading item, SEARCH the search loader, FULL the full-screen loader, NONE none.
     */
    enum class LoadingType {
        P2R,
        PAGINATION,
        SEARCH,
        FULL,
        NONE
    }
}
