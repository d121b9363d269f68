/*
 * Fixed sample states: empty, loading, error, one row, and several rows.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode

import barcode.input.AddedBarCodeVO
import barcode.input.BarCodeErrorMessage

object AddNewBarCodeViewStates {
    val withSingleBarcode = AddNewBarCodeViewState(uniqueBarCode = "OZNXXXXXXXXX", barcodeContent = listOf(
        AddedBarCodeVO(123, "123456789")
    ))
    val empty = AddNewBarCodeViewState()
    /**
     * Each row has its own id so updateBarcode can find it. The rows show no error, a duplicate,
     * an invalid and an empty barcode, and only the last row has an empty string.
     */
    val withBarcodes = AddNewBarCodeViewState(
        uniqueBarCode = "OZNXXXXXXXXX",
        barcodeContent =
        listOf(
            AddedBarCodeVO(123 , "123456789"),
            AddedBarCodeVO(1245, "123456789", BarCodeErrorMessage.BarCodeError.DuplicateBarCodeError),
            AddedBarCodeVO(124567, "123456789", BarCodeErrorMessage.BarCodeError.InvalidBarCodeError),
            AddedBarCodeVO(1245678, "", BarCodeErrorMessage.BarCodeError.EmptyBarCodeError)
        )
    )
    val errorState = AddNewBarCodeViewState(isError = true)
    val loadingState = AddNewBarCodeViewState(isLoading = true)
}
