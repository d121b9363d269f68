/*
 * Holds a review's negative, comment and positive text, each of which may be null.
 */
package app.domain.model

data class ReviewsText(
    val negative: String?,
    val comment: String?,
    val positive: String?
)
