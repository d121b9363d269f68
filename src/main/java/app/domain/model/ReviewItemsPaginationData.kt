/*
 * Bundles one page of ReviewItem values with hasNext, and carries no last-id string.
 */
package app.domain.model

import ru.renlero.seller.reviewsAndQuestions.common.presentation.model.ReviewItem

data class ReviewItemsPaginationData(
    val reviews: List<ReviewItem>,
    val hasNext: Boolean
)
