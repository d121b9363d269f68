/*
 * Holds one nullable price form; clear() resets it to null, release() does nothing.
 */
package app.draft

import app.cache.base.Resettable
import app.productdetail.model.ProductDetailPriceVO

class FormDraft: Resettable {
   var form: ProductDetailPriceVO? = null
    override fun clear() {
        form = null
    }

    override fun release() {

    }

}
