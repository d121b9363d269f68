/*
 * Holds and edits the product info form (name, article, prices, VAT, dimensions, category and
 * barcodes) for three screen types: editing an existing product, creating one and copying one. The
 * screen reports its type through an OnScreenInit action; changeScreenType then reads the matching
 * arguments from its slot and starts a load that fills content, attribute content and the category
 * tree. Field actions rewrite the view state and set hasChanges. Save either sends the edit to the
 * server and merges any returned per-field errors, or checks required fields locally and runs a
 * validation use case before calling the screen's success callback. Each state change is written
 * back to viewStateHolder.infoState, which the constructor also uses as the starting state.
 */
package ru.renlero.seller.products.editCreate.info.presentation

import app.product.draft.BarcodeVO
import app.barcode.BarcodeFormState
import ru.renlero.seller.products.editCreate.barcode.data.model.AddNewBarCodeArgs
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import analytics.Analytics
import app.product.view.CategoryAware
import screen.ScreenBuilder
import products.copy.args.CopyInfoArgs
import slots.WarehouseStockSlot
import editcreate.EditCreateRamCache
import flag.FlagPair
import screen2.HintAttrsArgs
import product.edit.args.CreateInfoArgs
import product.edit.args.EditInfoArgs
import slots.PostingSlot
import kotlinx.coroutines.Job
import app.offer.EditProductAttrsErrorVO
import infomodel.InfoAnalytics
import app.offer.InfoVO
import app.editcreate.InfoView
import io.sentry.ViewTextHelpers
import app.common.CurrencyFormatter
import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller.products.editCreate.common.EditCreateEventBus
import ru.renlero.seller.products.editCreate.create.presentation.model.EditCreatePopups
import ru.renlero.seller.products.editCreate.create.presentation.model.ScreenType
import ru.renlero.seller.products.editCreate.info.domain.useCase.EditCreateInfoValidUseCase
import ru.renlero.seller.products.editCreate.info.domain.useCase.EditProductAttrsUseCase
import ru.renlero.seller.products.editCreate.info.domain.useCase.GetEditProductInfoUseCase
import ru.renlero.seller.products.editCreate.info.presentation.model.CommercialCategoryVO
import ru.renlero.seller.products.editCreate.info.presentation.model.EditProductAttrsFieldVO
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import priceformat.StringResources
import app.screens.AddNewBarcodeScreen
import app.screens.ProductBarcodeScreen
import app.screens.SelectCategoryScreen
import app.screens.UnsavedProgressScreen
import tracking.trackEvent
import app.core.time.UiText
import ru.renlero.seller.products.common.domain.usecase.GetCommonAttrInfoUseCase
import ru.renlero.seller.products.common.domain.usecase.GetProductCategoryUseCase

/**
 * Receives its initial state from viewStateHolder.infoState, and emitStateChanges writes every
 * later state back to that same property.
 */
class InfoViewModel(
    private val addNewBarcodeArgsRamCache: BarcodeFormState,
    private val appRouter: ExternalRouter,
    private val copyInfoArgsRamCache: WarehouseStockSlot,
    private val createInfoArgsRamCache: PostingSlot,
    private val editCreateInfoValidUseCase: EditCreateInfoValidUseCase,
    private val editCreateRamCache: EditCreateRamCache,
    private val editInfoArgsRamCache: CategoryAware,
    private val editProductAttrsUseCase: EditProductAttrsUseCase,
    internal val eventBus: EditCreateEventBus,
    private val featureFlagsHelper: FlagPair,
    private val getCommonAttrInfoUseCase: GetCommonAttrInfoUseCase,
    private val getEditProductInfoUseCase: GetEditProductInfoUseCase,
    private val getProductCategoryUseCase: GetProductCategoryUseCase,
    private val priceValidator: CurrencyFormatter,
    private val screenRouter: ScreenRouter,
    internal val viewStateHolder: InfoView
) : FlowViewModel<InfoViewState, InfoAction>(viewStateHolder.infoState) {

    private val analytics by lazy { InfoAnalytics() }
    /**
     * Reading analytics.path here forces the lazy analytics object during construction.
     */
    override val screenName: String = analytics.path

    /**
     * Starts as Edit until an OnScreenInit action calls changeScreenType; loadInfoByScreenType,
     * openBarcodes and saveInfo all branch on it.
     */
    private var screenType = ScreenType.Edit
    /**
     * Set from the loaded product in edit mode; recomputed from the current content in create and
     * copy mode right before opening barcodes.
     */
    private var barcodesEmpty = true

    private var editArgs: EditInfoArgs? = null
    private var createArgs: CreateInfoArgs? = null
    private var copyArgs: CopyInfoArgs? = null
    /**
     * Baseline that the Back action compares with the current content; it is EMPTY for create and
     * copy, the loaded product for edit, and the saved content after a successful edit save.
     */
    private var originalInfo: InfoVO? = null
    /**
     * Set by every field change and barcode update, even when the new value equals the old one, so
     * Back can still see an edit after the user has typed a value back to the original.
     */
    private var hasChanges = false
    /**
     * Set only after a successful edit save, so that Back then emits "info_updated" instead of
     * simply closing.
     */
    private var wasModified = false
    private var loadJob: Job? = null

    /**
     * Called before switching screen type so that a load still running for the previous type
     * cannot overwrite the state for the new one.
     */
    private fun cancelActiveJobs() {
        loadJob?.cancel()
    }

    init {
        emitStateChanges()
        subscribeToActions()
        // Router signals let other screens trigger a category pick or a reload for the current
        // screen type.
        screenRouter.onSignal("category_no_selected") { openCategorySelection() }
        screenRouter.onSignal("edit_create_product_info") { loadInfoByScreenType() }
        // Barcodes returned from the barcode screens replace the list in content and mark the form
        // as changed; when content is null the copy leaves it null.
        screenRouter.onResult<List<BarcodeVO>>("update_barcodes") { barcodes ->
            hasChanges = true
            setViewState(
                viewState.copy(
                    content = viewState.content?.copy(barcodes = barcodes)
                )
            )
        }
    }

    private fun emitStateChanges() {
        // Collects for the life of the coroutine and mirrors each emitted state into the holder,
        // so the holder always carries the latest state.
        launchIoCoroutineWithContext(LogExceptionHandler(screenName)) {
            stateFlow.collect { viewStateHolder.infoState = it }
        }
    }

    private fun subscribeToActions() {
        launchIoCoroutineWithContext(LogExceptionHandler(screenName)) {
            // Actions published on the shared event bus are handed to onAction, so the form can be
            // driven from outside this view model.
            eventBus.subscribeInfoAction { onAction(it) }
        }
    }

    // Appends the server hints to the matching fields of the product info.
    fun mergeHints(info: InfoVO, errors: List<EditProductAttrsErrorVO>): InfoVO {
        // Starts from the current info, so any errors already on a field stay in front. For
        // example, a null nameError and two NAME details "a" and "b" end as "a\nb". OFFER_ID is
        // different: it appends a PlainText entry to a list instead of joining strings. Details
        // with any other name are ignored.
        var result = info.copy()
        for (group in errors) {
            for (error in group.details) {
                var message = error.message
                when (error.name) {
                    EditProductAttrsFieldVO.LENGHT -> {
                        val current = result.lengthError
                        if (current != null) {
                            message = "$current\n$message"
                        }
                        result = result.copy(lengthError = message)
                    }
                    EditProductAttrsFieldVO.HEIGHT -> {
                        val current = result.heightError
                        if (current != null) {
                            message = "$current\n$message"
                        }
                        result = result.copy(heightError = message)
                    }
                    EditProductAttrsFieldVO.NAME -> {
                        val current = result.nameError
                        if (current != null) {
                            message = "$current\n$message"
                        }
                        result = result.copy(nameError = message)
                    }
                    EditProductAttrsFieldVO.OFFER_ID -> {
                        // If the list already holds errors, appending keeps them; otherwise a new
                        // one-element list is built.
                        val offerIdErrors = if (result.offerIdError.isNotEmpty()) {
                            result.offerIdError + UiText.PlainText(message)
                        } else {
                            listOf(UiText.PlainText(message))
                        }
                        result = result.copy(offerIdError = offerIdErrors)
                    }
                    EditProductAttrsFieldVO.OLD_PRICE -> {
                        val current = result.priceBeforeSaleError
                        if (current != null) {
                            message = "$current\n$message"
                        }
                        result = result.copy(priceBeforeSaleError = message)
                    }
                    EditProductAttrsFieldVO.PRICE -> {
                        val current = result.priceError
                        if (current != null) {
                            message = "$current\n$message"
                        }
                        result = result.copy(priceError = message)
                    }
                    EditProductAttrsFieldVO.VAT -> {
                        val current = result.vatError
                        if (current != null) {
                            message = "$current\n$message"
                        }
                        result = result.copy(vatError = message)
                    }
                    EditProductAttrsFieldVO.WEIGHT -> {
                        val current = result.weightError
                        if (current != null) {
                            message = "$current\n$message"
                        }
                        result = result.copy(weightError = message)
                    }
                    EditProductAttrsFieldVO.WIDTH -> {
                        val current = result.widthError
                        if (current != null) {
                            message = "$current\n$message"
                        }
                        result = result.copy(widthError = message)
                    }
                    else -> Unit
                }
            }
        }
        return result
    }

    /**
     * Field changes copy content with the new value and, for required fields, set or clear an
     * empty-field error. A null content stays null through every copy.
     */
    override fun handleAction(action: InfoAction) {
        when (action) {
            is InfoAction.Back -> {
                AppUtils.logButtonClick(Analytics, "create_info_product_exit")
                // Closes directly only when nothing differs from the baseline and nothing was
                // touched or saved. An edit screen with touched fields or a save emits
                // "info_updated". Create and copy screens, or any content that differs from the
                // baseline, show the unsaved-progress dialog.
                if (originalInfo == viewState.content) {
                    if (!hasChanges && !wasModified) {
                        screenRouter.close()
                    } else if (editArgs != null) {
                        screenRouter.emitSignal("info_updated")
                    } else {
                        screenRouter.navigateTo(
                            UnsavedProgressScreen.createArguments(null, "open_edit_create_product_dialog", null, null)
                        )
                    }
                } else {
                    screenRouter.navigateTo(
                        UnsavedProgressScreen.createArguments(null, "open_edit_create_product_dialog", null, null)
                    )
                }
            }

            is InfoAction.ChangeArticle -> {
                // Typing an article clears all offer id errors from the server and flags an empty
                // article.
                hasChanges = true
                val article = action.article
                val state = viewState
                    .withOfferIdEmptyError(article.isEmpty())
                    .withOfferIdErrors(emptyList())
                setViewState(state.copy(content = state.content?.copy(offerId = article)))
            }

            is InfoAction.ChangeHeight -> {
                hasChanges = true
                val height = action.height
                // Longer inputs keep the previous value
                val lastValid = if (height.length <= 9) {
                    ViewTextHelpers.longOrNull(height)?.toString()
                } else {
                    viewState.content?.height
                }
                // The empty flag follows the raw input, and any server error on the field is
                // cleared so it is not shown against the new value.
                val state = viewState.withHeightEmptyError(height.isBlank())
                val clearedState = state.copy(content = state.content?.copy(heightError = null))
                setViewState(clearedState.copy(content = clearedState.content?.copy(height = lastValid.orEmpty())))
            }

            is InfoAction.ChangeLength -> {
                hasChanges = true
                val length = action.length
                // Same 9-character rule as height: longer input keeps the previous length, and
                // shorter input goes through longOrNull.
                val lastValid = if (length.length <= 9) {
                    ViewTextHelpers.longOrNull(length)?.toString()
                } else {
                    viewState.content?.length
                }
                val state = viewState.withLengthEmptyError(length.isBlank())
                val clearedState = state.copy(content = state.content?.copy(lengthError = null))
                setViewState(clearedState.copy(content = clearedState.content?.copy(length = lastValid.orEmpty())))
            }

            is InfoAction.ChangeName -> {
                hasChanges = true
                val state = viewState
                val name = action.name
                // The local blank-name error is only raised on the edit screen, where editArgs is
                // set; on create and copy a blank name is accepted here.
                val isNameInvalid = editArgs != null && name.isBlank()
                val flaggedState = state.copy(content = state.content?.copy(nameLocalValidError = isNameInvalid))
                setViewState(flaggedState.copy(content = flaggedState.content?.copy(name = name)))
            }

            is InfoAction.ChangeOldPrice -> {
                hasChanges = true
                val state = viewState
                val currency = viewState.attributeContent?.currency
                // The formatter gets the screen's currency; when it returns null the previous
                // value is kept, or an empty string if content is null. No empty-field flag is set
                // for this field.
                val oldPrice = priceValidator.formatCurrency(action.oldPrice, currency)
                    ?: viewState.content?.priceBeforeSale
                    ?: ""
                setViewState(state.copy(content = state.content?.copy(priceBeforeSale = oldPrice)))
            }

            is InfoAction.ChangePrice -> {
                hasChanges = true
                val price = action.price
                // Unlike the old price, a blank price raises the empty error, and any server price
                // error is cleared before the formatted value is stored.
                val state = viewState.withPriceEmptyError(price.isBlank())
                val clearedState = state.copy(content = state.content?.copy(priceError = null))
                val validPrice = priceValidator.formatCurrency(price, viewState.attributeContent?.currency)
                    ?: viewState.content?.price
                    ?: ""
                setViewState(clearedState.copy(content = clearedState.content?.copy(price = validPrice)))
            }

            is InfoAction.ChangeVat -> {
                hasChanges = true
                val state = viewState
                // Choosing any VAT value removes the empty-VAT error.
                setViewState(
                    state.copy(
                        content = state.content?.copy(vat = action.vat),
                    ).withVatEmptyError(false)
                )
            }

            is InfoAction.ChangeWeight -> {
                hasChanges = true
                val weight = action.weight
                // Same 9-character rule as height and length, applied to weight.
                val lastValid = if (weight.length <= 9) {
                    ViewTextHelpers.longOrNull(weight)?.toString()
                } else {
                    viewState.content?.weight
                }
                val state = viewState.withWeightEmptyError(weight.isBlank())
                val clearedState = state.copy(content = state.content?.copy(weightError = null))
                setViewState(clearedState.copy(content = clearedState.content?.copy(weight = lastValid.orEmpty())))
            }

            is InfoAction.ChangeWidth -> onWidthChanged(action.width)
            is InfoAction.Refresh -> loadInfoByScreenType()
            is InfoAction.Retry -> openBarcodes()
            is InfoAction.OnCategorySelected -> applyCommercialCategory(action.category)
            is InfoAction.OnHintClick -> showHint(
                title = action.title,
                hint = action.hint,
                hintErrors = action.errors,
                hintWarnings = action.warnings
            )
            is InfoAction.OnScreenInit -> changeScreenType(action.screenType)
            is InfoAction.SaveChanges -> saveInfo(action.onSuccessValidation)
            is InfoAction.Dismiss -> appRouter.openLink(AppUrls.PRODUCT_CREATE_PRODUCT_URL)
            is InfoAction.Cancel -> showUnsavedChangesDialog()
            is InfoAction.Load -> openCategorySelection()
            is InfoAction.Save -> resetState()

            is InfoAction.SetDebugState -> {
                setViewState(action.state)
            }

            is InfoAction.ShowError -> updateField(action.field, action.error)
        }
    }

    /**
     * Public so it can be called directly as well as through the ChangeWidth action; it keeps the
     * same 9-character rule and error clearing as the other dimensions.
     */
    fun onWidthChanged(width: String) {
        hasChanges = true
        // Longer inputs keep the previous value
        val lastValid = if (width.length <= 9) {
            ViewTextHelpers.longOrNull(width)?.toString()
        } else {
            viewState.content?.width
        }
        val state = viewState.withWidthEmptyError(width.isBlank())
        val clearedState = state.copy(content = state.content?.copy(widthError = null))
        setViewState(clearedState.copy(content = clearedState.content?.copy(width = lastValid.orEmpty())))
    }

    fun showUnsavedChangesDialog() {
        // Unlike the Back action's dialog, this passes the copy flag and the continue and quit
        // analytics keys.
        val command = UnsavedProgressScreen.createArguments(
            screenType.isCopy,
            "open_edit_create_product_dialog",
            "create_v1_info_unsave_continue",
            "create_v1_info_unsave_quit"
        )
        screenRouter.navigateTo(command)
    }

    fun loadInfoByScreenType() {
        when (screenType) {
            ScreenType.Edit -> loadEditInfo()
            ScreenType.Create -> loadCreateInfo()
            ScreenType.Copy -> loadCopyInfo()
        }
    }

    /**
     * Builds the form from the copy source rather than from the server, so only the category tree
     * and common attributes are fetched. The VAT from the source is kept only when VAT rates are
     * offered. The baseline is set to EMPTY, so Back treats any filled field as unsaved.
     */
    fun loadCopyInfo() {
        setViewState(viewState.withLoading())
        loadJob = launchIoCoroutineWithContext(LoadErrorHandler(screenName = screenName, viewModel = this)) {
            // Throws if copyArgs was never set; the failure goes to the LoadErrorHandler given to
            // this launch.
            val copyInfoArg = requireNotNull(copyArgs)
            // The category ids are joined into one display path with " / " between the levels; a
            // missing description id or type id is passed as an empty string.
            val categoryTree: String = getProductCategoryUseCase.execute(
                copyInfoArg.commercialCategoryId,
                copyInfoArg.descriptionCategoryId.orEmpty(),
                copyInfoArg.descriptionTypeId.orEmpty(),
                " / "
            )

            val commonAttributes = getCommonAttrInfoUseCase.execute(copyInfoArg.vat, true)

            val actualInfo: InfoVO = InfoVO.EMPTY.copy(
                id = copyInfoArg.id,
                name = copyInfoArg.name,
                price = copyInfoArg.price,
                priceBeforeSale = copyInfoArg.priceBeforeSale,
                vat = copyInfoArg.vat.takeIf { commonAttributes.vatRates.isNotEmpty() },
                weight = copyInfoArg.weight,
                width = copyInfoArg.width,
                length = copyInfoArg.length,
                height = copyInfoArg.height,
            )
            originalInfo = InfoVO.EMPTY
            // reset() is applied after the content and category tree are in place, on the state
            // that withLoading() set at the start.
            setViewState(
                viewState
                    .withAttributeContent(commonAttributes)
                    .withContent(actualInfo)
                    .withCategoryTree(categoryTree)
                    .reset()
            )
        }
    }

    /**
     * Only fetches common attributes with no current VAT; content stays as it is, and the baseline
     * becomes EMPTY once the state is set.
     */
    fun loadCreateInfo() {
        setViewState(viewState.withLoading())
        loadJob = launchIoCoroutineWithContext(LoadErrorWithDefaultHandler(screenName = screenName, viewModel = this)) {
            val commonAttributes = getCommonAttrInfoUseCase.execute(null, true)
            val newViewState = viewState.withAttributeContent(commonAttributes)
            setViewState(newViewState)
            originalInfo = InfoVO.EMPTY
        }
    }

    /**
     * Loads the product first, because both the common attributes (through its VAT) and the
     * category tree (through its category ids) depend on it.
     */
    fun loadEditInfo() {
        setViewState(viewState.withLoading())
        loadJob = launchIoCoroutineWithContext(
            RefreshErrorHandler(
                screenName = screenName,
                viewModel = this,
            )
        ) {
            // Throws if editArgs was not read from its slot; the failure goes to the
            // RefreshErrorHandler.
            val editInfoArgs = requireNotNull(editArgs)
            val editProductInfo = getEditProductInfoUseCase.execute(editInfoArgs.productId)
            val commonAttributeContent = getCommonAttrInfoUseCase.execute(editProductInfo.vat, true)
            val categoryTree = getProductCategoryUseCase.execute(
                editProductInfo.categoryId,
                editProductInfo.descriptionCategoryId.orEmpty(),
                editProductInfo.descriptionTypeId.orEmpty(),
                " / "
            )
            // Recorded here because the edit branch of openBarcodes uses this value and does not
            // recompute it.
            barcodesEmpty = editProductInfo.barcodes.isEmpty()
            originalInfo = editProductInfo
            setViewState(
                viewState.withContent(editProductInfo)
                    .withAttributeContent(commonAttributeContent)
                    .withCategoryTree(categoryTree)
            )
        }
    }

    /**
     * On the edit screen the choice of barcode screen comes from the barcode state at load time.
     * On create and copy it comes from the current content. Both paths return silently until
     * originalInfo is set by a load.
     */
    fun openBarcodes() {
        if (!screenType.isCopy && screenType != ScreenType.Create) {
            AppUtils.logButtonClick(Analytics, "product_edit_info_barcodes")
            val info = originalInfo ?: return

            if (barcodesEmpty) {
                // The add screen reads its arguments from this slot, so it is written before
                // navigating.
                addNewBarcodeArgsRamCache.form = AddNewBarCodeArgs(
                    productId = info.id,
                    offerId = info.offerId,
                    productName = info.name,
                    sku = info.fboSku,
                    isCreateProduct = false
                )
                screenRouter.navigateTo(AddNewBarcodeScreen.createCommand())
                return
            }
            screenRouter.navigateTo(
                ProductBarcodeScreen.createRoute(info.fboSku, info.id, info.offerId, info.name, null, null)
            )
            return
        }
        AppUtils.logButtonClick(Analytics, "create_info_product_barcodes")
        val info = originalInfo ?: return

        // A null barcode list counts as not empty here, so it leads to the barcode list screen;
        // the map below then yields null and the cache is left untouched.
        barcodesEmpty = viewState.content?.barcodes?.isEmpty() == true
        if (barcodesEmpty) {
            addNewBarcodeArgsRamCache.form = AddNewBarCodeArgs(
                productId = info.id,
                offerId = info.offerId,
                productName = info.name,
                sku = info.fboSku,
                isCreateProduct = true
            )
            screenRouter.navigateTo(AddNewBarcodeScreen.createCommand())
        } else {
            // The barcode strings of the current content are handed to editCreateRamCache before
            // opening the list screen in create mode.
            viewState.content?.barcodes?.map { it.barcode }
                ?.let { editCreateRamCache.setCategories(it) }

            screenRouter.navigateTo(
                ProductBarcodeScreen.createRoute(info.fboSku, info.id, info.offerId, info.name, null, true)
            )
        }
    }

    fun openCategorySelection() {
        AppUtils.logButtonClick(Analytics, "create_info_product_category")
        // The category picker opens with the current category preselected, or with an empty id
        // when none is set.
        val categoryId = viewState.content?.categoryId ?: ""
        val command = ScreenBuilder(SelectCategoryScreen)
        command.setDefault(SelectCategoryScreen.idArgument, categoryId)
        command.build()
        screenRouter.navigateTo(command)
    }

    fun applyCommercialCategory(category: CommercialCategoryVO) {
        val current = viewState
        // The category's own name is shown as the tree text, so an empty name raises the
        // empty-category error.
        val categoryTree = category.name
        val contentCopy = current.content?.copy(
            categoryId = category.id,
            descriptionCategoryId = category.descriptionCategoryId,
            descriptionTypeId = category.descriptionTypeId
        )
        setViewState(
            current.copy(
                content = contentCopy,
                categoryTree = categoryTree
            ).withCategoryEmptyError(categoryTree.isEmpty())
        )
    }

    /**
     * Cancels the running load first, then reads the arguments for the new type and starts its
     * load.
     */
    fun changeScreenType(type: ScreenType) {
        cancelActiveJobs()
        screenType = type
        when (type) {
            ScreenType.Edit -> {
                // Edit arguments are read from their slot on every switch to Edit; the popup is
                // shown only when featureFlagsHelper.isSecondary() is true.
                editArgs = editInfoArgsRamCache.getCategory()
                loadEditInfo()
                if (featureFlagsHelper.isSecondary()) {
                    viewStateHolder.showPopups(EditCreatePopups.WithoutOfferPopup(false))
                }
            }
            ScreenType.Create -> {
                createArgs = createInfoArgsRamCache.getAttrErrors()
                setViewState(viewState.copy(categoryTreeEnabled = true))
                loadCreateInfo()
            }
            ScreenType.Copy -> {
                // The copy slot is cleared right after reading, so its arguments are used once
                // only; a second Copy switch finds null and loadCopyInfo then fails on
                // requireNotNull.
                val args = copyInfoArgsRamCache.value
                copyInfoArgsRamCache.value = null
                copyArgs = args
                loadCopyInfo()
            }
        }
    }

    fun resetState() {
        // Replaces the whole state with a default InfoViewState, dropping content, attributes and
        // errors.
        setViewState(InfoViewState())
    }

    /**
     * The edit path saves on the server at once. Create and copy check fields locally first, and
     * onSuccessValidation runs only after that check and the server validation both pass.
     */
    fun saveInfo(onSuccessValidation: () -> Unit) {
        when (screenType) {
            ScreenType.Edit -> {
                AppUtils.logButtonClick(Analytics, "edit_info_product_saving")
                setViewState(viewState.withLoading())
                launchIoCoroutineWithContext(ViewModelExceptionHandler(screenName, viewModel = this)) {
                    saveEditInfo()
                }
            }
            ScreenType.Create -> {
                saveCreateInfo(null, null, null, onSuccessValidation)
            }
            ScreenType.Copy -> {
                copyArgs?.let {
                    // A copy with the same article as its source is rejected with a duplicate
                    // error before any request. A different article is validated with the source's
                    // category ids. Nothing happens when copyArgs is null.
                    if (viewState.content?.offerId != copyArgs?.offerId) {
                        saveCreateInfo(
                            it.commercialCategoryId,
                            it.descriptionCategoryId,
                            it.descriptionTypeId,
                            onSuccessValidation
                        )
                    } else {
                        Analytics.trackEvent("create_v1_info_next_result", "copy_own")
                        setViewState(
                            viewState.withOfferIdErrors(
                                listOf(UiText.ResourceText(R.string.info_duplicate_article_error))
                            )
                        )
                    }
                }
            }
        }
    }

    private suspend fun saveEditInfo() {
        // Returns without a request when content or the product id is missing; the loading state
        // set by saveInfo is then left as it is.
        val uiData = viewState.content ?: return
        val productId = editArgs?.productId ?: return
        // Blank dimensions are sent as "0", and length is sent as depth. VAT is divided by 100.0,
        // so a stored 20 goes out as 0.2 and a null VAT as 0.0. An empty error list becomes null
        // through takeIf, which marks success.
        val editErrors = editProductAttrsUseCase.execute(
            depth = uiData.length.ifEmpty { "0" },
            height = uiData.height.ifEmpty { "0" },
            name = uiData.name,
            offerId = uiData.offerId,
            oldPrice = StringResources.parsePrice(uiData.priceBeforeSale),
            price = StringResources.parsePrice(uiData.price),
            currency = viewState.attributeContent?.currency,
            productId = productId,
            vat = (uiData.vat ?: 0L) / 100.0,
            weight = uiData.weight.ifEmpty { "0" },
            width = uiData.width.ifEmpty { "0" },
        ).errors.takeIf { it.isNotEmpty() }

        if (editErrors == null) {
            // After a successful save the saved content becomes the new baseline, so Back finds no
            // difference and, because wasModified is now set, emits "info_updated".
            wasModified = true
            originalInfo = uiData
            setViewState(viewState.reset())
            eventBus.emitSignal("info_updated")
        } else {
            // Server errors are merged into the submitted content so each message appears under
            // its field; the state is reset in both branches.
            setViewState(viewState.withContent(mergeHints(uiData, editErrors)).reset())
        }
    }

    fun saveCreateInfo(
        categoryId: String?,
        descriptionId: String?,
        typeId: String?,
        onSuccessValidation: () -> Unit,
    ) {
        AppUtils.logButtonClick(Analytics, "edit_info_product_saving")
        val currentInfo = viewState.content

        // A null content makes every flag false, so no errors are shown; the let block below then
        // also skips validation, and onSuccessValidation is never called.
        val isOfferIdEmpty = currentInfo?.offerId?.isEmpty() == true
        val isPriceError = currentInfo?.price?.isBlank() == true
        // VAT counts as missing only when VAT rates are offered; with an empty or missing rate
        // list a null VAT passes.
        val isVatError = currentInfo?.vat == null && viewState.attributeContent?.vatRates?.isNotEmpty() == true

        val isWeightError = currentInfo?.weight?.isBlank() == true
        val isWidthError = currentInfo?.width?.isBlank() == true
        val isHeightError = currentInfo?.height?.isBlank() == true
        val isLengthError = currentInfo?.length?.isBlank() == true

        // Each check reads viewState again, so each flag is added to the state left by the one
        // before it instead of replacing it.
        if (isOfferIdEmpty) setViewState(viewState.withOfferIdEmptyError(true))
        if (isPriceError) setViewState(viewState.withPriceEmptyError(true))
        if (isVatError) setViewState(viewState.withVatEmptyError(true))
        if (isWeightError) setViewState(viewState.withWeightEmptyError(true))
        if (isWidthError) setViewState(viewState.withWidthEmptyError(true))
        if (isHeightError) setViewState(viewState.withHeightEmptyError(true))
        if (isLengthError) setViewState(viewState.withLengthEmptyError(true))

        val hasErrors =
            isOfferIdEmpty || isPriceError || isVatError || isWeightError || isWidthError || isHeightError || isLengthError

        if (!hasErrors) {
            viewState.content?.let {
                setViewState(viewState.withLoading())
                launchIoCoroutineWithContext(NextErrorHandler(screenName = screenName, viewModel = this)) {
                    // Unlike the edit save, dimensions are passed as they are; blanks were already
                    // rejected above. A failure from the use case goes to NextErrorHandler, which
                    // skips the reset and the success callback.
                    editCreateInfoValidUseCase.execute(
                        categoryId, descriptionId, typeId,
                        depth = it.length,
                        height = it.height,
                        oldPrice = StringResources.parsePrice(it.priceBeforeSale),
                        currency = viewState.attributeContent?.currency,
                        price = StringResources.parsePrice(it.price),
                        weight = it.weight,
                        width = it.width,
                    )
                    setViewState(viewState.reset())
                    onSuccessValidation.invoke()
                }
            }
        }
    }

    /**
     * Maps a server field name to its error slot; "depth" fills the length error, matching the
     * name saveEditInfo sends. Unknown names leave content unchanged, and "offer_id" replaces the
     * whole error list instead of appending.
     */
    fun updateField(fieldName: String, fieldValue: String) {
        val currentState = viewState
        val currentContent = currentState.content
        val updatedContent = when (fieldName) {
            "height" -> currentContent?.copy(heightError = fieldValue)
            "weight" -> currentContent?.copy(weightError = fieldValue)
            "offer_id" -> currentContent?.copy(offerIdError = listOf(UiText.PlainText(fieldValue)))
            "vat" -> currentContent?.copy(vatError = fieldValue)
            "name" -> currentContent?.copy(nameError = fieldValue)
            "depth" -> currentContent?.copy(lengthError = fieldValue)
            "price" -> currentContent?.copy(priceError = fieldValue)
            "width" -> currentContent?.copy(widthError = fieldValue)
            "old_price" -> currentContent?.copy(priceBeforeSaleError = fieldValue)
            else -> currentContent
        }
        setViewState(currentState.copy(content = updatedContent))
    }

    fun showHint(title: String, hint: String?, hintErrors: String?, hintWarnings: String?) {
        // The screen mode is judged from which argument set is present, not from screenType.
        val isEditScreen = editArgs != null
        val isCopyScreenType = copyArgs != null
        // Copy screens log one tracked event; the other screens log the input title and a button
        // click keyed by edit or create.
        if (isCopyScreenType) {
            Analytics.trackEvent("create_v1_info_hint", "copy_own")
        } else {
            AppUtils.logInput(Analytics, "create_v1_info_hint", title)
            AppUtils.logButtonClick(Analytics, if (isEditScreen) "edit_info_product_hint" else "create_info_product_hint")
        }
        // Errors and warnings are shown only when editing an existing product
        val command = HintAttrsArgs.create(
            title,
            hint.orEmpty(),
            if (editArgs != null) hintErrors else null,
            if (editArgs != null) hintWarnings else null
        )
        screenRouter.navigateTo(command)
    }
}
