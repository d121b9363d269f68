/*
 * Pairs each barcode edit screen kind, PENDING or FAILED, with two string resource ids: the screen
 * title and the text shown when that screen's barcode list is empty.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.model

import ru.renlero.seller_app.R

enum class EditBarcodesScreenType(
    private val titleId: Int,
    private val emptyListTitleId: Int
) {
    PENDING(R.string.edit_pending_barcodes_title, R.string.barcodes_pending_empty_list_title),
    FAILED(R.string.edit_failed_barcode_title, R.string.barcodes_failed_empty_list_title);

    fun getTitleId(): Int {
        return titleId
    }

    fun getEmptyListTitleId(): Int {
        return emptyListTitleId
    }
}
