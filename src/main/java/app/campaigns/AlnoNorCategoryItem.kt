package app.campaigns

/**
 * A product category of the campaign filters, with its subcategories one level down (see
 * evdalia.mapping.CategoryMapper); [fullName] is "parent > name" for a subcategory.
 */
data class AlnoNorCategoryItem(
    val id: String,
    val name: String,
    val categories: List<AlnoNorCategoryItem>,
    val parentId: String?,
    val parentName: String?,
    val isSubNode: Boolean,
    val fullName: String,
)
