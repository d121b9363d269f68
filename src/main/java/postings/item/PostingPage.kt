/*
 * One page of posting items with a cursor and a flag saying whether more remain.
 */
package postings.item

class PostingPage(
    val items: List<PostingItem>,
    val cursor: String,
    val hasMore: Boolean
)
