/*
 * Hands one CreateInfoArgs from setAttrErrors to a single getAttrErrors call; clear empties it.
 */
package slots

import app.product.view.AttrErrorsAware
import product.edit.args.CreateInfoArgs

class PostingSlot : AttrErrorsAware {
    var value: CreateInfoArgs? = null
        private set

    override fun getAttrErrors(): CreateInfoArgs? {
        // Takes the value and nulls the field, so a later get returns null.
        val value = value
        this.value = null
        return value
    }

    override fun setAttrErrors(attrErrors: CreateInfoArgs) {
        this.value = attrErrors
    }

    override fun clear() {
        value = null
    }

    override fun release() {
        // no-op
    }
}
