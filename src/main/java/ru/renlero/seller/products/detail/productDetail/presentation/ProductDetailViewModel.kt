package ru.renlero.seller.products.detail.productDetail.presentation

import app.product.view.CategoryAware
import app.product.view.BarcodeAware
import product.edit.args.EditAttrsArgs
import product.edit.args.EditInfoArgs
import ru.renlero.seller.products.detail.productDetail.presentation.attrErrorsDialog.AttributeError
import products.detail.state.AttributeErrorsState
import android.content.Intent
import app.clearable.ClearableHolder
import app.info.AppActionRepository
import app.draft.FormDraft
import app.draft.InfoDraft
import app.productdetail.EditLeftoversScreen
import app.productdetail.MarketingPriceScreen
import app.productdetail.ProductDetailEditPriceScreen
import app.productdetail.ProductDetailScreen
import app.productdetail.AttributeErrorsScreen
import app.productdetail.StatusDescriptionScreen
import app.screens.EditCreateProductScreen
import app.screens.RichContentScreen
import products.detail.state.StringListState
import ru.renlero.seller.products.editCreate.api.data.model.EditCreateScreenType
import screen.ScreenBuilder
import app.productdetail.model.ProductDetail
import carousel.MediaCarouselStore
import media.MediaAttachment
import ru.renlero.seller.products.detail.productDetail.presentation.model.ProductDetailMediaContentItem
import screens.MediaCarouselScreen
import app.productdetail.model.ProductDetailPopup
import androidx.compose.runtime.mutableStateListOf
import product.price.edit.MarketingPriceVO
import ru.renlero.seller.products.detail.editPrice.presentation.model.ProductDetailPriceEditLocal
import app.product.draft.ProductState
import ru.renlero.seller.products.common.domain.usecase.ArchiveProductUseCase
import ru.renlero.seller.products.common.domain.usecase.GetLimitCreateProductUseCase
import ru.renlero.seller.products.common.domain.usecase.GetProductCategoryUseCase
import ru.renlero.seller.products.common.domain.usecase.ProductDetailSettings
import ru.renlero.seller.products.detail.productDetail.domain.useCase.GetProductByIdUseCase
import ru.renlero.seller.products.detail.productDetail.domain.useCase.GetProductBySkuUseCase
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import screen2.ProductContextMenuArgs
import ru.renlero.seller.products.editCreate.common.EditCreateEventBus
import app.product.view.VatRatesAware
import product.edit.args.EditMediaArgsColor
import product.edit.args.EditSource

/**
 * The product card: loads the product by the id or sku of its screen arguments, archives and
 * restores it, and hands the price, a warehouse's stock, the marketing price and the status
 * description over to their screens through the component's holders.
 */
class ProductDetailViewModel(
    private val navigationRouter: ExternalRouter,
    private val archiveProductUseCase: ArchiveProductUseCase,
    private val editLeftoversRamCache: ClearableHolder,
    private val editPriceRamCache: FormDraft,
    private val getProductByIdUseCase: GetProductByIdUseCase,
    private val getProductBySkuUseCase: GetProductBySkuUseCase,
    private val getProductCategoryUseCase: GetProductCategoryUseCase,
    private val restoreProductUseCase: ProductDetailSettings,
    private val router: ScreenRouter,
    private val marketingPriceRamCache: InfoDraft,
    private val statusDescriptionRamCache: StringListState,
    private val attributeErrorsRamCache: AttributeErrorsState,
    private val getLimitCreateProductUseCase: GetLimitCreateProductUseCase,
    private val mediaCarouselStore: MediaCarouselStore,
    private val editInfoArgsRamCache: CategoryAware,
    private val appActionRepository: AppActionRepository,
    private val editAttrsArgsRamCache: BarcodeAware,
    private val editCreateEventBus: EditCreateEventBus,
    private val editMediaArgsRamCache: VatRatesAware,
) : FlowViewModel<ProductDetailViewState, ProductDetailAction>(ProductDetailViewState()) {

    override val screenName = "product_detail"

    /** The screen's arguments; the fragment sets them in onCreate. */
    lateinit var navArgs: ScreenArgs<ProductDetailScreen>

    /** The product's id once loaded (also when it was opened by sku), for archive and restore. */
    private val productId: String?
        get() = viewState.content?.id ?: navArgs.getArg(ProductDetailScreen.idArgument).takeIf { it.isNotBlank() }

    init {
        // The attributes editor opened from the card says on the edit bus that it saved: the card reloads. (The info
        // editor's "info_updated" reaches the card as the router's signal on leaving, below.)
        launchIoCoroutineWithContext(LoggingErrorHandler(screenName)) {
            editCreateEventBus.subscribeSignal("attrs_updated") { loadProduct(viewState.copy(isRefreshing = true)) }
        }
    }

    override fun markScreenReady() {
        super.markScreenReady()
        subscribeSignals()
        loadProduct(viewState.withLoading())
    }

    private fun subscribeSignals() {
        with(router) {
            onSignal("visibility_edit_leftovers") {
                showPopupAndReload(ProductDetailPopup.LeftoversEditSuccessPopup())
            }
            onSignal("archive_product_from_details") {
                if (viewState.content?.info?.isArchived == true) restore() else archive()
            }
            onSignal("edit_leftovers") {
                viewState.content?.fbs?.let { onAction(ProductDetailAction.WarehouseItemClick(it)) }
            }
            onSignal("edit_price") {
                viewState.content?.let { onAction(ProductDetailAction.EditPrice(it.info.productId, it.price)) }
            }
            onSignal("edit_media") { onAction(ProductDetailAction.EditMediaClick) }
            onSignal("copy_product_from_details") { copyProduct() }
            // The price editor opened from the card hands the saved price back here.
            onResult<ProductDetailPriceEditLocal>("edit_price_key_local") {
                showPopupAndReload(ProductDetailPopup.PriceEditSuccessPopup())
            }
            // The info editor opened from the card signals a saved change on leaving: the card shows it.
            onSignal("info_updated") { loadProduct(viewState.withLoading()) }
            // The attribute errors sheet's edit button: the additional attributes' errors open the attributes editor,
            // the common ones (name, article, price: the info step's fields) the info editor.
            onSignal(" additional_attr_errors") { onAction(ProductDetailAction.OnEditAttrsClick) }
            onSignal("common_attr_errors") { onAction(ProductDetailAction.OnEditInfoClick) }
            onSignal("product_created_details") {
                viewState = viewState.copy(sideEffects = mutableStateListOf(ProductDetailPopup.CreateSuccessPopup()))
            }
        }
    }

    /** The menu's copy: opens the create screen with this product as the template once the creation limit allows it. */
    private fun copyProduct() {
        val id = productId ?: return
        launchIoCoroutineWithContext(NetworkErrorHandler(screenName, this)) {
            viewState = viewState.copy(isLoading = true)
            when (val limit = getLimitCreateProductUseCase.execute(id)) {
                is ProductState.EmptyState -> router.navigateTo(
                    EditCreateProductScreen.createCommand(EditCreateScreenType.Copy, "product_created_details", id)
                )
                is ProductState.LinkState -> viewState = viewState.copy(
                    sideEffects = mutableStateListOf(ProductDetailPopup.TextPopup.TextLimitPopup(limit.stateMessage, limit.stateUrl))
                )
            }
            viewState = viewState.copy(isLoading = false)
        }
    }

    /** Loads the product with [state] shown meanwhile: full loading, or the pull-to-refresh spinner. */
    private fun loadProduct(state: ProductDetailViewState) {
        viewState = state
        launchIoCoroutineWithContext(ResetStateErrorHandler(screenName, this)) {
            val id = navArgs.getArg(ProductDetailScreen.idArgument)
            val product = if (id.isNotBlank()) {
                getProductByIdUseCase.execute(id, true)
            } else {
                getProductBySkuUseCase.execute(navArgs.getArg(ProductDetailScreen.skuArgument), true)
            }
            // The header shows once its category text is set: first without the category row, then with the
            // product's category path from the category tree.
            viewState = viewState.withProductDetail(product).copy(lastProductId = product.id, categoryTree = viewState.categoryTree.orEmpty())
            val info = product.info
            val categoryTree = getProductCategoryUseCase.execute(
                info.categoryId, info.descriptionCategoryId, info.descriptionTypeId.orEmpty(), " / "
            )
            viewState = viewState.copy(categoryTree = categoryTree)
        }.invokeOnCompletion { failure ->
            // A failed load with nothing to show yet shows the error screen with its retry button.
            if (failure != null && viewState.content == null) {
                viewState = viewState.copy(isLoading = false, isError = true)
            }
        }
    }

    private fun showPopupAndReload(popup: ProductDetailPopup) {
        loadProduct(viewState.copy(sideEffects = mutableStateListOf(popup), isRefreshing = true))
    }

    private fun archive() {
        val id = productId ?: return
        launchIoCoroutineWithContext(ArchiveErrorHandler(screenName, this)) {
            archiveProductUseCase.execute(id)
            showPopupAndReload(ProductDetailPopup.ArchiveSuccessPopup())
        }
    }

    private fun restore() {
        val id = productId ?: return
        launchIoCoroutineWithContext(PriceErrorHandler(screenName, this)) {
            restoreProductUseCase.execute(id)
            showPopupAndReload(ProductDetailPopup.RestoreSuccessPopup())
        }
    }

    /** Opens the product's media, info or attributes for editing; discounted products get the alert instead. */
    private fun openEditCreate(product: ProductDetail?, type: EditCreateScreenType) {
        product ?: return
        if (product.isDiscount) {
            viewState = viewState.addDefaultSideEffect()
            return
        }
        // The info editor reads the product from the hand-over cache.
        if (type == EditCreateScreenType.Info) editInfoArgsRamCache.setCategory(EditInfoArgs(product.id))
        // The media editor reads the product it edits from its hand-over holder (the list puts it there too).
        if (type == EditCreateScreenType.Media) {
            editMediaArgsRamCache.vatRates = EditSource.FromDetail(
                product.id, product.info.categoryId, product.info.descriptionCategoryId, product.info.descriptionTypeId,
                emptyList(), emptyList(), emptyList(), EditMediaArgsColor(false, null), product.mediaBlock.richContent, product.richContentHint,
            )
        }
        // The attributes step reads the product, its category and moderation errors from its own.
        if (type == EditCreateScreenType.Attrs) {
            editAttrsArgsRamCache.setBarcode(EditAttrsArgs(product.id, product.info.descriptionCategoryId, product.additionalAttrErrors))
        }
        router.navigateTo(EditCreateProductScreen.createCommand(type, productId = product.id))
    }

    override fun handleAction(action: ProductDetailAction) {
        val product: ProductDetail? = viewState.content
        when (action) {
            ProductDetailAction.BackClick -> router.close()
            ProductDetailAction.ArchiveClick -> archive()
            ProductDetailAction.RestoreClick, ProductDetailAction.UnarchiveClick, ProductDetailAction.CancelArchive -> restore()
            ProductDetailAction.ErrorRetryClick, ProductDetailAction.RefreshClick -> loadProduct(viewState.withLoading())
            ProductDetailAction.OnRefresh -> loadProduct(viewState.copy(isRefreshing = true))
            ProductDetailAction.NotificationClose, ProductDetailAction.OnDismissDialog ->
                viewState = viewState.copy(sideEffects = mutableStateListOf())
            is ProductDetailAction.WarehouseItemClick -> {
                if (product?.isDiscount == true) {
                    viewState = viewState.addDefaultSideEffect()
                    return
                }
                // The stock editor reads the warehouse from the holder once and clears it.
                editLeftoversRamCache.value = action.warehouse
                router.navigateTo(
                    EditLeftoversScreen.build(
                        fbsSku = action.warehouse.sku.toLongOrNull(),
                        productId = product?.id ?: return,
                    )
                )
            }
            is ProductDetailAction.EditPrice -> {
                if (product?.isDiscount == true) {
                    viewState = viewState.addDefaultSideEffect()
                    return
                }
                editPriceRamCache.form = action.productDetailPrice
                router.navigateTo(
                    ProductDetailEditPriceScreen.createRoute(
                        offerId = action.offerId,
                        productId = product?.id,
                        isForceLoadProductDetails = false,
                        fromList = false,
                    )
                )
            }
            is ProductDetailAction.MarketingPriceClick -> {
                val price = action.productDetailPrice
                marketingPriceRamCache.info = MarketingPriceVO(
                    price = price.price,
                    marketingSellerPrice = price.marketingSellerPrice,
                    marketingPrice = price.marketingPrice,
                    vat = price.vat,
                    priceIndex = price.priceIndex,
                )
                router.navigateTo(
                    ScreenBuilder(MarketingPriceScreen)
                        .put(MarketingPriceScreen.isMarketingPriceArgument, price.marketingPrice != null)
                )
            }
            is ProductDetailAction.OnTitleClick -> product?.info?.siteUrl?.takeIf { it.isNotBlank() }?.let {
                navigationRouter.openUrl(it)
            }
            is ProductDetailAction.OnAttrErrorsDialogClick -> product?.let {
                // The dialog reads the errors of the block that was tapped from the holder once.
                attributeErrorsRamCache.errors = if (action.key == "common_attr_errors") {
                    it.commonAttrErrors.map { error -> AttributeError(error.description, error.description, error.level) }
                } else {
                    it.additionalAttrErrors.map { error ->
                        AttributeError(error.label?.takeUnless { it.isBlank() } ?: error.description, error.description, error.level)
                    }
                }
                router.navigateTo(
                    ScreenBuilder(AttributeErrorsScreen).put(AttributeErrorsScreen.keyArgument, action.key)
                )
            }
            ProductDetailAction.MoreClick -> product?.let {
                router.navigateTo(
                    ProductContextMenuArgs.create(
                        title = it.info.title,
                        productId = it.id,
                        isProductDetail = true,
                        isArchived = it.info.isArchived,
                        isCopyingAvailable = it.isCopyingAvailable,
                        isFbsAvailable = it.fbs != null,
                    )
                )
            }
            ProductDetailAction.OnCopyArticleClick -> product?.info?.productId?.let { appActionRepository.copyToClipboard(it) }
            ProductDetailAction.ShareClick -> product?.info?.siteUrl?.takeIf { it.isNotBlank() }?.let {
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, it)
                router.openIntent(Intent.createChooser(send, null))
            }
            is ProductDetailAction.VideoContentClick -> navigationRouter.openUrl(action.content.url)
            is ProductDetailAction.MediaContentClick -> product?.let {
                // The carousel reads the card's photos and the tapped one from the shared store, so
                // both are set before it opens; videos open their own link.
                val photos = it.mediaBlock.expandedContent.filterNot { item -> item is ProductDetailMediaContentItem.VIDEOS }
                mediaCarouselStore.accept(action.url, ArrayList(photos.map { item -> MediaAttachment.PHOTO(item.url) }))
                router.navigateTo(MediaCarouselScreen.show())
            }
            is ProductDetailAction.OpenUrl -> navigationRouter.openUrl(action.url)
            ProductDetailAction.OnStatusMoreClick -> product?.moderationStatus?.let {
                // The status description screen reads the title and items from the holder once.
                statusDescriptionRamCache.text = it.statusDescription
                statusDescriptionRamCache.items = it.descriptions
                router.navigateTo(ScreenBuilder(StatusDescriptionScreen))
            }
            ProductDetailAction.ToggleMediaExpandedClick -> product?.let {
                viewState = viewState.copy(
                    content = it.copy(mediaBlock = it.mediaBlock.copy(expanded = !it.mediaBlock.expanded))
                )
            }
            ProductDetailAction.OnRichContentClick -> product?.let {
                router.navigateTo(ScreenBuilder(RichContentScreen).put(RichContentScreen.richContentArgument, it.mediaBlock.richContent))
            }
            ProductDetailAction.ToggleAttrsClick -> product?.let {
                viewState = viewState.copy(
                    content = it.copy(attributes = it.attributes.copy(isCollapsed = !it.attributes.isCollapsed))
                )
            }
            ProductDetailAction.EditMediaClick -> openEditCreate(product, EditCreateScreenType.Media)
            ProductDetailAction.OnEditInfoClick -> openEditCreate(product, EditCreateScreenType.Info)
            ProductDetailAction.OnEditAttrsClick -> openEditCreate(product, EditCreateScreenType.Attrs)
        }
    }
}
