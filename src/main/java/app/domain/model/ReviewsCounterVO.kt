/*
 * Holds three Int review counts named not viewed, viewed and processed.
 */
package app.domain.model

data class ReviewsCounterVO(
    val notViewedCount: Int,
    val viewedCount: Int,
    val processedCount: Int
)
