/*
 * Preview states differ only in their barcode lists and screen state. loadedState shows two
 * error-free items, one checked and one not. validatingState has no list and only a screen state.
 * errorState mixes items with and without errors to show both ways an error can reach an item.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes

import app.ui.editbarcode.EditBarcodeItemVO
import ru.renlero.seller.products.editCreate.barcode.presentation.model.BarcodeErrorVO
import app.core.time.UiText

// Sample screen states for previews

internal val loadedState = EditBarcodesViewState(
    barcodes = listOf(
        EditBarcodeItemVO(
            barcodeId = 123L,
            error = null,
            isChecked = true,
            barcodeRepresentation = "OZN67288366",
            errorText = UiText.EMPTY
        ),
        EditBarcodeItemVO(
            barcodeId = 123988L,
            error = null,
            isChecked = false,
            barcodeRepresentation = "OZN67288367",
            errorText = UiText.EMPTY
        )
    )
)

/**
 * Only screenState is set, so the barcode list and every other field take the defaults that
 * EditBarcodesViewState declares.
 */
internal val validatingState = EditBarcodesViewState(
    screenState = EditBarcodesScreenState.VALIDATING
)

/**
 * Errors come two ways here. Item 123 carries a BarcodeErrorVO message with empty errorText, while
 * items 124 and 12478 carry errorText with a null error. The last item is unchecked and repeats
 * the representation of loadedState's second item under another id.
 */
internal val errorState = EditBarcodesViewState(
    barcodes = listOf(
        EditBarcodeItemVO(
            barcodeId = 123L,
            error = BarcodeErrorVO(code = "", message = "Тут отображается ошибка с бэка"),
            isChecked = true,
            barcodeRepresentation = "OZN67288366",
            errorText = UiText.EMPTY
        ),
        EditBarcodeItemVO(
            barcodeId = 124L,
            error = null,
            isChecked = true,
            barcodeRepresentation = "OZN67288364",
            errorText = UiText.PlainText("Тут тоже ошибка с бэка")
        ),
        EditBarcodeItemVO(
            barcodeId = 129L,
            error = null,
            isChecked = true,
            barcodeRepresentation = "OZN67288368",
            errorText = UiText.EMPTY
        ),
        EditBarcodeItemVO(
            barcodeId = 12478L,
            error = null,
            isChecked = true,
            barcodeRepresentation = "OZN67288369",
            errorText = UiText.PlainText("Тут тоже ошибка с бэка")
        ),
        EditBarcodeItemVO(
            barcodeId = 1250999L,
            error = null,
            isChecked = false,
            barcodeRepresentation = "OZN67288367",
            errorText = UiText.EMPTY
        )
    )
)
