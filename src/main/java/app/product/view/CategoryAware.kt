package app.product.view

import app.cache.base.Resettable
import product.edit.args.EditInfoArgs

/**
 * The product whose info is edited, handed to the info step; implementers are also Resettable.
 */
interface CategoryAware : Resettable {

    fun getCategory(): EditInfoArgs?

    fun setCategory(category: EditInfoArgs)
}
