package app.product.view

import app.cache.base.Resettable
import product.edit.args.CreateInfoArgs

/**
 * Implementers must accept replacement; they are also Resettable. The read may answer null (nothing
 * put yet, or a one-shot read already taken).
 */
interface AttrErrorsAware : Resettable {

    fun getAttrErrors(): CreateInfoArgs?

    fun setAttrErrors(attrErrors: CreateInfoArgs)
}
