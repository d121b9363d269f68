/*
 * Holds a nullable list of attribute error items; clear sets it back to null, and release does
 * nothing.
 */
package products.detail.state

import app.cache.base.Resettable
import ru.renlero.seller.products.detail.productDetail.presentation.attrErrorsDialog.AttributeErrorsItem

class AttributeErrorsState : Resettable {

    var errors: List<AttributeErrorsItem>? = null

    override fun clear() {
        errors = null
    }

    override fun release() { /* no-op */ }
}
