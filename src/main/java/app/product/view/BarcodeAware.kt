package app.product.view

import app.cache.base.Resettable
import product.edit.args.EditAttrsArgs

/**
 * The property is var, so implementers must accept replacement; they are also Resettable.
 */
interface BarcodeAware : Resettable {

    var barcode: EditAttrsArgs
}
