/*
 * Bundles three nullable identifiers into an immutable data class compared by value.
 */
package product.edit.args

data class CreateInfoArgs(
    val categoryId: String?,
    val descriptionCategoryId: String?,
    val descriptionTypeId: String?,
)
