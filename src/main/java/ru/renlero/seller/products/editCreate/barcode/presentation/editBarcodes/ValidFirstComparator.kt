/*
 * Orders barcode items so that editable ones come before non-editable ones, since false sorts
 * below true.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes

import ru.renlero.seller.products.editCreate.barcode.presentation.model.BarcodeItemVO

class ValidFirstComparator<T> : Comparator<BarcodeItemVO> {
    override fun compare(item1: BarcodeItemVO, item2: BarcodeItemVO): Int {
        return compareValues(!item1.editable, !item2.editable)
    }
}
