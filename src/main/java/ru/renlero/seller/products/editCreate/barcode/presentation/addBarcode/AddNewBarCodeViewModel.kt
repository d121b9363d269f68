/*
 * Drives the screen where a seller adds, edits, scans and deletes product barcodes and then saves
 * them. User actions arrive in handleAction, which edits the barcode rows held in view state.
 * BackClick validates those rows, marks errors on the savedBarCodes working copy through
 * updateVOError, and pushes that copy back into state. When a product is being created, valid
 * barcodes go to editCreateRamCache; when one is edited, they are sent through
 * updateBarcodesUseCase along with the values in originalValues for removal. closeScreen then
 * picks the next route from hasChanges, barCodesSaved and the navigation arguments.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode

import ru.renlero.seller.products.editCreate.barcode.data.model.AddNewBarCodeArgs
import ru.renlero.seller.products.editCreate.barcode.domain.useCase.GenerateBarCodeUseCase
import ru.renlero.seller.products.editCreate.barcode.domain.useCase.UpdateBarcodesUseCase
import ru.renlero.seller_app.core.LateInitProperty
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext

import analytics.Analytics
import androidx.compose.runtime.mutableStateListOf
import analytics.logBarcodeError
import analytics.logBarcodesSaved
import analytics.logEvent
import app.barcode.BarcodeFormState
import barcodeerrors.BarcodeErrorCodes
import barcode.input.AddedBarCodeVO
import barcode.input.AddedEditebleBarCodeVO
import barcode.input.BarCodeErrorMessage
import editcreate.EditCreateRamCache
import screen.ScreenBuilder
import screen.ScreenState
import app.screens.EditCreateProductScreen
import app.screens.ProductBarcodeScreen
import app.screens.ScannerBarcodesScreen
import app.screens.UnsavedAddNewBarcodeScreen

/**
 * addNewBarcodeArgsRamCache is a plain constructor parameter, not a property; it is read only
 * once, in init, to obtain the navigation arguments.
 */
class AddNewBarCodeViewModel(
    val appRouter: ExternalRouter,
    private val generateBarCodeUseCase: GenerateBarCodeUseCase,
    private val editCreateRamCache: EditCreateRamCache,
    val screenRouter: ScreenRouter,
    private val updateBarcodesUseCase: UpdateBarcodesUseCase,
    addNewBarcodeArgsRamCache: BarcodeFormState,
) : FlowViewModel<AddNewBarCodeViewState, AddNewBarCodeAction>(
    initialState = AddNewBarCodeViewState()
) {

    /**
     * Also passed as the tag to both coroutine error handlers.
     */
    override val screenName = "add_new_barcode"

    /**
     * Holds a row id, not a list position. OpenScanner sets it and BarcodeScanDone writes into
     * that row; -1 means no row has been chosen yet.
     */
    private var selectedBarCodeIndex: Int = -1

    // Рабочая копия списка штрихкодов, в которой проставляются ошибки перед обновлением состояния
    private var savedBarCodes = mutableListOf<AddedBarCodeVO>()

    /**
     * Assigned in init from the form cache; every later access to the arguments goes through this
     * delegate.
     */
    private var arguments: AddNewBarCodeArgs by LateInitProperty<AddNewBarCodeArgs>("Аргументы не найдены в AddNewBarcodeArgsRamCache")
    /**
     * Set to true by AddClick, DismissDialog and EditBarcodeClick, and reset only after a
     * successful save; while true, closeScreen opens the unsaved-changes screen instead of
     * leaving.
     */
    private var hasChanges: Boolean = false
    /**
     * Set only after a successful save, and used by closeScreen to choose between returning with a
     * result and simply closing.
     */
    private var barCodesSaved: Boolean = false
    /**
     * Maps a row id to the value that row had before it was edited or deleted; the key
     * Int.MIN_VALUE holds the unique barcode. In edit mode its non-null values become toBeRemoved,
     * and it is cleared after a successful save.
     */
    private val originalValues = mutableMapOf<Int, String?>()
    /**
     * Barcodes confirmed by the last successful save in edit mode, and assigned only there. While
     * it is empty, toBeRemoved is sent empty, and EditBarcodeClick has nothing to look up.
     */
    private var barCodes = emptyList<AddedEditebleBarCodeVO>()

    /**
     * Accepts only uppercase Latin letters, digits, backslash, hyphen, dot, dollar, slash, plus,
     * percent and space. For example, "AB-12" matches but "ab12" does not.
     */
    private val commentPattern = Regex("^[A-Z0-9\\\\\\-.$/+% ]+$")

    /**
     * Lets handlers write copy(...) or call state helpers directly against the current state.
     */
    private fun setState(reduce: AddNewBarCodeViewState.() -> AddNewBarCodeViewState) = setViewState { it.reduce() }

    private fun getState() = viewState

    init {
        // The form is taken once and then nulled, so a later instance cannot reuse these
        // arguments.
        addNewBarcodeArgsRamCache.form?.let {
            arguments = it
        }
        addNewBarcodeArgsRamCache.form = null

        // Relays this signal and the result below back through the same router, so they reach
        // screens beneath this one.
        screenRouter.onSignal("edit_create_product_info") {
            screenRouter.emitSignal("edit_create_product_info")
        }

        screenRouter.onResult<Any>("update_barcodes") {
            screenRouter.setResult(it, "update_barcodes")
        }
        // A barcode already present in the arguments is shown as the unique barcode and flagged as
        // created.
        val showedBarcode = arguments.barCode
        if (showedBarcode != null) {
            setState {
                copy(
                    uniqueBarCode = showedBarcode,
                    uniqueBarcodeAlreadyCreated = true
                )
            }
        }
    }

    /**
     * Opens the product barcode list with its success popup on, and asks the router to pop back to
     * EditCreateProductScreen.
     */
    fun navigateToBarcodeFragment() {
        screenRouter.navigateTo(
            screen = ProductBarcodeScreen.createRoute(
                sku = arguments.sku,
                productId = arguments.productId,
                offerId = arguments.offerId,
                productName = arguments.productName,
                showSuccessPopup = true,
                isCreateProduct = arguments.isCreateProduct
            ),
            optionsBuilder = {
                popUpTo = ScreenState(EditCreateProductScreen)
            }
        )
    }

    /**
     * Only BackClick saves anything. The other actions edit the rows, the unique barcode or the
     * navigation state.
     */
    override fun handleAction(action: AddNewBarCodeAction) {
        when (action) {
            AddNewBarCodeAction.AddClick -> {
                hasChanges = true
                setState {
                    copy(
                        isLoading = false,
                        barcodeContent = barcodeContent.toMutableList().apply {
                            // Each new row takes a fresh id from the shared instanceCount counter,
                            // so ids stay distinct even after rows are deleted. It starts empty
                            // and asks for focus.
                            add(
                                AddedBarCodeVO(
                                    id = ++AddNewBarCodeViewState.instanceCount,
                                    barCode = "",
                                    errorMessage = null,
                                    shouldRequestFocus = true
                                )
                            )
                        }
                    )
                }
            }
            is AddNewBarCodeAction.CloseClick -> {
                closeScreen()
            }
            is AddNewBarCodeAction.BarcodeScanDone -> {

                // Writes the scanned value into the remembered row and clears its error. The
                // commentPattern check used by EditBarcodeClick is not run here.
                setState {
                    updateBarcode(
                        id = selectedBarCodeIndex,
                        newBarCode = action.barcode,
                        errorMessage = null
                    )
                }
            }
            AddNewBarCodeAction.DismissDialog -> {
                hasChanges = true
                setState {
                    copy(isLoading = true)
                }
                // In create mode the unique barcode is set to a fixed string with no network call.
                // In edit mode it is generated for productId on an IO coroutine, and failures go
                // to AddBarcodeCrashHandler.
                if (arguments.isCreateProduct) {
                    setState {
                        copy(isLoading = false, uniqueBarCode = "OZNXXXXXXXXXX")
                    }
                } else {
                    launchIoCoroutineWithContext(
                        errorHandler = AddBarcodeCrashHandler(
                            tag = screenName,
                            viewModel = this@AddNewBarCodeViewModel
                        )
                    ) {
                        val generated = generateBarCodeUseCase.generateNewBarCode(arguments.productId)
                        setState {
                            copy(isLoading = false, uniqueBarCode = generated.barCode)
                        }
                    }
                }
            }
            is AddNewBarCodeAction.DeleteBarcodeClick -> {
                setState {
                    copy(
                        isLoading = false,
                        barcodeContent = barcodeContent.toMutableList().apply {
                            // Removes the row by equality with the whole row object, not by id.
                            remove(action.barCode)
                        }
                    )

                }

                // Records the deleted value so that, once barCodes is non-empty, the next save
                // sends it for removal.
                originalValues[action.barCode.id] = action.barCode.barCode
            }
            AddNewBarCodeAction.ConfirmSave -> {
                // Keeps the current unique barcode under the reserved key before clearing it, so
                // it can be sent for removal.
                originalValues[Int.MIN_VALUE] = getState().uniqueBarCode
                setState {
                    copy(isLoading = false, uniqueBarCode = "")
                }
            }
            is AddNewBarCodeAction.EditBarcodeClick -> {
                hasChanges = true

                val oldValue = originalValues[action.barCodeId]
                // Only the first edit of a row records its original value; later edits keep it. A
                // value can be found only in barCodes, which is filled after a save.
                if (oldValue.isNullOrBlank()) {
                    barCodes.find { it.id == action.barCodeId }?.let { item ->
                        originalValues[item.id] = item.barCode
                    }
                }

                val newValue = action.newBarCode

                // An empty value is checked before the pattern, so "" gets EmptyBarCodeError and
                // not InvalidBarCodeError.
                val error = when {
                    newValue.isEmpty() -> BarCodeErrorMessage.BarCodeError.EmptyBarCodeError
                    !newValue.matches(commentPattern) -> BarCodeErrorMessage.BarCodeError.InvalidBarCodeError
                    else -> null
                }

                setState {
                    updateBarcode(
                        id = action.barCodeId,
                        newBarCode = newValue,
                        errorMessage = error
                    )
                }
            }
            is AddNewBarCodeAction.SaveClick, AddNewBarCodeAction.Load -> {}
            // Leaves without saving, bypassing closeScreen and its unsaved-changes check.
            AddNewBarCodeAction.ConfirmExit -> {
                screenRouter.close()
            }
            is AddNewBarCodeAction.OpenScanner -> {
                // The scan result is applied later by BarcodeScanDone to the row with this id.
                selectedBarCodeIndex = action.id

                screenRouter.navigateTo(
                    screen = ScannerBarcodesScreen.createRoute(
                        arguments.productName
                    )
                )
            }
            // Validates the rows, marks duplicates and saves only when there are no duplicates, at
            // least one non-blank barcode, and no row with InvalidBarCodeError; otherwise the
            // screen stays and shows the marked errors.
            AddNewBarCodeAction.BackClick -> {
                Analytics.logEvent("product_barcodes_add_saving")

                // Непустые штрихкоды, включая уникальный, если он задан
                val validBarCodes = ArrayList<AddedEditebleBarCodeVO>()
                getState().barcodeContent.forEach { barCode ->
                    if (barCode.barCode.isNotBlank()) {
                        validBarCodes.add(AddedEditebleBarCodeVO(barCode.id, barCode.barCode))
                    }
                }
                if (getState().uniqueBarCode.isNotBlank()) {
                    // The unique barcode joins the payload under the reserved id Int.MIN_VALUE,
                    // which no row uses.
                    validBarCodes.add(AddedEditebleBarCodeVO(Int.MIN_VALUE, getState().uniqueBarCode))
                }

                // Only InvalidBarCodeError blocks saving here; an empty row carrying
                // EmptyBarCodeError is skipped by the blank filter above instead.
                val messageHasErrors = getState().barcodeContent.any {
                    it.errorMessage is BarCodeErrorMessage.BarCodeError.InvalidBarCodeError
                }

                // updateVOError writes only into savedBarCodes, so the rows must be copied here
                // before any error is marked.
                savedBarCodes = getState().barcodeContent.toMutableList()

                // Stays true while no duplicate has been found; the first marked duplicate sets it
                // to false and blocks saving.
                var duplicateBarCodesError = true

                // Помечаем штрихкоды, уже сохранённые в кеше или повторяющиеся в списке
                if (arguments.isCreateProduct) {
                    // Create mode also flags a row whose value is already in the cache. Both modes
                    // flag every copy of a repeated non-blank value: for rows "123", "123", "456",
                    // both "123" rows are marked.
                    getState().barcodeContent.forEach { barCode ->
                        val duplicate = editCreateRamCache.getCategories().firstOrNull {
                            (it == barCode.barCode && barCode.barCode.isNotBlank())
                        }
                        if (duplicate != null) {
                            updateVOError(
                                barCodeId = barCode.id,
                                barCode = barCode.barCode,
                                error = BarCodeErrorMessage.BarCodeError.DuplicateBarCodeError
                            )
                            duplicateBarCodesError = false
                        }

                        val duplicateCreateProduct =
                            getState().barcodeContent.filter { it.barCode == barCode.barCode }
                        if (duplicateCreateProduct.size > 1) {
                            if (barCode.barCode.isNotBlank()) {
                                updateVOError(
                                    barCodeId = barCode.id,
                                    barCode = barCode.barCode,
                                    error = BarCodeErrorMessage.BarCodeError.DuplicateBarCodeError
                                )
                                duplicateBarCodesError = false
                            }
                        }
                    }
                } else {
                    getState().barcodeContent.forEach { barCode ->
                        val duplicateEditProduct =
                            getState().barcodeContent.filter { it.barCode == barCode.barCode }
                        if (duplicateEditProduct.size > 1) {
                            if (barCode.barCode.isNotBlank()) {
                                updateVOError(
                                    barCodeId = barCode.id,
                                    barCode = barCode.barCode,
                                    error = BarCodeErrorMessage.BarCodeError.DuplicateBarCodeError
                                )
                                duplicateBarCodesError = false
                            }
                        }

                    }
                }

                // Publishes the marked copy, then clears it so later code starts from a fresh
                // copy.
                setState {
                    withBarcodeContent(
                        newBarCode = savedBarCodes
                    )
                }

                savedBarCodes.clear()

                if (duplicateBarCodesError && validBarCodes.isNotEmpty() && !messageHasErrors) {

                    if (arguments.isCreateProduct) {

                        hasChanges = false
                        barCodesSaved = true

                        // If the cache already holds the fixed string, it is filtered out of the
                        // barcodes written now; otherwise every valid barcode, including the
                        // unique one, replaces the cache contents.
                        val createSelfBarCode = editCreateRamCache.getCategories().firstOrNull { item ->
                            item == "OZNXXXXXXXXXX"
                        }

                        if (createSelfBarCode == null) {
                            editCreateRamCache.setCategories(category = validBarCodes.map { it.barCode })
                        } else {
                            val createBarCodes = validBarCodes.filterNot { barCode ->
                                barCode.barCode == "OZNXXXXXXXXXX"
                            }
                            editCreateRamCache.setCategories(category = createBarCodes.map { it.barCode })
                        }

                        // hasChanges is already false, so closeScreen moves on instead of opening
                        // the unsaved-changes screen.
                        closeScreen()

                    } else {
                        launchIoCoroutineWithContext(
                            errorHandler = AddBarcodeFailureHandler(
                                tag = screenName,
                                viewModel = this@AddNewBarCodeViewModel
                            )
                        ) {
                            setState {
                                copy(isLoading = true)
                            }

                            // Sends every valid value for adding. The result holds per-barcode
                            // errors, and an empty result means success.
                            val result = updateBarcodesUseCase.execute(
                                offerId = arguments.offerId,
                                productId = arguments.productId,
                                toBeAdded = validBarCodes.map { it.barCode },
                                toBeRemoved = if (barCodes.isNotEmpty()) {
                                    originalValues.values.filterNotNull()
                                } else {
                                    emptyList()
                                }
                            )

                            // Copies the state after the call, so error marks below apply to the
                            // rows as they are now.
                            savedBarCodes = getState().barcodeContent.toMutableList()

                            if (result.isEmpty()) {
                                Analytics.logBarcodesSaved()

                                hasChanges = false
                                barCodesSaved = true

                                closeScreen()

                                // Always true here because saving required a non-empty list.
                                // Errors are cleared, and the saved values become the new barCodes
                                // baseline for later removals.
                                if (validBarCodes.isNotEmpty()) {
                                    getState().barcodeContent.forEach { barCode ->
                                        updateVOError(
                                            barCodeId = barCode.id,
                                            barCode = barCode.barCode,
                                            error = null
                                        )
                                    }
                                    originalValues.clear()
                                    barCodes = validBarCodes
                                    setState {
                                        copy(sideEffects = mutableStateListOf(AddBarcodePopup.SuccessPopup()))
                                    }
                                }

                                setState {
                                    withBarcodeContent(newBarCode = savedBarCodes)
                                }
                                savedBarCodes.clear()
                                setState {
                                    resetFlags()
                                }
                            } else {
                                // Errors come back keyed by barcode text, so rows are matched by
                                // value; when values repeat, only the first matching row is
                                // marked. Messages are joined with the default ", " separator.
                                result.forEach { item ->
                                    val errors = item.errorsVO
                                    updateVOError(
                                        barCodeId = null,
                                        barCode = item.barcode,
                                        error = BarCodeErrorMessage.CUSTOM(errors.joinToString { it.message })
                                    )
                                    // Product-detail error codes are logged one by one in
                                    // lowercase and also raise a separate popup.
                                    if (errors.any { it.code in BarcodeErrorCodes.PRODUCT_DETAIL_ERRORS }) {
                                        errors.forEach {
                                            Analytics.logBarcodeError(it.code.lowercase())
                                        }
                                        setState {
                                            copy(sideEffects = mutableStateListOf(AddBarcodePopup.ProductDetailErrorPopup()))
                                        }
                                    }
                                }
                                setState {
                                    withBarcodeContent(newBarCode = savedBarCodes).resetFlags()
                                }
                                savedBarCodes.clear()
                            }
                        }
                    }
                }
            }
            is AddNewBarCodeAction.TitleInfoClick -> {
                appRouter.openUrl("https://seller-docs.example/docs/work-with-goods/rabota-so-shtrihkodami.html")
            }
        }
    }
    /**
     * Checks run in order: unsaved changes first, then a saved result with showSuccessPopup, then
     * returnToBarcodes, which signals "add_new_barcodes" after a save and otherwise just closes.
     * Anything else opens the barcode list after a save, or closes.
     */
    fun closeScreen() {
        if (hasChanges) {
            // Opens UnsavedAddNewBarcodeScreen rather than leaving.
            val route = ScreenBuilder(UnsavedAddNewBarcodeScreen)
            route.build()
            screenRouter.navigateTo(route)
        } else if (arguments.showSuccessPopup && barCodesSaved) {
            navigateToBarcodeFragment()
        } else if (arguments.returnToBarcodes) {
            if (barCodesSaved) {
                screenRouter.emitSignal(key = "add_new_barcodes")
            } else {
                screenRouter.close()
            }
        } else {
            if (barCodesSaved) {
               navigateToBarcodeFragment()
            } else {
                screenRouter.close()
            }
        }
    }

    /**
     * Changes only savedBarCodes, never the view state; callers must copy state into it first and
     * publish it after. A null id means the row is matched by barcode text, and a row that is not
     * found is only logged.
     */
    fun updateVOError(barCodeId: Int?, barCode: String?, error: BarCodeErrorMessage?) {
        val index = if (barCodeId == null) {
            savedBarCodes.indexOfFirst { it.barCode == barCode }
        } else {
            savedBarCodes.indexOfFirst { it.id == barCodeId }
        }
        if (index != -1) {
            val vo = savedBarCodes[index]
            val updateVO = vo.copy(errorMessage = error)
            savedBarCodes[index] = updateVO
        } else {
            Analytics.instance.logScreen("Wrong barcode index")
        }
    }
}
