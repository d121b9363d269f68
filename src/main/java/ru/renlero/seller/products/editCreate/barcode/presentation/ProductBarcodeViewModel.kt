/*
 * Runs the product barcode list screen. Once the screen is ready it loads barcodes, taking them
 * from editCreateRamCache as pending entries while a product is being created, and otherwise from
 * GetBarcodeListUseCase on an IO coroutine. Failures in that coroutine reach ErrorHandler, which
 * switches the state to ERROR. Before navigating onward, actions write what the next screen needs
 * into the shared barcodesRamCache or addNewBarcodeArgsRamCache. The update_barcodes router result
 * triggers a refresh, and the argument properties must be assigned before markScreenReady, because
 * loading reads them.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation

import analytics.Analytics
import app.barcode.BarcodeFormState
import app.barcode.BarcodeItemsState
import app.screens.AddNewBarcodeScreen
import app.screens.BarcodePrintingScreen
import app.screens.EditFailedBarcodesScreen
import app.screens.EditPendingBarcodesScreen
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import androidx.compose.runtime.mutableStateListOf
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import products.barcode.model.BarcodeListState
import editcreate.EditCreateRamCache
import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller.products.common.api.presentation.model.BarcodeStatusVO
import ru.renlero.seller.products.editCreate.barcode.domain.useCase.GetBarcodeListUseCase
import ru.renlero.seller.products.editCreate.barcode.presentation.model.BarcodeItemVO
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.LateInitProperty
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.launchIoCoroutine
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import navigation.ScreenBuilder
import ru.renlero.seller.products.editCreate.barcode.data.model.AddNewBarCodeArgs

internal class ProductBarcodeViewModel(
    private val editCreateRamCache: EditCreateRamCache,
    private val getBarcodeListUseCase: GetBarcodeListUseCase,
    private val barcodesRamCache: BarcodeItemsState,
    private val addNewBarcodeArgsRamCache: BarcodeFormState,
    private val router: ScreenRouter,
    private val appRouter: ExternalRouter
) : FlowViewModel<ProductBarcodeViewState, BarcodeAction>(ProductBarcodeViewState()) {

    override val screenName: String = "product_barcode_list"

    /**
     * Navigation arguments held by LateInitProperty; loadBarcodes and BarcodeClick read productId
     * and sku from viewState, not from these properties.
     */
    var sku: String by LateInitProperty("Аргумент sku не передан")
    var productId: String by LateInitProperty("Аргумент productId не передан")
    var offerId: String by LateInitProperty("Аргумент offerId не передан")
    var productName: String by LateInitProperty("Аргумент productName не передан")
    var showSuccessPopup: Boolean by LateInitProperty("Аргумент showSuccessPopup не передан")
    var isCreateProduct: Boolean by LateInitProperty("Аргумент isCreateProduct не передан")

    /**
     * First barcode starting with OZN found by the last load, or null; it is passed to the add
     * screen as barCode.
     */
    private var selectedBarcode: String? = null

    /**
     * Becomes true once the popup has been requested and is never reset here; in the edit flow,
     * BackClick returns it as the update_barcodes result.
     */
    var successPopupShown: Boolean = false

    override fun markScreenReady() {
        super.markScreenReady()

        setViewState(viewState.copy(state = ProductBarcodeStates.LOADING))
        loadBarcodes()
    }

    override fun onScreenShown() {
        // Reloads whenever the update_barcodes result arrives, the same key this screen sets on
        // BackClick.
        router.onResult<Boolean>("update_barcodes") {
            refresh()
        }
    }

    private fun loadBarcodes() {
        // In create mode nothing is fetched, and the method returns early without launching a
        // coroutine.
        if (isCreateProduct) {
            if (showSuccessPopup) {
                showSuccessPopup()
            }
            val barcodes = editCreateRamCache.getCategories()
            // With cached entries ["123", "OZN1"] the selection becomes "OZN1"; with no OZN prefix
            // it stays null.
            selectedBarcode = barcodes.firstOrNull { it.startsWith("OZN") }
            // Every cached entry goes into the third list of BarcodeListState with PENDING status
            // and the first two lists stay empty; only an entry exactly equal to OZNXXXXXXXXXX
            // gets false as its first constructor argument.
            setViewState(
                viewState.copy(
                    state = ProductBarcodeStates.CONTENT,
                    productBarcodeListVo = BarcodeListState(
                        emptyList(),
                        emptyList(),
                        barcodes.map { BarcodeItemVO(it != "OZNXXXXXXXXXX", null, it, BarcodeStatusVO.PENDING) },
                    )
                )
            )

            return
        }

        // Any exception thrown in this block goes to ErrorHandler, so the screen ends in ERROR
        // instead of CONTENT.
        launchIoCoroutine(ErrorHandler(screenName, this)) {
            val barcodeList = getBarcodeListUseCase.execute(
                productId = viewState.productId,
                sku = viewState.sku
            )
            // Searches the accepted, then the failed, then the pending barcodes, so when several
            // match, this order decides which one is selected.
            selectedBarcode = (barcodeList.acceptedBarcodes + (barcodeList.failedBarcodes + barcodeList.pendingBarcodes))
                .firstOrNull { it.barcode.startsWith("OZN") }?.barcode

            if (showSuccessPopup) {
                showSuccessPopup()
            }
            setViewState(
                viewState.copy(
                    state = ProductBarcodeStates.CONTENT,
                    productBarcodeListVo = barcodeList
                )
            )
        }
    }

    override fun handleAction(action: BarcodeAction) {
        when (action) {
            is BarcodeAction.BackClick -> {
                // While creating a product, Back emits the edit_create_product_info signal; while
                // editing, it returns successPopupShown under update_barcodes.
                if (isCreateProduct) {
                    router.emitSignal("edit_create_product_info")
                } else {
                    router.setResult(successPopupShown, "update_barcodes")
                }
            }

            is BarcodeAction.RetryClick -> {
                setViewState(viewState.copy(state = ProductBarcodeStates.LOADING))
                loadBarcodes()
            }

            is BarcodeAction.BarcodeListEditClick -> {
                // Stored before navigating, because OnEditBarcodesDone returns early when it is
                // null.
                setViewState(viewState.copy(currentEditBarcodeType = action.barcodeListType))
                when (action.barcodeListType) {
                    BarcodeStatusVO.FAILED -> {
                        AppUtils.logButtonClick(Analytics.instance, "barcodes_failed_edit")
                        // If no list has loaded yet, the handler returns after logging the click
                        // and does not navigate.
                        val barcodes = viewState.productBarcodeListVo?.failedBarcodes ?: return
                        // The edit screen gets its barcodes through this shared cache, so the
                        // cache must be written before navigateTo; toMutableList stores a new
                        // list, so changes made through the cache leave the list in viewState
                        // untouched.
                        barcodesRamCache.barcodes = barcodes.toMutableList()
                        val command = ScreenBuilder(EditFailedBarcodesScreen)
                        command.put(EditFailedBarcodesScreen.productIdArgument, productId)
                        command.put(EditFailedBarcodesScreen.offerIdArgument, offerId)
                        command.put(EditFailedBarcodesScreen.productNameArgument, productName)
                        command.put(EditFailedBarcodesScreen.fbsSkuArgument, sku)
                        command.build()
                        router.navigateTo(command)
                    }

                    BarcodeStatusVO.PENDING -> {
                        AppUtils.logButtonClick(Analytics.instance, "barcodes_pending_edit")
                        val barcodes = viewState.productBarcodeListVo?.pendingBarcodes ?: return
                        barcodesRamCache.barcodes = barcodes.toMutableList()
                        val command = ScreenBuilder(EditPendingBarcodesScreen)
                        command.put(EditPendingBarcodesScreen.productIdArg, productId)
                        command.put(EditPendingBarcodesScreen.offerIdArg, offerId)
                        command.put(EditPendingBarcodesScreen.productNameArg, productName)
                        command.put(EditPendingBarcodesScreen.fbsSkuArg, sku)
                        // Only the pending editor also receives isCreateProduct.
                        command.put(EditPendingBarcodesScreen.isCreateProductArg, isCreateProduct)
                        command.build()
                        router.navigateTo(command)
                    }

                    else -> {}
                }
            }

            BarcodeAction.BarcodesInfoClick -> {
                appRouter.openLink(AppUrls.BARCODES_INFO_URL)
            }

            is BarcodeAction.OnEditBarcodesDone -> {
                // Returns without effect when no list type was chosen for editing.
                viewState.currentEditBarcodeType ?: return
                // applying edited barcodes is not supported
                throw NullPointerException("barcodes")
            }

            is BarcodeAction.AddBarcodeClick -> {
                AppUtils.logButtonClick(Analytics.instance, "product_barcodes_add")
                // The add screen reads its arguments from this cache: returnToBarcodes is true,
                // showSuccessPopup is false and barCode carries the OZN barcode from the last
                // load.
                addNewBarcodeArgsRamCache.form = AddNewBarCodeArgs(
                    productId,
                    offerId,
                    productName,
                    sku,
                    isCreateProduct = isCreateProduct,
                    showSuccessPopup = false,
                    returnToBarcodes = true,
                    barCode = selectedBarcode
                )
                router.navigateTo(AddNewBarcodeScreen.createCommand())
            }

            is BarcodeAction.BarcodeClick -> {
                AppUtils.logButtonClick(Analytics.instance, "barcodes_printing")
                val sku = viewState.sku
                // An empty sku stops printing after only a log entry; a non-empty sku goes through
                // toLong, so it must be digits within Long range, or NumberFormatException is
                // thrown.
                if (sku.isEmpty()) {
                    Analytics.instance.logScreen("sku is empty")
                    return
                }

                val command = ScreenBuilder(BarcodePrintingScreen)
                command.put(BarcodePrintingScreen.barcodeArgument, action.barcodeItemVo.barcode)
                command.put(BarcodePrintingScreen.skuArgument, sku.toLong())
                command.build()
                router.navigateTo(command)
            }

            is BarcodeAction.PullToRefresh -> {
                refresh()
            }

            is BarcodeAction.ScreenResumed -> {
                // Unlike loadBarcodes, this call to showSuccessPopup does not check the
                // showSuccessPopup argument.
                loadBarcodes()
                showSuccessPopup()
            }
        }
    }

    private fun refresh() {
        // Pull-to-refresh and the update_barcodes result show REFRESH, while the first load and
        // retries show LOADING.
        setViewState(viewState.copy(state = ProductBarcodeStates.REFRESH))
        loadBarcodes()
    }

    fun showSuccessPopup() {
        successPopupShown = true
        // Replaces sideEffects with a new list holding one BarcodeAddedSuccess, which drops any
        // effect not yet consumed.
        setViewState(
            viewState.copy(sideEffects = mutableStateListOf(*arrayOf<ProductBarcodeEffect>(ProductBarcodeEffect.BarcodeAddedSuccess())))
        )
    }

    /**
     * Context element serving as the CoroutineExceptionHandler for the load coroutine; it keeps
     * the view model so it can set the ERROR state.
     */
    class ErrorHandler(
        private val screenName: String,
        private val model: ProductBarcodeViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Logs the exception first and then shows ERROR, which RetryClick leaves by setting
            // LOADING and reloading.
            logAndUnwrapException(screenName, exception)
            model.setViewState(
                model.viewState.copy(state = ProductBarcodeStates.ERROR)
            )
        }
    }
}
