/*
 * Holds one page of posting items, a cursor string, and a flag that says whether more pages
 * follow.
 */
package postings.multiselect.state

import postings.item.PostingItem

data class PostingMultiSelectPage(
    val items: List<PostingItem>,
    val cursor: String,
    val hasNext: Boolean,
)
