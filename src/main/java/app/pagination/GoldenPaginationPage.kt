/*
 * Holds one loaded page of items, with hasMore flagging whether another page follows.
 */
package app.pagination

class GoldenPaginationPage(
    val items: List<GoldenPaginationItemVO>,
    val hasMore: Boolean,
)
