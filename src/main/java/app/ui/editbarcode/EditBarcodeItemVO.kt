/*
 * Immutable state of one barcode row: its id, editability, text, error message and optional error.
 */
package app.ui.editbarcode

import app.core.time.UiText
import ru.renlero.seller.products.editCreate.barcode.presentation.model.BarcodeErrorVO

data class EditBarcodeItemVO(
    val id: Long,
    val editable: Boolean,
    val barcode: String,
    val errorMessage: UiText,
    val error: BarcodeErrorVO?,
)
