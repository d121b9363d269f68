package app.product.view

import app.cache.base.Resettable
import product.edit.args.EditAttrsArgs

/**
 * The product whose attributes are edited, handed to the attributes step; implementers are also Resettable.
 */
interface BarcodeAware : Resettable {

    fun getBarcode(): EditAttrsArgs?

    fun setBarcode(barcode: EditAttrsArgs)
}
