/*
 * Bundles a product id, a description category id and a list of AdditionalAttrErrors.
 */
package product.edit.args

import app.product.draft.AdditionalAttrErrors

data class EditAttrsArgs(
    val productId: String,
    val descriptionCategoryId: String,
    val moderationErrors: List<AdditionalAttrErrors>,
)
