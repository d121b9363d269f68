/*
 * Describes one review comment with its author, counters and status flags; replies nest as further
 * ReviewCommentItem values in comments, which may be null, forming a tree.
 */
package app.review3

import app.core.time.UiText

data class ReviewCommentItem(
    val author: Author,
    val parentAuthor: Author?,
    val publicationText: UiText,
    val dislikesAmount: Int,
    val id: Long,
    val parentCommentId: Long,
    val likesAmount: Int,
    val text: String,
    val isOwner: Boolean,
    val isOfficial: Boolean,
    val isPublished: Boolean,
    val isRejected: Boolean,
    val comments: List<ReviewCommentItem>?,
    val listKey: String
) {
    /**
     * Serves both author and the nullable parentAuthor.
     */
    data class Author(
        val avatarUri: String,
        val guid: String,
        val name: String
    )
}
