/*
 * Holds a mutable, nullable EditSource and, as a Resettable, can also be reset.
 */
package app.product.view

import app.cache.base.Resettable
import product.edit.args.EditSource

interface VatRatesAware : Resettable {

    var vatRates: EditSource?
}
