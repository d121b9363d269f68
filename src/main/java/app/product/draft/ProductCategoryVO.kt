/*
 * Models a category tree, where each node lists its child categories in nodes.
 */
package app.product.draft

data class ProductCategoryVO(
        val disabled: Boolean,
        val id: String,
        val descriptionCategoryId: String?,
        val descriptionTypeId: String?,
        val name: String,
        val nodes: List<ProductCategoryVO>
)
