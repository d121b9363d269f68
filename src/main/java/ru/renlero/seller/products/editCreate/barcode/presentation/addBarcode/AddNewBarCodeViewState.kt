/*
 * Holds the immutable state of the add-barcode screen: loading and error flags, an error message,
 * the unique barcode, the editable barcode rows and popups waiting to be shown. Every method
 * returns a changed copy. copy shares the same sideEffects list instance, so popups added to it
 * survive these updates.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import barcode.input.AddedBarCodeVO
import barcode.input.BarCodeErrorMessage

data class AddNewBarCodeViewState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isNoInternetError: Boolean = false,
    val errorMessage: String = "",
    val uniqueBarCode:String ="",
    val uniqueBarcodeAlreadyCreated:Boolean = false,
    val barcodeContent: List<AddedBarCodeVO> = listOf(AddedBarCodeVO(0, "", null)),
    val sideEffects: SnapshotStateList<AddBarcodePopup> = mutableStateListOf(),
) {
    companion object {
        /** The last id given to a row added by hand; the default row is 0. */
        var instanceCount = 0
    }

    fun resetFlags(): AddNewBarCodeViewState {
        return copy(
            isLoading = false,
            isError = false,
            isNoInternetError = false
        )
    }

    /**
     * toList gives the state its own list, so later edits to the caller's list do not leak into
     * it.
     */
    fun withBarcodeContent(newBarCode: List<AddedBarCodeVO>): AddNewBarCodeViewState {
        return copy(
            barcodeContent = newBarCode.toList(),
        )
    }

    /**
     * Replaces the barcode and error of the row whose id matches, and clears all three flags. The
     * id must exist, because indexOfFirst returns -1 otherwise and content[-1] throws.
     */
    fun updateBarcode(id: Int, newBarCode:String, errorMessage:BarCodeErrorMessage?): AddNewBarCodeViewState {
        val content = barcodeContent.toMutableList()
        val index = barcodeContent.indexOfFirst { it.id == id }
        content[index]= content[index].copy(barCode = newBarCode, errorMessage = errorMessage)
        return copy(
            isLoading = false,
            isError = false,
            isNoInternetError = false,
            barcodeContent = content,
        )
    }
}
