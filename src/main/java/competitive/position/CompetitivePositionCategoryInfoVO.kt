/*
 * An immutable value that pairs a category id with an integer level. Equality compares both
 * fields.
 */
package competitive.position

data class CompetitivePositionCategoryInfoVO(
    val id: String,
    val level: Int
)
