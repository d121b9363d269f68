/*
 * Holds one pagination item that is identified only by its string id.
 */
package app.pagination

data class GoldenPaginationItemVO(
    val id: String,
)
