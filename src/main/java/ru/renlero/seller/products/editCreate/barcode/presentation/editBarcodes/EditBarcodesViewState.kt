/*
 * Immutable state of the edit screen. updateBarcode returns a copy with one row's text and error
 * replaced.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.editbarcode.EditBarcodeItemVO
import app.core.time.UiText

data class EditBarcodesViewState(

    val barcodes: List<EditBarcodeItemVO> = emptyList(),

    val screenState: EditBarcodesScreenState = EditBarcodesScreenState.CONTENT,

    val sideEffects: SnapshotStateList<SideEffect> = SnapshotStateList()

) {

    /**
     * The id must belong to a row: otherwise indexOfFirst gives -1 and the list access throws. The
     * receiver's list is left unchanged.
     */
    fun updateBarcode(id: Long, newBarCode: String, errorMessage: UiText): EditBarcodesViewState {
        val mutableList = barcodes.toMutableList()

        val barcodeIndex = mutableList.indexOfFirst { it.id == id }

        val item = mutableList[barcodeIndex].copy(
            barcode = newBarCode,
            errorMessage = errorMessage
        )

        mutableList[barcodeIndex] = item

        return copy(barcodes = mutableList)
    }

}
