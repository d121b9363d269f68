/*
 * A recursive category tree node. Its default listKey is a fresh random UUID, so two otherwise
 * identical items are unequal.
 */
package competitive.position

import java.util.UUID

data class CompetitivePositionCategoryItem(
    val disabled: Boolean,
    val id: String,
    val name: String,
    val level: Int,
    val nodes: List<CompetitivePositionCategoryItem>,
    val listKey: String = UUID.randomUUID().toString()
)
