/*
 * Recursively converts a tree of category response objects into display items, tagging each node
 * with its depth.
 */
package app.dashboard.mapping

import competitive.position.CompetitivePositionCategoryItem
import ru.renlero.seller.dashboard.competitivePosition.model.response.CompetitivePositionCategoryDTO

object CompetitivePositionCategoryMapper {

    /**
     * The level passed in goes on every item of this list, and children get level + 1. For
     * example, calling with level 0 gives roots level 0 and grandchildren level 2. An empty node
     * list returns an empty list, which ends the recursion.
     */
    fun mapCategories(level: Int, categoryList: List<CompetitivePositionCategoryDTO>) : ArrayList<CompetitivePositionCategoryItem> {
        val categories: ArrayList<CompetitivePositionCategoryItem> = arrayListOf()
        categoryList.forEach {
            categories.add(
                CompetitivePositionCategoryItem(
                    disabled = it.disabled,
                    id = it.id,
                    name = it.name,
                    level = level,
                    nodes = mapCategories(level.plus(1), it.nodes)
                )
            )
        }
        return categories
    }
}
