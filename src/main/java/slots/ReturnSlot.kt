/*
 * Hands one EditInfoArgs from setCategory to a single getCategory call; release does nothing.
 */
package slots

import app.product.view.CategoryAware
import product.edit.args.EditInfoArgs

class ReturnSlot : CategoryAware {
    var value: EditInfoArgs? = null
        private set

    override fun getCategory(): EditInfoArgs? {
        // Reading consumes the value: the field is nulled before returning the copy.
        val value = value
        this.value = null
        return value
    }

    override fun setCategory(category: EditInfoArgs) {
        this.value = category
    }

    override fun clear() {
        value = null
    }

    override fun release() {
        // no-op
    }
}
