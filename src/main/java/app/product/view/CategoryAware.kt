package app.product.view

import app.cache.base.Resettable
import product.edit.args.EditInfoArgs

/**
 * The property is var, so implementers must accept replacement; they are also Resettable.
 */
interface CategoryAware : Resettable {

    var category: EditInfoArgs
}
