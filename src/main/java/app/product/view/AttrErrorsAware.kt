package app.product.view

import app.cache.base.Resettable
import product.edit.args.CreateInfoArgs

/**
 * The property is var, so implementers must accept replacement; they are also Resettable.
 */
interface AttrErrorsAware : Resettable {

    var attrErrors: CreateInfoArgs
}
