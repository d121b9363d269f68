/*
 * Holds the editable barcode list for one product, records which barcodes were edited or removed,
 * validates the list and sends all changes in a single update call. Actions arrive through
 * onAction, and Initialize must come first because it sets args, which onConfirmClick reads. Edits
 * and removals fill two maps keyed by generated item ids: the latest text in editedNames and the
 * first original text in removedBarcodes. onConfirmClick marks blank and duplicate entries, then
 * sends both maps' values to the use case and shows a success, no-internet or internal-error
 * popup. A shared debouncer hides each popup later, and subclasses decide how DeleteBarcode works.
 */
package ru.renlero.seller_app.products.presentation.product_info.barcode.edit_barcodes.common

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import barcodes.EditBarcodeItem
import errors.handle
import ids.IdGenerator
import logging.Log
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.util.NetworkException
import ru.renlero.seller_app.common.util.createDebounceDelegate
import ru.renlero.seller_app.common.util.launchIoCoroutine
import ru.renlero.seller_app.common.util.open
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.ui.compose.widget.PopupState
import ru.renlero.seller_app.products.domain.UpdateBarcodesUseCase
import ru.renlero.seller_app.products.domain.mappers.BarCodeMapper

abstract class EditBarcodesBaseViewModel(
    private val context: Context,
    private val updateBarcodesUseCase: UpdateBarcodesUseCase,
    private val mapper: BarCodeMapper
) : FlowViewModel<EditBarcodesState, EditBarcodesAction>(EditBarcodesState()) {
    /**
     * Delays the hiding of a shown popup by 3000 ms; the same delegate serves the delete, success,
     * no-internet and internal-error popups.
     */
    protected val debounceDelegate =
        createDebounceDelegate<() -> Unit>(viewModelScope, 3000L)

    /**
     * Reading this before an Initialize action throws UninitializedPropertyAccessException, so a
     * confirm must not reach the request before initialization.
     */
    lateinit var args: EditBarcodesArgs

    protected var productId: Long? = null
    /**
     * Snapshot taken at Initialize, after ids are assigned; an item's text before its first edit
     * is looked up here.
     */
    protected var barcodes: List<EditBarcodeItem> = emptyList()

    /**
     * Maps an item id to its latest edited text; on confirm the values become the barcodes sent as
     * new ones.
     */
    private val editedNames = mutableMapOf<Long, String>()
    /**
     * Maps an item id to its text before the first edit or removal; on confirm the values are sent
     * as deleted barcodes.
     */
    private val removedBarcodes = mutableMapOf<Long, String>()

    override fun onAction(action: EditBarcodesAction) {
        when (action) {
            is EditBarcodesAction.AddBarcodeDone ->
                sendEvent("add_barcode_done", true)

            is EditBarcodesAction.ConfirmClick -> onConfirmClick()

            is EditBarcodesAction.DeleteBarcode -> deleteBarcode(action.id)

            is EditBarcodesAction.BarcodeScanned -> {
                val barcodeId = productId
                if (barcodeId != null) {
                    updateState { updateBarcode(barcodeId, action.barcode) }
                }
            }

            is EditBarcodesAction.EditBarcodeName -> {
                for (item in state.barcodes) {
                    // Compares each item with the current text of the edited item, so that item
                    // and every item sharing its text go back through updateBarcode with their own
                    // unchanged text before the new name is applied.
                    if (item.barcode == state.barcodes.find { it.id == action.id }?.barcode) {
                        updateState { updateBarcode(item.id, item.barcode) }
                    }
                }
                updateState { updateBarcode(action.id, action.name) }
                // Remember the original barcode only once, before its first edit
                if (removedBarcodes[action.id].isNullOrBlank()) {
                    barcodes.find { it.id == action.id }?.let {
                        removedBarcodes[it.id] = it.barcode
                    }
                }
                // A later edit overwrites the text but not the original: editing id 5 from "111"
                // to "112" and then "113" leaves "113" here and "111" in removedBarcodes.
                editedNames[action.id] = action.name
            }

            is EditBarcodesAction.Initialize -> {
                args = action.args
                // Sorting happens before ids are generated, so ids follow the sorted order, and
                // the maps use these local ids rather than anything from args.
                barcodes = action.args.barcodes.sortedWith(BarcodeItemComparator()).map {
                    EditBarcodeItem(
                        id = IdGenerator.generateId(),
                        editable = it.editable,
                        barcode = it.barcode,
                        error = it.error
                    )
                }
                updateState {
                    // The qualified this picks the view model's list, because inside updateState
                    // the bare name would mean the state's own barcodes.
                    withBarcodes(this@EditBarcodesBaseViewModel.barcodes)
                }
            }

            is EditBarcodesAction.RemoveBarcode -> {
                // Shows only the delete popup and hides every other popup.
                updateState {
                    copy(
                        deletePopup = PopupState.SHOWN,
                        commonPopup = PopupState.HIDDEN,
                        successPopup = PopupState.HIDDEN,
                        noInternetPopup = PopupState.HIDDEN,
                        internalErrorPopup = PopupState.HIDDEN,
                    )
                }

                debounceDelegate.debounce {
                    updateState {
                        copy(deletePopup = PopupState.HIDDEN)
                    }
                }

                // The bare barcodes here is the state's list; remove drops the first element equal
                // to the action's item and leaves the list unchanged if none matches.
                updateState {
                    barcodes.toMutableList().let { list ->
                        list.remove(action.barcode)
                        copy(
                            barcodes = list
                        )
                    }
                }

                // Like an edit, this keeps any original text already remembered for this id.
                editedNames.remove(action.barcode.id)
                // Example: an item edited from "111" to "112" and then removed sends "111" as
                // deleted and nothing as new.
                if (removedBarcodes[action.barcode.id].isNullOrBlank()) {
                    removedBarcodes[action.barcode.id] = action.barcode.barcode
                }
            }

            is EditBarcodesAction.ShowBarcodesInfo -> {
                val url =
                    Uri.parse("https://seller-edu.example/docs/work-with-goods/rabota-so-shtrihkodami.html#раздел-«работа-со-штрихкодами»")
                // Opens through the context carried by the action, not the context held by the
                // view model.
                action.context.open(url)
            }
        }
    }

    abstract fun deleteBarcode(id: Long)

    fun onConfirmClick() {
        // Validation goes over the whole list, so every bad item gets its error, not only the
        // first.
        var hasValidInput = true
        state.barcodes.forEach { barcode ->

            if (barcode.barcode.isBlank()) {
                updateState {
                    withBarcodeError(
                        id = barcode.id,
                        barcode = barcode.barcode,
                        error = context.getString(R.string.edit_barcodes_empty_barcode_error)
                    )
                }
                hasValidInput = false
            }

            // The count includes the item itself, so any value above 1 means another item has the
            // same text: for "5", "5" and "6", both "5" items get the duplicate error.
            val duplicates = state.barcodes.count { it.barcode == barcode.barcode }
            if (duplicates > 1) {
                updateState {
                    withBarcodeError(
                        id = barcode.id,
                        barcode = barcode.barcode,
                        error = context.getString(R.string.edit_barcodes_duplicate_barcode_error)
                    )
                }
                hasValidInput = false
            }
        }

        // The screen shows VALIDATING while the request runs, and only the per-barcode error path
        // below sets it back to CONTENT.
        if (hasValidInput) {
            updateState {
                copy(screenState = EditBarcodesScreenState.VALIDATING)
            }
            launchIoCoroutine {
                updateBarcodesUseCase(
                    productId = args.productId,
                    goodId = args.goodId,
                    barcodes = editedNames.values.toList(),
                    deletedBarcodes = removedBarcodes.values.toSet().toList()
                )
                    .onSuccess { res ->
                        if (res.isEmpty()) {
                            // An empty result means no barcode came back with errors.
                            updateState {
                                copy(
                                    deletePopup = PopupState.HIDDEN,
                                    commonPopup = PopupState.HIDDEN,
                                    successPopup = PopupState.SHOWN,
                                    noInternetPopup = PopupState.HIDDEN,
                                    internalErrorPopup = PopupState.HIDDEN,
                                )
                            }

                            debounceDelegate.debounce {
                                updateState {
                                    copy(successPopup = PopupState.HIDDEN)
                                }
                            }
                            updateState {
                                withBarcodes(state.barcodes)
                            }

                        } else {
                            // Each returned item's error messages are joined with the default ", "
                            // separator, so messages "a" and "b" become "a, b".
                            res.forEach { item ->
                                val errorMessage = item.errors.joinToString { it.message }
                                updateState {
                                    val list = barcodes.toMutableList()
                                    // The first matching item that has no error message yet gets this one
                                    val index = list.indexOf(
                                        list.find { it.barcode == item.barcode && it.message.isNullOrBlank() }
                                    )
                                    // When no item matches, find gives null and indexOf(null)
                                    // gives -1, so the message is dropped and only a warning is
                                    // logged.
                                    if (index != -1) {
                                        list[index] = list[index].copy(message = errorMessage)
                                    } else {
                                        Log.warning("Wrong barcode index")
                                    }
                                    // Each error item also sets the screen back to CONTENT with
                                    // the updated list.
                                    copy(barcodes = list, screenState = EditBarcodesScreenState.CONTENT)
                                }
                            }

                        }

                    }
                    .onFailure { error ->
                        handleError(error)
                        Log.error(error)
                        // The callback picks the popup: a NetworkException shows the no-internet
                        // popup, and any other error shows the internal-error popup.
                        context.handle(error) {
                            if (it.throwable is NetworkException) {
                                updateState {
                                    copy(
                                        deletePopup = PopupState.HIDDEN,
                                        commonPopup = PopupState.HIDDEN,
                                        successPopup = PopupState.HIDDEN,
                                        noInternetPopup = PopupState.SHOWN,
                                        internalErrorPopup = PopupState.HIDDEN,
                                    )
                                }

                                debounceDelegate.debounce {
                                    updateState {
                                        copy(noInternetPopup = PopupState.HIDDEN)
                                    }
                                }
                            } else {
                                updateState {
                                    copy(
                                        deletePopup = PopupState.HIDDEN,
                                        commonPopup = PopupState.HIDDEN,
                                        successPopup = PopupState.HIDDEN,
                                        noInternetPopup = PopupState.HIDDEN,
                                        internalErrorPopup = PopupState.SHOWN,
                                    )
                                }
                                debounceDelegate.debounce {
                                    updateState {
                                        copy(internalErrorPopup = PopupState.HIDDEN)
                                    }
                                }
                            }

                            // After either failure popup, the current list is passed again through
                            // withBarcodes.
                            updateState {
                                withBarcodes(state.barcodes)
                            }
                        }
                    }
            }
        }
    }
}
