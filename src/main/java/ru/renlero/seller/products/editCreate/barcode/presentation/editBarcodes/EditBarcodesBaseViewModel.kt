/*
 * Drives the barcode editing screen: it takes a barcode list handed over through a shared cache,
 * lets the user edit, delete and validate rows, and saves the result. Every user event enters
 * through handleAction, which rewrites the immutable viewState and records changes in two maps
 * keyed by row id. editedBarcodes holds the latest text per row, and deletedBarcodes holds the
 * text a row had when first edited or removed; its values are sent as deletions on save.
 * OnArgsTaken must come first, because later events read args and the row snapshot it builds.
 * Subclasses supply the screen type, dialogs and navigation hooks.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes

import analytics.Analytics
import app.barcode.BarcodeItemsState
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import androidx.compose.runtime.mutableStateListOf
import app.ui.editbarcode.EditBarcodeItemVO
import editcreate.EditCreateRamCache
import app.di.factory.UpdateBarcodesHelper
import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller.products.editCreate.barcode.domain.useCase.UpdateBarcodesUseCase
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.model.EditBarcodesScreenType
import ru.renlero.seller.products.editCreate.barcode.presentation.model.BarcodeItemVO
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import app.core.time.UiText
import java.util.UUID

abstract class EditBarcodesBaseViewModel(

    private val editCreateRamCache: EditCreateRamCache,

    private val updateBarcodesUseCase: UpdateBarcodesUseCase,

    private val editBarcodeMapper: UpdateBarcodesHelper,

    private val barcodesRamCache: BarcodeItemsState,

    protected val router: ScreenRouter,

    private val appRouter: ExternalRouter,

    ) : FlowViewModel<EditBarcodesViewState, EditBarcodesEvent>(
    initialState = EditBarcodesViewState()
) {

    /**
     * Set once by OnArgsTaken, and reading it before that throws. Once it is set, repeated
     * OnArgsTaken events do nothing.
     */
    internal lateinit var args: EditBarcodesArgs

    internal var scanTargetId: Long? = null

    /**
     * Snapshot of the rows as first loaded. OnEditBarcode looks up a row's original text here, not
     * in viewState.
     */
    protected var barcodes: List<EditBarcodeItemVO> = emptyList()

    /**
     * Latest typed text per row id, in insertion order. Together with deletedBarcodes it decides
     * whether back closes the screen directly.
     */
    protected val editedBarcodes: LinkedHashMap<Long, String> = linkedMapOf()

    /**
     * Per row id, the text to report as deleted. Only the first value per id is stored, so later
     * edits never overwrite the original.
     */
    private val deletedBarcodes: LinkedHashMap<Long, String> = linkedMapOf()

    companion object {

        private const val INITIAL_VALUE = 0

        // Chooses the analytics key from the screen type and from whether the save button (true)
        // or a delete (false) triggered it.
        private fun getAnalyticsKey(type: EditBarcodesScreenType, isButtonClick: Boolean): String =
            when (type) {
                EditBarcodesScreenType.PENDING ->
                    if (isButtonClick) "barcodes_pending_saving" else "barcodes_pending_delete"

                EditBarcodesScreenType.FAILED ->
                    if (isButtonClick) "barcodes_failed_saving" else "barcodes_failed_delete"
            }

    }

    protected abstract fun onFinishAction()

    protected abstract fun showDiscardDialog()

    protected abstract val screenType: EditBarcodesScreenType

    protected abstract fun deleteBarcode(id: Long)

    override fun handleAction(action: EditBarcodesEvent) {

        when (action) {
            is EditBarcodesEvent.OnArgsTaken -> {
                // A recreated fragment sends the args again, after the cache below was cleared.
                if (::args.isInitialized) return
                val argsNew = action.args

                // The list arrives through the shared cache, not the args. Clearing the cache
                // right away means the list is consumed once.
                val argBarcodes = barcodesRamCache.barcodes?:throw IllegalStateException("Штрих-коды не переданы")

                barcodesRamCache.barcodes = null

                // Rows with editable true sort first, because false compares below true.
                // sortedWith is stable, so the order is otherwise kept.
                this.barcodes = argBarcodes.sortedWith(ValidFirstComparator<BarcodeItemVO>())
                    .map {
                        // Each row gets a random non-negative id
                        EditBarcodeItemVO(
                            UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE,
                            it.editable,
                            it.barcode,
                            UiText.EMPTY,
                            it.error
                        )
                    }

                // Assigned only after the list is built, so a throw above leaves args unset.
                args = argsNew

                viewState = viewState.copy(
                    barcodes = barcodes,
                    screenState = EditBarcodesScreenState.CONTENT
                )
            }

            is EditBarcodesEvent.OnCloseScanner -> {
                router.close()
            }

            is EditBarcodesEvent.OnBackClick -> {
                // Any edit or delete, even one the user later reverted, makes back ask before
                // discarding.
                if (editedBarcodes.isEmpty() && deletedBarcodes.isEmpty()) {
                    router.close()
                } else {
                    showDiscardDialog()
                }
            }

            is EditBarcodesEvent.InfoClick -> {
                appRouter.openLink(AppUrls.BARCODES_INFO_URL)
            }

            is EditBarcodesEvent.OnEditBarcode -> {
                val id = action.id

                // Clears the error on every row whose text equals the edited row's current text,
                // such as the other row of a duplicate pair, since the edit may resolve the
                // duplicate.
                viewState.barcodes.forEach {
                    if (it.barcode == viewState.barcodes.find { it.id == id }?.barcode) {
                        viewState = viewState.updateBarcode(
                            id = it.id,
                            newBarCode = it.barcode,
                            errorMessage = UiText.EMPTY
                        )
                    }
                }

                // On a row's first edit, its original text is queued for deletion. For example,
                // row 7 loaded as "123" and edited to "1234" and then "12345" keeps "123" here,
                // while editedBarcodes ends with "12345".
                if (deletedBarcodes[id].isNullOrBlank()) {
                    val code = barcodes.find { it.id == id }?.barcode

                    if (code != null) {
                        deletedBarcodes[id] = code
                    }
                }

                val onlyDigitsRegex = Regex("^[A-Z0-9\\\\\\-.$/+% ]+$")

                val editedCode = action.addedBarcode
                // Empty text gets the empty-barcode error. Text with characters outside the
                // pattern, such as lowercase letters, gets the invalid error. Otherwise the error
                // is cleared.
                val errorMessage = when {
                    editedCode.isEmpty() -> UiText.ResourceText(R.string.edit_barcodes_empty_barcode_error)
                    editedCode.isNotEmpty() && !editedCode.matches(onlyDigitsRegex) -> UiText.ResourceText(R.string.product_add_barcodes_error_invalid)
                    else -> UiText.EMPTY
                }
                viewState = viewState.updateBarcode(id, editedCode, errorMessage)
                editedBarcodes[id] = editedCode

            }

            is EditBarcodesEvent.OnDeletingBarcode -> {
                val analytics = Analytics.instance
                val eventKey = getAnalyticsKey(screenType, isButtonClick = false)

                AppUtils.logButtonClick(analytics, eventKey)

                viewState = viewState.copy(
                    sideEffects = mutableStateListOf(
                        SideEffect.DeletePopupEffect()
                    )
                )

                val deletedBarcode = action.deletedBarcode

                val barcodesList = viewState.barcodes.toMutableList()
                barcodesList.remove(deletedBarcode)

                viewState = viewState.copy(
                    barcodes = barcodesList
                )
                // Stores the current text only if the row has no entry yet, so a row edited before
                // deletion keeps its original text.
                if (deletedBarcodes[deletedBarcode.id].isNullOrBlank()) {
                    deletedBarcodes[deletedBarcode.id] = deletedBarcode.barcode
                }
            }

            is EditBarcodesEvent.OnConfirmClick -> {
                val analytics = Analytics.instance
                val eventKey = getAnalyticsKey(screenType, isButtonClick = true)
                AppUtils.logButtonClick(analytics, eventKey)
                // Reads errors already on the rows before validateBarcodes runs, so an error left
                // by an edit blocks saving even if validation passes.
                val noErrors = viewState.barcodes.all { it.errorMessage == UiText.EMPTY }
                // Distinct values, so if two rows both started with the same text, that text is
                // sent once.
                val deletedBarcodeIds = deletedBarcodes.values.distinct()

                // When creating a product, nothing is sent: the texts go into the shared cache and
                // the screen navigates back.
                if (args.isCreateProduct && validateBarcodes() && noErrors) {
                    editCreateRamCache.setCategories(
                        viewState.barcodes.map { it.barcode }
                    )
                    navigateBackWithSignal("edit_barcodes_success_popup")
                } else {
                    val errorHandler = EditBarcodesExceptionHandler(
                        screenName,
                        this
                    )

                    // Invalid input only leaves the errors set by validateBarcodes on the rows; no
                    // request is made.
                    if (validateBarcodes() && noErrors) {
                        // VALIDATING stays until navigation happens or the exception handler
                        // resets the screen to CONTENT.
                        viewState = viewState.copy(screenState = EditBarcodesScreenState.VALIDATING)
                        launchIoCoroutineWithContext(
                            errorHandler = errorHandler
                        ) {
                            // Sends every current row text plus the deleted originals. If this
                            // throws, the exception goes to errorHandler and navigation is
                            // skipped.
                            updateBarcodesUseCase.execute(
                                args.productId,
                                args.offerId,
                                viewState.barcodes.map { it.barcode },
                                deletedBarcodeIds
                            )
                            navigateBackWithSignal("edit_barcodes_success_popup")
                        }
                    }
                }
            }

            is EditBarcodesEvent.OpenScanner -> {
                deleteBarcode(action.id)
            }

            is EditBarcodesEvent.OnBarcodeScanDone -> {
                // Ignored while no scan target is set.
                scanTargetId?.let { id ->
                    viewState = viewState.updateBarcode(id, action.barcode, UiText.EMPTY)
                }
            }

            is EditBarcodesEvent.OnPopupDismiss -> Unit

            is EditBarcodesEvent.OnAddBarcodeClick -> {
                onFinishAction()
            }
        }
    }

    /**
     * Marks every blank row and every row whose text appears more than once, and returns false if
     * any row was marked. For example, texts ["A", "A", ""] give both A rows the duplicate error
     * and the last row the empty error. Two blank rows end with the duplicate error, because it is
     * written second. The updates never change texts, so the counts stay the same while viewState
     * is rewritten during the loop.
     */
    private fun validateBarcodes(): Boolean {
        var isValid = true
        viewState.barcodes.forEach { barcode ->
            if (barcode.barcode.isBlank()) {
                viewState = viewState.updateBarcode(
                    barcode.id,
                    barcode.barcode,
                    UiText.ResourceText(R.string.edit_barcodes_empty_barcode_error)
                )
                isValid = false
            }
            if (viewState.barcodes.fold(INITIAL_VALUE) { acc, barcodeInner ->
                    if (barcodeInner.barcode == barcode.barcode) acc + 1 else acc
                } > 1) {
                viewState = viewState.updateBarcode(
                    barcode.id,
                    barcode.barcode,
                    UiText.ResourceText(R.string.edit_barcodes_duplicate_barcode_error)
                )
                isValid = false
            }
        }
        return isValid
    }


}
