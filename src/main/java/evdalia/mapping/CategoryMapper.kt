/*
 * Builds a two-level category item from a DTO: the root item has no parent and is not a sub-node,
 * and each direct child becomes a sub-node carrying the caller's parentId and parentName.
 */
package evdalia.mapping

import app.campaigns.AlnoNorCategoryItem
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.data.response.AlnoNorCategoryDTO

object CategoryMapper {
    fun mapCategory(
        categoryRaw: AlnoNorCategoryDTO,
        parentId: String?,
        parentName: String?
    ):
            AlnoNorCategoryItem {
        // Only one level of children is kept, because each child's own categories become an empty
        // list, and a null child list yields none; fullName joins names, so parentName "Home" and
        // child "Lamps" give "Home > Lamps", while a null parentName gives just "Lamps".
        val subcategories: List<AlnoNorCategoryItem> =
            categoryRaw.categories.orEmpty().map { sub ->
                AlnoNorCategoryItem(
                    id = sub.id,
                    name = sub.name,
                    categories = emptyList(),
                    parentId = parentId,
                    parentName = parentName,
                    isSubNode = true,
                    fullName = parentName?.let { "$it > ${sub.name}" } ?: sub.name
                )
            }

        return AlnoNorCategoryItem(
            id = categoryRaw.id,
            name = categoryRaw.name,
            categories = subcategories,
            parentId = null,
            parentName = null,
            isSubNode = false,
            fullName = categoryRaw.name
        )
    }
}
