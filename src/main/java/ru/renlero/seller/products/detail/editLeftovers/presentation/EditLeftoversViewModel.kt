/*
 * Drives a screen that edits a product's available stock count in a warehouse and saves the new
 * count. Events arrive through handleAction. OnArgsTaken reads the screen arguments and gets the
 * warehouse, either by fetching the product or by taking it once from a shared in-memory holder;
 * for the FBS type it then loads per-warehouse stock with loadStocks. Typing validates the input
 * and toggles the save button, and saving goes through saveLeftovers and then signals the router.
 * A failed load or save is recorded in lastFailedRequest so a later confirm can re-run that
 * request, and initialLeftovers decides whether closing or retrying must ask first.
 */
package ru.renlero.seller.products.detail.editLeftovers.presentation

import analytics.Analytics
import app.clearable.ClearableHolder
import app.core.time.UiText
import app.productdetail.CommissionScreen
import app.productdetail.EditLeftoversScreen
import app.productdetail.model.ProductDetailWarehouse
import app.stock.warehouse.StockWarehouseItem
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import androidx.compose.runtime.mutableStateListOf
import dialog.twobuttons.TwoButtonsDialogListener
import dialog.twobuttons.TwoButtonsDialogData
import flag.FlagPair
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller.products.detail.common.ProductDetailRepository
import ru.renlero.seller.products.detail.common.data.model.WarehouseType
import ru.renlero.seller.products.detail.editLeftovers.domain.useCase.GetMultiWarehouseStockUseCase
import ru.renlero.seller.products.detail.editLeftovers.presentation.model.EditLeftoversWarehouseStock
import ru.renlero.seller.products.detail.productDetail.domain.useCase.GetProductByIdUseCase
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.LateInitProperty
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.navigation.screens.ScreenBuilder
import ru.renlero.seller_app.core.network.ServerException
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import screens.CommonPickDialogScreen
import screens.TwoButtonsDialogScreen
import ui.pickradiogroup.PickRadioGroupSource
import ui.pickradiogroup.PickRadioGroupDialogData
import ui.pickradiogroup.SetPickRadioGroupDialogDataUseCase

/**
 * All screen state lives in viewState, inherited from FlowViewModel. Each dialog is opened in two
 * steps: its data is first pushed into the matching dialog use case, and then the router navigates
 * to the dialog screen that reads it.
 */
class EditLeftoversViewModel(
    private val getMultiWarehouseStockUseCase: GetMultiWarehouseStockUseCase,
    private val productDetailRepository: ProductDetailRepository,
    private val getProductByIdUseCase: GetProductByIdUseCase,
    private val router: ScreenRouter,
    private val editLeftoversRamCache: ClearableHolder,
    private val setPickRadioGroupDialogDataUseCase: SetPickRadioGroupDialogDataUseCase,
    private val setTwoButtonsDialogDataUseCase: TwoButtonsDialogListener,
    private val productFeatureFlags: FlagPair,
    val getSelectedPickRadioGroupDialogItemUseCase: PickRadioGroupSource
) : FlowViewModel<EditLeftoversViewState, EditLeftoversEvent>(EditLeftoversViewState()) {

    /**
     * Used as the log tag in every error handler and as the screen name of the warehouse picker
     * dialog.
     */
    override val screenName = "product_stock_edit"

    /**
     * Filled from the screen arguments in OnArgsTaken. Reading it before then goes through
     * LateInitProperty's unset path, which carries the given message.
     */
    var fbsSku: Long by LateInitProperty(
        "\u0410\u0440\u0433\u0443\u043c\u0435\u043d\u0442 fbsSku \u043d\u0435 \u043f\u0435\u0440\u0435\u0434\u0430\u043d"
    )

    var productId: String by LateInitProperty(
        "\u0410\u0440\u0433\u0443\u043c\u0435\u043d\u0442 productId \u043d\u0435 \u043f\u0435\u0440\u0435\u0434\u0430\u043d"
    )

    /**
     * Chooses between fetching the product and reading the in-memory holder, and later picks which
     * router signal saveLeftovers emits.
     */
    var isForceLoadProductDetails: Boolean by LateInitProperty(
        "\u0410\u0440\u0433\u0443\u043c\u0435\u043d\u0442 isForceLoadProductDetails \u043d\u0435 \u043f\u0435\u0440\u0435\u0434\u0430\u043d"
    )

    /**
     * In the non-forced path this is read right after the holder is consumed. If the holder was
     * empty, the earlier value is kept; if it was never set, the read hits LateInitProperty's
     * unset path.
     */
    private var productDetailWarehouse: ProductDetailWarehouse by LateInitProperty(
        "\u0410\u0440\u0433\u0443\u043c\u0435\u043d\u0442\u044b \u043d\u0435 \u043f\u0435\u0440\u0435\u0434\u0430\u043d\u044b"
    )

    /**
     * The available count of the first loaded stock, as text. It stays "" until stocks load, so
     * close and retry compare the edit field against "" until then.
     */
    var initialLeftovers: String = ""

    /**
     * The full list from the last successful loadStocks call; showMultiWarehouseDialog builds the
     * picker rows from it.
     */
    var warehouseStocks: List<EditLeftoversWarehouseStock> = emptyList()

    /**
     * Shows loading and fetches stock on IO. The first entry becomes the selected warehouse, and
     * its available count seeds both initialLeftovers and the edit field. For example, stocks
     * [A(available=5), B(available=2)] select A and show "5". An empty list shows the error state
     * but, unlike a thrown error, leaves lastFailedRequest unset.
     */
    private fun loadStocks() {
        viewState = viewState.withLoading()
        launchIoCoroutineWithContext(
            errorHandler = CoroutineExceptionHandler { _, throwable ->
                logAndUnwrapException(screenName, throwable)
                lastFailedRequest = FailedRequest.GET_STOCKS
                viewState = viewState.withError()
            }
        ) {
            // Takes the SKU from viewState, which updateFromWarehouse has been given just before
            // each call here, rather than from the fbsSku property.
            val stocks = getMultiWarehouseStockUseCase.execute(viewState.fbsSku)
            warehouseStocks = stocks
            stocks.firstOrNull()?.also {
                initialLeftovers = it.available.toString()
                viewState = viewState.withoutLoading()
                    .copy(
                        selectedWarehouseStock = it,
                        currentLeftovers = it.available.toString(),
                    )
            } ?: run {
                viewState = viewState.withError()
            }
        }
        // This check runs as soon as the coroutine is launched, without waiting for the load. It
        // replaces any side effects with a single default message; the same flag also keeps the
        // save button disabled in OnChangeLeftovers.
        if (productFeatureFlags.isSecondary()) {
            viewState = viewState.copy(
                sideEffects = mutableStateListOf<EditLeftoverSideEffect>(EditLeftoverSideEffect.ShowDefaultMessage())
            )
        }
    }

    /**
     * Set only by the error paths and consumed once by OnConfirmClick.
     */
    private var lastFailedRequest: FailedRequest? = null

    override fun handleAction(action: EditLeftoversEvent) {
        when (action) {
            is EditLeftoversEvent.OnConfirmClick -> {
                // Text that doesn't parse becomes 0, but the value is used only when retrying a
                // save.
                val newLeftovers = viewState.currentLeftovers.toIntOrNull() ?: 0
                // When nothing has failed, confirm does nothing. The flag is cleared before the
                // retry so that a new failure can record itself again.
                lastFailedRequest?.let { failedRequest ->
                    lastFailedRequest = null
                    when (failedRequest) {
                        FailedRequest.SET_PRICE -> saveLeftovers(newLeftovers)
                        FailedRequest.GET_STOCKS -> loadStocks()
                    }
                }
            }

            is EditLeftoversEvent.OnNavigateBack -> {
                // Navigates only once the warehouse type is known, passing the product id and the
                // type's enum name to the commission screen.
                viewState.type?.let {
                    val productId = viewState.productId
                    val type = it.name
                    val screenBuilder = ScreenBuilder(CommissionScreen)
                    screenBuilder.addArgument(CommissionScreen.productIdArgument, productId)
                    screenBuilder.addArgument(CommissionScreen.typeNameArgument, type)
                    screenBuilder.build()
                    router.navigateTo(screenBuilder)
                }
            }

            is EditLeftoversEvent.OnArgsTaken -> {
                // The three arguments must be read before any other step, because every later
                // branch reads these properties.
                fbsSku = action.args.getArg(EditLeftoversScreen.fbsSkuArgument)
                productId = action.args.getArg(EditLeftoversScreen.productIdArgument)
                isForceLoadProductDetails =
                    action.args.getArg(EditLeftoversScreen.isForceLoadProductDetailsArgument)
                // Forced path: the product is fetched again, and only its fbs warehouse is used.
                // Stock loads only when that warehouse is of the FBS type.
                if (isForceLoadProductDetails) {
                    val productId = productId
                    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                        logAndUnwrapException(screenName, throwable)
                        lastFailedRequest = FailedRequest.GET_STOCKS
                        viewState = viewState.withError()
                    }
                    viewState = viewState.withLoading()
                    launchIoCoroutineWithContext(
                        errorHandler = exceptionHandler
                    ) {
                        getProductByIdUseCase.execute(productId, isForceLoadProductDetails = false)
                            .fbs?.let { productDetailWarehouse ->
                                this@EditLeftoversViewModel.productDetailWarehouse =
                                    productDetailWarehouse
                                // Here the SKU comes from the fetched warehouse, while the
                                // non-forced path uses the fbsSku argument.
                                viewState = viewState.updateFromWarehouse(
                                    sku = productDetailWarehouse.sku.toLong(),
                                    productId = productId,
                                    productDetailWarehouse = productDetailWarehouse,
                                ).withoutLoading()

                                if (productDetailWarehouse.type == WarehouseType.FBS) {
                                    loadStocks()
                                }
                            }
                    }
                } else {
                    // The holder's value is taken and then cleared, so it feeds exactly one screen
                    // opening.
                    editLeftoversRamCache.value.also {
                        editLeftoversRamCache.value = null
                        it?.let {
                            productDetailWarehouse = it
                        }
                    }
                    // No withoutLoading is needed here because this path never turned loading on.
                    viewState = viewState.updateFromWarehouse(
                        sku = fbsSku,
                        productId = productId,
                        productDetailWarehouse = productDetailWarehouse
                    )
                    if (productDetailWarehouse.type == WarehouseType.FBS) {
                        loadStocks()
                    }
                }
            }

            is EditLeftoversEvent.OnCloseClick -> {
                // Closes straight away when the field still matches the loaded value. Otherwise it
                // shows an exit confirmation whose second button reports the key
                // "open_edit_leftovers_dialog".
                if (initialLeftovers == viewState.currentLeftovers) {
                    router.close()
                } else {
                    setTwoButtonsDialogDataUseCase.onResult(
                        TwoButtonsDialogData(
                            screenName = "product_detail_edit_leftovers_dialog",
                            title = UiText.ResourceText(R.string.product_detail_edit_price_exit_dialog_title),
                            description = UiText.ResourceText(R.string.product_detail_edit_price_exit_dialog_description),
                            firstButtonData = TwoButtonsDialogData.ButtonData(
                                text = UiText.ResourceText(R.string.product_detail_edit_price_stay_and_continue)
                            ),
                            secondButtonData = TwoButtonsDialogData.ButtonData(
                                text = UiText.ResourceText(R.string.product_detail_edit_price_exit_without_save),
                                resultKey = "open_edit_leftovers_dialog"
                            )
                        )
                    )
                    router.navigateTo(TwoButtonsDialogScreen.show())
                }
            }

            is EditLeftoversEvent.OnChangeLeftovers -> {
                // leftoversInError is true for non-numeric text or anything above 1_000_000. For
                // example, "abc" and "1000001" give true, while "-3" gives false.
                viewState = viewState.copy(
                    currentLeftovers = action.leftovers,
                    leftoversInError = action.leftovers.toIntOrNull()?.let { input ->
                        input > 1_000_000
                    } ?: true,
                    // the new value must be non-blank, differ from the current stock and lie in 0..1_000_000
                    buttonEnabled = !productFeatureFlags.isSecondary() &&
                            action.leftovers.let {
                                // Trace with available=5: "5" keeps the button disabled because it
                                // is unchanged, "7" enables it, and "-1" stays disabled by the
                                // range check even though leftoversInError is false for it.
                                it.isNotBlank()
                                        && it != (viewState.selectedWarehouseStock?.available ?: 0).toString()
                                        && it.toIntOrNull()?.let { input ->
                                    input in 0..1_000_000
                                } == true
                            }
                )
            }

            is EditLeftoversEvent.OnErrorShown -> router.close()
            is EditLeftoversEvent.OnSaveLeftoversClick -> {
                // The save goes straight ahead without the button checks; text that doesn't parse
                // is sent as 0.
                val newLeftovers = viewState.currentLeftovers.toIntOrNull() ?: 0
                saveLeftovers(newLeftovers)
            }
            is EditLeftoversEvent.OnDismissRequest -> {
                // Dismissing reopens the warehouse choice and disables the save button.
                showMultiWarehouseDialog()
                viewState = viewState.copy(
                    buttonEnabled = false
                )
            }
            is EditLeftoversEvent.OnRetryClick -> when {
                // An unchanged value reopens the warehouse picker at once. A changed value first
                // asks for confirmation, using a different result key from the one close uses.
                initialLeftovers == viewState.currentLeftovers -> {
                    showMultiWarehouseDialog()
                }

                else -> {
                    setTwoButtonsDialogDataUseCase.onResult(
                        data = TwoButtonsDialogData(
                            screenName = "product_detail_edit_leftovers_dialog",
                            title = UiText.ResourceText(
                                R.string.product_detail_edit_price_exit_dialog_title
                            ),
                            description = UiText.ResourceText(
                                R.string.product_detail_edit_price_exit_dialog_description
                            ),
                            firstButtonData = TwoButtonsDialogData.ButtonData(
                                text = UiText.ResourceText(R.string.product_detail_edit_price_stay_and_continue)
                            ),
                            secondButtonData = TwoButtonsDialogData.ButtonData(
                                text = UiText.ResourceText(
                                    R.string.product_detail_edit_price_continue_without_saving
                                ),
                                resultKey = "open_edit_leftovers_dialog_without_saving"
                            )
                        )
                    )
                    router.navigateTo(TwoButtonsDialogScreen.show())
                }
            }
        }
    }

    /**
     * Each picker row carries the warehouse id, its name, its total, and a label built from the
     * name and available count. A row is checked when its id matches the selected stock. An empty
     * stock list gives an empty picker.
     */
    private fun showMultiWarehouseDialog() {
        setPickRadioGroupDialogDataUseCase.setPickRadioGroupDialogData(
            data = PickRadioGroupDialogData(
                screenName,
                R.string.product_detail_edit_leftovers_multiwarehouse_label,
                "edit_leftovers_choose_warehouse",
                emptyList(),
                warehouseStocks.map {
                    StockWarehouseItem(
                        it.warehouseId,
                        it.name,
                        it.total,
                        UiText.ArgumentsText(
                            R.string.product_detail_edit_leftovers_choose_warehouse_label,
                            listOf(it.name, it.available)
                        ),
                        it.warehouseId == viewState.selectedWarehouseStock?.warehouseId
                    )
                }
            )
        )
        // Navigation comes after the data is set, so the dialog opens with these rows.
        router.navigateTo(CommonPickDialogScreen.show())
    }

    /**
     * Logs the click and then needs the selected warehouse id to parse as a Long. Without it, no
     * request is sent, SET_PRICE is recorded, and the generic save error is shown. Network errors
     * map as follows: StockSetError gives the error state, Message shows the server's text, and
     * anything else shows the generic save error.
     */
    private fun saveLeftovers(newLeftovers: Int) {
        AppUtils.logButtonClick(Analytics, "set_leftovers_product_saving")
        val warehouseId = viewState.selectedWarehouseStock?.warehouseId?.toLongOrNull()
        if (warehouseId != null) {
            viewState = viewState.withLoading()
            launchIoCoroutineWithContext(
                errorHandler = CoroutineExceptionHandler { _, throwable ->
                    val exception = logAndUnwrapException(screenName, throwable)
                    lastFailedRequest = FailedRequest.SET_PRICE
                    viewState = when (exception) {
                        is ServerException.StockSetError -> viewState.withError()
                        is ServerException.Message -> viewState.withSideEffect(
                            UiText.PlainText(exception.errorMessage)
                        )
                        else -> viewState.withSideEffect(
                            UiText.ResourceText(R.string.product_detail_edit_leftovers_save_error)
                        )
                    }
                }
            ) {
                // After a successful write, the forced path also sends "product_updated" keyed by
                // productId and emits "back_edit_leftovers"; the other path emits
                // "visibility_edit_leftovers". Loading is not cleared here.
                productDetailRepository.editLeftovers(viewState.fbsSku, newLeftovers, warehouseId)
                // The list that opened the editor refreshes the product's row.
                if (isForceLoadProductDetails) router.sendResult(productId, "product_updated")
                router.emitSignal(
                    if (isForceLoadProductDetails) {
                        "back_edit_leftovers"
                    } else "visibility_edit_leftovers"
                )
            }
        } else {
            lastFailedRequest = FailedRequest.SET_PRICE
            viewState = viewState.withSideEffect(
                UiText.ResourceText(R.string.product_detail_edit_leftovers_save_error)
            )
        }
    }

    /**
     * SET_PRICE marks a failed leftovers save, retried through saveLeftovers. GET_STOCKS marks a
     * failed product or stock load, retried through loadStocks.
     */
    enum class FailedRequest {
        SET_PRICE,
        GET_STOCKS,
    }
}
