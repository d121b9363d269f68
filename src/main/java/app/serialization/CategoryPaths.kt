package app.serialization

import app.product.draft.ProductCategoryVO

/** The readable path of a category in the product category tree (moved here from the companion of AppHelpers). */
object CategoryPaths {
    /**
     * Builds the [separator]-separated (" / " by default) path of names leading to the matching category.
     * A [categoryId] of "0" matches by [groupId] and [typeId] instead of by id.
     */
    @JvmStatic
    fun buildCategoryPath(
        categoryId: String,
        groupId: String?,
        typeId: String?,
        separator: String?,
        categoryTree: List<ProductCategoryVO>,
    ): String {
        // Walks the tree depth first. An empty categoryTree, or a tree with no match anywhere,
        // yields "".
        val path = buildString {
            for (item in categoryTree) {
                val matches = if (categoryId == "0") {
                    item.descriptionCategoryId == groupId && item.descriptionTypeId == typeId
                } else {
                    item.id == categoryId
                }
                // A non-matching item contributes only when something below it matched. For C
                // under B under A this gives "A / B / C".
                val childPath = if (matches) {
                    item.name
                } else {
                    buildCategoryPath(categoryId, groupId, typeId, separator, item.nodes)
                }
                // A blank child path means nothing matched below. A matching item whose name
                // is blank is skipped the same way.
                if (!childPath.isBlank()) {
                    append(item.name)
                    if (!matches) {
                        append(separator ?: " / ")
                        append(childPath)
                    }
                }
            }
        }
        // A separator, when given, joins the names in place of " / ".
        return path
    }
}
