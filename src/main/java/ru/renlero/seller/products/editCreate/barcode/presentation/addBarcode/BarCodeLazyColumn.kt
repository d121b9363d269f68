/*
 * Fills a LazyListScope with the add-barcode list in a fixed order: a ManualAddHeader, one
 * EditBarCodeItem for each entry of state.barcodeContent, then the AddManualBarCodeButton and the
 * UniqueBarCode block. Every row shares the captured state and onAction, so user input travels
 * back as AddNewBarCodeAction values.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode

import androidx.compose.foundation.lazy.LazyListScope
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode.widgets.AddManualBarCodeButton
import ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode.widgets.EditBarCodeItem
import ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode.widgets.ManualAddHeader
import ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode.widgets.UniqueBarCode

internal class BarCodeLazyColumn(
    private val state: AddNewBarCodeViewState,
    private val onAction: (AddNewBarCodeAction) -> Unit,
) : Lambda<Unit>(1),
    Function1<LazyListScope, Unit> {
    override operator fun invoke(lazyColumn: LazyListScope) {
        lazyColumn
            .item(
                contentType = null,
                key = null,
                content = { ManualAddHeader() }
            )

        // Example: three barcodes give six list items in total: header, three barcode rows, button
        // and unique-code block.
        val barcodeContent = state.barcodeContent
        // Rows are keyed by barcode id through BarCodeIdSelector, so ids must be distinct within
        // the list. The row clears shouldRequestFocus on the entry once focus is requested, so
        // recomposition does not request focus again.
        lazyColumn.items(
            count = barcodeContent.size,
            key = { index -> BarCodeIdSelector(barcodeContent[index]) },
            contentType = { null },
            itemContent = { index ->
                barcodeContent[index].let { barCode ->
                    EditBarCodeItem(
                        item = barCode,
                        onAction = onAction,
                        count = state.barcodeContent.size,
                        requestFocus = barCode.shouldRequestFocus,
                        onFocusRequested = { barCode.shouldRequestFocus = false }
                    )
                }
            }
        )

        lazyColumn.item(
            contentType = null,
            key = null,
            content = { AddManualBarCodeButton(onAction = onAction) }
        )

        lazyColumn.item(
            contentType = null,
            key = null,
            content = { UniqueBarCode(viewState = state, onAction = onAction) }
        )
    }
}
