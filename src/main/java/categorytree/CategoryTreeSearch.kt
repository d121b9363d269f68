package categorytree

import competitive.position.CompetitivePositionCategoryItem

/**
 * Adds to [openIds] the ids on the path from the top of [categories] down to the category
 * [selectedId] (that category included), so the tree opens at it; adds nothing when the id is null
 * or not in the tree. Returns whether it was found.
 */
fun findIdList(
    selectedId: String?,
    categories: List<CompetitivePositionCategoryItem>,
    openIds: MutableList<String>,
): Boolean {
    if (selectedId == null) return false
    for (category in categories) {
        if (category.id == selectedId || findIdList(selectedId, category.nodes, openIds)) {
            openIds.add(0, category.id)
            return true
        }
    }
    return false
}

/**
 * Adds to [matched] each category of [categories] whose name contains [query] (ignoring case),
 * with its whole subtree; below a category that does not match, its children are searched.
 */
fun findMatchedCategoriesList(
    query: String,
    categories: List<CompetitivePositionCategoryItem>,
    matched: MutableList<CompetitivePositionCategoryItem>,
) {
    for (category in categories) {
        if (category.name.contains(query, ignoreCase = true)) {
            matched.add(category)
        } else {
            findMatchedCategoriesList(query, category.nodes, matched)
        }
    }
}
