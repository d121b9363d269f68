/*
 * Runs a product detail screen. UI actions arrive through handleAction, which flips view-state
 * flags, fills shared in-memory storages before navigating, or starts a load. A load fetches the
 * product on an IO coroutine and puts it into state. A nested coroutine then resolves the category
 * through the category tree and folds the result in with withCategoryId; failures go through
 * handleError and reportError. Because loading and several actions read productId from the
 * lateinit arguments, arguments must be assigned before onInitialize runs. Two private callable
 * classes show a positive disclaimer and queue its removal on the shared debounce delegate.
 */
package ru.renlero.seller_app.products.presentation.detail

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import errors.reportError
import media.MediaInMemoryStorage
import media.MediaItem
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.AppCoroutineScope
import ru.renlero.seller_app.common.EventBus2
import ru.renlero.seller_app.common.data.model.WarehouseType
import ru.renlero.seller_app.common.media_carousel.data.MediaItemType
import ru.renlero.seller_app.common.util.DebounceDelegate
import ru.renlero.seller_app.common.util.createDebounceDelegate
import ru.renlero.seller_app.common.util.launchIoCoroutine
import ru.renlero.seller_app.common.util.openUrl
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.products.data.StatusDescriptionInMemoryStorage
import ru.renlero.seller_app.products.domain.GetProductByIdUseCase
import ru.renlero.seller_app.products.domain.GetProductCategoryTreeUseCase
import ru.renlero.seller_app.products.presentation.model.ProductDetailMediaContentType
import ru.renlero.uikit.widgets.DisclaimerType

class ProductDetailViewModel(
    private val getProductByIdUseCase: GetProductByIdUseCase,
    private val getProductCategoryTreeUseCase: GetProductCategoryTreeUseCase,
    private val statusDescriptionInMemoryStorage: StatusDescriptionInMemoryStorage,
    private val mediaInMemoryStorage: MediaInMemoryStorage,
    private val context: Context,
    private val eventBus: EventBus2,
    appCoroutineScope: AppCoroutineScope
) : FlowViewModel<ProductDetailViewState, ProductDetailAction>(ProductDetailViewState()) {

    override val screenName = "product_detail"
    /**
     * Read by loadProduct, BackPressed and OpenProductReviews; reading it before assignment throws
     * UninitializedPropertyAccessException, as with any lateinit property.
     */
    lateinit var arguments: ProductDetailArgs
    /**
     * Set only by the Updated action and read only on back press, where it decides whether the
     * product id is returned as a result.
     */
    var updated = false
    /**
     * Both disclaimer event classes submit their ClearDisclaimer actions here, created with a
     * delay value of 3_000.
     */
    private val debounceDelegate: DebounceDelegate<() -> Unit> =
        createDebounceDelegate(viewModelScope, 3_000)

    /**
     * Initial loading reuses the Load action path, so it is a FULL load with the loader shown.
     */
    override fun onInitialize() {
        isInitialized = true
        handleAction(ProductDetailAction.Load())
    }

    /**
     * P2R sets only isRefreshing and keeps the existing content and error flags. FULL shows the
     * loader and clears the error and refresh flags. NONE leaves the state untouched before
     * fetching.
     */
    enum class LoadingType {
        P2R, FULL, NONE
    }

    /**
     * onSuccess runs right after the product is published and the category lookup is launched, so
     * it does not wait for the category result.
     */
    private fun loadProduct(
        type: LoadingType = LoadingType.FULL,
        onSuccess: (() -> Unit)? = null
    ) {
        setState(
            when (type) {
                LoadingType.P2R -> currentState().copy(isRefreshing = true)
                LoadingType.FULL -> currentState().copy(isLoading = true, isError = false, isRefreshing = false)
                LoadingType.NONE -> currentState()
            }
        )
        launchIoCoroutine {
            val result = getProductByIdUseCase.execute(arguments.productId, true)
            result.onSuccess { product ->
                setState(
                    currentState().copy(isLoading = false, isError = false, isRefreshing = false, product = product)
                )
                // The category id from the fetched product is resolved through the category tree,
                // and the returned id replaces it in state.
                val categoryId = product.info.categoryId
                launchIoCoroutine {
                    getProductCategoryTreeUseCase.execute(categoryId)
                        .onSuccess { newCategoryId ->
                            setState(currentState().withCategoryId(newCategoryId))
                        }.onFailure { error ->
                            handleError(error)
                            // A failed category lookup does not touch the product or error flags;
                            // only the category id is reset, and only inside the reportError
                            // callback.
                            reportError(context, error) { setState(currentState().withCategoryId("")) }
                        }
                }
                onSuccess?.invoke()
            }.onFailure { error ->
                handleError(error)
                // The error state is written only inside reportError's callback, with errorMessage
                // taken from the callback argument. Until that callback runs, isLoading and
                // isRefreshing keep their earlier values.
                reportError(context, error) {
                    setState(
                        currentState().copy(
                            isError = true,
                            isLoading = false,
                            isRefreshing = false,
                            errorMessage = it.message
                        )
                    )
                }
            }
        }
    }

    /**
     * Dispatches on the action's runtime type; an action that matches no branch does nothing.
     */
    fun handleAction(action: ProductDetailAction) {
        when {
            action is ProductDetailAction.BackPressed -> {
                launchIoCoroutine {
                    // The review event is published on a separate IO coroutine, and navigation
                    // does not wait for it.
                    eventBus.publish("in_app_review_event", Unit)
                }
                // With updated set, the screen returns productId under the "update_product_list"
                // key through setResult instead of calling navigateBack.
                if (updated) setResult("update_product_list", arguments.productId)
                else navigateBack()
                return
            }

            // Retry shares the FULL load with Load, so after an error the loader replaces the
            // error state.
            action is ProductDetailAction.Load || action is ProductDetailAction.Retry -> {
                loadProduct()
            }

            action is ProductDetailAction.OpenWarehouse -> {
                val warehouse = action.warehouse
                val product = currentState().product ?: return
                // -1L marks a missing FBS entry. For example, with product.fbs null, an FBS
                // warehouse returns at the check below and nothing happens, while an FBO warehouse
                // still navigates with skuId -1.
                val skuId =
                    product.fbs?.id?.toLong() ?: -1L
                if (warehouse.type == WarehouseType.FBS && skuId == -1L) {
                    return
                }
                // The quantity comes from the entry matching the warehouse type, and RFBS always
                // gets 0. A missing entry also gives 0L, and toLong truncates, so an fbo quantity
                // of 12.7f is passed as 12.
                val quantity = when (warehouse.type) {
                    WarehouseType.FBO -> product.fbo?.quantity
                    WarehouseType.FBS -> product.fbs?.quantity
                    WarehouseType.RFBS -> 0f
                }?.toLong() ?: 0L

                navigate(
                    ProductDetailFragmentDirections.toEditLeftoversFragment(
                        quantity,
                        warehouse.leftovers.present,
                        warehouse.leftovers.reserved,
                        warehouse.hiddenReasons,
                        warehouse.type,
                        warehouse.status,
                        product.id,
                        skuId
                    )
                )
            }

            action is ProductDetailAction.OpenCharacteristics -> {
                // No navigation for this action
            }

            action is ProductDetailAction.OpenStatusDescription -> {
                val product = currentState().product ?: return
                logElementClick { send("adout_product_status_moderation", null) }
                // Description and reasons go into the shared storage before navigate is called, so
                // the dialog destination is opened with them already in place.
                statusDescriptionInMemoryStorage.description =
                    product.moderationStatus.description
                statusDescriptionInMemoryStorage.reasons = product.moderationStatus.reasons
                navigate(ActionOnlyNavDirections(R.id.toStatusDescriptionDialog))
            }

            action is ProductDetailAction.ToggleCharacteristics -> {
                val state = currentState()
                // Only the expansion flag changes; the product data is kept.
                setState(state.copy(isCharacteristicsExpanded = !state.isCharacteristicsExpanded))
            }

            action is ProductDetailAction.OpenProductReviews -> {
                val productId = arguments.productId
                navigate(ProductDetailFragmentDirections.toProductReviewsFragment(productId))
            }

            action is ProductDetailAction.OpenEditPrice -> {
                val price = action.price
                navigate(
                    ProductDetailFragmentDirections.toEditPriceFragment(
                        action.offerId,
                        price.price,
                        price.priceHint,
                        price.oldPrice,
                        price.oldPriceHint,
                        price.minPrice
                    )
                )
            }

            action is ProductDetailAction.OpenRichContent -> {
                val product = currentState().product ?: return

                navigate(
                    ProductDetailFragmentDirections
                        .toProductRichContentFragment(
                            product.description.richContent
                        )
                )
            }

            action is ProductDetailAction.OpenMedia -> {
                val product = currentState().product ?: return

                // The list keeps the order of expandedContent, so action.position points to the
                // same item in the carousel list. Each content type maps one-to-one to a media
                // type.
                mediaInMemoryStorage.items = product.description.expandedContent.map {
                    MediaItem(
                        type = when (it.type) {
                            ProductDetailMediaContentType.PHOTO -> MediaItemType.PHOTO
                            ProductDetailMediaContentType.VIDEO -> MediaItemType.VIDEO
                        },
                        url = it.url
                    )
                }
                // Position is stored after the items so that both are set before navigation.
                mediaInMemoryStorage.position = action.position
                navigate(ActionOnlyNavDirections(R.id.toMediaCarouselFragment))
            }

            action is ProductDetailAction.ToggleRichContent -> {
                val state = currentState()
                val product = state.product
                // With no product loaded, the state is copied unchanged; otherwise only
                // description.isExpanded is flipped.
                val newProduct = if (product == null) product else product.copy(
                    description = product.description.copy(
                        isExpanded = !product.description.isExpanded
                    )
                )
                setState(
                    state.copy(
                        product = newProduct
                    )
                )
            }

            action is ProductDetailAction.OpenUrl -> {
                val product = currentState().product ?: return
                // A missing url ends the action before logging. A blank url is still logged as a
                // click but is not opened.
                val url = product.info.url ?: return
                logElementClick { send("title_product_review", null) }
                if (url.isNotBlank()) {
                    openUrl(action.context, Uri.parse(url))
                }
            }

            // Nothing happens on screen now; the flag changes only what BackPressed does later.
            action is ProductDetailAction.Updated -> updated = true

            // Pull-to-refresh reload keeps the current content visible while only isRefreshing is
            // raised.
            action is ProductDetailAction.ReloadP2r -> loadProduct(LoadingType.P2R)

            action is ProductDetailAction.OpenEditMedia -> navigate(ActionOnlyNavDirections(R.id.toEditMedia))
        }
    }

    /**
     * A callable that shows message as a positive disclaimer, then hands a ClearDisclaimer to the
     * view model's debounce delegate so the message is removed later.
     */
    private class OnGetEditPriceEvent(
        private val viewModel: ProductDetailViewModel,
        private val message: String
    ) : () -> Unit {

        private class ClearDisclaimer(
            private val viewModel: ProductDetailViewModel,
        ) : () -> Unit {
            /**
             * Clears the disclaimer from whatever the state is when it runs, not from the state it
             * was submitted with.
             */
            override fun invoke() {
                viewModel.setState(viewModel.currentState().clearDisclaimer())
            }
        }

        override fun invoke() {
            viewModel.setState(viewModel.currentState().showDisclaimer(message, DisclaimerType.POSITIVE))
            viewModel.debounceDelegate.submit(ClearDisclaimer(viewModel))
        }
    }

    /**
     * Shows message as a positive disclaimer in the same way as OnGetEditPriceEvent and queues its
     * own ClearDisclaimer on the same shared debounce delegate.
     */
    private class OnGetEditLeftoversEvent(
        private val viewModel: ProductDetailViewModel,
        private val message: String
    ) : () -> Unit {

        private class ClearDisclaimer(
            private val viewModel: ProductDetailViewModel,
        ) : () -> Unit {
            /**
             * Reads currentState at run time, so changes made after the disclaimer was shown are
             * kept and only the disclaimer is removed.
             */
            override fun invoke() {
                viewModel.setState(viewModel.currentState().clearDisclaimer())
            }
        }

        override fun invoke() {
            viewModel.setState(viewModel.currentState().showDisclaimer(message, DisclaimerType.POSITIVE))
            viewModel.debounceDelegate.submit(ClearDisclaimer(viewModel))
        }
    }
}
