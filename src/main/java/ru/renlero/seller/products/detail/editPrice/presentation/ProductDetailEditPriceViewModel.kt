/*
 * Drives the product price editing screen. It loads the current prices and keeps the edited text
 * in view state. It saves through SetEditPriceUseCase and decides whether leaving the screen needs
 * a confirmation step. OnArgumentsTaken must come first, because it sets the ids and picks one of
 * three load paths: the full edit-price info when the additional-prices flag is on, a product
 * fetch followed by common attribute info when force-loading, or a price handed over through
 * editPriceRamCache. Each successful load sets the baselines price, oldPrice and previousState,
 * which OnBackPressed and OnConfirmClick compare the edited text against. Requests run on IO
 * coroutines, and thrown failures go to nested handlers that switch the state to an error view.
 */
package ru.renlero.seller.products.detail.editPrice.presentation

import analytics.Analytics
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.seller.products.common.domain.usecase.GetCommonAttrInfoUseCase
import product.price.edit.MarketingPriceVO
import product.price.edit.PriceErrorsItems
import product.price.edit.ProductDetailPriceEdit
import screen2.HintAttrsArgs
import io.sentry.ViewTextHelpers
import java.math.BigDecimal
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import priceformat.StringResources
import app.common.CurrencyFormatter
import app.productdetail.model.ProductDetailPriceVO
import app.draft.FormDraft
import app.draft.InfoDraft
import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller.products.detail.editPrice.domain.useCase.SetEditPriceUseCase
import ru.renlero.seller.products.detail.editPrice.domain.useCase.GetEditPriceInfoUseCase
import ru.renlero.seller.products.detail.editPrice.presentation.model.PriceErrorItemField
import ru.renlero.seller.products.detail.editPrice.presentation.model.ProductDetailPriceEditLocal
import ru.renlero.seller.products.detail.productDetail.domain.useCase.GetProductByIdUseCase
import ru.renlero.seller.productsStream.api.core.ProductsFeatureFlags
import ru.renlero.seller_app.core.LateInitProperty
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import screen.ScreenBuilder
import androidx.compose.runtime.mutableStateListOf
import app.productdetail.EditPriceScreen
import app.productdetail.MarketingPriceScreen
import app.productdetail.ProductDetailEditPriceScreen

/**
 * Keeps mutable fields beside the view state. The ids and flags come from screen arguments, and
 * price, oldPrice and previousState are baselines rewritten by each successful load.
 */
class ProductDetailEditPriceViewModel(
    private val setEditPriceUseCase: SetEditPriceUseCase,
    private val getCommonAttrInfoUseCase: GetCommonAttrInfoUseCase,
    private val getProductByIdUseCase: GetProductByIdUseCase,
    private val appRouter: ExternalRouter,
    private val router: ScreenRouter,
    private val editPriceRamCache: FormDraft,
    private val getEditPriceInfoUseCase: GetEditPriceInfoUseCase,
    private val marketingPriceRamCache: InfoDraft,
    private val priceValidator: CurrencyFormatter
) : FlowViewModel<ProductDetailEditPriceViewState, ProductDetailEditPriceAction>(
    ProductDetailEditPriceViewState()
) {

    /**
     * Log tag handed to every coroutine exception handler created here.
     */
    val tagName = "set_price"

    /**
     * Set in OnArgumentsTaken. loadEditPriceInfo later replaces it with the offer id from its
     * response, and the save sends whichever value was written last.
     */
    var offerId: String by LateInitProperty("Аргумент offerId не передан")
    var productId: String by LateInitProperty("Аргумент productId не передан")
    /**
     * Kotlin would name this setter setForceLoadProductDetails, the same JVM name as the setter of
     * forceLoadProductDetails below, so the explicit name keeps the two from clashing.
     */
    @set:JvmName("setIsForceLoadProductDetails")
    var isForceLoadProductDetails: Boolean by LateInitProperty("Аргумент isForceLoadProductDetails не передан")

    /**
     * Taken from the from-list argument. Only OnConfirmClick reads it, to close without saving
     * when the price, pre-sale price and VAT texts still match previousState.
     */
    var forceLoadProductDetails = false
    /**
     * Baseline for the loaded price. While it is null, OnBackPressed treats the form as unchanged
     * and closes.
     */
    var price: ProductDetailPriceVO? = null
    /**
     * Holds the loaded minimum price, parsed from editPriceInfo.minPrice, and serves as the min
     * price baseline on back press. Only loadEditPriceInfo sets it, so on the other load paths it
     * stays null.
     */
    var oldPrice: BigDecimal? = null
    /**
     * Snapshot of the view state taken right after a load fills the content; the OnConfirmClick
     * shortcut compares against it.
     */
    var previousState: ProductDetailEditPriceViewState? = null

    override fun onAction(action: ProductDetailEditPriceAction) {
        when (action) {
            is ProductDetailEditPriceAction.OnBackPressed -> {
                // Compares the baseline with the parsed field texts. Example: the baseline has
                // price 100, no pre-sale price and no VAT, and the fields read "100", "0" and VAT
                // 0. Both empty checks hold, so only the price is compared, and the screen closes.
                val isNotChanged = price?.let {
                    val currentState = currentState
                    // With no content, every parsed value is null, which equals only a null
                    // baseline.
                    val currentPrice = currentState.content?.price?.let { text -> parsePriceText(text) }
                    val currentOldPrice = currentState.content?.priceBeforeSale?.let { text -> parsePriceText(text) }
                    val currentMinPrice = currentState.content?.minPrice?.let { text -> parsePriceText(text) }
                    val currentVatId = currentState.content?.vat

                    // These are BigDecimal equals checks, which also compare scale, so 100 and
                    // 100.00 count as different.
                    val isPriceEqual = it.price.value == currentPrice
                    // The field VAT is a Long and the baseline VAT is a String, so the Long is
                    // turned to text; a null field VAT gives the text "null".
                    val isVatIdEqual = it.vat == currentVatId.toString()
                    val isOldPriceEqual = it.priceBeforeSale?.value == currentOldPrice
                    // When both min prices are null, as on the loadCommonAttrInfo path, this
                    // holds.
                    val isMinPriceEqual = oldPrice == currentMinPrice

                    // A value that was empty before and is zero now counts as unchanged
                    val isVatIdEmpty = it.vat == null && currentVatId == 0L
                    // BigDecimal.ZERO has scale 0, so a field parsed as 0.00 does not count as
                    // empty here.
                    val isOldPriceEmpty = it.priceBeforeSale?.value == null && currentOldPrice == BigDecimal.ZERO
                    val isMinPriceEmpty = oldPrice == null && currentMinPrice == BigDecimal.ZERO

                    // The first matching case decides which fields count. With VAT and pre-sale
                    // both empty-to-zero, only price is compared. With VAT alone, price, pre-sale
                    // and min price are compared. With pre-sale alone, price and VAT are compared.
                    // Otherwise all four are compared, or all but the min price when it went from
                    // null to zero.
                    when {
                        isVatIdEmpty && isOldPriceEmpty -> it.price.value == currentPrice
                        isVatIdEmpty -> isPriceEqual && isOldPriceEqual && isMinPriceEqual
                        isOldPriceEmpty -> isPriceEqual && isVatIdEqual
                        !isMinPriceEmpty -> isPriceEqual && isOldPriceEqual && isVatIdEqual && isMinPriceEqual
                        else -> isPriceEqual && isVatIdEqual && isOldPriceEqual
                    }
                } ?: true

                // If nothing changed, the screen closes. Any difference opens EditPriceScreen,
                // built with no arguments, instead.
                if (isNotChanged) {
                    router.close()
                } else {
                    val screenArgs = ScreenBuilder(EditPriceScreen)
                    screenArgs.build()
                    router.navigateTo(screenArgs)
                }
            }

            is ProductDetailEditPriceAction.OnConfirmClick -> {
                // Logged before any check, so a click that ends in the shortcut close or in a
                // failed save is counted too.
                AppUtils.logButtonClick(Analytics, "edit_price_product_saving")

                // When the screen was opened from the list and the three texts still equal the
                // snapshot from the last load, nothing is sent. The min price text is not part of
                // this check.
                if (forceLoadProductDetails &&
                    currentState.content?.price == previousState?.content?.price &&
                    currentState.content?.priceBeforeSale == previousState?.content?.priceBeforeSale &&
                    currentState.content?.vat == previousState?.content?.vat
                ) {
                    router.close()
                    return
                }
                // With no content loaded, no save is attempted, and clearErrors runs instead.
                currentState.content?.let { content ->
                    val saveHandler = ProductDetailEditPriceExceptionHandler(tagName, this@ProductDetailEditPriceViewModel)
                    // Applies currentState.showNoInternetError() before the request, as every load
                    // here does.
                    setViewState(currentState.showNoInternetError())

                    // An empty price field is sent as zero, while empty pre-sale and min price
                    // fields are sent as null.
                    val newPrice = StringResources.parsePrice(if (content.price.isEmpty()) "0" else content.price)
                    val newOldPrice = content.priceBeforeSale?.takeIf { it.isNotEmpty() }?.let { StringResources.parsePrice(it) }
                    val newMinPrice = content.minPrice?.takeIf { it.isNotEmpty() }?.let { StringResources.parsePrice(it) }

                    // Thrown failures go to saveHandler. An error list returned by setPrice is
                    // handled in the else branch below.
                    launchIoCoroutineWithContext(
                        saveHandler,
                        block = {
                            val errors = setEditPriceUseCase.setPrice(
                                offerId,
                                newOldPrice,
                                newPrice,
                                currentState.content?.currency,
                                content.vat,
                                newMinPrice
                            )
                            if (errors.isEmpty()) {
                                // Reads the state again after the request returns, so the result
                                // reflects the fields as they are then, not the content captured
                                // at the click.
                                currentState.content?.let { savedContent ->
                                    val savedPrice = StringResources.parsePrice(savedContent.price)
                                    val savedOldPrice = savedContent.priceBeforeSale?.let { StringResources.parsePrice(it) }
                                    // A pre-sale price of zero or less becomes null, so a field
                                    // holding "0" comes back as no pre-sale price.
                                    val local = ProductDetailPriceEditLocal(
                                        MoneyVO(savedPrice, savedContent.currency),
                                        savedOldPrice?.takeIf { it > BigDecimal.ZERO }?.let { MoneyVO(it, savedContent.currency) },
                                        savedContent.vat
                                    )
                                    // The screen closes. Force-loaded screens signal the caller
                                    // with an event. Otherwise the saved values go back as a
                                    // result under edit_price_key_local.
                                    if (isForceLoadProductDetails) {
                                        // The list that opened the editor refreshes the product's row.
                                        router.sendResult(productId, "product_updated")
                                        router.emitSignal("back_from_edit_price")
                                    } else {
                                        router.setResult(local, "edit_price_key_local")
                                    }
                                }
                            } else {
                                // Errors are grouped per field, and the texts for each field are
                                // joined with newlines through appendErrorMessage. VAT and
                                // undefined errors share the common text.
                                var isPriceError = false
                                var priceErrorText = ""
                                var isOldPriceError = false
                                var oldPriceErrorText = ""
                                var isMinPriceError = false
                                var minPriceErrorText = ""
                                var commonErrorText = ""
                                errors.map { item ->
                                    when (item.field) {
                                        PriceErrorItemField.PRICE_ERROR -> {
                                            isPriceError = true
                                            priceErrorText = appendErrorMessage(priceErrorText, item)
                                        }
                                        PriceErrorItemField.OLD_PRICE_ERROR -> {
                                            isOldPriceError = true
                                            oldPriceErrorText = appendErrorMessage(oldPriceErrorText, item)
                                        }
                                        PriceErrorItemField.MIN_PRICE_ERROR -> {
                                            isMinPriceError = true
                                            minPriceErrorText = appendErrorMessage(minPriceErrorText, item)
                                        }
                                        // VAT errors have no field flag and appear only in the
                                        // common message.
                                        PriceErrorItemField.UNDEFINED, PriceErrorItemField.VAT -> {
                                            commonErrorText = appendErrorMessage(commonErrorText, item)
                                        }
                                        else -> Unit
                                    }
                                }
                                // The common message goes out first as a CancelMessage side
                                // effect. The field errors below are then copied onto that state,
                                // so the side effect and the field errors both end up in the
                                // state.
                                if (commonErrorText.isNotBlank()) {
                                    setViewState(
                                        currentState.copy(
                                            isLoading = false,
                                            sideEffect = mutableStateListOf(ProductDetailEditPriceMessage.CancelMessage(commonErrorText))
                                        )
                                    )
                                }
                                // Blank texts become null, so a field can show its error flag
                                // without a description. Fields with no error have their flags
                                // reset to false.
                                setViewState(
                                    currentState.copy(
                                        isLoading = false,
                                        isErrorPrice = isPriceError,
                                        errorDescriptionPrice = priceErrorText.takeIf { it.isNotBlank() },
                                        isErrorOldPrice = isOldPriceError,
                                        errorDescriptionOldPrice = oldPriceErrorText.takeIf { it.isNotBlank() },
                                        isErrorMinPrice = isMinPriceError,
                                        errorDescriptionMinPrice = minPriceErrorText.takeIf { it.isNotBlank() }
                                    )
                                )
                            }
                        }
                    )
                } ?: run {
                    clearErrors()
                }
            }

            is ProductDetailEditPriceAction.ChangedPrice -> {
                // The formatter result replaces the text. A null result keeps the previous text,
                // so the keystroke is dropped. With no content, the copy is skipped and content
                // stays null.
                val formatCurrency = priceValidator.formatCurrency(action.price, currentState.content?.currency)
                val resultPrice = formatCurrency ?: currentState.content?.price ?: ""
                setViewState(
                    currentState.copy(
                        isErrorPrice = false,
                        errorDescriptionPrice = null,
                        content = currentState.content?.copy(
                            price = resultPrice
                        )
                    )
                )
            }

            is ProductDetailEditPriceAction.ChangedMinPrice -> {
                // The min price is stored as typed, with no formatting, and is parsed only at save
                // time.
                setViewState(
                    currentState.copy(
                        isErrorMinPrice = false,
                        errorDescriptionMinPrice = null,
                        content = currentState.content?.copy(
                            minPrice = action.minPrice
                        )
                    )
                )
            }

            is ProductDetailEditPriceAction.ChangedOldPrice -> {
                // Handled like ChangedPrice: a null formatter result keeps the previous pre-sale
                // text.
                val formatCurrency = priceValidator.formatCurrency(action.oldPrice, currentState.content?.currency)
                val resultOldPrice = formatCurrency ?: currentState.content?.priceBeforeSale ?: ""
                setViewState(
                    currentState.copy(
                        isErrorOldPrice = false,
                        errorDescriptionOldPrice = null,
                        content = currentState.content?.copy(
                            priceBeforeSale = resultOldPrice
                        )
                    )
                )
            }

            is ProductDetailEditPriceAction.ChangedVat -> {
                // Changing VAT clears no error flag, because VAT errors only reach the common
                // message.
                setViewState(
                    currentState.copy(
                        content = currentState.content?.copy(
                            vat = action.vat
                        )
                    )
                )
            }

            is ProductDetailEditPriceAction.OnArgumentsTaken -> {
                // The ids are set before any load, because every load path below reads productId.
                offerId = action.arguments.getArg(ProductDetailEditPriceScreen.offerIdArgument)
                productId = action.arguments.getArg(ProductDetailEditPriceScreen.productIdArgument)
                isForceLoadProductDetails = action.arguments.getArg(ProductDetailEditPriceScreen.isForceLoadProductDetailsArgument)
                // The from-list flag only drives the OnConfirmClick shortcut. It is separate from
                // the force-load flag that picks the load path.
                forceLoadProductDetails = action.arguments.getArg(ProductDetailEditPriceScreen.fromListArgument)

                // The feature flag is read once here and kept in state, so OnDismiss reloads
                // through the same path even if the flag changes later.
                setViewState(
                    currentState.copy(
                        isProductAdditionalPricesEnabled = ProductsFeatureFlags.PRODUCT_ADDITIONAL_PRICES.isEnabled()
                    )
                )

                if (currentState.isProductAdditionalPricesEnabled) {
                    loadEditPriceInfo(productId)
                } else {
                    if (isForceLoadProductDetails) {
                        getProductById(productId) {
                            loadCommonAttrInfo()
                        }
                    } else {
                        // The price is handed over through the RAM cache and cleared as it is
                        // read, so it can be taken only once. A missing value makes checkNotNull
                        // throw IllegalStateException.
                        val retPrice = editPriceRamCache.form
                        editPriceRamCache.form = null
                        price = checkNotNull(retPrice) { "Аргумент price не передан" }

                        loadCommonAttrInfo()
                    }
                }
            }

            is ProductDetailEditPriceAction.OnDismiss -> {
                // Reloads through the path chosen at start. The cache path does not read the cache
                // again; it reuses the price kept in the field.
                if (currentState.isProductAdditionalPricesEnabled) {
                    loadEditPriceInfo(productId)
                } else {
                    if (isForceLoadProductDetails) {
                        getProductById(productId) {
                            loadCommonAttrInfo()
                        }
                    } else {
                        loadCommonAttrInfo()
                    }
                }
            }

            is ProductDetailEditPriceAction.OnDialogConfirmed -> {
                // Closes without saving.
                router.close()
            }

            is ProductDetailEditPriceAction.OnOldPriceHintClick -> {
                // A null hint is passed as an empty string.
                router.navigateTo(
                    HintAttrsArgs.create(
                        title = action.title,
                        hint = action.hint.orEmpty()
                    )
                )
            }

            is ProductDetailEditPriceAction.OnPriceHintClick -> {
                router.navigateTo(
                    HintAttrsArgs.create(
                        title = action.title,
                        hint = action.hint.orEmpty()
                    )
                )
            }

            is ProductDetailEditPriceAction.OnSubmitClick -> {
                // Opens the fixed price index URL, while HyperLinkClick below opens whatever link
                // the action carries.
                appRouter.openLink(AppUrls.PRICE_INDEX_URL)
                AppUtils.logButtonClick(Analytics, "price_index_help")
            }

            is ProductDetailEditPriceAction.HyperLinkClick -> {
                appRouter.openUrl(action.link)
                AppUtils.logButtonClick(Analytics, "price_index_url")
            }
            is ProductDetailEditPriceAction.MarketingPriceClick -> {
                // The marketing price data is written to marketingPriceRamCache before navigating.
                // With no content nothing is written, and the screen opens with whatever the cache
                // already held.
                currentState.content?.let { content ->
                    marketingPriceRamCache.info = MarketingPriceVO(
                        MoneyVO(
                            parsePriceText(content.price),
                            content.currency
                        ),
                        content.recommendedPrice,
                        content.marketingSellerPrice,
                        content.vat.toString(),
                        content.priceIndex,
                        content.actions
                    )
                }
                val marketingPriceArgs = ScreenBuilder(MarketingPriceScreen)
                // Passes which of the two prices was tapped as a screen argument.
                marketingPriceArgs.put(MarketingPriceScreen.isMarketingPriceArgument, action.isMarketingPrice)
                marketingPriceArgs.build()
                router.navigateTo(marketingPriceArgs)
            }
        }
    }

    /**
     * Ends loading and posts InternetErrorMessage as the only side effect. The field error flags
     * are left as they were.
     */
    fun clearErrors() {
        setViewState(
            currentState.copy(
                isLoading = false,
                sideEffect = mutableStateListOf(ProductDetailEditPriceMessage.InternetErrorMessage())
            )
        )
    }

    /**
     * Fetches the product and replaces the price baseline. onSuccess runs in the same coroutine
     * only after that, so loadCommonAttrInfo sees the new price. A failure skips onSuccess and
     * goes to ProductByIdErrorHandler.
     */
    fun getProductById(productId: String, onSuccess: (() -> Unit)? = null) {
        val errorHandler = ProductByIdErrorHandler(tagName, this)
        setViewState(currentState.showNoInternetError())

        launchIoCoroutineWithContext(
            errorHandler,
            block = {
                price = getProductByIdUseCase.execute(productId, false).price

                onSuccess?.invoke()
            }
        )
    }

    /**
     * Fills the whole form from the edit-price info, then rebuilds the baselines from the same
     * response: price, the min price in oldPrice, and the offer id. Finally it takes the
     * previousState snapshot, after the state is set, so the snapshot matches the loaded form.
     */
    fun loadEditPriceInfo(productId: String) {
        setViewState(currentState.showNoInternetError())

        launchIoCoroutineWithContext(
            EditPriceInfoErrorHandler(tagName, this),
            block = {
                val editPriceInfo = getEditPriceInfoUseCase.execute(productId)

                setViewState(
                    currentState.copy(
                        isLoading = false,
                        isError = false,
                        isNoInternetError = false,
                        content = ProductDetailPriceEdit(
                            price = editPriceInfo.price,
                            priceHint = editPriceInfo.priceHint,
                            priceBeforeSale = editPriceInfo.oldPrice,
                            oldPriceHint = editPriceInfo.oldPriceHint,
                            currency = editPriceInfo.currency,
                            vat = editPriceInfo.vat,
                            vatRates = editPriceInfo.vatRates,
                            priceIndex = editPriceInfo.priceIndex,
                            minPrice = editPriceInfo.minPrice,
                            minPriceHint = editPriceInfo.minPriceHint,
                            marketingPrice = editPriceInfo.marketingPrice,
                            premiumPrice = editPriceInfo.premiumPrice,
                            recommendedPrice = editPriceInfo.recommendedPrice,
                            marketingSellerPrice = editPriceInfo.marketingSellerPrice,
                            commonAttrErrors = editPriceInfo.commonAttrErrors,
                            actions = editPriceInfo.actions,
                            firstActionTime = editPriceInfo.firstActionTime
                        )
                    )
                )
                price = ProductDetailPriceVO(
                    price = MoneyVO(
                        StringResources.parsePrice(editPriceInfo.price),
                        editPriceInfo.currency
                    ),
                    priceHint = editPriceInfo.priceHint,
                    priceBeforeSale = editPriceInfo.oldPrice?.let {
                        // The pre-sale money shares the response currency; an absent pre-sale
                        // price stays null in the baseline.
                        MoneyVO(
                            StringResources.parsePrice(it),
                            editPriceInfo.currency
                        )
                    },
                    oldPriceHint = editPriceInfo.oldPriceHint,
                    vat = editPriceInfo.vat.toString(),
                    priceIndex = editPriceInfo.priceIndex,
                    marketingPrice = editPriceInfo.marketingPrice,
                    marketingSellerPrice = editPriceInfo.marketingSellerPrice
                )
                oldPrice = editPriceInfo.minPrice?.let {
                    // An absent min price leaves the baseline null, which then equals a null min
                    // price field on back press.
                    StringResources.parsePrice(it)
                }
                offerId = editPriceInfo.offerId
                previousState = currentState
            }
        )
    }

    /**
     * Builds the form from the price baseline plus common attribute info. The baseline VAT text is
     * parsed to a Long: unparseable text gives 0, and a missing price or VAT is passed as null.
     * Missing prices are shown as a formatted zero and VAT as 0. The fields that only the
     * edit-price info supplies are left null.
     */
    fun loadCommonAttrInfo() {
        setViewState(currentState.showNoInternetError())

        launchIoCoroutineWithContext(
            CommonAttrErrorHandler(tagName, this),
            block = {
                getCommonAttrInfoUseCase.execute(price?.vat?.let { it.toLongOrNull() ?: 0L }, true).let { priceResult ->
                    setViewState(
                        currentState.copy(
                            isLoading = false,
                            isError = false,
                            isNoInternetError = false,
                            content = ProductDetailPriceEdit(
                                price = StringResources.formatPrice(price?.price?.value ?: BigDecimal.ZERO, priceResult.currency),
                                priceHint = priceResult.priceHint,
                                priceBeforeSale = StringResources.formatPrice(price?.priceBeforeSale?.value ?: BigDecimal.ZERO, priceResult.currency),
                                oldPriceHint = priceResult.priceBeforeSaleHint,
                                currency = priceResult.currency,
                                vat = price?.vat?.toLongOrNull() ?: 0L,
                                vatRates = priceResult.vatRates,
                                priceIndex = price?.priceIndex,
                                minPrice = null,
                                minPriceHint = null,
                                marketingPrice = null,
                                premiumPrice = null,
                                recommendedPrice = null,
                                marketingSellerPrice = null,
                                commonAttrErrors = null,
                                actions = null,
                                firstActionTime = null
                            )
                        )
                    )
                    // Snapshot taken after the state is set, so it matches the loaded form for the
                    // OnConfirmClick shortcut.
                    previousState = currentState
                }
            }
        )
    }

    /**
     * The unwrapped exception picks the error view: showPriceError for a NetworkException,
     * showError for anything else.
     */
    private class ProductByIdErrorHandler(
        private val tag: String,
        private val model: ProductDetailEditPriceViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val exc = logAndUnwrapException(tag, exception)
            model.setViewState(
                when (exc) {
                    is NetworkException -> model.currentState.showPriceError()
                    else -> model.currentState.showError()
                }
            )
        }
    }

    /**
     * Same handling as ProductByIdErrorHandler, for loadCommonAttrInfo failures.
     */
    private class CommonAttrErrorHandler(
        private val tag: String,
        private val model: ProductDetailEditPriceViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val exc = logAndUnwrapException(tag, exception)
            model.setViewState(
                when (exc) {
                    is NetworkException -> model.currentState.showPriceError()
                    else -> model.currentState.showError()
                }
            )
        }
    }
    /**
     * Same handling again, for loadEditPriceInfo failures.
     */
    private class EditPriceInfoErrorHandler(
        private val tag: String,
        private val model: ProductDetailEditPriceViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val exc = logAndUnwrapException(tag, exception)
            model.setViewState(
                when (exc) {
                    is NetworkException -> model.currentState.showPriceError()
                    else -> model.currentState.showError()
                }
            )
        }
    }

    internal companion object {
        /**
         * Joins error texts with newlines. Example: "" plus "Too low" gives "Too low", and then
         * adding "Too high" gives "Too low\nToo high". A blank old text such as a single space
         * stays in front with no newline.
         */
        private fun appendErrorMessage(old: String, item: PriceErrorsItems): String {
            val nextLine = "\n"
            val newError = item.message
            return when {
                old.isBlank() -> old + newError
                else -> old
                    .plus(nextLine) + newError
            }
        }

        // Accepts a comma as the decimal separator; an unparsable text is retried with a trailing zero
        private fun parsePriceText(text: String): BigDecimal =
            text.filterNot { it.isWhitespace() }.replace(',', '.').toBigDecimalOrNull() ?: ViewTextHelpers.bigDecimalOrNull(text + "0") ?: BigDecimal.ZERO
    }
}
